/*
 * Epoxy list model for a referral reminder row that carries one ReferralDetail. Before a bind,
 * handlePreBind checks that the model has not changed since it was added to the controller. After
 * the bind, handlePostBind runs the bound listener and then checks again. On unbind, the parent's
 * unbind runs first, then the unbound listener. equals and hashCode count the four listener fields
 * only as set or unset and compare the detail by value, so the two stay consistent.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zendero.consumer.app.data.model.ReferralDetail;

public class ItemReferralReminder extends ReferralReminderModel implements GeneratedModel, ReferralDetailModelBuilder3 {
    /**
     * Called with the model, holder and position after a bind; null skips the call.
     */
    private com.airbnb.epoxy.OnModelBoundListener boundListener;
    private com.airbnb.epoxy.OnModelUnboundListener unboundListener;
    private OnModelVisibilityStateChangedListener visibilityStateChangedListener;
    private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityChangedListener;

    /**
     * Delegates to bindWithListener, which does the parent unbind and then the listener call.
     */
    @Override
    public void unbind(ReferralReminderModel.ReferralReminderHolder obj) {
        bindWithListener(obj);
    }

    /**
     * Casts to ReferralReminderHolder, so a holder of another type throws ClassCastException.
     */
    @Override
    public void handlePostBind(Object obj, int i) {
        notifyBoundListener((ReferralReminderModel.ReferralReminderHolder) obj, i);
    }

    /**
     * Returns a new empty holder on each call.
     */
    @Override
    protected ReferralReminderModel.ReferralReminderHolder createNewHolder() {
        return new ReferralReminderModel.ReferralReminderHolder();
    }

    @Override
    public ItemReferralReminder detail(ReferralDetail referralDetail) {
        // onMutation runs before the field is written.
        onMutation();
        this.detail = referralDetail;
        return this;
    }

    public void notifyBoundListener(ReferralReminderModel.ReferralReminderHolder object, int i) {
        com.airbnb.epoxy.OnModelBoundListener listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, object, i);
        }
        // The listener runs before validateStateHasNotChangedSinceAdded, so any change it makes to the model comes first.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    /**
     * Only position i goes into the check; the controller and holder arguments do not affect it.
     */
    public void warnChangedBeforeBind(EpoxyViewHolder epoxyController, ReferralReminderModel.ReferralReminderHolder referralReminderHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * Narrows the return type to this class so a chain can go on to detail(...).
     */
    @Override
    public ItemReferralReminder id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ItemReferralReminder values(Number... ids) {
        super.id(ids);
        return this;
    }

    public void bindWithListener(ReferralReminderModel.ReferralReminderHolder viewHolder) {
        // unbind runs before the unbound listener gets the holder.
        super.unbind(viewHolder);
        com.airbnb.epoxy.OnModelUnboundListener listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, viewHolder);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyController, Object obj, int i) {
        warnChangedBeforeBind(epoxyController, (ReferralReminderModel.ReferralReminderHolder) obj, i);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(o instanceof ItemReferralReminder)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ItemReferralReminder model = (ItemReferralReminder) o;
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
        ReferralDetail referralDetail = this.detail;
        ReferralDetail otherDetail = model.detail;
        // Null-safe: two null details match, and one null against one set does not; otherwise
        // ReferralDetail.equals decides.
        if (referralDetail != null ? !referralDetail.equals(otherDetail) : otherDetail != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds in one bit per set listener, multiplying by 31 at each step. With all four null
        // this is super.hashCode() * 28629151 (31^5), and a bound listener alone adds 923521
        // (31^4). Int overflow wraps.
        int listenersHash = ((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31;
        ReferralDetail referralDetail = this.detail;
        // The detail's hash is added last without another multiply; a null detail adds 0.
        return listenersHash + (referralDetail != null ? referralDetail.hashCode() : 0);
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    @Override
    public String toString() {
        // Shows only the detail, followed by the parent's string.
        return "ItemReferralReminder_{detail=" + this.detail + "}" + super.toString();
    }
}
