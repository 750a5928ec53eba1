/*
 * Epoxy list model for an in-progress order row. It holds an Order, a track callback that receives
 * the Order, and a map callback that receives the order's Restaurant. handlePreBind checks that
 * the model is unchanged since it was added to the controller, handlePostBind runs the bound
 * listener and checks again, and unbind runs the parent's unbind before the unbound listener.
 * onTrack, order and onClick call onMutation before writing and return this. equals and hashCode
 * cover the same fields in the same order and count the four lifecycle listeners only as set or
 * unset.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zendero.consumer.app.data.model.Order;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class OrderProcessHolder extends ProcessOrderItem implements GeneratedModel, OrderItemModelBuilder {
    private com.airbnb.epoxy.OnModelBoundListener boundListener;
    private com.airbnb.epoxy.OnModelUnboundListener unboundListener;
    private OnModelVisibilityStateChangedListener visibilityStateChangedListener;
    private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityChangedListener;

    @Override
    public void unbind(ProcessOrderItem.ProcessOrderHolder obj) {
        bindWithListener(obj);
    }

    /**
     * Casts to ProcessOrderHolder; any other holder type throws ClassCastException.
     */
    @Override
    public void handlePostBind(Object obj, int i) {
        notifyBoundListener((ProcessOrderItem.ProcessOrderHolder) obj, i);
    }

    /**
     * Same cast; the check inside uses only position i.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyController, Object obj, int i) {
        warnChangedBeforeBind(epoxyController, (ProcessOrderItem.ProcessOrderHolder) obj, i);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof OrderProcessHolder)) {
            return false;
        }
        // Parent fields are compared first; a mismatch there ends the check.
        if (!super.equals(o)) {
            return false;
        }
        OrderProcessHolder model = (OrderProcessHolder) o;
        // Listeners only count by whether they are set
        if ((this.boundListener == null ? false : true) != (model.boundListener == null ? false : true)) {
            return false;
        }
        if ((this.unboundListener == null ? false : true) != (model.unboundListener == null ? false : true)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null ? false : true) != (model.visibilityStateChangedListener == null ? false : true)) {
            return false;
        }
        if ((this.visibilityChangedListener == null ? false : true) != (model.visibilityChangedListener == null ? false : true)) {
            return false;
        }
        Order order = this.order;
        // Null-safe order match; Order.equals decides when both are set.
        if (order != null ? !order.equals(model.order) : model.order != null) {
            return false;
        }
        // onClickListener holds the track callback from onTrack and is compared by its own equals.
        Function1 trackListener = this.onClickListener;
        if (trackListener != null ? !trackListener.equals(model.onClickListener) : model.onClickListener != null) {
            return false;
        }
        Function1 clickListener = this.onClickMapListener;
        // onClickMapListener holds the restaurant callback from onClick.
        Function1 otherClickListener = model.onClickMapListener;
        if (clickListener != null ? !clickListener.equals(otherClickListener) : otherClickListener != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // One bit per set listener, times 31 at each step; with all four null this gives
        // super.hashCode() * 28629151.
        int listenersHash = ((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31;
        Order order = this.order;
        // Fields fold in as (previous + hash) * 31, the last one without the multiply. With
        // listener part L and all fields null, the result is L * 961.
        int orderHash = (listenersHash + (order != null ? order.hashCode() : 0)) * 31;
        Function1 trackListener = this.onClickListener;
        int trackHash = (orderHash + (trackListener != null ? trackListener.hashCode() : 0)) * 31;
        Function1 clickListener = this.onClickMapListener;
        return trackHash + (clickListener != null ? clickListener.hashCode() : 0);
    }

    /**
     * Runs the parent's addTo first, then addWithDebugValidation with the same controller.
     */
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    /**
     * Returns a new empty ProcessOrderHolder on each call.
     */
    @Override
    protected ProcessOrderItem.ProcessOrderHolder createNewHolder() {
        return new ProcessOrderItem.ProcessOrderHolder();
    }

    public void notifyBoundListener(ProcessOrderItem.ProcessOrderHolder object, int i) {
        com.airbnb.epoxy.OnModelBoundListener listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, object, i);
        }
        // The listener runs before validateStateHasNotChangedSinceAdded, so any change it makes to the model comes before this call
        // with position i.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    /**
     * The controller and holder arguments are not read; only position i goes into the check.
     */
    public void warnChangedBeforeBind(EpoxyViewHolder epoxyController, ProcessOrderItem.ProcessOrderHolder processOrderHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * Narrows the return type so chains keep the order setters.
     */
    @Override
    public OrderProcessHolder id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Sets the id from text and returns this class for chaining.
     */
    @Override
    public OrderProcessHolder id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public OrderProcessHolder onTrack(Function1<? super Order, Unit> listener) {
        // Setters call onMutation before assigning. Keep that order.
        onMutation();
        this.onClickListener = listener;
        return this;
    }

    /**
     * Prints only the order; the callbacks and listeners are left out.
     */
    @Override
    public String toString() {
        return "OrderProcessHolder_{order=" + this.order + "}" + super.toString();
    }

    /**
     * The order feeds equals and hashCode, so onMutation comes first.
     */
    @Override
    public OrderProcessHolder order(Order order) {
        onMutation();
        this.order = order;
        return this;
    }

    /**
     * Writes onClickMapListener; onClickListener stays as onTrack set it.
     */
    @Override
    public OrderProcessHolder onClick(Function1<? super Order.Restaurant, Unit> listener) {
        onMutation();
        this.onClickMapListener = listener;
        return this;
    }

    public void bindWithListener(ProcessOrderItem.ProcessOrderHolder viewHolder) {
        // unbind runs before the unbound listener gets the holder.
        super.unbind(viewHolder);
        com.airbnb.epoxy.OnModelUnboundListener listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, viewHolder);
        }
    }
}
