/*
 * An Epoxy model for the report-order title row, whose one piece of data is the order number kept
 * by ReportOrderTitleModel through setOrderNo and getOrderNo. orderId calls onMutation before
 * storing, so edits made after the model is added can be reported. handlePreBind and
 * handlePostBind cast the holder and forward to handleModelChangedBeforeBind and
 * dispatchBoundListener. Those compare the hashCode with the one addWithDebugValidation recorded
 * in addTo, and unbind forwards to notifyUnbound. equals and hashCode therefore carry the order
 * number and only the presence of each listener.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Report order title model. Apart from whether listeners are set and the parent's fields, equality
 * rests only on the order number.
 */
public class ReportOrderTitleModel2_ extends ReportOrderTitleModel implements GeneratedModel, ReportOrderTitleModelBuilder {
    private OnModelBoundListener boundListener;
    private OnModelUnboundListener unboundListener;
    private OnModelVisibilityStateChangedListener visibilityStateListener;
    private OnModelVisibilityChangedListener visibilityListener;

    @Override
    public void unbind(ReportOrderTitleHolder obj) {
        // All unbinding, including the unbound listener, happens in notifyUnbound.
        notifyUnbound(obj);
    }

    @Override
    public void handlePostBind(Object obj, int i) {
        // The cast throws ClassCastException for any holder that is not a ReportOrderTitleHolder.
        dispatchBoundListener((ReportOrderTitleHolder) obj, i);
    }

    @Override
    protected ReportOrderTitleHolder createNewHolder() {
        return new ReportOrderTitleHolder();
    }

    /**
     * The bound listener runs first, if set. After it, validateStateHasNotChangedSinceAdded always receives the during-bind message
     * and the position.
     */
    public void dispatchBoundListener(ReportOrderTitleHolder reportOrderTitleHolder, int i) {
        OnModelBoundListener listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, reportOrderTitleHolder, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    public void handleModelChangedBeforeBind(EpoxyViewHolder viewHolder, ReportOrderTitleHolder reportOrderTitleHolder, int i) {
        // Runs from handlePreBind, before binding, to catch a change made between addTo and the
        // bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public ReportOrderTitleModel2_ id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public ReportOrderTitleModel2_ id(CharSequence charSequence) {
        // Sets the id from the text and returns this model, typed for chaining.
        super.id(charSequence);
        return this;
    }

    @Override
    public ReportOrderTitleModel2_ orderId(int i) {
        // onMutation runs before the store, so a change after the model was added is reported
        // rather than quietly altering a bound row.
        onMutation();
        super.setOrderNo(i);
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object obj, int i) {
        handleModelChangedBeforeBind(viewHolder, (ReportOrderTitleHolder) obj, i);
    }

    /**
     * super.unbind handles the holder before the unbound listener is told.
     */
    public void notifyUnbound(ReportOrderTitleHolder reportOrderTitleHolder) {
        super.unbind(reportOrderTitleHolder);
        OnModelUnboundListener listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, reportOrderTitleHolder);
        }
    }

    // Listeners take part only by whether they are set.
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ReportOrderTitleModel2_)) {
            return false;
        }
        // The parent's equality must hold before any field of this class is looked at.
        if (!super.equals(obj)) {
            return false;
        }
        ReportOrderTitleModel2_ reportOrderTitleModel2 = (ReportOrderTitleModel2_) obj;
        if ((this.boundListener == null) != (reportOrderTitleModel2.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (reportOrderTitleModel2.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateListener == null) != (reportOrderTitleModel2.visibilityStateListener == null)) {
            return false;
        }
        // Reached only after the other three listener checks pass. The order numbers are then
        // compared as plain ints.
        if ((this.visibilityListener == null) == (reportOrderTitleModel2.visibilityListener == null)) {
            return getOrderNo() == reportOrderTitleModel2.getOrderNo();
        }
        return false;
    }

    /**
     * Matches equals exactly: the four listener flags and the order number are folded in with
     * factor 31 over super.hashCode().
     */
    @Override
    public int hashCode() {
        // Example: super.hashCode() 0, no listeners and order 5 gives 5. Setting boundListener as
        // well gives 923526.
        return (((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateListener != null ? 1 : 0)) * 31) + (this.visibilityListener != null ? 1 : 0)) * 31) + getOrderNo();
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo, recording the hashCode that both bind checks compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public String toString() {
        // The order number is printed under the label orderId, the name of its setter.
        return "ReportOrderTitleViewHolder_{orderId=" + getOrderNo() + "}" + super.toString();
    }
}
