/*
 * Extends FoodSelectNumberModel with Epoxy's GeneratedModel hooks and the
 * FoodItemWithNumberPickerModelBuilder setters, so a controller can configure a menu option item
 * row and have it bound. Each setter calls onMutation before it writes a base field or property,
 * then returns this for chaining. Epoxy calls handlePreBind before binding and handlePostBind
 * after it. Both hooks check that the model still matches the state recorded when addTo ran.
 * equals and hashCode cover every configured value, and those checks and Epoxy's diffing compare
 * exactly these values.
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
import kotlin.jvm.functions.Function2;

public class FoodItemWithNumberPickerSelectedModel extends FoodSelectNumberModel implements GeneratedModel, FoodItemWithNumberPickerModelBuilder {
  /**
   * Run after each bind when set. This field and the other three listener fields enter equals and
   * hashCode only by whether they are null.
   */
  private OnModelBoundListener boundListener;
  private OnModelUnboundListener unboundListener;
  private OnModelVisibilityStateChangedListener visibilityStateListener;
  private OnModelVisibilityChangedListener visibilityListener;

  /**
   * Routes Epoxy's unbind through unbindWithListener, so the base unbind runs first and the
   * unbound listener, if set, is told afterwards.
   */
  @Override
  public void unbind(FoodSelectNumberModel.FoodSelectHolder object) {
    unbindWithListener(object);
  }

  @Override
  public void handlePostBind(Object object, int position) {
    bindHolder((FoodSelectNumberModel.FoodSelectHolder) object, position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, Object object, int position) {
    checkBeforeBind(epoxyHolder, (FoodSelectNumberModel.FoodSelectHolder) object, position);
  }

  @Override
  protected FoodSelectNumberModel.FoodSelectHolder createNewHolder() {
    return new FoodSelectHolder();
  }

  /**
   * Notifies the bound listener before validating. A listener that changes this model during bind
   * therefore makes the check fail with the during-bind message.
   */
  public void bindHolder(FoodSelectNumberModel.FoodSelectHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Reached through handlePreBind. It catches setter calls made after addTo but before binding.
   */
  public void checkBeforeBind(EpoxyViewHolder epoxyHolder,
      FoodSelectNumberModel.FoodSelectHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public FoodItemWithNumberPickerSelectedModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FoodItemWithNumberPickerSelectedModel setStringId(CharSequence charSequence) {
    super.id(charSequence);
    return this;
  }

  @Override
  public FoodItemWithNumberPickerSelectedModel setNumber(int number) {
    onMutation();
    super.setQuantity(number);
    return this;
  }

  @Override
  public FoodItemWithNumberPickerSelectedModel setIgnoreMultipleItemRule(
      boolean ignoreMultipleItemRule) {
    onMutation();
    super.setUnlimited(ignoreMultipleItemRule);
    return this;
  }

  /**
   * Stores the value as the base step, so maximumNumber and step name one property, and getStep
   * reads it back.
   */
  @Override
  public FoodItemWithNumberPickerSelectedModel setMaximumNumber(int maximumNumber) {
    onMutation();
    super.setStep(maximumNumber);
    return this;
  }

  @Override
  public FoodItemWithNumberPickerSelectedModel setMenu(
      Menu.MenuOption.MenuOptionItem menu) {
    onMutation();
    this.menu = menu;
    return this;
  }

  /**
   * selectedQty goes to the base pendingQty, and ignoreMultipleItemRule above goes to the base
   * unlimited flag.
   */
  @Override
  public FoodItemWithNumberPickerSelectedModel setSelectedQty(int selectedQty) {
    onMutation();
    super.setPendingQty(selectedQty);
    return this;
  }

  /**
   * The listener setters write base fields that have other names: onSelectedQtyChanged to
   * onChangeNumberListener, onNumberChanged to onUnSelectListener, onClick to onDismissListener
   * and onItemClick to onLongClickListener.
   */
  @Override
  public FoodItemWithNumberPickerSelectedModel setOnSelectedQtyChanged(Function2<Integer, Boolean, Unit> listener) {
    onMutation();
    this.onChangeNumberListener = listener;
    return this;
  }

  @Override
  public FoodItemWithNumberPickerSelectedModel setOnNumberChanged(Function1<Integer, Unit> listener) {
    onMutation();
    this.onUnSelectListener = listener;
    return this;
  }

  @Override
  public FoodItemWithNumberPickerSelectedModel setOnClick(Function0 listener) {
    onMutation();
    this.onDismissListener = listener;
    return this;
  }

  @Override
  public FoodItemWithNumberPickerSelectedModel setOnItemClick(Function1<String, Unit> listener) {
    onMutation();
    this.onLongClickListener = listener;
    return this;
  }

  @Override
  public FoodItemWithNumberPickerSelectedModel setOnBoundListener(OnModelBoundListener listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  public void unbindWithListener(FoodSelectNumberModel.FoodSelectHolder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * Requires the other object to be this type or a subclass and to be equal under the base equals.
   * It then compares listener presence and each configured value.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FoodItemWithNumberPickerSelectedModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FoodItemWithNumberPickerSelectedModel that = (FoodItemWithNumberPickerSelectedModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    // Unlike the four framework listeners, the menu and the callback fields use null-safe equals.
    // Replacing a callback with a different lambda object can therefore make two otherwise equal
    // models unequal.
    if (menu != null ? !menu.equals(that.menu) : that.menu != null) {
      return false;
    }
    if (onUnSelectListener != null ? !onUnSelectListener.equals(that.onUnSelectListener) : that.onUnSelectListener != null) {
      return false;
    }
    if (getQuantity() != that.getQuantity()) {
      return false;
    }
    if (getStep() != that.getStep()) {
      return false;
    }
    if (onDismissListener != null ? !onDismissListener.equals(that.onDismissListener) : that.onDismissListener != null) {
      return false;
    }
    if (onChangeNumberListener != null ? !onChangeNumberListener.equals(that.onChangeNumberListener) : that.onChangeNumberListener != null) {
      return false;
    }
    if (getPendingQty() != that.getPendingQty()) {
      return false;
    }
    if (getUnlimited() != that.getUnlimited()) {
      return false;
    }
    if (onLongClickListener != null ? !onLongClickListener.equals(that.onLongClickListener) : that.onLongClickListener != null) {
      return false;
    }
    return true;
  }

  /**
   * Adds one term per field, in the order equals checks them, multiplying the running result by 31
   * each time. For example, a base hash of 7 with only the bound listener set becomes 31*7+1 = 218
   * at the first step.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (menu != null ? menu.hashCode() : 0);
    result = 31 * result + (onUnSelectListener != null ? onUnSelectListener.hashCode() : 0);
    result = 31 * result + getQuantity();
    result = 31 * result + getStep();
    result = 31 * result + (onDismissListener != null ? onDismissListener.hashCode() : 0);
    result = 31 * result + (onChangeNumberListener != null ? onChangeNumberListener.hashCode() : 0);
    result = 31 * result + getPendingQty();
    result = 31 * result + (getUnlimited() ? 1 : 0);
    result = 31 * result + (onLongClickListener != null ? onLongClickListener.hashCode() : 0);
    return result;
  }

  /**
   * The base add comes first. addWithDebugValidation then records the state that the pre-bind and
   * post-bind checks compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Labels use the builder names while values come from the base getters. The base class's string
   * is appended after the closing brace.
   */
  @Override
  public String toString() {
    return "FoodItemWithNumberPickerSelectedHolder_{"
        + "menu=" + menu
        + ", number=" + getQuantity()
        + ", maximumNumber=" + getStep()
        + ", selectedQty=" + getPendingQty()
        + ", ignoreMultipleItemRule=" + getUnlimited()
        + "}"
        + super.toString();
  }
}
