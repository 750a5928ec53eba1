/*
 * Epoxy model that extends PointHistoryDateModel2 with listener dispatch and Epoxy's debug checks
 * around one date string held by the parent. setText2 writes that string through setDate after
 * onMutation, and the id methods return this for chaining. Epoxy calls handlePreBind and
 * handlePostBind around each bind, and both end in validateStateHasNotChangedSinceAdded, which
 * compares hashCode with the value recorded when addTo ran. Beyond the parent's own equals and
 * hashCode and listener presence, the date is the only value they see.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class PointHistoryDateModel extends PointHistoryDateModel2 implements GeneratedModel, TitledTextModelBuilder {
    /**
     * Handed the model, holder and position by dispatchBoundListener after each bind.
     */
    private OnModelBoundListener boundListener;
    /**
     * Told by notifyUnbound after the parent unbind.
     */
    private OnModelUnboundListener unboundListener;
    private OnModelVisibilityStateChangedListener visibilityStateListener;
    private OnModelVisibilityChangedListener visibilityListener;

    /**
     * Routes Epoxy's unbind through notifyUnbound so the unbound listener fires.
     */
    @Override
    public void unbind(PointHistoryDateHolder obj) {
        notifyUnbound(obj);
    }

    /**
     * Epoxy calls this after bind; the cast matches what createNewHolder makes.
     */
    @Override
    public void handlePostBind(Object obj, int i) {
        dispatchBoundListener((PointHistoryDateHolder) obj, i);
    }

    @Override
    protected PointHistoryDateHolder createNewHolder() {
        return new PointHistoryDateHolder();
    }

    /**
     * The bound listener runs first, if set. After it, validateStateHasNotChangedSinceAdded always receives the during-bind message
     * and the position.
     */
    public void dispatchBoundListener(PointHistoryDateHolder pointHistoryDateHolder, int i) {
        OnModelBoundListener listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, pointHistoryDateHolder, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    /**
     * Called from handlePreBind; reports a change between addTo and bind, with the position.
     */
    public void handleModelChangedBeforeBind(EpoxyViewHolder viewHolder, PointHistoryDateHolder pointHistoryDateHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * Both id overloads pass through to the parent and narrow the return type.
     */
    @Override
    public PointHistoryDateModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public PointHistoryDateModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    /**
     * The string goes to the parent's date, the only data field this model compares; null is
     * allowed.
     */
    @Override
    public PointHistoryDateModel setText2(String str) {
        onMutation();
        super.setDate(str);
        return this;
    }

    /**
     * Epoxy calls this before bind, catching a setText2 call made after addTo.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object obj, int i) {
        handleModelChangedBeforeBind(viewHolder, (PointHistoryDateHolder) obj, i);
    }

    /**
     * super.unbind handles the holder before the unbound listener is told.
     */
    public void notifyUnbound(PointHistoryDateHolder pointHistoryDateHolder) {
        super.unbind(pointHistoryDateHolder);
        OnModelUnboundListener listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, pointHistoryDateHolder);
        }
    }

    // Listeners take part only by whether they are set.
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PointHistoryDateModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        PointHistoryDateModel pointHistoryDateModel = (PointHistoryDateModel) obj;
        if ((this.boundListener == null) != (pointHistoryDateModel.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (pointHistoryDateModel.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateListener == null) != (pointHistoryDateModel.visibilityStateListener == null)) {
            return false;
        }
        // The test is inverted here: when the visibility listeners match in presence, the date
        // decides equality, with both null counting as equal; otherwise the result is false.
        if ((this.visibilityListener == null) == (pointHistoryDateModel.visibilityListener == null)) {
            return getDate() == null ? pointHistoryDateModel.getDate() == null : getDate().equals(pointHistoryDateModel.getDate());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: with super.hashCode() 1, no listeners and a null date, the result is 31^5 =
        // 28629151; setting only the bound listener adds 31^4 = 923521.
        return (((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateListener != null ? 1 : 0)) * 31) + (this.visibilityListener != null ? 1 : 0)) * 31) + (getDate() != null ? getDate().hashCode() : 0);
    }

    /**
     * Parent add first, then debug validation, which records this hashCode for the later checks.
     */
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Prints the date under the label key, then the parent's text.
     */
    @Override
    public String toString() {
        return "PointHistoryDateHolder_{label=" + getDate() + "}" + super.toString();
    }
}
