/*
 * Epoxy list model for a rejected-order row, built on OrderRejectModel. It holds the order, its
 * RejectStatus, an order click callback and a restaurant map click callback. Setters call
 * onMutation before writing and return this for chaining. addTo records the model, and
 * handlePreBind and handlePostBind then check that state has not changed since. equals and
 * hashCode cover parent state, listener presence, the order, both callbacks and the status, in the
 * same order. OrderViewHolder instances come from createNewHolder and are unbound through
 * unbindWithListener.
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
import com.zendero.consumer.app.data.repositories.RejectStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class OrderRejectHolderModel extends OrderRejectModel implements GeneratedModel, RejectOrderModelBuilder {
    /**
     * These four listeners are compared only by whether each one is set.
     */
    private OnModelBoundListener boundListener;
    private OnModelUnboundListener unboundListener;
    private OnModelVisibilityStateChangedListener visibilityStateChangedListener;
    private OnModelVisibilityChangedListener visibilityChangedListener;

    @Override
    public void unbind(OrderViewHolder obj) {
        unbindWithListener(obj);
    }

    @Override
    public void handlePostBind(Object obj, int i) {
        performBind((OrderViewHolder) obj, i);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OrderRejectHolderModel)) {
            return false;
        }
        // Parent fields are compared before any field of this class.
        if (!super.equals(obj)) {
            return false;
        }
        OrderRejectHolderModel orderRejectHolderModel = (OrderRejectHolderModel) obj;
        if ((this.boundListener == null) != (orderRejectHolderModel.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (orderRejectHolderModel.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (orderRejectHolderModel.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (orderRejectHolderModel.visibilityChangedListener == null)) {
            return false;
        }
        Order order = this.order;
        if (order != null) {
            if (!order.equals(orderRejectHolderModel.order)) {
                return false;
            }
        } else if (orderRejectHolderModel.order != null) {
            return false;
        }
        // Both callbacks are compared with the equals of the objects held, so the result depends
        // on how those callback objects define equality.
        Function1 function1 = this.onClickListener;
        if (function1 != null) {
            if (!function1.equals(orderRejectHolderModel.onClickListener)) {
                return false;
            }
        } else if (orderRejectHolderModel.onClickListener != null) {
            return false;
        }
        // A null status equals only another null status; otherwise RejectStatus.equals decides.
        RejectStatus rejectStatus = this.status;
        if (rejectStatus != null) {
            if (!rejectStatus.equals(orderRejectHolderModel.status)) {
                return false;
            }
        } else if (orderRejectHolderModel.status != null) {
            return false;
        }
        Function1 function12 = this.onClickMapListener;
        return function12 != null ? function12.equals(orderRejectHolderModel.onClickMapListener) : orderRejectHolderModel.onClickMapListener == null;
    }

    /**
     * Gives Epoxy a new OrderViewHolder each time one is needed.
     */
    @Override
    protected OrderViewHolder createNewHolder() {
        return new OrderViewHolder();
    }

    public void unbindWithListener(OrderViewHolder orderViewHolder) {
        // unbind on the holder comes before the unbound listener, which is skipped when unset.
        super.unbind(orderViewHolder);
        OnModelUnboundListener listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, orderViewHolder);
        }
    }

    /**
     * Epoxy calls this before binding. The holder is cast to OrderViewHolder, so a holder of any
     * other type throws ClassCastException.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object obj, int i) {
        warnModelChangedBeforeBind(viewHolder, (OrderViewHolder) obj, i);
    }

    /**
     * Only id(long) is overridden here for ids; a CharSequence id is set through setTitle.
     */
    @Override
    public OrderRejectHolderModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // Parent addTo runs first, then addWithDebugValidation with the same controller.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public void performBind(OrderViewHolder orderViewHolder, int i) {
        OnModelBoundListener listener = this.boundListener;
        // The bound listener fires before validateStateHasNotChangedSinceAdded is reached.
        if (listener != null) {
            listener.onModelBound(this, orderViewHolder, i);
        }
        // The message names the bind call, which sets this failure apart from the pre-bind check
        // and its add-to-bind message.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public OrderRejectHolderModel onMapClick(Function1<Order.Restaurant, Unit> function1) {
        // onMapClick writes onClickMapListener, and onOrderClick below writes onClickListener.
        onMutation();
        this.onClickMapListener = function1;
        return this;
    }

    /**
     * The callback set by onOrderClick receives the whole Order, while the one set by onMapClick
     * receives an Order.Restaurant.
     */
    @Override
    public OrderRejectHolderModel onOrderClick(Function1<Order, Unit> function1) {
        onMutation();
        this.onClickListener = function1;
        return this;
    }

    /**
     * order and rejectStatus each call onMutation and then replace one field. A null is stored as
     * given and compares equal only to null.
     */
    @Override
    public OrderRejectHolderModel order(Order order) {
        onMutation();
        this.order = order;
        return this;
    }

    @Override
    public OrderRejectHolderModel rejectStatus(RejectStatus rejectStatus) {
        onMutation();
        this.status = rejectStatus;
        return this;
    }

    @Override
    public OrderRejectHolderModel setTitle(CharSequence charSequence) {
        // No onMutation call here, unlike the field setters in this class.
        super.id(charSequence);
        return this;
    }

    /**
     * Only the position reaches the check; viewHolder and orderViewHolder are not read.
     */
    public void warnModelChangedBeforeBind(EpoxyViewHolder viewHolder, OrderViewHolder orderViewHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Prints only order and status, then the parent's string; the callbacks are left out.
        sb.append("OrderRejectHolder_{order=");
        sb.append(this.order);
        sb.append(", status=");
        sb.append(this.status);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    /**
     * Folds the same fields as equals with base 31: the parent hash, four listener-presence bits,
     * the order, the order callback, the status and the map callback. With everything null the
     * result is S*31^8, where S is super.hashCode(). A set map callback adds its hash without a
     * multiplier, and overflow wraps.
     */
    @Override
    public int hashCode() {
        int hashCode = ((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31;
        Order order = this.order;
        int hashCode2 = (hashCode + (order != null ? order.hashCode() : 0)) * 31;
        Function1 function1 = this.onClickListener;
        int hashCode3 = (hashCode2 + (function1 != null ? function1.hashCode() : 0)) * 31;
        RejectStatus rejectStatus = this.status;
        int hashCode4 = (hashCode3 + (rejectStatus != null ? rejectStatus.hashCode() : 0)) * 31;
        Function1 function12 = this.onClickMapListener;
        return hashCode4 + (function12 != null ? function12.hashCode() : 0);
    }
}
