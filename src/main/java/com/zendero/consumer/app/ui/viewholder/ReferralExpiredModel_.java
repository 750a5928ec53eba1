/*
 * Epoxy model for an expired referral row that holds a referral detail, click and remove callbacks
 * and an error flag, and takes them through Epoxy's add and bind lifecycle. Builder setters call
 * onMutation and then write the field. addTo records the add-time state, and the pre-bind and
 * post-bind hooks compare against it. That comparison goes through hashCode, so every field in
 * equals appears in hashCode in the same order. The bound and unbound listeners run around bind
 * and unbind, while the two visibility listeners affect only equality, by presence.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zendero.consumer.app.data.model.ReferralDetail;

import kotlin.jvm.functions.Function1;

/**
 * Model for a ReferralExpiredHolder row. Equality covers detail, both listener functions,
 * hasError, and which of the four listeners are set.
 */
public class ReferralExpiredModel_ extends ReferralExpiredItem
        implements GeneratedModel,
        ReferralDetailModelBuilder {
    /**
     * Called with this model, the holder and the position during post-bind, before the state
     * check.
     */
    private OnModelBoundListener boundListener;
    private OnModelUnboundListener unboundListener;
    /**
     * Both visibility listeners count in equals and hashCode only as set or unset.
     */
    private OnModelVisibilityStateChangedListener visibilityStateChangedListener;
    private OnModelVisibilityChangedListener visibilityChangedListener;

    @Override
    public ReferralExpiredModel_ onClickListener(Function1 value) {
        // onMutation comes first, so a change after the model was added can be rejected before
        // onClickListener is overwritten.
        onMutation();
        onClickListener = value;
        return this;
    }

    @Override
    public ReferralExpiredModel_ onRemoveListener(Function1 value) {
        // Stored as onRemoveListener and compared with its own equals, so a callback with identity
        // equality makes each rebuilt model unequal.
        onMutation();
        onRemoveListener = value;
        return this;
    }

    /**
     * The flag has no field here. It is written through setHasError and read back through
     * getHasError in equals, hashCode and toString, where toString labels it somethingWentWrong.
     */
    @Override
    public ReferralExpiredModel_ hasError(boolean somethingWentWrong) {
        onMutation();
        super.setHasError(somethingWentWrong);
        return this;
    }

    @Override
    public void unbind(ReferralExpiredItem.ReferralExpiredHolder object) {
        // Epoxy's unbind entry point delegates so that the base unbind and the listener call
        // happen in that order.
        unbindWithListener(object);
    }

    /**
     * The visibility listener runs only after super.unbind(object) returns. It is read into
     * a local once for the check and the call.
     */
    public void unbindWithListener(ReferralExpiredItem.ReferralExpiredHolder object) {
        super.unbind(object);
        OnModelUnboundListener listener = unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
    }

    @Override
    public void handlePostBind(Object object, int position) {
        // The cast expects the holder built by createNewHolder, and any other holder type throws
        // ClassCastException.
        bindWithListener((ReferralExpiredItem.ReferralExpiredHolder) object, position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder model, Object object,
                    int position) {
        // Checks that no setter ran between addTo and this bind, before the view is bound.
        reportChangedBeforeBind(model, (ReferralExpiredItem.ReferralExpiredHolder) object, position);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReferralExpiredModel_)) {
            return false;
        }
        // The base model state, such as the id, is compared first, so models with different ids
        // are unequal before any field here is read.
        if (!super.equals(o)) {
            return false;
        }
        ReferralExpiredModel_ that = (ReferralExpiredModel_) o;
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
        // A null detail equals only another null detail. Otherwise ReferralDetail's own equals
        // decides.
        if (detail != null ? !detail.equals(that.detail) : that.detail != null) {
            return false;
        }
        if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
            return false;
        }
        if (onRemoveListener != null ? !onRemoveListener.equals(that.onRemoveListener) : that.onRemoveListener != null) {
            return false;
        }
        // The flag compares by value, so toggling hasError alone makes two models unequal, and it
        // trips the bind check if it happens after addTo.
        if (getHasError() != that.getHasError()) {
            return false;
        }

        return true;
    }

    /**
     * Must match equals, and listeners count as 1 or 0. With super.hashCode() 0, all fields null,
     * hasError false and only boundListener set, the value is 31^7 = 27512614111. That wraps in
     * int arithmetic to 1742810335.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (detail != null ? detail.hashCode() : 0);
        result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
        result = 31 * result + (onRemoveListener != null ? onRemoveListener.hashCode() : 0);
        // hasError is folded in last as 1 or 0, so two models that are otherwise equal hash
        // exactly 1 apart when only the flag differs.
        result = 31 * result + (getHasError() ? 1 : 0);
        return result;
    }

    /**
     * super.addTo runs before addWithDebugValidation with the same holder.
     */
    @Override
    public void addTo(EpoxyController holder) {
        // addWithDebugValidation records the hashCode that the bind checks later compare against.
        super.addTo(holder);
        addWithDebugValidation(holder);
    }

    @Override
    public String toString() {
        // Callbacks and listeners are not printed; only detail and the flag appear, followed by
        // the base model's text.
        return "ReferralExpiredViewHolder_{" +
                "detail=" + detail +
                ", somethingWentWrong=" + getHasError() +
                "}" + super.toString();
    }

    @Override
    protected ReferralExpiredItem.ReferralExpiredHolder createNewHolder() {
        // Epoxy makes a fresh holder for each new view, and handlePostBind and handlePreBind cast
        // back to this type.
        return new ReferralExpiredItem.ReferralExpiredHolder();
    }

    @Override
    public ReferralExpiredModel_ detail(ReferralDetail value) {
        onMutation();
        // Replaces the detail, which equals and hashCode compare by value.
        detail = value;
        return this;
    }

    /**
     * The bound listener is called before validateStateHasNotChangedSinceAdded. validateStateHasNotChangedSinceAdded still runs when no listener is set.
     */
    public void bindWithListener(ReferralExpiredItem.ReferralExpiredHolder object,
                    int position) {
        OnModelBoundListener listener = boundListener;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        // Compares the current hashCode with the add-time value, so a change made by the bound
        // listener fails here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void reportChangedBeforeBind(EpoxyViewHolder model,
                    ReferralExpiredItem.ReferralExpiredHolder object, int position) {
        // Runs the same check before the view is bound, which catches setters called after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public ReferralExpiredModel_ id(long id) {
        // Sets a fixed id and returns this concrete type so that chained setters keep working.
        super.id(id);
        return this;
    }

    /**
     * Forwards all ids to id(Number...). The signature allows an empty list.
     */
    @Override
    public ReferralExpiredModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }
}
