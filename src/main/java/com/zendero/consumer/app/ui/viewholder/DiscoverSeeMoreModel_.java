/*
 * Epoxy list model for the Discover "see more" row, adding chained setters, lifecycle listener
 * calls and value equality to SeeMoreModel. Epoxy calls handlePreBind before a bind and
 * handlePostBind after it. Both use validateStateHasNotChangedSinceAdded, which compares the
 * current hashCode with the one addWithDebugValidation recorded in addTo; the second check runs
 * only after the bound listener. unbind goes through unbindWithListener to SeeMoreModel's unbind
 * and then to the unbound listener. The setters onClick and open call onMutation before they
 * write, and equals and hashCode read the same state, so the debug checks and Epoxy's diffing
 * agree on what changed.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.jvm.functions.Function0;

/**
 * Epoxy model for a "see more" row. Beyond super.equals, equality uses the click callback and the
 * flag set by open.
 */
public class DiscoverSeeMoreModel_ extends SeeMoreModel
        implements GeneratedModel, DiscoverSeeMoreModelBuilder {

    /**
     * The four listener fields count in equals and hashCode only by whether they are null.
     */
    private OnModelBoundListener<DiscoverSeeMoreModel_, SeeMoreModel.SeeMoreHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<DiscoverSeeMoreModel_, SeeMoreModel.SeeMoreHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<DiscoverSeeMoreModel_, SeeMoreModel.SeeMoreHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<DiscoverSeeMoreModel_, SeeMoreModel.SeeMoreHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    /**
     * The holder is cast without a check; any other type throws ClassCastException.
     */
    @Override
    public void unbind(SeeMoreModel.SeeMoreHolder holder) {
        // Delegates so that the unbound listener is reached on every unbind.
        unbindWithListener(holder);
    }

    /**
     * Epoxy passes the holder as Object; it is the SeeMoreHolder that createNewHolder built for
     * this model, and postBind receives it with the adapter position unchanged.
     */
    @Override
    public void handlePostBind(Object holder, int position) {
        postBind((SeeMoreModel.SeeMoreHolder) holder, position);
    }

    /**
     * Returns a new holder on every call.
     */
    @Override
    protected SeeMoreModel.SeeMoreHolder createNewHolder() {
        return new SeeMoreModel.SeeMoreHolder();
    }

    /**
     * The bound listener, when set, runs before validateStateHasNotChangedSinceAdded gets the position and the bind-time message.
     */
    public void postBind(
            SeeMoreModel.SeeMoreHolder holder,
            int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        // The check comes after the listener, so a bound listener that calls onClick or open
        // during the bind changes hashCode and fails here with the during-bind message.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
        preBind(viewHolder, (SeeMoreModel.SeeMoreHolder) holder, position);
    }

    /**
     * Only the position reaches the check, and the message names the gap between addTo and bind,
     * which tells this failure apart from the one in postBind.
     */
    public void preBind(
            EpoxyViewHolder viewHolder,
            SeeMoreModel.SeeMoreHolder holder,
            int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Returns this typed as DiscoverSeeMoreModel_, so a chain such as id(1).open(true) keeps
     * reaching this class's setters; super.id stores the id itself.
     */
    @Override
    public DiscoverSeeMoreModel_ id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Unlike onClick and open, id makes no onMutation call and hands the value to super.id(CharSequence).
     */
    @Override
    public DiscoverSeeMoreModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * Null and any object that is not a DiscoverSeeMoreModel_ give false. super.equals is checked
     * before the fields here.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DiscoverSeeMoreModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DiscoverSeeMoreModel_ that = (DiscoverSeeMoreModel_) o;
        // Listeners are compared by presence only.
        if ((onModelBoundListener_epoxyGeneratedModel == null)
                != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null)
                != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)
                != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null)
                != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // A null callback equals only another null one; otherwise the callback's own equals
        // decides.
        if (onClickListener != null
                ? !onClickListener.equals(that.onClickListener)
                : that.onClickListener != null) {
            return false;
        }
        if (getEnabled() != that.getEnabled()) {
            return false;
        }
        return true;
    }

    @Override
    public DiscoverSeeMoreModel_ onClick(Function0 onClickListener) {
        // onMutation is called before the field changes, so Epoxy can report an edit to a model
        // already added to a controller.
        onMutation();
        // A new callback object whose equals is identity makes equals false and changes hashCode,
        // so the row counts as changed and is bound again.
        this.onClickListener = onClickListener;
        return this;
    }

    /**
     * open is stored through setEnabled, so equals, hashCode and toString read it back as
     * getEnabled.
     */
    @Override
    public DiscoverSeeMoreModel_ open(boolean open) {
        onMutation();
        super.setEnabled(open);
        return this;
    }

    /**
     * super.unbind runs on the holder before the unbound listener, when set, is told.
     */
    public void unbindWithListener(SeeMoreModel.SeeMoreHolder holder) {
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    /**
     * This must mix in the same fields that equals compares. Each step is result = 31 * result +
     * part.
     */
    @Override
    public int hashCode() {
        // Worked example: super hash 2, no listeners, no callback and open true gives 2 * 31^6 + 1
        // = 2 * 887503681 + 1 = 1775007363; with open false it is 1775007362.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result
                + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
        result = 31 * result + (getEnabled() ? 1 : 0);
        return result;
    }

    /**
     * super.addTo runs first, then addWithDebugValidation with the same controller.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // addWithDebugValidation records the hashCode that preBind and postBind compare against,
        // so any setter call after this point makes those checks fail.
        addWithDebugValidation(controller);
    }

    /**
     * For example, "DiscoverSeeMoreHolder_{open=true}" followed by super.toString().
     */
    @Override
    public String toString() {
        return "DiscoverSeeMoreHolder_{"
                + "open=" + getEnabled()
                + "}"
                + super.toString();
    }
}
