/*
 * Epoxy model over OrderRejectNoCompensatedModel for a rejected order. order, rejectStatus,
 * onAccept and onDecline each call onMutation() and fill the fields that equals and hashCode read.
 * Binding runs handlePreBind to failChangedBeforeBind, then handlePostBind to bindHolder. Both
 * check through validateStateHasNotChangedSinceAdded that the hash recorded during addTo still
 * holds. Unbinding goes from unbind to bindWithListener, which runs super.unbind and then the
 * unbound listener. setMessage and id(long) only set the id and call no onMutation here.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zendero.consumer.app.data.model.Order;
import com.zendero.consumer.app.data.repositories.RejectWithDinnPointStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class OrderRejectNoCompensatedHolderModel extends OrderRejectNoCompensatedModel implements GeneratedModel, RejectOrderBuilder {
    /**
     * Called by bindHolder when it is non-null. In equals and hashCode it counts only by being
     * null or not.
     */
    private com.airbnb.epoxy.OnModelBoundListener boundListener;
    private com.airbnb.epoxy.OnModelUnboundListener unboundListener;
    private OnModelVisibilityStateChangedListener visibilityStateChangedListener;
    private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityChangedListener;

    /**
     * Delegates to bindHolder with the index given for this bind.
     */
    @Override
    public void handlePostBind(Object object, int index) {
        // The cast throws ClassCastException for any other holder type; createNewHolder below creates
        // OrderRejectHolder instances.
        bindHolder((OrderRejectNoCompensatedModel.OrderRejectHolder) object, index);
    }

    /**
     * Casts the holder to the type createNewHolder returns. failChangedBeforeBind then uses only
     * the index.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int index) {
        failChangedBeforeBind(holder, (OrderRejectNoCompensatedModel.OrderRejectHolder) object, index);
    }

    /**
     * After super.equals and listener presence, compares order, both click handlers and status
     * with their own equals. A null field matches only null. The message given to setMessage is
     * not compared here.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof OrderRejectNoCompensatedHolderModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        OrderRejectNoCompensatedHolderModel that = (OrderRejectNoCompensatedHolderModel) o;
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
        if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
            return false;
        }
        if (status != null ? !status.equals(that.status) : that.status != null) {
            return false;
        }
        if (onClickMapListener != null ? !onClickMapListener.equals(that.onClickMapListener) : that.onClickMapListener != null) {
            return false;
        }
        return true;
    }

    /**
     * Eight terms follow super, in the order equals uses. With every listener and field null, the
     * result is super.hashCode() * 31^8, with int overflow.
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
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (onClickMapListener != null ? onClickMapListener.hashCode() : 0);
        return result;
    }

    /**
     * addWithDebugValidation runs after super.addTo. It records the state that the later bind
     * checks compare against.
     */
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController holder) {
        super.addTo(holder);
        addWithDebugValidation(holder);
    }

    @Override
    public OrderRejectNoCompensatedHolderModel setMessage(CharSequence message) {
        // The message goes to id(CharSequence) and is not among the fields this class compares.
        super.id(message);
        return this;
    }

    @Override
    public OrderRejectNoCompensatedHolderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    protected OrderRejectHolder createNewHolder() {
        return new OrderRejectHolder();
    }

    /**
     * The listener and the check receive the same index. A listener that calls order or
     * rejectStatus changes the hash and makes the check fail.
     */
    public void bindHolder(OrderRejectNoCompensatedModel.OrderRejectHolder holder, int index) {
        com.airbnb.epoxy.OnModelBoundListener l = boundListener;
        if (l != null) {
            // The bound listener, if set, runs before validateStateHasNotChangedSinceAdded is called.
            l.onModelBound(this, holder, index);
        }

        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
    }

    /**
     * The holder is not used; only the index goes into the check.
     */
    public void failChangedBeforeBind(EpoxyViewHolder holder, OrderRejectNoCompensatedModel.OrderRejectHolder object, int index) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
    }

    /**
     * Unbinding path reached from unbind. super.unbind runs first, then the unbound listener if
     * one is set, with the same holder.
     */
    public void bindWithListener(OrderRejectHolder holder) {
        super.unbind(holder);
        com.airbnb.epoxy.OnModelUnboundListener l = unboundListener;
        if (l != null) {
            l.onModelUnbound(this, holder);
        }
    }

    @Override
    public void unbind(OrderRejectHolder object) {
        bindWithListener(object);
    }

    /**
     * Shows order and status only. The two click handlers are left out, and super.toString() is
     * appended.
     */
    @Override
    public String toString() {
        return "OrderRejectNoCompensatedHolder_{" +
                "order=" + order +
                ", status=" + status +
                "}" + super.toString();
    }

    @Override
    public OrderRejectNoCompensatedHolderModel onAccept(Function1<Order, Unit> onAccept) {
        onMutation();
        // onAccept is stored as the order click listener.
        this.onClickListener = onAccept;
        return this;
    }

    @Override
    public OrderRejectNoCompensatedHolderModel onDecline(Function1<Order.Restaurant, Unit> onDecline) {
        onMutation();
        // onDecline is stored as the map click listener.
        this.onClickMapListener = onDecline;
        return this;
    }

    /**
     * A null order is accepted. equals and hashCode treat null as a value that matches only null.
     */
    @Override
    public OrderRejectNoCompensatedHolderModel order(Order order) {
        onMutation();
        this.order = order;
        return this;
    }

    /**
     * Like the other setters, it calls onMutation() first, so a change after addTo is reported.
     */
    @Override
    public OrderRejectNoCompensatedHolderModel rejectStatus(RejectWithDinnPointStatus status) {
        onMutation();
        this.status = status;
        return this;
    }
}
