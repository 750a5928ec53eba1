package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.g0_2;
import com.airbnb.epoxy.s0_2;
import com.airbnb.epoxy.x0_2;
import com.airbnb.epoxy.y0_2;
import com.airbnb.epoxy.z0_2;
import com.zendero.consumer.app.data.model.Menu;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Setters write to differently named fields. setShowPrice goes to amountEnabled and setShowImage
 * to dimmed. setShowDivider goes to highlighted and setSpanSize to selectedQuantity. setEnabled
 * goes to selected, setOnClick to onLongClickListener and setOnCountChanged to onClickListener.
 */
public class FoodItemUnselectedModel extends MenuOptionItemModel implements g0_2, MenuOptionModelBuilder {
    private s0_2 boundListener;
    private x0_2 unboundListener;
    private z0_2 visibilityListener;
    private y0_2 visibilityStateListener;

    @Override
    public FoodItemUnselectedModel setOnClick(Function1 function1) {
        E1();
        this.onLongClickListener = function1;
        return this;
    }

    @Override
    public FoodItemUnselectedModel setShowPrice(boolean z) {
        E1();
        super.setAmountEnabled(z);
        return this;
    }

    @Override
    public FoodItemUnselectedModel setSpanSize(int i) {
        E1();
        super.setSelectedQuantity(i);
        return this;
    }

    /**
     * super.S1 handles the holder before the unbound listener is told.
     */
    public void notifyUnbound(Holder holder) {
        super.S1(holder);
        x0_2 listener = this.unboundListener;
        if (listener != null) {
            listener.a(this, holder);
        }
    }

    @Override
    public void J1(Object obj) {
        notifyUnbound((Holder) obj);
    }

    @Override
    public void U(Object obj, int i) {
        dispatchBoundListener((Holder) obj, i);
    }

    @Override
    public void c1(f0_2 viewHolder, Object obj, int i) {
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
        if ((this.visibilityListener == null) != (foodItemUnselectedModel.visibilityListener == null)) {
            return false;
        }
        if ((this.visibilityStateListener == null) != (foodItemUnselectedModel.visibilityStateListener == null)) {
            return false;
        }
        // A null menu item equals only another null menu item. Otherwise MenuOptionItem.equals
        // decides.
        Menu.MenuOption.MenuOptionItem menuOptionItem = this.menuItem;
        if (menuOptionItem == null ? foodItemUnselectedModel.menuItem != null : !menuOptionItem.equals(foodItemUnselectedModel.menuItem)) {
            return false;
        }
        // Both function fields are compared with equals. A fresh function object that does not
        // override equals makes the models differ.
        Function0 function0 = this.onClickListener;
        if (function0 == null ? foodItemUnselectedModel.onClickListener != null : !function0.equals(foodItemUnselectedModel.onClickListener)) {
            return false;
        }
        // The five flags and the quantity must all match exactly.
        if (getAmountEnabled() != foodItemUnselectedModel.getAmountEnabled()) {
            return false;
        }
        if (isDimmed() != foodItemUnselectedModel.isDimmed()) {
            return false;
        }
        if (isHighlighted() != foodItemUnselectedModel.isHighlighted()) {
            return false;
        }
        if (getSelectedQuantity() != foodItemUnselectedModel.getSelectedQuantity()) {
            return false;
        }
        if (getSelected() != foodItemUnselectedModel.getSelected()) {
            return false;
        }
        Function1 function1 = this.onLongClickListener;
        Function1 function12 = foodItemUnselectedModel.onLongClickListener;
        if (function1 == null ? function12 == null : function1.equals(function12)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hashCode = ((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityListener != null ? 1 : 0)) * 31) + (this.visibilityStateListener != null ? 1 : 0)) * 31;
        Menu.MenuOption.MenuOptionItem menuOptionItem = this.menuItem;
        int i = (hashCode + (menuOptionItem != null ? menuOptionItem.hashCode() : 0)) * 31;
        Function0 function0 = this.onClickListener;
        // Example: everything zero, null or false except quantity 2 gives 2*31*31 = 1922. With
        // onLongClickListener null, that is also the final hash.
        int i2 = (((((((((((i + (function0 != null ? function0.hashCode() : 0)) * 31) + (getAmountEnabled() ? 1 : 0)) * 31) + (isDimmed() ? 1 : 0)) * 31) + (isHighlighted() ? 1 : 0)) * 31) + getSelectedQuantity()) * 31) + (getSelected() ? 1 : 0)) * 31;
        Function1 function1 = this.onLongClickListener;
        return i2 + (function1 != null ? function1.hashCode() : 0);
    }

    @Override
    public void l1(com.airbnb.epoxy.s_2 controller) {
        super.l1(controller);
        m1(controller);
    }

    @Override
    protected Holder O1() {
        return new Holder();
    }

    /**
     * The bound listener runs first, if set. After it, K1 always receives the during-bind message
     * and the position.
     */
    public void dispatchBoundListener(Holder holder, int i) {
        s0_2 listener = this.boundListener;
        if (listener != null) {
            listener.a(this, holder, i);
        }
        K1("The model was changed during the bind call.", i);
    }

    public void handleModelChangedBeforeBind(f0_2 viewHolder, Holder holder, int i) {
        K1("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public FoodItemUnselectedModel y1(long j) {
        super.y1(j);
        return this;
    }

    @Override
    public FoodItemUnselectedModel setVariants(Number... numberArr) {
        super.A1(numberArr);
        return this;
    }

    @Override
    public String toString() {
        // Labels follow the holder's names. selectable prints getAmountEnabled, menuItemSoldOut
        // prints isDimmed, menuZeroRemaining prints isHighlighted and ignoreMultipleItemRule
        // prints getSelected.
        return "FoodItemUnselectedHolder_{menu=" + this.menuItem + ", selectable=" + getAmountEnabled() + ", menuItemSoldOut=" + isDimmed() + ", menuZeroRemaining=" + isHighlighted() + ", selectedQty=" + getSelectedQuantity() + ", ignoreMultipleItemRule=" + getSelected() + "}" + super.toString();
    }

    @Override
    public FoodItemUnselectedModel setEnabled(boolean z) {
        E1();
        super.setSelected(z);
        return this;
    }

    @Override
    public FoodItemUnselectedModel setMenuOption(Menu.MenuOption.MenuOptionItem menuOptionItem) {
        E1();
        this.menuItem = menuOptionItem;
        return this;
    }

    @Override
    public FoodItemUnselectedModel setShowImage(boolean z) {
        E1();
        super.setDimmed(z);
        return this;
    }

    @Override
    public FoodItemUnselectedModel setShowDivider(boolean z) {
        E1();
        super.setHighlighted(z);
        return this;
    }

    @Override
    public FoodItemUnselectedModel setOnBindListener(s0_2 listener) {
        E1();
        this.boundListener = listener;
        return this;
    }

    @Override
    public FoodItemUnselectedModel setOnCountChanged(Function0 function0) {
        E1();
        this.onClickListener = function0;
        return this;
    }
}
