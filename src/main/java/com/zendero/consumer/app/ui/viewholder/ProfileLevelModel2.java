/*
 * Concrete Epoxy list model for a profile level row, built on ProfileLevelModel. The setters for
 * title, click callback and level call onMutation before they write the base model's fields. The
 * level goes in through setLevel and comes back out through getLevel. Epoxy passes an untyped
 * holder to handlePreBind and handlePostBind, which cast it and run
 * validateStateHasNotChangedSinceAdded, so a model changed after addTo is reported with its
 * position. Equality and hashing combine the base model, the presence of four optional listeners,
 * the title, the callback and the level.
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

public class ProfileLevelModel2 extends ProfileLevelModel implements GeneratedModel,
        ProfileLevelModelBuilder {

    /**
     * Optional callback that postBind tells after each bind; equals and hashCode only see whether
     * it is set.
     */
    private OnModelBoundListener<ProfileLevelModel2, ProfileLevelModel.ProfileLevelHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ProfileLevelModel2, ProfileLevelModel.ProfileLevelHolder> onModelUnboundListener_epoxyGeneratedModel;
    /**
     * Like the other listener fields, this counts in equals and hashCode only by whether it is
     * set.
     */
    private OnModelVisibilityChangedListener<ProfileLevelModel2, ProfileLevelModel.ProfileLevelHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<ProfileLevelModel2, ProfileLevelModel.ProfileLevelHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    /**
     * Sends every unbind through unbindWithListener so the listener step can't be skipped.
     */
    @Override
    public void unbind(ProfileLevelModel.ProfileLevelHolder holder) {
        unbindWithListener(holder);
    }

    /**
     * Epoxy hands the holder over as Object; a holder of another type makes this cast throw
     * ClassCastException.
     */
    @Override
    public void handlePostBind(Object holder, int position) {
        postBind((ProfileLevelModel.ProfileLevelHolder) holder, position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
        preBind(viewHolder, (ProfileLevelModel.ProfileLevelHolder) holder, position);
    }

    /**
     * Gives a fresh holder each time Epoxy needs one for this model type.
     */
    @Override
    protected ProfileLevelModel.ProfileLevelHolder createNewHolder() {
        return new ProfileLevelModel.ProfileLevelHolder();
    }

    /**
     * The bound listener, when set, runs before validateStateHasNotChangedSinceAdded gets the position and the bind-time message.
     */
    public void postBind(
            ProfileLevelModel.ProfileLevelHolder holder,
            int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Only the position feeds the check: it catches changes made after addTo and before binding,
     * while postBind covers changes during the bind.
     */
    public void preBind(
            EpoxyViewHolder viewHolder,
            ProfileLevelModel.ProfileLevelHolder holder,
            int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Goes from identity to type to the base model, then listener presence, title, callback and
     * level; the first mismatch returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ProfileLevelModel2)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ProfileLevelModel2 that = (ProfileLevelModel2) o;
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
        // Null-safe: two null titles match, and a null title against a set one does not.
        if (title != null
                ? !title.equals(that.title)
                : that.title != null) {
            return false;
        }
        // The callback uses its own equals, so a type that keeps Object.equals matches only the
        // same instance.
        if (onClickListener != null
                ? !onClickListener.equals(that.onClickListener)
                : that.onClickListener != null) {
            return false;
        }
        // The level is an int kept in the base model, so it is compared by value through getLevel.
        if (getLevel() != that.getLevel()) {
            return false;
        }
        return true;
    }

    /**
     * Covariant override so chained calls keep this class's type.
     */
    @Override
    public ProfileLevelModel2 id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Unlike the field setters, ids makes no onMutation call and passes the varargs array to super.id(Number...).
     */
    @Override
    public ProfileLevelModel2 ids(Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * No range check is made; any int is stored, and hashCode adds it directly.
     */
    @Override
    public ProfileLevelModel2 level(int level) {
        onMutation();
        super.setLevel(level);
        return this;
    }

    /**
     * Folds the same fields as equals, each as result*31 plus its part, with int overflow
     * wrapping. Example: base hash 0, no listeners, null title and callback, level 3: every step
     * before the last gives 0, so the result is 3.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result
                + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
        result = 31 * result + getLevel();
        return result;
    }

    /**
     * The callback takes no arguments and is stored as given; equals and hashCode use its own
     * equals and hashCode.
     */
    @Override
    public ProfileLevelModel2 onClick(Function0 onClickListener) {
        onMutation();
        this.onClickListener = onClickListener;
        return this;
    }

    /**
     * A null title is stored as is; equals treats two null titles as equal, and hashCode adds 0
     * for one.
     */
    @Override
    public ProfileLevelModel2 title(String title) {
        onMutation();
        this.title = title;
        return this;
    }

    /**
     * super.unbind runs on the holder before the unbound listener, when set, is told.
     */
    public void unbindWithListener(ProfileLevelModel.ProfileLevelHolder holder) {
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    /**
     * super.addTo runs first, then addWithDebugValidation with the same controller.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Prints the title and level but not the callback, then appends the base string.
     */
    @Override
    public String toString() {
        return "ProfileLevelHolder_{"
                + "title=" + title
                + ", level=" + getLevel()
                + "}"
                + super.toString();
    }
}
