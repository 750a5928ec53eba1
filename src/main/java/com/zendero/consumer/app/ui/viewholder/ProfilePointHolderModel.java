/*
 * Epoxy model over ProfilePointModel. Fluent setters fill title, point, the click handler and the
 * unlocked flag, each calling onMutation() first. handlePreBind and handlePostBind cast the holder
 * to ProfilePointHolder and check, through validateStateHasNotChangedSinceAdded, that hashCode
 * still matches the value recorded in addTo. unbind routes to bindWithListener, which runs
 * super.unbind and then the unbound listener. equals and hashCode cover super's state, listener
 * presence, title, point, the handler and getUnlocked().
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.jvm.functions.Function0;

public class ProfilePointHolderModel extends ProfilePointModel implements GeneratedModel, ActionPanelBuilder {
    /**
     * Called by bindHolder when set. equals and hashCode see only whether it is null.
     */
    private com.airbnb.epoxy.OnModelBoundListener boundListener;
    private com.airbnb.epoxy.OnModelUnboundListener unboundListener;
    private OnModelVisibilityStateChangedListener visibilityStateChangedListener;
    private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityChangedListener;

    @Override
    public void handlePostBind(Object object, int index) {
        // The cast throws ClassCastException for any other holder type; createNewHolder below creates
        // ProfilePointHolder instances.
        bindHolder((ProfilePointModel.ProfilePointHolder) object, index);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int index) {
        failChangedBeforeBind(holder, (ProfilePointModel.ProfilePointHolder) object, index);
    }

    /**
     * A bound listener that calls any setter here changes the hash, so the check that follows
     * fails.
     */
    public void bindHolder(ProfilePointModel.ProfilePointHolder holder, int index) {
        com.airbnb.epoxy.OnModelBoundListener l = boundListener;
        if (l != null) {
            // The bound listener, if set, runs before validateStateHasNotChangedSinceAdded is called with the same index.
            l.onModelBound(this, holder, index);
        }

        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
    }

    /**
     * The holder is not used; only the index is checked.
     */
    public void failChangedBeforeBind(EpoxyViewHolder holder, ProfilePointModel.ProfilePointHolder object, int index) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
    }

    /**
     * Each reference field is compared with its own equals, and null matches only null. A handler
     * that is a Java lambda compares by identity, so a new lambda on each rebuild makes otherwise
     * equal models differ.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ProfilePointHolderModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ProfilePointHolderModel that = (ProfilePointHolderModel) o;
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
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        if (point != null ? !point.equals(that.point) : that.point != null) {
            return false;
        }
        if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
            return false;
        }
        if (getUnlocked() != that.getUnlocked()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // These presence bits mirror the null checks in equals. Example: with no listeners, null
        // title, point and handler, and getUnlocked() true, result is super.hashCode() * 31^8 + 1,
        // wrapping on int overflow.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (point != null ? point.hashCode() : 0);
        result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
        result = 31 * result + (getUnlocked() ? 1 : 0);
        return result;
    }

    /**
     * getUnlocked() is printed under the label completeProfile. The click handler is left out, and
     * super.toString() is appended.
     */
    @Override
    public String toString() {
        return "ProfilePointHolder_{" +
                "title=" + title +
                ", point=" + point +
                ", completeProfile=" + getUnlocked() +
                "}" + super.toString();
    }

    /**
     * The casts in handlePreBind and handlePostBind assume this holder type.
     */
    @Override
    protected ProfilePointModel.ProfilePointHolder createNewHolder() {
        return new ProfilePointModel.ProfilePointHolder();
    }

    @Override
    public ProfilePointHolderModel setVisible(boolean visible) {
        // Every setter calls onMutation() before writing a field; keep that order in new setters.
        onMutation();
        // Stored through setUnlocked, so getUnlocked() in equals, hashCode and toString reflects
        // this value.
        super.setUnlocked(visible);
        return this;
    }

    @Override
    public ProfilePointHolderModel setOnAction(Function0 listener) {
        onMutation();
        this.onClickListener = listener;
        return this;
    }

    /**
     * The subtitle string is stored in point. It is therefore what equals, hashCode and toString
     * report as point.
     */
    @Override
    public ProfilePointHolderModel setSubtitle(String subtitle) {
        onMutation();
        this.point = subtitle;

        return this;
    }

    /**
     * Assigns title after onMutation(). A null title is allowed, and equals matches it only to
     * null.
     */
    @Override
    public ProfilePointHolderModel title(String title) {
        onMutation();
        this.title = title;
        return this;
    }

    /**
     * Returns this class for chaining. It calls no onMutation here.
     */
    @Override
    public ProfilePointHolderModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Unbinding path reached from unbind. super.unbind runs first, then the unbound listener if
     * one is set.
     */
    public void bindWithListener(ProfilePointHolder holder) {
        super.unbind(holder);
        com.airbnb.epoxy.OnModelUnboundListener l = unboundListener;
        if (l != null) {
            l.onModelUnbound(this, holder);
        }
    }

    /**
     * addWithDebugValidation records the model's state, and both bind checks compare against that
     * record.
     */
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        // super.addTo runs before addWithDebugValidation, both with the same controller.
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(ProfilePointHolder object) {
        bindWithListener(object);
    }

    /**
     * Passes the whole varargs array to super.id(Number...), which forms the model id from the
     * numbers. It calls no onMutation here.
     */
    @Override
    public ProfilePointHolderModel setIds(Number... ids) {
        super.id(ids);
        return this;
    }
}
