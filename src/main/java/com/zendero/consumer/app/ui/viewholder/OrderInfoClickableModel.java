package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.g0_2;
import com.airbnb.epoxy.s0_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.x0_2;
import com.airbnb.epoxy.y0_2;
import com.airbnb.epoxy.z0_2;
import com.zendero.consumer.app.data.model.OrderDetail;

import kotlin.jvm.functions.Function1;

/**
 * Model for a ClickableOrderInfoHolder row. Equality covers menu, onClickListener and which of the
 * four listeners are set.
 */
public class OrderInfoClickableModel extends ClickableOrderInfoModel
        implements g0_2,
        OrderDetailMenuModelBuilder {
    private s0_2 boundListener;
    private x0_2 visibilityListener;
    private z0_2 clickListener;
    private y0_2 touchListener;

    @Override
    public void J1(Object object) {
        bindAndNotify((ClickableOrderInfoModel.ClickableOrderInfoHolder) object);
    }

    @Override
    public void U(Object object, int position) {
        bindWithListener((ClickableOrderInfoModel.ClickableOrderInfoHolder) object, position);
    }

    @Override
    public void c1(f0_2 model, Object object,
                    int position) {
        reportChangedBeforeBind(model, (ClickableOrderInfoModel.ClickableOrderInfoHolder) object, position);
    }

    @Override
    protected ClickableOrderInfoModel.ClickableOrderInfoHolder O1() {
        return new ClickableOrderInfoModel.ClickableOrderInfoHolder();
    }

    /**
     * The listener is read into a local once, so the null check and the call see the same value.
     * K1 runs after it whether or not a listener is set.
     */
    public void bindWithListener(
            ClickableOrderInfoModel.ClickableOrderInfoHolder object, int position) {
        s0_2 listener = boundListener;
        if (listener != null) {
            listener.a(this, object, position);
        }
        K1("The model was changed during the bind call.", position);
    }

    /**
     * Keep in step with hashCode. A field added to one must be added to the other, or equal models
     * could hash apart.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof OrderInfoClickableModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        OrderInfoClickableModel that = (OrderInfoClickableModel) o;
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
        if (menu != null ? !menu.equals(that.menu) : that.menu != null) {
            return false;
        }
        if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
            return false;
        }

        return true;
    }

    public void reportChangedBeforeBind(f0_2 model,
                    ClickableOrderInfoModel.ClickableOrderInfoHolder object, int position) {
        K1("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public OrderInfoClickableModel y1(long id) {
        super.y1(id);
        return this;
    }

    /**
     * Forwards to z1. The narrowed return type keeps chained calls on this class.
     */
    @Override
    public OrderInfoClickableModel id(CharSequence id) {
        super.z1(id);
        return this;
    }

    /**
     * Listeners add 1 or 0, never their own hash, to match equals. With super.hashCode() 0, menu
     * and onClickListener null, and only boundListener set, the result is 31^5 = 28629151.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        result = 31 * result + (touchListener != null ? 1 : 0);
        result = 31 * result + (menu != null ? menu.hashCode() : 0);
        result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
        return result;
    }

    /**
     * Every setter calls E1() before writing its field, and a new setter should keep that order.
     */
    @Override
    public OrderInfoClickableModel menu(OrderDetail.Menu value) {
        E1();
        menu = value;
        return this;
    }

    @Override
    public OrderInfoClickableModel onClickListener(Function1 value) {
        E1();
        onClickListener = value;
        return this;
    }

    /**
     * super.S1 runs first, so the visibility listener is only called after it returns.
     */
    public void bindAndNotify(ClickableOrderInfoModel.ClickableOrderInfoHolder object) {
        super.S1(object);
        x0_2 listener = visibilityListener;
        if (listener != null) {
            listener.a(this, object);
        }
    }

    /**
     * super.l1 runs before m1, and both get the same holder.
     */
    @Override
    public void l1(s_2 holder) {
        super.l1(holder);
        m1(holder);
    }

    @Override
    public String toString() {
        return "OrderInfoClickableHolder_{" +
                "menu=" + menu +
                "}" + super.toString();
    }
}
