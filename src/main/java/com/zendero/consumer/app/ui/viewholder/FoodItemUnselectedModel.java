/*
 * Epoxy model that extends MenuOptionItemModel with listener dispatch and Epoxy's debug checks. It
 * writes a menu option item, two callbacks and five values held by the parent. Each setter calls
 * onMutation, writes one value and returns this. Several setters write a parent property under a
 * different name; for example, setShowPrice goes to setAmountEnabled and setSpanSize to
 * setSelectedQuantity. Epoxy calls handlePreBind and handlePostBind around each bind, and both end
 * in validateStateHasNotChangedSinceAdded, which compares hashCode with the value recorded when
 * addTo ran, so equals and hashCode cover every written value.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zendero.consumer.app.data.model.Menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class FoodItemUnselectedModel extends MenuOptionItemModel implements GeneratedModel, MenuOptionModelBuilder {
    /**
     * Set by setOnBindListener; dispatchBoundListener hands it the model, holder and position.
     */
    private OnModelBoundListener boundListener;
    /**
     * Told by notifyUnbound after the parent unbind.
     */
    private OnModelUnboundListener unboundListener;
    private OnModelVisibilityStateChangedListener visibilityStateListener;
    private OnModelVisibilityChangedListener visibilityListener;

    /**
     * Stores the String callback into onLongClickListener, the last field mixed into hashCode.
     */
    @Override
    public FoodItemUnselectedModel setOnClick(Function1<String, Unit> function1) {
        onMutation();
        this.onLongClickListener = function1;
        return this;
    }

    /**
     * Writes the parent's amountEnabled flag, printed as selectable in toString.
     */
    @Override
    public FoodItemUnselectedModel setShowPrice(boolean z) {
        onMutation();
        super.setAmountEnabled(z);
        return this;
    }

    /**
     * Writes the parent's selectedQuantity; with nothing else changed, each step of 1 moves
     * hashCode by 961, which is 31 squared.
     */
    @Override
    public FoodItemUnselectedModel setSpanSize(int i) {
        onMutation();
        super.setSelectedQuantity(i);
        return this;
    }

    /**
     * super.unbind handles the holder before the unbound listener is told.
     */
    public void notifyUnbound(Holder holder) {
        super.unbind(holder);
        OnModelUnboundListener listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    /**
     * Routes Epoxy's unbind through notifyUnbound so the unbound listener fires.
     */
    @Override
    public void unbind(Holder obj) {
        notifyUnbound(obj);
    }

    /**
     * Epoxy calls this after bind; the cast matches the Holder type createNewHolder makes.
     */
    @Override
    public void handlePostBind(Object obj, int i) {
        dispatchBoundListener((Holder) obj, i);
    }

    /**
     * Epoxy calls this before bind, catching a setter call made after addTo.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object obj, int i) {
        handleModelChangedBeforeBind(viewHolder, (Holder) obj, i);
    }

    // Listeners take part only by whether they are set.
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FoodItemUnselectedModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        FoodItemUnselectedModel foodItemUnselectedModel = (FoodItemUnselectedModel) obj;
        if ((this.boundListener == null) != (foodItemUnselectedModel.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (foodItemUnselectedModel.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateListener == null) != (foodItemUnselectedModel.visibilityStateListener == null)) {
            return false;
        }
        if ((this.visibilityListener == null) != (foodItemUnselectedModel.visibilityListener == null)) {
            return false;
        }
        // The menu item is compared null-safely with its own equals, then the Function0 callback.
        Menu.MenuOption.MenuOptionItem menuOptionItem = this.menu;
        if (menuOptionItem == null ? foodItemUnselectedModel.menu != null : !menuOptionItem.equals(foodItemUnselectedModel.menu)) {
            return false;
        }
        Function0 function0 = this.onClickListener;
        if (function0 == null ? foodItemUnselectedModel.onClickListener != null : !function0.equals(foodItemUnselectedModel.onClickListener)) {
            return false;
        }
        // The five parent values are read through getters, in the same order hashCode mixes them.
        if (getAmountEnabled() != foodItemUnselectedModel.getAmountEnabled()) {
            return false;
        }
        if (getDimmed() != foodItemUnselectedModel.getDimmed()) {
            return false;
        }
        if (getHighlighted() != foodItemUnselectedModel.getHighlighted()) {
            return false;
        }
        if (getSelectedQuantity() != foodItemUnselectedModel.getSelectedQuantity()) {
            return false;
        }
        if (getSelected() != foodItemUnselectedModel.getSelected()) {
            return false;
        }
        // The final comparison decides the result: both null, or equal, returns true.
        Function1 function1 = this.onLongClickListener;
        Function1 function12 = foodItemUnselectedModel.onLongClickListener;
        if (function1 == null ? function12 == null : function1.equals(function12)) {
            return true;
        }
        return false;
    }

    /**
     * Mixes fields with multiplier 31 in the order equals checks them; each boolean adds 1 when
     * true, each set listener adds 1, and int overflow wraps.
     */
    @Override
    public int hashCode() {
        int hashCode = ((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateListener != null ? 1 : 0)) * 31) + (this.visibilityListener != null ? 1 : 0)) * 31;
        Menu.MenuOption.MenuOptionItem menuOptionItem = this.menu;
        int i = (hashCode + (menuOptionItem != null ? menuOptionItem.hashCode() : 0)) * 31;
        Function0 function0 = this.onClickListener;
        // Example: with all else fixed, getSelected true adds 31 over false, because its term is
        // multiplied by 31 once before the callback hash is added.
        int i2 = (((((((((((i + (function0 != null ? function0.hashCode() : 0)) * 31) + (getAmountEnabled() ? 1 : 0)) * 31) + (getDimmed() ? 1 : 0)) * 31) + (getHighlighted() ? 1 : 0)) * 31) + getSelectedQuantity()) * 31) + (getSelected() ? 1 : 0)) * 31;
        Function1 function1 = this.onLongClickListener;
        return i2 + (function1 != null ? function1.hashCode() : 0);
    }

    /**
     * Parent add first, then debug validation, which records the current hashCode for the
     * bind-time checks.
     */
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Fresh holder for each new view; the casts in handlePreBind and handlePostBind rely on this
     * type.
     */
    @Override
    protected Holder createNewHolder() {
        return new Holder();
    }

    /**
     * The bound listener runs first, if set. After it, validateStateHasNotChangedSinceAdded always receives the during-bind message
     * and the position.
     */
    public void dispatchBoundListener(Holder holder, int i) {
        OnModelBoundListener listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, holder, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    /**
     * Called from handlePreBind; reports a change made after addTo, with the position in the
     * message.
     */
    public void handleModelChangedBeforeBind(EpoxyViewHolder viewHolder, Holder holder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * Sets the numeric Epoxy id and narrows the return type for chaining.
     */
    @Override
    public FoodItemUnselectedModel id(long j) {
        super.id(j);
        return this;
    }

    /**
     * Passes the numbers to the parent id setter, so the Epoxy id is derived from the whole
     * sequence; no field here changes.
     */
    @Override
    public FoodItemUnselectedModel setVariants(Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    /**
     * Lists the menu and the five parent values under the labels shown; callbacks and listeners
     * are left out.
     */
    @Override
    public String toString() {
        return "FoodItemUnselectedHolder_{menu=" + this.menu + ", selectable=" + getAmountEnabled() + ", menuItemSoldOut=" + getDimmed() + ", menuZeroRemaining=" + getHighlighted() + ", selectedQty=" + getSelectedQuantity() + ", ignoreMultipleItemRule=" + getSelected() + "}" + super.toString();
    }

    /**
     * Writes the parent's selected flag, printed as ignoreMultipleItemRule in toString.
     */
    @Override
    public FoodItemUnselectedModel setEnabled(boolean z) {
        onMutation();
        super.setSelected(z);
        return this;
    }

    /**
     * Stores into the inherited menu field; null is allowed by equals and hashCode.
     */
    @Override
    public FoodItemUnselectedModel setMenuOption(Menu.MenuOption.MenuOptionItem menuOptionItem) {
        onMutation();
        this.menu = menuOptionItem;
        return this;
    }

    /**
     * Writes the parent's dimmed flag.
     */
    @Override
    public FoodItemUnselectedModel setShowImage(boolean z) {
        onMutation();
        super.setDimmed(z);
        return this;
    }

    /**
     * Writes the parent's highlighted flag.
     */
    @Override
    public FoodItemUnselectedModel setShowDivider(boolean z) {
        onMutation();
        super.setHighlighted(z);
        return this;
    }

    /**
     * Stores the bound listener; only its presence affects equality.
     */
    @Override
    public FoodItemUnselectedModel setOnBindListener(OnModelBoundListener listener) {
        onMutation();
        this.boundListener = listener;
        return this;
    }

    /**
     * Stores the Function0 into the inherited onClickListener, which equals compares by its own
     * equals.
     */
    @Override
    public FoodItemUnselectedModel setOnCountChanged(Function0 function0) {
        onMutation();
        this.onClickListener = function0;
        return this;
    }
}
