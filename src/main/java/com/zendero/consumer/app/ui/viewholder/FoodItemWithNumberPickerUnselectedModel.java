/*
 * Wraps FoodItemWithNumberPickerUnselectedBaseModel as an Epoxy model. Its chained setters write
 * either a field or a base-model setter, and each one calls onMutation first. addTo records the
 * model's hash. The pre-bind and post-bind checks compare against it, so the menu item, the click
 * callbacks and every count or flag must be set before the model is added. Equality and hashing
 * fold in all of these values plus whether each listener is set, and unbinding notifies the
 * unbound listener when one is present.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyController;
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

public class FoodItemWithNumberPickerUnselectedModel extends FoodItemWithNumberPickerUnselectedBaseModel implements GeneratedModel<FoodItemWithNumberPickerUnselectedBaseModel.FoodSelectNumberHolder>, FoodItemWithNumberPickerUnselectedModelBuilder {

  private OnModelBoundListener<FoodItemWithNumberPickerUnselectedModel, FoodSelectNumberHolder> onModelBoundListener;

  private OnModelUnboundListener<FoodItemWithNumberPickerUnselectedModel, FoodSelectNumberHolder> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener onModelVisibilityChangedListener;

  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    // Records the controller and current hash after super.addTo has added the model; the bind
    // checks compare against this hash.
    addWithDebugValidation(epoxyController);
  }

  @Override
  public void unbind(FoodSelectNumberHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, holder);
    }

  }

  @Override
  public FoodItemWithNumberPickerUnselectedModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FoodItemWithNumberPickerUnselectedModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FoodItemWithNumberPickerUnselectedModel onBind(OnModelBoundListener onModelBoundListener) {
    // onMutation runs before the field is written, so if it rejects the change the model keeps its
    // old state. Every setter below follows the same order.
    this.onMutation();
    this.onModelBoundListener = onModelBoundListener;
    return this;
  }

  @Override
  public FoodItemWithNumberPickerUnselectedModel maximumNumber(int maximumNumber) {
    this.onMutation();
    // The builder name differs from the base setter: the value is stored by setMaxCount and read
    // back by getMaxCount in equals, hashCode and toString.
    super.setMaxCount(maximumNumber);
    return this;
  }

  @Override
  public FoodItemWithNumberPickerUnselectedModel menu(Menu.MenuOption.MenuOptionItem menu) {
    this.onMutation();
    this.menu = menu;
    return this;
  }

  @Override
  public FoodItemWithNumberPickerUnselectedModel ignoreMultipleItemRule(boolean ignoreMultipleItemRule) {
    this.onMutation();
    // Stored by setUnlimited and read back by getUnlimited wherever the model is compared or
    // printed.
    super.setUnlimited(ignoreMultipleItemRule);
    return this;
  }

  @Override
  public FoodItemWithNumberPickerUnselectedModel onClickListener(Function0 onClickListener) {
    this.onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  @Override
  public FoodItemWithNumberPickerUnselectedModel onLongClickListener(Function1<String, Unit> onLongClickListener) {
    this.onMutation();
    this.onLongClickListener = onLongClickListener;
    return this;
  }

  @Override
  public FoodItemWithNumberPickerUnselectedModel selectable(boolean selectable) {
    this.onMutation();
    // The same split applies to the setters that follow. selectable goes to setEnabled,
    // selectedQty to setReserved, menuItemSoldOut to setDimmed and menuZeroRemaining to
    // setUnavailable.
    super.setEnabled(selectable);
    return this;
  }

  @Override
  public FoodItemWithNumberPickerUnselectedModel selectedQty(int selectedQty) {
    this.onMutation();
    super.setReserved(selectedQty);
    return this;
  }

  @Override
  public FoodItemWithNumberPickerUnselectedModel menuItemSoldOut(boolean menuItemSoldOut) {
    this.onMutation();
    super.setDimmed(menuItemSoldOut);
    return this;
  }

  @Override
  public FoodItemWithNumberPickerUnselectedModel menuZeroRemaining(boolean menuZeroRemaining) {
    this.onMutation();
    super.setUnavailable(menuZeroRemaining);
    return this;
  }

  @Override
  public void handlePostBind(final FoodSelectNumberHolder object, int position) {
    // The bound listener runs before validation, so any change it makes to the model is reported
    // by the check that follows.
    if (this.onModelBoundListener != null) {
      this.onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, FoodSelectNumberHolder object, int position) {
    // Fails when the hash differs from the one recorded in addTo, that is, when any setter ran
    // after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FoodItemWithNumberPickerUnselectedModel)) return false;
    if (!super.equals(o)) return false;
    FoodItemWithNumberPickerUnselectedModel that = (FoodItemWithNumberPickerUnselectedModel) o;
    // listeners only count by whether they are set
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    // Unlike the Epoxy listeners above, the menu item and the click callbacks are compared with
    // their own equals. A null value matches only null.
    if (menu != null ? !menu.equals(that.menu) : that.menu != null) {
      return false;
    }
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }
    // The flags and counts are read through the base getters, because the setters above wrote them
    // through the base setters.
    if (getEnabled() !=that.getEnabled()) {
      return false;
    }
    if (getDimmed() !=that.getDimmed()) {
      return false;
    }
    if (getMaxCount() !=that.getMaxCount()) {
      return false;
    }
    if (getReserved() !=that.getReserved()) {
      return false;
    }
    if (getUnlimited() !=that.getUnlimited()) {
      return false;
    }
    if (getUnavailable() !=that.getUnavailable()) {
      return false;
    }
    if (onLongClickListener != null ? !onLongClickListener.equals(that.onLongClickListener) : that.onLongClickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (menu != null ? menu.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    result = 31 * result + (getEnabled() ? 1 : 0);
    result = 31 * result + (getDimmed() ? 1 : 0);
    // The int counts are added unchanged. For example, starting from result 100, maxCount 3 gives
    // 3103, then reserved 2 gives 31*3103+2 = 96195.
    result = 31 * result + getMaxCount();
    result = 31 * result + getReserved();
    result = 31 * result + (getUnlimited() ? 1 : 0);
    result = 31 * result + (getUnavailable() ? 1 : 0);
    result = 31 * result + (onLongClickListener != null ? onLongClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the builder-facing names next to the base getters' values. The callbacks and
    // listeners are left out.
    return "FoodItemWithNumberPickerUnSelectedHolder_{"
        + "menu="
        + menu
        + ", "
        + "selectable="
        + getEnabled()
        + ", "
        + "menuItemSoldOut="
        + getDimmed()
        + ", "
        + "maximumNumber="
        + getMaxCount()
        + ", "
        + "selectedQty="
        + getReserved()
        + ", "
        + "ignoreMultipleItemRule="
        + getUnlimited()
        + ", "
        + "menuZeroRemaining="
        + getUnavailable()
        + "}"
        + super.toString();
  }

  @Override
  protected FoodSelectNumberHolder createNewHolder() {
    return new FoodSelectNumberHolder();
  }
}
