package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.g0_2;
import com.airbnb.epoxy.s0_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.x0_2;
import com.airbnb.epoxy.y0_2;
import com.airbnb.epoxy.z0_2;

/**
 * Model for a PlaceOrderHintHolder row with no data fields of its own. Two instances are equal
 * when super.equals holds and the same listeners are set.
 */
public class PlaceOrderHintModel extends PlaceOrderHintItem
        implements g0_2,
        TextModelBuilder {
    private s0_2 boundListener;
    private x0_2 visibilityListener;
    private z0_2 clickListener;
    private y0_2 touchListener;

    @Override
    public void J1(Object object) {
        bindAndNotify((PlaceOrderHintItem.PlaceOrderHintHolder) object);
    }

    @Override
    public void U(Object object,
                    int position) {
        bindWithListener((PlaceOrderHintItem.PlaceOrderHintHolder) object, position);
    }

    /**
     * Returns a new holder on each call, so no holder is shared between calls.
     */
    @Override
    protected PlaceOrderHintItem.PlaceOrderHintHolder O1() {
        return new PlaceOrderHintItem.PlaceOrderHintHolder();
    }

    /**
     * The listener is read into a local once. K1 runs after it, whether or not one is set.
     */
    public void bindWithListener(
            PlaceOrderHintItem.PlaceOrderHintHolder object, int position) {
        s0_2 listener = boundListener;
        if (listener != null) {
            listener.a(this, object, position);
        }
        K1("The model was changed during the bind call.", position);
    }

    public void reportChangedBeforeBind(f0_2 model,
                    PlaceOrderHintItem.PlaceOrderHintHolder object, int position) {
        K1("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public PlaceOrderHintModel y1(long id) {
        super.y1(id);
        return this;
    }

    @Override
    public PlaceOrderHintModel id(CharSequence id) {
        super.z1(id);
        return this;
    }

    /**
     * The visibility listener is called only after super.S1 returns.
     */
    public void bindAndNotify(PlaceOrderHintItem.PlaceOrderHintHolder object) {
        super.S1(object);
        x0_2 listener = visibilityListener;
        if (listener != null) {
            listener.a(this, object);
        }
    }

    @Override
    public void c1(f0_2 model, Object object,
                    int position) {
        reportChangedBeforeBind(model, (PlaceOrderHintItem.PlaceOrderHintHolder) object, position);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PlaceOrderHintModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        PlaceOrderHintModel that = (PlaceOrderHintModel) o;
        // Listeners only count by whether they are set.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        if ((touchListener == null) != (that.touchListener == null)) {
            return false;
        }
        return true;
    }

    /**
     * Only listener presence is added. With super.hashCode() h and no listeners set, the result is
     * h * 31^4 = h * 923521.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        result = 31 * result + (touchListener != null ? 1 : 0);
        return result;
    }

    @Override
    public void l1(s_2 holder) {
        super.l1(holder);
        m1(holder);
    }

    @Override
    public String toString() {
        return "ItemPlaceOrderOrderHintHolder_{"
                + "}" + super.toString();
    }
}
