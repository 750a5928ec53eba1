/*
 * Epoxy list model for a notification row that holds a Notification, selectable and checked flags,
 * and a two-argument checked-change callback. handlePreBind checks that the model is unchanged
 * since it was added to the controller. handlePostBind runs the bound listener and then checks
 * again, and unbind runs the parent's unbind before the unbound listener. highlighted and
 * dismissible write the checked and selectable flags through the parent's setters. equals and
 * hashCode use listener presence plus the field values, so equal models share a hash.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zendero.consumer.app.data.model.Notification;

import kotlin.jvm.functions.Function2;

public class NotificationContentHolder extends NotificationContentModel implements GeneratedModel, NotificationItemModelBuilder {
    /**
     * Set by setOnBoundListener and called from notifyBoundListener after a bind.
     */
    private com.airbnb.epoxy.OnModelBoundListener boundListener;
    private com.airbnb.epoxy.OnModelUnboundListener unboundListener;
    private OnModelVisibilityStateChangedListener visibilityStateChangedListener;
    private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityChangedListener;

    @Override
    public void unbind(NotificationContentModel.NotificationHolder obj) {
        // The cast throws ClassCastException for anything that is not a NotificationHolder. handlePostBind and
        // handlePreBind below cast the same way.
        bindWithListener(obj);
    }

    /**
     * Hands the cast holder and the position to notifyBoundListener.
     */
    @Override
    public void handlePostBind(Object obj, int i) {
        notifyBoundListener((NotificationContentModel.NotificationHolder) obj, i);
    }

    /**
     * Runs the check for changes between add and bind through warnChangedBeforeBind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyController, Object obj, int i) {
        warnChangedBeforeBind(epoxyController, (NotificationContentModel.NotificationHolder) obj, i);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NotificationContentHolder)) {
            return false;
        }
        // Parent fields are compared first; a mismatch there ends the comparison.
        if (!super.equals(o)) {
            return false;
        }
        NotificationContentHolder model = (NotificationContentHolder) o;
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
        Notification notification = this.notification;
        // Null-safe: two null notifications match, and one null does not.
        if (notification != null ? !notification.equals(model.notification) : model.notification != null) {
            return false;
        }
        // The flags come from the parent's getters; highlighted sets checked and dismissible sets
        // selectable.
        if (getSelectable() != model.getSelectable()) {
            return false;
        }
        if (getChecked() != model.getChecked()) {
            return false;
        }
        Function2 listener = this.onCheckedChangeListener;
        Function2 otherListener = model.onCheckedChangeListener;
        // The checked-change callback counts by its own equals, unlike the four listeners above,
        // which count only by presence.
        if (listener != null ? !listener.equals(otherListener) : otherListener != null) {
            return false;
        }
        return true;
    }

    /**
     * Returns a new empty NotificationHolder on each call.
     */
    @Override
    protected NotificationContentModel.NotificationHolder createNewHolder() {
        return new NotificationContentModel.NotificationHolder();
    }

    public void notifyBoundListener(NotificationContentModel.NotificationHolder object, int i) {
        com.airbnb.epoxy.OnModelBoundListener listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, object, i);
        }
        // The bound listener runs before this validateStateHasNotChangedSinceAdded call, so any change it makes to the model is
        // already done when position i is passed on with this message.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    /**
     * Only position i goes into the check; the controller and holder do not affect it.
     */
    public void warnChangedBeforeBind(EpoxyViewHolder epoxyController, NotificationContentModel.NotificationHolder notificationHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public int hashCode() {
        // One bit per set listener, times 31 at each step; with all four null this is
        // super.hashCode() * 28629151.
        int listenersHash = ((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31;
        Notification notification = this.notification;
        // Worked case: a listener part L, a null notification, selectable true and checked false
        // give L * 29791 + 961 before the callback's hash is added.
        int fieldsHash = (((((listenersHash + (notification != null ? notification.hashCode() : 0)) * 31) + (getSelectable() ? 1 : 0)) * 31) + (getChecked() ? 1 : 0)) * 31;
        Function2 listener = this.onCheckedChangeListener;
        // A null callback adds 0, and int overflow wraps silently.
        return fieldsHash + (listener != null ? listener.hashCode() : 0);
    }

    /**
     * Returns this class so chains keep the notification setters.
     */
    @Override
    public NotificationContentHolder id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Sets the id from text through the parent's id(CharSequence).
     */
    @Override
    public NotificationContentHolder setStringId(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public NotificationContentHolder notification(Notification notification) {
        // Every setter calls onMutation before writing its field. Keep that order in new setters.
        onMutation();
        this.notification = notification;
        return this;
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController modelCollector) {
        // The parent's addTo runs first, then addWithDebugValidation gets the same collector.
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    /**
     * Calls onMutation because whether a bound listener is set feeds equals and hashCode.
     */
    @Override
    public NotificationContentHolder setOnBoundListener(com.airbnb.epoxy.OnModelBoundListener onModelBoundListener) {
        onMutation();
        this.boundListener = onModelBoundListener;
        return this;
    }

    /**
     * Stores the callback in onCheckedChangeListener, which equals and hashCode compare by value.
     */
    @Override
    public NotificationContentHolder doAction(Function2 listener) {
        onMutation();
        this.onCheckedChangeListener = listener;
        return this;
    }

    /**
     * Writes the checked flag; toString prints it as select.
     */
    @Override
    public NotificationContentHolder highlighted(boolean value) {
        onMutation();
        super.setChecked(value);
        return this;
    }

    /**
     * Writes the selectable flag; toString prints it as showSelect.
     */
    @Override
    public NotificationContentHolder dismissible(boolean value) {
        onMutation();
        super.setSelectable(value);
        return this;
    }

    public void bindWithListener(NotificationContentModel.NotificationHolder viewHolder) {
        // unbind runs before the unbound listener, so the listener sees the holder as unbind left it.
        super.unbind(viewHolder);
        com.airbnb.epoxy.OnModelUnboundListener listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, viewHolder);
        }
    }

    @Override
    public String toString() {
        // Prints the notification and both flags, but not the callback or the listeners.
        return "NotificationContentHolder_{notification=" + this.notification + ", showSelect=" + getSelectable() + ", select=" + getChecked() + "}" + super.toString();
    }
}
