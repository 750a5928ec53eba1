package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.g0_2;
import com.airbnb.epoxy.z0_2;
import com.zendero.consumer.app.data.model.Order;

import kotlin.jvm.functions.Function1;

/**
 * Model for an order in progress. equals and hashCode must stay in step when fields are added or
 * removed.
 */
public class OrderProcessHolder extends ProcessOrderItem implements g0_2, OrderItemModelBuilder {
    private com.airbnb.epoxy.s0_2 boundListener;
    private com.airbnb.epoxy.x0_2 unboundListener;
    private z0_2 visibilityStateChangedListener;
    private com.airbnb.epoxy.y0_2 visibilityChangedListener;

    @Override
    public void J1(Object obj) {
        // The cast throws ClassCastException for anything that is not a ProcessOrderHolder.
        bindWithListener((ProcessOrderItem.ProcessOrderHolder) obj);
    }

    @Override
    public void U(Object obj, int i) {
        notifyBoundListener((ProcessOrderItem.ProcessOrderHolder) obj, i);
    }

    @Override
    public void c1(f0_2 epoxyController, Object obj, int i) {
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
        // Null against null counts as equal. Null against a set order does not.
        if (order != null ? !order.equals(model.order) : model.order != null) {
            return false;
        }
        // The track and map-click listeners are compared with equals, so a new instance alone
        // makes the models unequal.
        Function1 trackListener = this.onClickListener;
        if (trackListener != null ? !trackListener.equals(model.onClickListener) : model.onClickListener != null) {
            return false;
        }
        Function1 clickListener = this.onClickMapListener;
        Function1 otherClickListener = model.onClickMapListener;
        if (clickListener != null ? !clickListener.equals(otherClickListener) : otherClickListener != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each set listener adds 1 and each unset one adds 0, in step with equals. With a parent
        // hash of 0 and only boundListener set, this is 31^4 = 923521. Int overflow wraps.
        int listenersHash = ((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31;
        Order order = this.order;
        int orderHash = (listenersHash + (order != null ? order.hashCode() : 0)) * 31;
        Function1 trackListener = this.onClickListener;
        int trackHash = (orderHash + (trackListener != null ? trackListener.hashCode() : 0)) * 31;
        Function1 clickListener = this.onClickMapListener;
        // No trailing multiply after the last field. With all else 0 and a map-click listener hash
        // of 5, the result is 5.
        return trackHash + (clickListener != null ? clickListener.hashCode() : 0);
    }

    @Override
    public void l1(com.airbnb.epoxy.s_2 modelCollector) {
        super.l1(modelCollector);
        m1(modelCollector);
    }

    @Override
    protected ProcessOrderItem.ProcessOrderHolder O1() {
        // Returns a new holder on every call.
        return new ProcessOrderItem.ProcessOrderHolder();
    }

    public void notifyBoundListener(ProcessOrderItem.ProcessOrderHolder object, int i) {
        com.airbnb.epoxy.s0_2 listener = this.boundListener;
        if (listener != null) {
            listener.a(this, object, i);
        }
        // The listener runs before K1, so any change it makes to the model comes before this call
        // with position i.
        K1("The model was changed during the bind call.", i);
    }

    public void warnChangedBeforeBind(f0_2 epoxyController, ProcessOrderItem.ProcessOrderHolder processOrderHolder, int i) {
        // The controller and the holder go unused. Only i is passed on.
        K1("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public OrderProcessHolder y1(long id) {
        super.y1(id);
        return this;
    }

    @Override
    public OrderProcessHolder setStringId(CharSequence charSequence) {
        super.z1(charSequence);
        return this;
    }

    @Override
    public OrderProcessHolder setOnTrack(Function1 listener) {
        // Setters call E1 before assigning. Keep that order.
        E1();
        this.onClickListener = listener;
        return this;
    }

    @Override
    public String toString() {
        return "OrderProcessHolder_{order=" + this.order + "}" + super.toString();
    }

    @Override
    public OrderProcessHolder setOrder(Order order) {
        E1();
        this.order = order;
        return this;
    }

    @Override
    public OrderProcessHolder setOnClick(Function1 listener) {
        E1();
        this.onClickMapListener = listener;
        return this;
    }

    public void bindWithListener(ProcessOrderItem.ProcessOrderHolder viewHolder) {
        // S1 runs before the unbound listener gets the holder.
        super.S1(viewHolder);
        com.airbnb.epoxy.x0_2 listener = this.unboundListener;
        if (listener != null) {
            listener.a(this, viewHolder);
        }
    }
}
