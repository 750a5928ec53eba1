/*
 * Wraps DateTitleModel as an Epoxy generated model that keeps optional bind, unbind and visibility
 * listeners, routes Epoxy's bind hooks into hash-based mutation checks, and builds DateTitleHolder
 * instances. Epoxy calls handlePreBind, binds the holder, calls handlePostBind, and later calls
 * unbind. Each hook casts the incoming object to DateTitleHolder and forwards it to
 * warnChangedBeforeBind, bindChecked or afterBind. The date field and whether each listener is set
 * feed equals and hashCode, and addTo registers the model for debug validation, so a hashCode
 * change after adding is reported with its position. setTitle calls onMutation() before writing,
 * while id and setId call none of their own.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class NotificationTitleModel extends DateTitleModel
    implements GeneratedModel, TitledModelBuilder {
    /**
     * Listener fields enter equals and hashCode only as present or absent, so two models holding
     * different non-null listeners of the same kind still compare equal.
     */
    private com.airbnb.epoxy.OnModelBoundListener
        onBindListener_epoxyGeneratedModel;

    private com.airbnb.epoxy.OnModelUnboundListener
        onUnbindListener_epoxyGeneratedModel;

    private OnModelVisibilityStateChangedListener
        visibilityListener_epoxyGeneratedModel;

    private com.airbnb.epoxy.OnModelVisibilityChangedListener
        visibilityStateListener_epoxyGeneratedModel;

    @Override
    public void unbind(com.zendero.consumer.app.ui.viewholder.DateTitleModel.DateTitleHolder object) {
        // The work sits in afterBind so that the superclass unbind and the unbind listener always
        // run in the same order.
        afterBind(object);
    }

    @Override
    public void handlePostBind(Object object, int position) {
        // The cast throws ClassCastException if Epoxy passes an object that is not a
        // DateTitleHolder.
        bindChecked((com.zendero.consumer.app.ui.viewholder.DateTitleModel.DateTitleHolder) object, position);
    }

    @Override
    protected com.zendero.consumer.app.ui.viewholder.DateTitleModel.DateTitleHolder createNewHolder() {
        return new com.zendero.consumer.app.ui.viewholder.DateTitleModel.DateTitleHolder();
    }

    /**
     * The title is written to date, so date is what equals, hashCode and toString see. onMutation() runs
     * before the write.
     */
    @Override public NotificationTitleModel setTitle(String title) {
        onMutation();
        this.date = title;
        return this;
    }

    /**
     * The bind listener, when set, runs before validateStateHasNotChangedSinceAdded gets the "changed during the bind call" message.
     */
    public void bindChecked(
            com.zendero.consumer.app.ui.viewholder.DateTitleModel.DateTitleHolder object, int position) {
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void warnChangedBeforeBind(EpoxyViewHolder diffInfo,
                                      com.zendero.consumer.app.ui.viewholder.DateTitleModel.DateTitleHolder previousModel, int position) {
        // diffInfo and previousModel are not read; only position reaches the check, which compares
        // the current hashCode with the one recorded when addTo ran.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override public NotificationTitleModel id(long id) {
        super.id(id);
        return this;
    }

    @Override public NotificationTitleModel setId(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override public void handlePreBind(EpoxyViewHolder diffInfo, Object previousModel, int position) {
        warnChangedBeforeBind(diffInfo,
                (com.zendero.consumer.app.ui.viewholder.DateTitleModel.DateTitleHolder) previousModel, position);
    }

    /**
     * unbind on the superclass runs first, then the unbind listener when one is set.
     */
    public void afterBind(com.zendero.consumer.app.ui.viewholder.DateTitleModel.DateTitleHolder object) {
        super.unbind(object);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof NotificationTitleModel)) return false;
        if (!super.equals(o)) return false;
        NotificationTitleModel that = (NotificationTitleModel) o;
        if ((onBindListener_epoxyGeneratedModel == null)
                != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onUnbindListener_epoxyGeneratedModel == null)
                != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((visibilityListener_epoxyGeneratedModel == null)
                != (that.visibilityListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((visibilityStateListener_epoxyGeneratedModel == null)
                != (that.visibilityStateListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (date != null ? !date.equals(that.date) : that.date != null) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        int result = super.hashCode();
        // Each step multiplies by 31 and adds the next part, wrapping on int overflow; with h from
        // super.hashCode(), only the bind listener set and date null, the result is 28629151*h +
        // 923521, that is 31^5*h + 31^4.
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (visibilityListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (date != null ? date.hashCode() : 0);
        return result;
    }

    @Override public void addTo(com.airbnb.epoxy.EpoxyController modelBuilder) {
        super.addTo(modelBuilder);
        // super.addTo adds the model to the controller first, and addWithDebugValidation then
        // registers it for the checks that onMutation and validateStateHasNotChangedSinceAdded
        // perform.
        addWithDebugValidation(modelBuilder);
    }

    @Override public String toString() {
        // Only date is printed here, and the superclass string is appended after the closing
        // brace.
        return "NotificationTitleHolder_{"
                + "date=" + date
                + "}"
                + super.toString();
    }
}
