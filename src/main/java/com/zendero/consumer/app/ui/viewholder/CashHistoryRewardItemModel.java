/*
 * Epoxy list model for one cash-history reward row, adding chainable setters, value equality and
 * bind-time checks to CashRewardHistoryModel. Setters call onMutation before writing state, and
 * addTo records the model with the controller. Epoxy then calls handlePreBind, which checks that
 * state is unchanged since the model was added. After binding it calls handlePostBind, which
 * notifies the bound listener and checks again. The underLine value lives in the parent's visible
 * flag: setUnderLine writes it and getVisible reads it back. Unbinding goes through
 * unbindWithListener.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zendero.consumer.app.data.model.CashHistory;

public class CashHistoryRewardItemModel extends CashRewardHistoryModel implements GeneratedModel, CashHistoryRewardItemModelBuilder {
    /**
     * Each listener counts toward equals and hashCode only by whether it is set, never by which
     * object it is. Two models that differ only in their listener objects therefore compare equal.
     */
    private OnModelBoundListener boundListener;
    private OnModelUnboundListener unboundListener;
    private OnModelVisibilityStateChangedListener visibilityStateChangedListener;
    private OnModelVisibilityChangedListener visibilityChangedListener;

    @Override
    protected CashRewardHistoryHolder createNewHolder() {
        return new CashRewardHistoryHolder();
    }

    @Override
    public void unbind(CashRewardHistoryHolder obj) {
        unbindWithListener(obj);
    }

    @Override
    public void handlePostBind(Object obj, int i) {
        performBind((CashRewardHistoryHolder) obj, i);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CashHistoryRewardItemModel)) {
            return false;
        }
        // Parent state is compared before any field checked in this method, and a mismatch there
        // ends the check early.
        if (!super.equals(obj)) {
            return false;
        }
        CashHistoryRewardItemModel cashHistoryRewardItemModel = (CashHistoryRewardItemModel) obj;
        if ((this.boundListener == null) != (cashHistoryRewardItemModel.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (cashHistoryRewardItemModel.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (cashHistoryRewardItemModel.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (cashHistoryRewardItemModel.visibilityChangedListener == null)) {
            return false;
        }
        CashHistory.CashEntries cashEntries = this.cash;
        if (cashEntries != null) {
            if (!cashEntries.equals(cashHistoryRewardItemModel.cash)) {
                return false;
            }
        } else if (cashHistoryRewardItemModel.cash != null) {
            return false;
        }
        // The underLine flag is compared through getVisible, the same value that setUnderLine
        // writes.
        return getVisible() == cashHistoryRewardItemModel.getVisible();
    }

    public void unbindWithListener(CashRewardHistoryHolder cashRewardHistoryHolder) {
        // unbind on the holder runs before the unbound listener, which is skipped when unset.
        super.unbind(cashRewardHistoryHolder);
        OnModelUnboundListener listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, cashRewardHistoryHolder);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object obj, int i) {
        warnModelChangedBeforeBind(viewHolder, (CashRewardHistoryHolder) obj, i);
    }

    @Override
    public CashHistoryRewardItemModel cash(CashHistory.CashEntries cashEntries) {
        // onMutation precedes the field write, as it does in setUnderLine.
        onMutation();
        this.cash = cashEntries;
        return this;
    }

    @Override
    public CashHistoryRewardItemModel id(CharSequence charSequence) {
        // id hands the sequence to id(CharSequence) and does not call onMutation.
        super.id(charSequence);
        return this;
    }

    @Override
    public CashHistoryRewardItemModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // Parent addTo runs first, then addWithDebugValidation with the same controller.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public void performBind(CashRewardHistoryHolder cashRewardHistoryHolder, int i) {
        // The bound listener fires before validateStateHasNotChangedSinceAdded is reached.
        OnModelBoundListener listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, cashRewardHistoryHolder, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    /**
     * Only the position i reaches the check; viewHolder and the holder are not read. The message
     * covers the window between adding the model and binding it.
     */
    public void warnModelChangedBeforeBind(EpoxyViewHolder viewHolder, CashRewardHistoryHolder cashRewardHistoryHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * Folds the parent hash, one bit for each set listener, the cash hash and the visible bit with
     * base 31, in the order equals checks them. With no listeners, null cash and visible true, the
     * result is S*31^6 + 1, where S is super.hashCode(), wrapping on overflow.
     */
    @Override
    public int hashCode() {
        int i = 1;
        int hashCode = ((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31;
        CashHistory.CashEntries cashEntries = this.cash;
        int i2 = (hashCode + (cashEntries != null ? cashEntries.hashCode() : 0)) * 31;
        // i starts at 1 and drops to 0 when the row is not visible, so visibility decides the last
        // term.
        if (!getVisible()) {
            i = 0;
        }
        return i2 + i;
    }

    /**
     * Stores the underLine value in the parent's visible flag after onMutation, so a later
     * getVisible returns z.
     */
    @Override
    public CashHistoryRewardItemModel setUnderLine(boolean z) {
        onMutation();
        super.setVisible(z);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The underLine label reports getVisible, matching the name used by setUnderLine; the
        // parent's text follows the closing brace.
        sb.append("CashHistoryRewardItemHolder_{cash=");
        sb.append(this.cash);
        sb.append(", underLine=");
        sb.append(getVisible());
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }
}
