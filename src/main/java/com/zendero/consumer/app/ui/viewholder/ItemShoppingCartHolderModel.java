package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zendero.consumer.app.order.CacheMenu;
import com.zendero.consumer.app.order.CacheOrder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * Model for one cart line. Every field written by the setters below except the title is compared
 * in equals and hashCode, so replacing any of them, including a callback instance, makes the model
 * unequal to its earlier copy.
 */
public class ItemShoppingCartHolderModel extends ItemShoppingCartHolder implements GeneratedModel, OrderCardBuilder {
    private com.airbnb.epoxy.OnModelBoundListener boundListener;
    private com.airbnb.epoxy.OnModelUnboundListener visibilityListener;
    private OnModelVisibilityStateChangedListener attachListener;
    private com.airbnb.epoxy.OnModelVisibilityChangedListener detachListener;

    @Override
    public void handlePostBind(Object object, int index) {
        // The cast throws ClassCastException for any other holder type; O1 below creates
        // CartItemViewHolder instances.
        bindHolder((ItemShoppingCartHolder.CartItemViewHolder) object, index);
    }

    public void bindHolder(ItemShoppingCartHolder.CartItemViewHolder holder, int index) {
        com.airbnb.epoxy.OnModelBoundListener l = boundListener;
        if (l != null) {
            // The bound listener, if set, runs before K1 is called.
            l.onModelBound(this, holder, index);
        }

        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int index) {
        failChangedBeforeBind(holder, (ItemShoppingCartHolder.CartItemViewHolder) object, index);
    }

    public void failChangedBeforeBind(EpoxyViewHolder holder, ItemShoppingCartHolder.CartItemViewHolder object, int index) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
    }

    @Override
    public ItemShoppingCartHolderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ItemShoppingCartHolderModel setTitle(CharSequence title) {
        // The title goes to z1 and is not among the fields this class compares; any effect on
        // equality comes from super.equals.
        super.id(title);
        return this;
    }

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

    @Override
    public ItemShoppingCartHolderModel setExpanded(boolean expanded) {
        onMutation();
        // Builder names and stored fields differ: setExpanded sets the over-limit warning flag,
        // which toString prints as runningOutRules.
        super.setOverLimitWarningEnabled(expanded);
        return this;
    }

    @Override
    public ItemShoppingCartHolderModel setOnSelect(Function4 onSelect) {
        onMutation();
        // onSelect is stored as onQuantityChange; both are Function4.
        this.onQuantityChange = onSelect;
        return this;
    }

    @Override
    public ItemShoppingCartHolderModel setOnConfirm(Function4 onConfirm) {
        onMutation();
        // onConfirm is stored as onRemove.
        this.onRemove = onConfirm;
        return this;
    }

    @Override
    public ItemShoppingCartHolderModel setOnCancel(Function2 onCancel) {
        onMutation();
        // onCancel is stored as onAddNote.
        this.onAddNote = onCancel;
        return this;
    }

    @Override
    public ItemShoppingCartHolderModel setShowDivider(boolean showDivider) {
        onMutation();
        // showDivider sets the swipe flag, which toString prints as edit.
        super.setSwipeAllowed(showDivider);
        return this;
    }

    @Override
    public ItemShoppingCartHolderModel setOnChange(Function2 onChange) {
        onMutation();
        // onChange is stored as onSaveEdit.
        this.onSaveEdit = onChange;
        return this;
    }

    @Override
    public ItemShoppingCartHolderModel setOnClick(Function1 onClick) {
        onMutation();
        // onClick is stored as onEditClick.
        this.onEditClick = onClick;
        return this;
    }

    @Override
    public ItemShoppingCartHolderModel setOnDismiss(Function2 onDismiss) {
        onMutation();
        // onDismiss is stored as onSelectMenu.
        this.onSelectMenu = onDismiss;
        return this;
    }

    @Override
    public ItemShoppingCartHolderModel setOnItemClick(Function2 onItemClick) {
        onMutation();
        // onItemClick is stored as onSelectOrder.
        this.onSelectOrder = onItemClick;
        return this;
    }

    @Override
    public ItemShoppingCartHolderModel setEnabled3(boolean enabled3) {
        onMutation();
        // enabled3 sets the flag read back as isIgnoreQtyRules().
        super.setIgnoreQtyRules(enabled3);
        return this;
    }

    @Override
    public ItemShoppingCartHolderModel setOnBoundListener(com.airbnb.epoxy.OnModelBoundListener listener) {
        onMutation();
        // Only a change between null and non-null here affects equality, since listeners are
        // compared by presence.
        boundListener = listener;
        return this;
    }

    @Override
    public void unbind(CartItemViewHolder object) {
        // Routed through the overridden unbindViewHolder below, so the unbound listener still
        // runs.
        unbindViewHolder(object);
    }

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
        // Listeners count only by presence, not by instance.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        if ((attachListener == null) != (that.attachListener == null)) {
            return false;
        }
        if ((detachListener == null) != (that.detachListener == null)) {
            return false;
        }
        if (cacheOrder != null ? !cacheOrder.equals(that.cacheOrder) : that.cacheOrder != null) {
            return false;
        }
        if (cacheMenu != null ? !cacheMenu.equals(that.cacheMenu) : that.cacheMenu != null) {
            return false;
        }
        // Callbacks are compared with equals; a new lambda instance normally compares unequal.
        if (onQuantityChange != null ? !onQuantityChange.equals(that.onQuantityChange) : that.onQuantityChange != null) {
            return false;
        }
        if (onRemove != null ? !onRemove.equals(that.onRemove) : that.onRemove != null) {
            return false;
        }
        if (onEditClick != null ? !onEditClick.equals(that.onEditClick) : that.onEditClick != null) {
            return false;
        }
        if (onSelectMenu != null ? !onSelectMenu.equals(that.onSelectMenu) : that.onSelectMenu != null) {
            return false;
        }
        if (onSelectOrder != null ? !onSelectOrder.equals(that.onSelectOrder) : that.onSelectOrder != null) {
            return false;
        }
        if (onAddNote != null ? !onAddNote.equals(that.onAddNote) : that.onAddNote != null) {
            return false;
        }
        if (onSaveEdit != null ? !onSaveEdit.equals(that.onSaveEdit) : that.onSaveEdit != null) {
            return false;
        }
        if (isSwipeAllowed() != that.isSwipeAllowed()) {
            return false;
        }
        if (isOverLimitWarningEnabled() != that.isOverLimitWarningEnabled()) {
            return false;
        }
        if (isIgnoreQtyRules() != that.isIgnoreQtyRules()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Keep in step with equals: four presence bits, nine object fields and three flags make 16
        // terms. Example: all null or false gives super.hashCode() * 31^16, wrapping on int
        // overflow.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (attachListener != null ? 1 : 0);
        result = 31 * result + (detachListener != null ? 1 : 0);
        result = 31 * result + (cacheOrder != null ? cacheOrder.hashCode() : 0);
        result = 31 * result + (cacheMenu != null ? cacheMenu.hashCode() : 0);
        result = 31 * result + (onQuantityChange != null ? onQuantityChange.hashCode() : 0);
        result = 31 * result + (onRemove != null ? onRemove.hashCode() : 0);
        result = 31 * result + (onEditClick != null ? onEditClick.hashCode() : 0);
        result = 31 * result + (onSelectMenu != null ? onSelectMenu.hashCode() : 0);
        result = 31 * result + (onSelectOrder != null ? onSelectOrder.hashCode() : 0);
        result = 31 * result + (onAddNote != null ? onAddNote.hashCode() : 0);
        result = 31 * result + (onSaveEdit != null ? onSaveEdit.hashCode() : 0);
        result = 31 * result + (isSwipeAllowed() ? 1 : 0);
        result = 31 * result + (isOverLimitWarningEnabled() ? 1 : 0);
        result = 31 * result + (isIgnoreQtyRules() ? 1 : 0);
        return result;
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController holder) {
        super.addTo(holder);
        // super.l1 runs before m1 with the same argument.
        addWithDebugValidation(holder);
    }

    @Override
    public void unbindViewHolder(CartItemViewHolder holder) {
        // The superclass unbind runs first; the unbound listener then gets the same holder.
        super.unbindViewHolder(holder);
        com.airbnb.epoxy.OnModelUnboundListener l = visibilityListener;
        if (l != null) {
            l.onModelUnbound(this, holder);
        }
    }

    @Override
    public String toString() {
        return "ItemShoppingCartHolder_{" +
                "cacheOrder=" + cacheOrder +
                ", cacheMenu=" + cacheMenu +
                ", edit=" + isSwipeAllowed() +
                ", runningOutRules=" + isOverLimitWarningEnabled() +
                ", ignoreQtyRules=" + isIgnoreQtyRules() +
                "}" + super.toString();
    }

    @Override
    protected CartItemViewHolder createNewHolder() {
        return new CartItemViewHolder();
    }
}
