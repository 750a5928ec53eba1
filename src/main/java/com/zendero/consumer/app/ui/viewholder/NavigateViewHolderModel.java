package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.g0_2;
import com.airbnb.epoxy.s0_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.x0_2;
import com.airbnb.epoxy.y0_2;
import com.airbnb.epoxy.z0_2;

/**
 * Model for an EmptyNavHolder row with no data fields of its own. Equality rests on super.equals
 * and which listeners are set.
 */
public class NavigateViewHolderModel extends EmptyNavItem
        implements g0_2,
        TextOnlyModelBuilder {
    private s0_2 boundListener;
    private x0_2 visibilityListener;
    private z0_2 clickListener;
    private y0_2 touchListener;

    @Override
    public void J1(Object object) {
        bindAndNotify((EmptyNavItem.EmptyNavHolder) object);
    }

    @Override
    public void U(Object object,
                    int position) {
        bindWithListener((EmptyNavItem.EmptyNavHolder) object, position);
    }

    /**
     * Returns a fresh holder on each call.
     */
    @Override
    protected EmptyNavItem.EmptyNavHolder O1() {
        return new EmptyNavItem.EmptyNavHolder();
    }

    /**
     * The bound listener, if set, runs before K1. K1 runs in both cases.
     */
    public void bindWithListener(
            EmptyNavItem.EmptyNavHolder object, int position) {
        s0_2 listener = boundListener;
        if (listener != null) {
            listener.a(this, object, position);
        }
        K1("The model was changed during the bind call.", position);
    }

    public void reportChangedBeforeBind(f0_2 model,
                    EmptyNavItem.EmptyNavHolder object, int position) {
        K1("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public NavigateViewHolderModel y1(long id) {
        super.y1(id);
        return this;
    }

    @Override
    public NavigateViewHolderModel id(CharSequence id) {
        super.z1(id);
        return this;
    }

    /**
     * super.S1 completes before the visibility listener is called.
     */
    public void bindAndNotify(EmptyNavItem.EmptyNavHolder object) {
        super.S1(object);
        x0_2 listener = visibilityListener;
        if (listener != null) {
            listener.a(this, object);
        }
    }

    @Override
    public void c1(f0_2 model, Object object,
                    int position) {
        reportChangedBeforeBind(model, (EmptyNavItem.EmptyNavHolder) object, position);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NavigateViewHolderModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        NavigateViewHolderModel that = (NavigateViewHolderModel) o;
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
     * Must match equals. With super.hashCode() h and no listeners, the result is h * 923521. If
     * only touchListener is set, it is h * 923521 + 1.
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
        return "NavigateViewHolder_{"
                + "}" + super.toString();
    }
}
