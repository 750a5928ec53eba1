/*
 * Epoxy list model for a profile cash row, built on CashProfileModel. It holds a title, a cash
 * string and a no-argument click callback, plus three values kept in the parent: unlocked,
 * daysHintEnabled and profileDaysLeft. Setters call onMutation, then write a field here or go
 * through a parent setter; setCompleteProfile, setEnabled and setIconRes write those three parent
 * values. addTo records the model, and the pre-bind and post-bind hooks check that state has not
 * changed since then. equals, hashCode and toString all cover the title, the cash string and the
 * three parent values.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.jvm.functions.Function0;

public class ProfileCashHolderModel extends CashProfileModel implements GeneratedModel, ProfilePaymentModelBuilder {
    /**
     * Listener fields count in equals and hashCode only by whether each one is set.
     */
    private OnModelBoundListener boundListener;
    private OnModelUnboundListener unboundListener;
    private OnModelVisibilityStateChangedListener visibilityStateChangedListener;
    private OnModelVisibilityChangedListener visibilityChangedListener;

    @Override
    public void unbind(CashViewHolder obj) {
        unbindWithListener(obj);
    }

    @Override
    public void handlePostBind(Object obj, int i) {
        performBind((CashViewHolder) obj, i);
    }

    /**
     * Epoxy calls this before binding; it casts the holder to CashViewHolder and forwards it to
     * warnModelChangedBeforeBind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object obj, int i) {
        warnModelChangedBeforeBind(viewHolder, (CashViewHolder) obj, i);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProfileCashHolderModel)) {
            return false;
        }
        // super.equals is checked before any field of this class.
        if (!super.equals(obj)) {
            return false;
        }
        ProfileCashHolderModel profileCashHolderModel = (ProfileCashHolderModel) obj;
        if ((this.boundListener == null) != (profileCashHolderModel.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (profileCashHolderModel.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (profileCashHolderModel.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (profileCashHolderModel.visibilityChangedListener == null)) {
            return false;
        }
        String str = this.title;
        if (str != null) {
            if (!str.equals(profileCashHolderModel.title)) {
                return false;
            }
        } else if (profileCashHolderModel.title != null) {
            return false;
        }
        // cash holds the string passed to setSubtitle.
        String str2 = this.cash;
        if (str2 != null) {
            if (!str2.equals(profileCashHolderModel.cash)) {
                return false;
            }
        } else if (profileCashHolderModel.cash != null) {
            return false;
        }
        Function0 function0 = this.onClickListener;
        if (function0 != null) {
            if (!function0.equals(profileCashHolderModel.onClickListener)) {
                return false;
            }
        } else if (profileCashHolderModel.onClickListener != null) {
            return false;
        }
        // The three parent values are compared through their getters, and any single difference
        // makes the models unequal.
        if (getUnlocked() != profileCashHolderModel.getUnlocked() || getDaysHintEnabled() != profileCashHolderModel.getDaysHintEnabled() || getProfileDaysLeft() != profileCashHolderModel.getProfileDaysLeft()) {
            return false;
        }
        return true;
    }

    /**
     * Creates a new CashViewHolder whenever one is requested for this model.
     */
    @Override
    protected CashViewHolder createNewHolder() {
        return new CashViewHolder();
    }

    public void unbindWithListener(CashViewHolder cashViewHolder) {
        super.unbind(cashViewHolder);
        OnModelUnboundListener listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, cashViewHolder);
        }
    }

    /**
     * Base-31 fold in the order equals uses, ending with profileDaysLeft added as a raw int. Take
     * null listeners, title, cash and callback, both flags false and 3 days left: the value is
     * S*31^10 + 3, where S is super.hashCode(). Setting unlocked adds 31*31 = 961, and overflow
     * wraps.
     */
    @Override
    public int hashCode() {
        int hashCode = ((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31;
        String str = this.title;
        // i2 stays 0 when no click callback is set, which matches the null case in equals.
        int i2 = 0;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.cash;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        Function0 function0 = this.onClickListener;
        if (function0 != null) {
            i2 = function0.hashCode();
        }
        return ((((((hashCode3 + i2) * 31) + (getUnlocked() ? 1 : 0)) * 31) + (getDaysHintEnabled() ? 1 : 0)) * 31) + getProfileDaysLeft();
    }

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo runs before addWithDebugValidation with the same controller.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public void performBind(CashViewHolder cashViewHolder, int i) {
        // The bound listener fires before validateStateHasNotChangedSinceAdded is reached.
        OnModelBoundListener listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, cashViewHolder, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    /**
     * Stores z through setUnlocked; getUnlocked returns this value and toString labels it
     * completeProfile.
     */
    @Override
    public ProfileCashHolderModel setCompleteProfile(boolean z) {
        onMutation();
        super.setUnlocked(z);
        return this;
    }

    /**
     * Stores z through setDaysHintEnabled; toString prints it as placeOrder.
     */
    @Override
    public ProfileCashHolderModel setEnabled(boolean z) {
        onMutation();
        super.setDaysHintEnabled(z);
        return this;
    }

    /**
     * Stores i through setProfileDaysLeft, so it becomes the last term of hashCode and prints as
     * profileDayLeft.
     */
    @Override
    public ProfileCashHolderModel setIconRes(int i) {
        onMutation();
        super.setProfileDaysLeft(i);
        return this;
    }

    @Override
    public ProfileCashHolderModel setIds(Number... numberArr) {
        // The numbers go straight to id(Number...) without an onMutation call first.
        super.id(numberArr);
        return this;
    }

    /**
     * Writes cash rather than a separate subtitle field, so the value appears as cash in equals,
     * hashCode and toString.
     */
    @Override
    public ProfileCashHolderModel setSubtitle(String str) {
        onMutation();
        this.cash = str;
        return this;
    }

    /**
     * Passes the id to the parent and returns this, with no onMutation call in this method.
     */
    @Override
    public ProfileCashHolderModel id(long j) {
        super.id(j);
        return this;
    }

    /**
     * The Function0 is compared with its own equals, so replacing the callback object can change
     * both equality and the hash.
     */
    @Override
    public ProfileCashHolderModel setOnClick(Function0 function0) {
        onMutation();
        this.onClickListener = function0;
        return this;
    }

    /**
     * Writes the title that toString prints first.
     */
    @Override
    public ProfileCashHolderModel title(String str) {
        onMutation();
        this.title = str;
        return this;
    }

    /**
     * Only the position i reaches the check; the holder arguments are not read.
     */
    public void warnModelChangedBeforeBind(EpoxyViewHolder viewHolder, CashViewHolder cashViewHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ProfileCashHolder_{title=");
        sb.append(this.title);
        sb.append(", cash=");
        sb.append(this.cash);
        sb.append(", completeProfile=");
        sb.append(getUnlocked());
        sb.append(", placeOrder=");
        sb.append(getDaysHintEnabled());
        sb.append(", profileDayLeft=");
        sb.append(getProfileDaysLeft());
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }
}
