package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.g0_2;
import com.airbnb.epoxy.z0_2;
import com.zendero.consumer.app.data.model.ReferralDetail;

/**
 * Model for a referral reminder, keyed on one detail field plus whether each listener is set.
 */
public class ItemReferralReminder extends ReferralReminderModel implements g0_2, ReferralDetailModelBuilder3 {
    private com.airbnb.epoxy.s0_2 boundListener;
    private com.airbnb.epoxy.x0_2 unboundListener;
    private z0_2 visibilityStateChangedListener;
    private com.airbnb.epoxy.y0_2 visibilityChangedListener;

    @Override
    public void J1(Object obj) {
        // The cast throws ClassCastException for anything that is not a ReferralReminderHolder.
        bindWithListener((ReferralReminderModel.ReferralReminderHolder) obj);
    }

    @Override
    public void U(Object obj, int i) {
        notifyBoundListener((ReferralReminderModel.ReferralReminderHolder) obj, i);
    }

    @Override
    protected ReferralReminderModel.ReferralReminderHolder O1() {
        return new ReferralReminderModel.ReferralReminderHolder();
    }

    @Override
    public ItemReferralReminder setDetail(ReferralDetail referralDetail) {
        // E1 runs before the field is written.
        E1();
        this.detail = referralDetail;
        return this;
    }

    public void notifyBoundListener(ReferralReminderModel.ReferralReminderHolder object, int i) {
        com.airbnb.epoxy.s0_2 listener = this.boundListener;
        if (listener != null) {
            listener.a(this, object, i);
        }
        // The listener runs before K1, so any change it makes to the model comes first.
        K1("The model was changed during the bind call.", i);
    }

    public void warnChangedBeforeBind(f0_2 epoxyController, ReferralReminderModel.ReferralReminderHolder referralReminderHolder, int i) {
        // Only the position is used here.
        K1("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public ItemReferralReminder y1(long id) {
        super.y1(id);
        return this;
    }

    @Override
    public ItemReferralReminder setValues(Number... ids) {
        super.A1(ids);
        return this;
    }

    public void bindWithListener(ReferralReminderModel.ReferralReminderHolder viewHolder) {
        // S1 runs before the unbound listener gets the holder.
        super.S1(viewHolder);
        com.airbnb.epoxy.x0_2 listener = this.unboundListener;
        if (listener != null) {
            listener.a(this, viewHolder);
        }
    }

    @Override
    public void c1(f0_2 epoxyController, Object obj, int i) {
        warnChangedBeforeBind(epoxyController, (ReferralReminderModel.ReferralReminderHolder) obj, i);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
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
        // Two null details count as equal. Null against a set detail does not.
        if (referralDetail != null ? !referralDetail.equals(otherDetail) : otherDetail != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each set listener adds 1, times powers of 31, with int overflow wrapping.
        int listenersHash = ((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31;
        ReferralDetail referralDetail = this.detail;
        // With a parent hash of 0, only boundListener set and a null detail, the result is 923521.
        return listenersHash + (referralDetail != null ? referralDetail.hashCode() : 0);
    }

    @Override
    public void l1(com.airbnb.epoxy.s_2 modelCollector) {
        super.l1(modelCollector);
        m1(modelCollector);
    }

    @Override
    public String toString() {
        return "ItemReferralReminder_{detail=" + this.detail + "}" + super.toString();
    }
}
