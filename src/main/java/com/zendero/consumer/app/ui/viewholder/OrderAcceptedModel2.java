package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.g0_2;
import com.airbnb.epoxy.s0_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.x0_2;
import com.airbnb.epoxy.y0_2;
import com.airbnb.epoxy.z0_2;
import com.zendero.consumer.app.data.model.Order;

import kotlin.jvm.functions.Function1;

/**
 * Model for an OrderAcceptedHolder row. Equality covers order, onClickListener, onClickMapListener
 * and which of the four listeners are set.
 */
public class OrderAcceptedModel2 extends OrderAcceptedModel
        implements g0_2,
        OrderModelBuilder {
    private s0_2 boundListener;
    private x0_2 visibilityListener;
    private z0_2 clickListener;
    private y0_2 touchListener;

    @Override
    public void J1(Object object) {
        bindAndNotify((OrderAcceptedModel.OrderAcceptedHolder) object);
    }

    @Override
    public void U(Object object,
                    int position) {
        bindWithListener((OrderAcceptedModel.OrderAcceptedHolder) object, position);
    }

    @Override
    public void c1(f0_2 model, Object object,
                    int position) {
        reportChangedBeforeBind(model, (OrderAcceptedModel.OrderAcceptedHolder) object, position);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof OrderAcceptedModel2)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        OrderAcceptedModel2 that = (OrderAcceptedModel2) o;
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
        if (order != null ? !order.equals(that.order) : that.order != null) {
            return false;
        }
        if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
            return false;
        }
        if (onClickMapListener != null ? !onClickMapListener.equals(that.onClickMapListener) : that.onClickMapListener != null) {
            return false;
        }

        return true;
    }

    /**
     * Must match equals, and listeners count as 1 or 0. With super.hashCode() 0, all fields null
     * and only touchListener set, the result is 31^3 = 29791.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        result = 31 * result + (touchListener != null ? 1 : 0);
        result = 31 * result + (order != null ? order.hashCode() : 0);
        result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
        result = 31 * result + (onClickMapListener != null ? onClickMapListener.hashCode() : 0);
        return result;
    }

    @Override
    public void l1(s_2 holder) {
        super.l1(holder);
        m1(holder);
    }

    @Override
    protected OrderAcceptedModel.OrderAcceptedHolder O1() {
        return new OrderAcceptedModel.OrderAcceptedHolder();
    }

    /**
     * The listener is read into a local once. K1 runs after it even when none is set.
     */
    public void bindWithListener(OrderAcceptedModel.OrderAcceptedHolder object,
                    int position) {
        s0_2 listener = boundListener;
        if (listener != null) {
            listener.a(this, object, position);
        }
        K1("The model was changed during the bind call.", position);
    }

    public void reportChangedBeforeBind(f0_2 model,
                    OrderAcceptedModel.OrderAcceptedHolder object, int position) {
        K1("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Only order is printed. The listener functions are left out.
     */
    @Override
    public String toString() {
        return "OrderAcceptedHolder_{"
                + "order=" + order
                + "}" + super.toString();
    }

    @Override
    public OrderAcceptedModel2 y1(long id) {
        super.y1(id);
        return this;
    }

    @Override
    public OrderAcceptedModel2 id(CharSequence id) {
        super.z1(id);
        return this;
    }

    /**
     * The value passed as onAccept is stored in onClickListener.
     */
    @Override
    public OrderAcceptedModel2 onClickListener(Function1 onAccept) {
        E1();
        onClickListener = onAccept;
        return this;
    }

    /**
     * The value passed as onDecline is stored in onClickMapListener.
     */
    @Override
    public OrderAcceptedModel2 onClickMapListener(Function1 onDecline) {
        E1();
        onClickMapListener = onDecline;
        return this;
    }

    /**
     * E1() is called before order is replaced, as in the other setters.
     */
    @Override
    public OrderAcceptedModel2 order(Order value) {
        E1();
        order = value;
        return this;
    }

    /**
     * The visibility listener runs only after super.S1 returns.
     */
    public void bindAndNotify(OrderAcceptedModel.OrderAcceptedHolder object) {
        super.S1(object);
        x0_2 listener = visibilityListener;
        if (listener != null) {
            listener.a(this, object);
        }
    }
}
