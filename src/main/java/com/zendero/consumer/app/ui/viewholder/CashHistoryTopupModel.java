/*
 * Describes one cash-history entry to Epoxy by extending CashHistoryItem with chained setters,
 * bind and unbind hooks, and value equality. Epoxy calls handlePreBind before the holder is bound
 * and handlePostBind after, and both end in validateStateHasNotChangedSinceAdded, which compares
 * the model with its state when addTo ran. unbind goes through unbindWithListener, so the parent's
 * unbind runs before any unbound listener. Setters call onMutation before writing cash or the line
 * flag, and equals and hashCode cover those fields plus whether each listener is set, so Epoxy can
 * diff two builds by value.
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

public class CashHistoryTopupModel extends CashHistoryItem
        implements GeneratedModel,
        CashEntryModelBuilder {
    /**
     * The four listener fields count in equals and hashCode only as set or unset; the bound and
     * unbound ones are called from bindWithListener and unbindWithListener.
     */
    private OnModelBoundListener boundListener;
    private OnModelUnboundListener unboundListener;
    private OnModelVisibilityStateChangedListener visibilityStateChangedListener;
    private OnModelVisibilityChangedListener visibilityChangedListener;

    /**
     * onMutation() is called before cash is replaced, as in every setter.
     */
    @Override
    public CashHistoryTopupModel setCashEntry(CashHistory.CashEntries value) {
        onMutation();
        cash = value;
        return this;
    }

    /**
     * Routes Epoxy's unbind through unbindWithListener so the parent's unbind and the unbound
     * listener run in that order.
     */
    @Override
    public void unbind(CashHistoryItem.CashHistoryHolder object) {
        unbindWithListener(object);
    }

    /**
     * The cast assumes the holder came from createNewHolder; a holder of any other type throws
     * ClassCastException here.
     */
    @Override
    public void handlePostBind(Object object,
                    int position) {
        bindWithListener((CashHistoryItem.CashHistoryHolder) object, position);
    }

    /**
     * Gives Epoxy a fresh holder of the exact type that the casts in handlePreBind and
     * handlePostBind expect.
     */
    @Override
    protected CashHistoryItem.CashHistoryHolder createNewHolder() {
        return new CashHistoryItem.CashHistoryHolder();
    }

    /**
     * The listener is read once into a local. validateStateHasNotChangedSinceAdded runs after it even when it is null.
     */
    public void bindWithListener(CashHistoryItem.CashHistoryHolder object,
                    int position) {
        OnModelBoundListener listener = boundListener;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * The EpoxyViewHolder and holder arguments are unused; only the position goes into the check's
     * message.
     */
    public void reportChangedBeforeBind(EpoxyViewHolder model,
                    CashHistoryItem.CashHistoryHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Narrows the return type so a chain such as id(5L).setCashEntry(entry) stays typed as this
     * class.
     */
    @Override
    public CashHistoryTopupModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Runs before binding, so a setter called after addTo is reported before the view shows stale
     * data.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder model, Object object,
                    int position) {
        reportChangedBeforeBind(model, (CashHistoryItem.CashHistoryHolder) object, position);
    }

    @Override
    public CashHistoryTopupModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * super.unbind completes before the visibility listener is called.
     */
    public void unbindWithListener(CashHistoryItem.CashHistoryHolder object) {
        super.unbind(object);
        OnModelUnboundListener listener = unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
    }

    /**
     * Stores the flag through setShowLine; getShowLine reads it back in equals, hashCode and
     * toString, so changing it makes the model unequal to its earlier build.
     */
    @Override
    public CashHistoryTopupModel setSelected(boolean value) {
        onMutation();
        super.setShowLine(value);
        return this;
    }

    /**
     * Equal only when the other object is this class, the parent's equals agrees, the same
     * listeners are set, cash is equal (two nulls count as equal) and the line flag matches.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CashHistoryTopupModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CashHistoryTopupModel that = (CashHistoryTopupModel) o;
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
        if (cash != null ? !cash.equals(that.cash) : that.cash != null) {
            return false;
        }
        if (getShowLine() != that.getShowLine()) {
            return false;
        }

        return true;
    }

    /**
     * Mirrors equals step by step. With super.hashCode() 0, no listeners, null cash and the line
     * flag true, every step before the last gives 0 and the last gives 31 * 0 + 1 = 1.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (cash != null ? cash.hashCode() : 0);
        result = 31 * result + (getShowLine() ? 1 : 0);
        return result;
    }

    /**
     * The parent adds the model to the controller first; addWithDebugValidation then runs its
     * checks against that same controller.
     */
    @Override
    public void addTo(EpoxyController holder) {
        super.addTo(holder);
        addWithDebugValidation(holder);
    }

    /**
     * Lists cash and the line flag, then appends the parent's toString.
     */
    @Override
    public String toString() {
        return "CashHistoryTopupItemHolder_{" +
                "cash=" + cash +
                ", underLine=" + getShowLine() +
                "}" + super.toString();
    }
}
