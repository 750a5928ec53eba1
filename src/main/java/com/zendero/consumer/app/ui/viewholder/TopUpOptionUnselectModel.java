/*
 * Epoxy model that extends TopUpOptionModel2 with listener dispatch and Epoxy's debug checks
 * around a Dincash option, a click callback and the parent's enabled flag. setDincash and
 * setClickListener write the inherited fields, and setSelected writes the flag through setEnabled;
 * each calls onMutation first and returns this. Epoxy calls handlePreBind and handlePostBind
 * around each bind, and both end in validateStateHasNotChangedSinceAdded, which compares hashCode
 * with the value recorded when addTo ran, so those three values go into both equals and hashCode.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zendero.consumer.app.data.model.DincashOptionsResponse;

import kotlin.jvm.functions.Function1;

public class TopUpOptionUnselectModel extends TopUpOptionModel2 implements GeneratedModel, DincashOptionModelBuilder {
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
    public void unbind(TopUpOptionHolder obj) {
        notifyUnbound(obj);
    }

    /**
     * Epoxy calls this after bind; the cast matches the holder createNewHolder makes.
     */
    @Override
    public void handlePostBind(Object obj, int i) {
        dispatchBoundListener((TopUpOptionHolder) obj, i);
    }

    @Override
    protected TopUpOptionHolder createNewHolder() {
        return new TopUpOptionHolder();
    }

    /**
     * Stores into the inherited dincash field, which equals compares with its own equals; null is
     * allowed.
     */
    @Override
    public TopUpOptionUnselectModel setDincash(DincashOptionsResponse.Dincash dincash) {
        onMutation();
        this.dincash = dincash;
        return this;
    }

    /**
     * Epoxy calls this before bind, catching a setter call made after addTo.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object obj, int i) {
        handleModelChangedBeforeBind(viewHolder, (TopUpOptionHolder) obj, i);
    }

    /**
     * The bound listener runs first, if set. After it, validateStateHasNotChangedSinceAdded always receives the during-bind message
     * and the position.
     */
    public void dispatchBoundListener(TopUpOptionHolder topUpOptionHolder, int i) {
        OnModelBoundListener listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, topUpOptionHolder, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    /**
     * Called from handlePreBind; reports a change between addTo and bind, with the position.
     */
    public void handleModelChangedBeforeBind(EpoxyViewHolder viewHolder, TopUpOptionHolder topUpOptionHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * Sets the numeric Epoxy id and narrows the return type for chaining.
     */
    @Override
    public TopUpOptionUnselectModel id(long j) {
        super.id(j);
        return this;
    }

    // Listeners take part only by whether they are set.
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TopUpOptionUnselectModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        TopUpOptionUnselectModel topUpOptionUnselectModel = (TopUpOptionUnselectModel) obj;
        if ((this.boundListener == null) != (topUpOptionUnselectModel.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (topUpOptionUnselectModel.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateListener == null) != (topUpOptionUnselectModel.visibilityStateListener == null)) {
            return false;
        }
        if ((this.visibilityListener == null) != (topUpOptionUnselectModel.visibilityListener == null)) {
            return false;
        }
        // Dincash and the click callback are compared null-safely with their own equals; the
        // enabled flag decides last.
        DincashOptionsResponse.Dincash dincash = this.dincash;
        if (dincash == null ? topUpOptionUnselectModel.dincash != null : !dincash.equals(topUpOptionUnselectModel.dincash)) {
            return false;
        }
        Function1 function1 = this.onClickListener;
        if (function1 == null ? topUpOptionUnselectModel.onClickListener != null : !function1.equals(topUpOptionUnselectModel.onClickListener)) {
            return false;
        }
        if (getEnabled() == topUpOptionUnselectModel.getEnabled()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the text to the parent id setter; no field here changes.
     */
    @Override
    public TopUpOptionUnselectModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    /**
     * Stores the untyped Function1 into onClickListener.
     */
    @Override
    public TopUpOptionUnselectModel setClickListener(Function1 function1) {
        onMutation();
        this.onClickListener = function1;
        return this;
    }

    /**
     * Writes the parent's enabled flag, printed as selectAble in toString.
     */
    @Override
    public TopUpOptionUnselectModel setSelected(boolean z) {
        onMutation();
        super.setEnabled(z);
        return this;
    }

    /**
     * Mixes fields with multiplier 31 in the order equals checks them; listeners add 1 when set,
     * and int overflow wraps.
     */
    @Override
    public int hashCode() {
        int hashCode = ((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateListener != null ? 1 : 0)) * 31) + (this.visibilityListener != null ? 1 : 0)) * 31;
        DincashOptionsResponse.Dincash dincash = this.dincash;
        int i = (hashCode + (dincash != null ? dincash.hashCode() : 0)) * 31;
        Function1 function1 = this.onClickListener;
        // The enabled flag is added unscaled last, so two models that differ only in setSelected
        // have hashCodes exactly 1 apart.
        return ((i + (function1 != null ? function1.hashCode() : 0)) * 31) + (getEnabled() ? 1 : 0);
    }

    /**
     * super.unbind handles the holder before the unbound listener is told.
     */
    public void notifyUnbound(TopUpOptionHolder topUpOptionHolder) {
        super.unbind(topUpOptionHolder);
        OnModelUnboundListener listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, topUpOptionHolder);
        }
    }

    /**
     * Parent add first, then debug validation, which records this hashCode for the bind-time
     * checks.
     */
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Prints the dincash and the enabled flag; the callback and listeners are left out.
     */
    @Override
    public String toString() {
        return "TopUpOptionUnSelectHolder_{dincash=" + this.dincash + ", selectAble=" + getEnabled() + "}" + super.toString();
    }
}
