/*
 * Wraps OrderContentModel as an Epoxy generated model whose one configurable value is a
 * WarningOptionData, set through callback, which calls onMutation and returns this. Binding runs
 * in order: handlePreBind checks the model is unchanged since addTo, Epoxy binds, then
 * handlePostBind notifies the bound listener and checks again. equals and hashCode cover the
 * option data and whether each listener is set, which is what Epoxy compares when diffing rows.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class ItemSoldOutWarningOptionModel extends OrderContentModel implements GeneratedModel, RestaurantItemModelBuilder {
  private OnModelBoundListener boundListener;
  private OnModelUnboundListener unboundListener;
  private OnModelVisibilityStateChangedListener visibilityStateListener;
  private OnModelVisibilityChangedListener visibilityListener;

  /**
   * Sends unbind through unbindWithListener, so the base unbind runs before the unbound listener,
   * if any.
   */
  @Override
  public void unbind(OrderContentModel.OrderContentHolder object) {
    unbindWithListener(object);
  }

  @Override
  public void handlePostBind(Object object, int position) {
    bindHolder((OrderContentModel.OrderContentHolder) object, position);
  }

  @Override
  protected OrderContentModel.OrderContentHolder createNewHolder() {
    return new OrderContentHolder();
  }

  /**
   * The bound listener runs first, so any change it makes to this model is caught by the
   * validation that follows.
   */
  public void bindHolder(OrderContentModel.OrderContentHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void checkBeforeBind(EpoxyViewHolder epoxyHolder, OrderContentModel.OrderContentHolder object,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ItemSoldOutWarningOptionModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Casts the holder and checks that no setter ran between addTo and this bind.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, Object object, int position) {
    checkBeforeBind(epoxyHolder, (OrderContentModel.OrderContentHolder) object, position);
  }

  @Override
  public ItemSoldOutWarningOptionModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Stores the argument into optionData. This is the only value this class adds to equals,
   * hashCode and toString.
   */
  @Override
  public ItemSoldOutWarningOptionModel callback(WarningOptionData callback) {
    onMutation();
    this.optionData = callback;
    return this;
  }

  public void unbindWithListener(OrderContentModel.OrderContentHolder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ItemSoldOutWarningOptionModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ItemSoldOutWarningOptionModel that = (ItemSoldOutWarningOptionModel) o;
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
    // Both fields are read into locals before the null-safe comparison. Two models with null
    // optionData count as equal here.
    WarningOptionData optionDataData = this.optionData;
    WarningOptionData that$optionData = that.optionData;
    if (optionDataData != null ? !optionDataData.equals(that$optionData) : that$optionData != null) {
      return false;
    }
    return true;
  }

  /**
   * Uses the same fields in the same order as equals. For example, a base hash of 0 with no
   * listeners and null optionData stays 0 through every step.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (optionData != null ? optionData.hashCode() : 0);
    return result;
  }

  /**
   * Adds to the controller first, then records the state that the bind-time checks compare
   * against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Prints optionData, then appends the base class's string.
   */
  @Override
  public String toString() {
    return "ItemSoldOutWarningOptionHolder_{"
        + "optionData=" + optionData
        + "}"
        + super.toString();
  }
}
