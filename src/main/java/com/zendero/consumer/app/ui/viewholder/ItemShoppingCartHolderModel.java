/*
 * Wraps ItemShoppingCartHolder as an Epoxy model for one cart item. Fluent setters record the
 * menu, order, three flags and several callbacks, and return this so calls chain. handlePreBind
 * and handlePostBind cast the holder to CartItemViewHolder and check, through
 * validateStateHasNotChangedSinceAdded, that hashCode still matches the value recorded when addTo
 * ran. Because of that check, any field that hashCode covers must be set before the model is
 * added. equals and hashCode combine super's result, whether each of the four listeners is
 * present, the cart fields and three flags read back from super.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zendero.consumer.app.order.CacheMenu;
import com.zendero.consumer.app.order.CacheOrder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public class ItemShoppingCartHolderModel extends ItemShoppingCartHolder implements GeneratedModel, OrderCardBuilder {
    /**
     * Set only through setOnBound. equals and hashCode see only whether it is null, so swapping
     * one listener for another keeps two models equal.
     */
    private com.airbnb.epoxy.OnModelBoundListener boundListener;
    /**
     * Called by unbindViewHolder after super.unbind when it is non-null. Like the other listener
     * fields, it counts in equality only by being null or not.
     */
    private com.airbnb.epoxy.OnModelUnboundListener unboundListener;
    private OnModelVisibilityStateChangedListener visibilityStateChangedListener;
    private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityChangedListener;

    /**
     * Runs once the holder has been bound and hands the same index on to bindHolder.
     */
    @Override
    public void handlePostBind(Object object, int index) {
        // The cast throws ClassCastException for any other holder type; createNewHolder below creates
        // CartItemViewHolder instances.
        bindHolder((ItemShoppingCartHolder.CartItemViewHolder) object, index);
    }

    /**
     * The check compares the current hashCode with the one recorded when the model was added. A
     * bound listener that changes a hashed field therefore makes the check fail for this index.
     */
    public void bindHolder(ItemShoppingCartHolder.CartItemViewHolder holder, int index) {
        com.airbnb.epoxy.OnModelBoundListener l = boundListener;
        if (l != null) {
            // The bound listener, if set, runs before validateStateHasNotChangedSinceAdded is called.
            l.onModelBound(this, holder, index);
        }

        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
    }

    /**
     * Runs before binding. The holder argument is passed on, but failChangedBeforeBind uses only
     * the index.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int index) {
        failChangedBeforeBind(holder, (ItemShoppingCartHolder.CartItemViewHolder) object, index);
    }

    /**
     * Catches a change made between addTo and the bind, such as a setter called on a model the
     * controller already holds.
     */
    public void failChangedBeforeBind(EpoxyViewHolder holder, ItemShoppingCartHolder.CartItemViewHolder object, int index) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
    }

    /**
     * Only narrows the return type so chains stay on this class. No onMutation call is made here.
     */
    @Override
    public ItemShoppingCartHolderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ItemShoppingCartHolderModel setTitle(CharSequence title) {
        // The title goes to id(CharSequence) and is not among the fields this class compares; any effect on
        // equality comes from super.equals.
        super.id(title);
        return this;
    }

    /**
     * Each setter calls onMutation() before assigning. That way Epoxy reports a change made after
     * the model was added to a controller.
     */
    @Override
    public ItemShoppingCartHolderModel setMenu(CacheMenu menu) {
        onMutation();
        this.cacheMenu = menu;
        return this;
    }

    @Override
    public ItemShoppingCartHolderModel setOrder(CacheOrder order) {
        onMutation();
        this.cacheOrder = order;
        return this;
    }

    /**
     * The expanded value is kept as super's over-limit warning flag. equals, hashCode and toString
     * read it back through getOverLimitWarningEnabled().
     */
    @Override
    public ItemShoppingCartHolderModel setExpanded(boolean expanded) {
        onMutation();
        super.setOverLimitWarningEnabled(expanded);
        return this;
    }

    @Override
    public ItemShoppingCartHolderModel setOnSelect(Function4 onSelect) {
        onMutation();
        // onSelect is stored as onQuantityChanged; both are Function4.
        this.onQuantityChanged = onSelect;
        return this;
    }

    @Override
    public ItemShoppingCartHolderModel setOnConfirm(Function4 onConfirm) {
        onMutation();
        // onConfirm is stored as onPreQuantityChanged.
        this.onPreQuantityChanged = onConfirm;
        return this;
    }

    @Override
    public ItemShoppingCartHolderModel setOnCancel(Function2 onCancel) {
        onMutation();
        // onCancel is stored as onItemReplace.
        this.onItemReplace = onCancel;
        return this;
    }

    /**
     * showDivider is stored through setSwipeAllowed. It appears as edit in toString and is read by
     * getSwipeAllowed() in equals and hashCode.
     */
    @Override
    public ItemShoppingCartHolderModel setShowDivider(boolean showDivider) {
        onMutation();
        super.setSwipeAllowed(showDivider);
        return this;
    }

    @Override
    public ItemShoppingCartHolderModel setOnChange(Function2 onChange) {
        onMutation();
        // onChange is stored as onChangeNoteListener.
        this.onChangeNoteListener = onChange;
        return this;
    }

    @Override
    public ItemShoppingCartHolderModel setOnClick(Function1 onClick) {
        onMutation();
        // onClick is stored as onStateChanged.
        this.onStateChanged = onClick;
        return this;
    }

    @Override
    public ItemShoppingCartHolderModel setOnDismiss(Function2 onDismiss) {
        onMutation();
        // onDismiss is stored as onItemDeleted.
        this.onItemDeleted = onDismiss;
        return this;
    }

    @Override
    public ItemShoppingCartHolderModel setOnItemClick(Function2 onItemClick) {
        onMutation();
        // onItemClick is stored as onItemEdit.
        this.onItemEdit = onItemClick;
        return this;
    }

    @Override
    public ItemShoppingCartHolderModel setEnabled3(boolean enabled3) {
        onMutation();
        // enabled3 sets the flag read back as getIgnoreQtyRules().
        super.setIgnoreQtyRules(enabled3);
        return this;
    }

    /**
     * hashCode counts whether a listener is present. So setting or clearing it after addTo changes
     * the hash, and the bind-time check then fails.
     */
    @Override
    public ItemShoppingCartHolderModel setOnBound(com.airbnb.epoxy.OnModelBoundListener listener) {
        onMutation();
        boundListener = listener;
        return this;
    }

    /**
     * Hands the holder to unbindViewHolder, which runs super.unbind and then the unbound listener.
     */
    @Override
    public void unbind(CartItemViewHolder object) {
        unbindViewHolder(object);
    }

    /**
     * Tests run in this order: identity, type, super.equals, listener presence, reference fields
     * by their own equals, then the three flags. A callback that is a Java lambda compares by
     * identity, so a new lambda on each rebuild makes the models unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ItemShoppingCartHolderModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ItemShoppingCartHolderModel that = (ItemShoppingCartHolderModel) o;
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
        if (cacheOrder != null ? !cacheOrder.equals(that.cacheOrder) : that.cacheOrder != null) {
            return false;
        }
        if (cacheMenu != null ? !cacheMenu.equals(that.cacheMenu) : that.cacheMenu != null) {
            return false;
        }
        if (onQuantityChanged != null ? !onQuantityChanged.equals(that.onQuantityChanged) : that.onQuantityChanged != null) {
            return false;
        }
        if (onPreQuantityChanged != null ? !onPreQuantityChanged.equals(that.onPreQuantityChanged) : that.onPreQuantityChanged != null) {
            return false;
        }
        if (onStateChanged != null ? !onStateChanged.equals(that.onStateChanged) : that.onStateChanged != null) {
            return false;
        }
        if (onItemDeleted != null ? !onItemDeleted.equals(that.onItemDeleted) : that.onItemDeleted != null) {
            return false;
        }
        if (onItemEdit != null ? !onItemEdit.equals(that.onItemEdit) : that.onItemEdit != null) {
            return false;
        }
        if (onItemReplace != null ? !onItemReplace.equals(that.onItemReplace) : that.onItemReplace != null) {
            return false;
        }
        if (onChangeNoteListener != null ? !onChangeNoteListener.equals(that.onChangeNoteListener) : that.onChangeNoteListener != null) {
            return false;
        }
        if (getSwipeAllowed() != that.getSwipeAllowed()) {
            return false;
        }
        if (getOverLimitWarningEnabled() != that.getOverLimitWarningEnabled()) {
            return false;
        }
        if (getIgnoreQtyRules() != that.getIgnoreQtyRules()) {
            return false;
        }
        return true;
    }

    /**
     * Folds the same fields as equals, in the same order, with multiplier 31, so equal models hash
     * alike. Example: super.hashCode() of 1, with all sixteen later terms 0 except
     * getIgnoreQtyRules() true, gives 31^16 + 1, computed with int overflow.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (cacheOrder != null ? cacheOrder.hashCode() : 0);
        result = 31 * result + (cacheMenu != null ? cacheMenu.hashCode() : 0);
        result = 31 * result + (onQuantityChanged != null ? onQuantityChanged.hashCode() : 0);
        result = 31 * result + (onPreQuantityChanged != null ? onPreQuantityChanged.hashCode() : 0);
        result = 31 * result + (onStateChanged != null ? onStateChanged.hashCode() : 0);
        result = 31 * result + (onItemDeleted != null ? onItemDeleted.hashCode() : 0);
        result = 31 * result + (onItemEdit != null ? onItemEdit.hashCode() : 0);
        result = 31 * result + (onItemReplace != null ? onItemReplace.hashCode() : 0);
        result = 31 * result + (onChangeNoteListener != null ? onChangeNoteListener.hashCode() : 0);
        result = 31 * result + (getSwipeAllowed() ? 1 : 0);
        result = 31 * result + (getOverLimitWarningEnabled() ? 1 : 0);
        result = 31 * result + (getIgnoreQtyRules() ? 1 : 0);
        return result;
    }

    /**
     * addWithDebugValidation records the model's state after super.addTo has run. The validation
     * checks during binding compare against that record.
     */
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController holder) {
        super.addTo(holder);
        // super.addTo runs before addWithDebugValidation with the same argument.
        addWithDebugValidation(holder);
    }

    /**
     * super.unbind has already returned when the unbound listener is called, and the listener
     * receives the same holder.
     */
    public void unbindViewHolder(CartItemViewHolder holder) {
        super.unbind(holder);
        com.airbnb.epoxy.OnModelUnboundListener l = unboundListener;
        if (l != null) {
            l.onModelUnbound(this, holder);
        }
    }

    /**
     * Lists the cart fields and flags but not the callbacks. The swipe flag is labelled edit and
     * the over-limit flag runningOutRules, and super.toString() is appended.
     */
    @Override
    public String toString() {
        return "ItemShoppingCartHolder_{" +
                "cacheOrder=" + cacheOrder +
                ", cacheMenu=" + cacheMenu +
                ", edit=" + getSwipeAllowed() +
                ", runningOutRules=" + getOverLimitWarningEnabled() +
                ", ignoreQtyRules=" + getIgnoreQtyRules() +
                "}" + super.toString();
    }

    /**
     * Returns a new holder on each call. The casts in handlePreBind and handlePostBind rely on
     * this type.
     */
    @Override
    protected CartItemViewHolder createNewHolder() {
        return new CartItemViewHolder();
    }
}
