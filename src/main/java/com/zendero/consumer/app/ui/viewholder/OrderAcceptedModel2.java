/*
 * Extends OrderAcceptedModel as an Epoxy model for an accepted order, adding chained setters for
 * the order and two click callbacks plus bind, unbind and equality support. Every setter calls
 * onMutation before writing its field, and handlePreBind and handlePostBind cast the holder and
 * run validateStateHasNotChangedSinceAdded, so a change made after addTo is reported at bind time.
 * The unbind path runs the parent's unbind first and then the unbound listener. equals and
 * hashCode compare the order and both callbacks by their own equals, and the four listeners only
 * by whether they are set.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zendero.consumer.app.data.model.Order;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class OrderAcceptedModel2 extends OrderAcceptedModel
        implements GeneratedModel,
        OrderModelBuilder {
    /**
     * Listener fields count in equals and hashCode only by whether they are null.
     */
    private OnModelBoundListener boundListener;
    private OnModelUnboundListener unboundListener;
    private OnModelVisibilityStateChangedListener visibilityStateChangedListener;
    private OnModelVisibilityChangedListener visibilityChangedListener;

    /**
     * Delegates so that the parent's unbind always finishes before the unbound listener is called.
     */
    @Override
    public void unbind(OrderAcceptedModel.OrderAcceptedHolder object) {
        unbindWithListener(object);
    }

    /**
     * Called after Epoxy binds; the cast relies on the holder coming from createNewHolder.
     */
    @Override
    public void handlePostBind(Object object,
                    int position) {
        bindWithListener((OrderAcceptedModel.OrderAcceptedHolder) object, position);
    }

    /**
     * Called before binding; any change since addTo is reported with the "between being added"
     * message.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder model, Object object,
                    int position) {
        reportChangedBeforeBind(model, (OrderAcceptedModel.OrderAcceptedHolder) object, position);
    }

    /**
     * Equal only when the other object is this class, the parent agrees, the same listeners are
     * set, and order and both callbacks are equal, with two nulls counting as equal.
     */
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
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if (order != null ? !order.equals(that.order) : that.order != null) {
            return false;
        }
        // Callbacks are compared with their own equals, so two separately created lambdas that do
        // the same thing may still make the models unequal and cause a rebind.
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
     * and only visibilityChangedListener set, the result is 31^3 = 29791.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (order != null ? order.hashCode() : 0);
        result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
        result = 31 * result + (onClickMapListener != null ? onClickMapListener.hashCode() : 0);
        return result;
    }

    /**
     * super.addTo runs before addWithDebugValidation, and both receive the same controller.
     */
    @Override
    public void addTo(EpoxyController holder) {
        super.addTo(holder);
        addWithDebugValidation(holder);
    }

    /**
     * Creates the holder type that handlePreBind and handlePostBind cast to.
     */
    @Override
    protected OrderAcceptedModel.OrderAcceptedHolder createNewHolder() {
        return new OrderAcceptedModel.OrderAcceptedHolder();
    }

    /**
     * The listener is read into a local once. validateStateHasNotChangedSinceAdded runs after it even when none is set.
     */
    public void bindWithListener(OrderAcceptedModel.OrderAcceptedHolder object,
                    int position) {
        OnModelBoundListener listener = boundListener;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * The model and holder arguments are not used; only the position reaches the check's message.
     */
    public void reportChangedBeforeBind(EpoxyViewHolder model,
                    OrderAcceptedModel.OrderAcceptedHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Shows only the order; the two callbacks are left out, then the parent's toString is
     * appended.
     */
    @Override
    public String toString() {
        return "OrderAcceptedHolder_{"
                + "order=" + order
                + "}" + super.toString();
    }

    /**
     * Returns this class rather than the parent type so chains like id(7L).order(o) compile.
     */
    @Override
    public OrderAcceptedModel2 id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public OrderAcceptedModel2 id(CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * Stores the accept callback in onClickListener, the field that equals and hashCode compare.
     */
    @Override
    public OrderAcceptedModel2 onAccept(Function1<? super Order, Unit> onAccept) {
        onMutation();
        onClickListener = onAccept;
        return this;
    }

    /**
     * Stores the decline callback, which receives the order's Restaurant, in onClickMapListener.
     */
    @Override
    public OrderAcceptedModel2 onDecline(Function1<? super Order.Restaurant, Unit> onDecline) {
        onMutation();
        onClickMapListener = onDecline;
        return this;
    }

    /**
     * onMutation() is called before order is replaced, as in the other setters.
     */
    @Override
    public OrderAcceptedModel2 order(Order value) {
        onMutation();
        order = value;
        return this;
    }

    /**
     * The visibility listener runs only after super.unbind returns.
     */
    public void unbindWithListener(OrderAcceptedModel.OrderAcceptedHolder object) {
        super.unbind(object);
        OnModelUnboundListener listener = unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
    }
}
