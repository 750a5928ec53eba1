/*
 * Epoxy list model for a canceled-order row. It holds an Order, a CancelStatus, a cancel callback
 * that receives the Order, and a map callback that receives the order's Restaurant. handlePreBind
 * and handlePostBind check that the model is unchanged since it was added to the controller, and
 * the bound listener runs between the bind and the second check. unbind runs the parent's unbind
 * before the unbound listener. The four setters call onMutation before writing and return this.
 * equals and hashCode walk the same fields in the same order and treat the lifecycle listeners
 * only as set or unset.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zendero.consumer.app.data.model.Order;
import com.zendero.consumer.app.data.repositories.CancelStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class OrderCanceledHolder extends CanceledOrderItem implements GeneratedModel, OrderCancelButtonModelBuilder {
    /**
     * For these lifecycle listeners, equals and hashCode see only whether each is null, not which
     * object it is.
     */
    private com.airbnb.epoxy.OnModelBoundListener boundListener;
    private com.airbnb.epoxy.OnModelUnboundListener unboundListener;
    private OnModelVisibilityStateChangedListener visibilityStateChangedListener;
    private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityChangedListener;

    @Override
    public void unbind(CanceledOrderItem.CanceledOrderHolder obj) {
        bindWithListener(obj);
    }

    /**
     * The cast throws ClassCastException for any holder that is not a CanceledOrderHolder.
     */
    @Override
    public void handlePostBind(Object obj, int i) {
        notifyBoundListener((CanceledOrderItem.CanceledOrderHolder) obj, i);
    }

    /**
     * Same cast rule; the check itself uses only position i.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyController, Object obj, int i) {
        warnChangedBeforeBind(epoxyController, (CanceledOrderItem.CanceledOrderHolder) obj, i);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof OrderCanceledHolder)) {
            return false;
        }
        // Parent fields are compared first; a mismatch there ends the check.
        if (!super.equals(o)) {
            return false;
        }
        OrderCanceledHolder model = (OrderCanceledHolder) o;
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
        // Null-safe: two null orders match; otherwise Order.equals decides.
        if (order != null ? !order.equals(model.order) : model.order != null) {
            return false;
        }
        // onClickListener holds the cancel callback set by onCancel and is compared by its own
        // equals.
        Function1 cancelListener = this.onClickListener;
        if (cancelListener != null ? !cancelListener.equals(model.onClickListener) : model.onClickListener != null) {
            return false;
        }
        CancelStatus cancelStatus = this.status;
        // Status compares by CancelStatus.equals, and null matches only null.
        if (cancelStatus != null ? !cancelStatus.equals(model.status) : model.status != null) {
            return false;
        }
        // onClickMapListener holds the restaurant callback set by onClick.
        Function1 clickListener = this.onClickMapListener;
        Function1 otherClickListener = model.onClickMapListener;
        if (clickListener != null ? !clickListener.equals(otherClickListener) : otherClickListener != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Listener bits times 31 at each step; with all four null this gives super.hashCode() *
        // 28629151.
        int listenersHash = ((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31;
        Order order = this.order;
        // Each field adds its hash (0 if null) and multiplies by 31, except the last. With L from
        // the line above and every field null, the result is L * 29791.
        int orderHash = (listenersHash + (order != null ? order.hashCode() : 0)) * 31;
        Function1 cancelListener = this.onClickListener;
        int cancelHash = (orderHash + (cancelListener != null ? cancelListener.hashCode() : 0)) * 31;
        CancelStatus cancelStatus = this.status;
        int statusHash = (cancelHash + (cancelStatus != null ? cancelStatus.hashCode() : 0)) * 31;
        Function1 clickListener = this.onClickMapListener;
        return statusHash + (clickListener != null ? clickListener.hashCode() : 0);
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
     * Returns a new empty CanceledOrderHolder on each call.
     */
    @Override
    protected CanceledOrderItem.CanceledOrderHolder createNewHolder() {
        return new CanceledOrderItem.CanceledOrderHolder();
    }

    public void notifyBoundListener(CanceledOrderItem.CanceledOrderHolder object, int i) {
        com.airbnb.epoxy.OnModelBoundListener listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, object, i);
        }
        // The bound listener runs first, so any change it makes to the model is done before this
        // validateStateHasNotChangedSinceAdded call with position i.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    /**
     * Only position i goes into the check; the controller and holder arguments do not affect it.
     */
    public void warnChangedBeforeBind(EpoxyViewHolder epoxyController, CanceledOrderItem.CanceledOrderHolder canceledOrderHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * Narrows the return type so chains keep the order setters.
     */
    @Override
    public OrderCanceledHolder id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Sets the id from text through the parent's id(CharSequence).
     */
    @Override
    public OrderCanceledHolder setStringId(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    /**
     * Shows only the order and status; neither callback nor any listener is printed.
     */
    @Override
    public String toString() {
        return "OrderCanceledHolder_{order=" + this.order + ", status=" + this.status + "}" + super.toString();
    }

    @Override
    public OrderCanceledHolder onCancel(Function1<Order, Unit> listener) {
        // Each setter calls onMutation before writing its field. New setters should do the same.
        onMutation();
        this.onClickListener = listener;
        return this;
    }

    /**
     * Writes onClickMapListener and leaves onClickListener, which onCancel sets, untouched.
     */
    @Override
    public OrderCanceledHolder onClick(Function1<Order.Restaurant, Unit> listener) {
        onMutation();
        this.onClickMapListener = listener;
        return this;
    }

    /**
     * The order feeds equals and hashCode, hence onMutation runs first.
     */
    @Override
    public OrderCanceledHolder order(Order order) {
        onMutation();
        this.order = order;
        return this;
    }

    /**
     * Writes status, which toString prints and equals compares.
     */
    @Override
    public OrderCanceledHolder cancelStatus(CancelStatus cancelStatus) {
        onMutation();
        this.status = cancelStatus;
        return this;
    }

    public void bindWithListener(CanceledOrderItem.CanceledOrderHolder viewHolder) {
        // unbind runs before the unbound listener is called with the same holder.
        super.unbind(viewHolder);
        com.airbnb.epoxy.OnModelUnboundListener listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, viewHolder);
        }
    }
}
