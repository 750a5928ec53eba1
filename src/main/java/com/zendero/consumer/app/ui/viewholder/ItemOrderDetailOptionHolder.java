/*
 * Wraps an order-detail option row model for an Epoxy list and holds an ItemController in
 * optionData. setController runs Epoxy's mutation check, stores the controller and returns this
 * for chaining. Epoxy calls handlePreBind before a bind and handlePostBind after it. Both check
 * that the model's state still matches the state recorded when it was added to a controller.
 * equals and hashCode define that state from optionData and the presence of each listener.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zendero.consumer.app.ui.controllers.ItemController;

public class ItemOrderDetailOptionHolder extends OrderDetailOptionModel implements GeneratedModel, ControllerHolderBuilder {
  /**
   * Only whether each listener is null enters equals and hashCode; which listener is set does not.
   */
  private com.airbnb.epoxy.OnModelBoundListener onModelBoundListener_Epoxy;
  private com.airbnb.epoxy.OnModelUnboundListener onModelUnboundListener_Epoxy;
  private OnModelVisibilityStateChangedListener onModelVisibilityStateChangedListener_Epoxy;
  private com.airbnb.epoxy.OnModelVisibilityChangedListener onModelVisibilityChangedListener_Epoxy;

  @Override
  public void unbind(OrderDetailOptionModel.OrderDetailOptionHolder holder) {
    // Delegates to bindHolderListener, which runs the superclass unbind first and then the unbound
    // listener, if one is set.
    bindHolderListener(holder);
  }

  @Override
  public void handlePostBind(Object holder, int position) {
    dispatchBind((OrderDetailOptionModel.OrderDetailOptionHolder) holder, position);
  }

  @Override
  protected OrderDetailOptionModel.OrderDetailOptionHolder createNewHolder() {
    return new OrderDetailOptionModel.OrderDetailOptionHolder();
  }

  public void dispatchBind(OrderDetailOptionModel.OrderDetailOptionHolder holder, int position) {
    if (onModelBoundListener_Epoxy != null) {
      onModelBoundListener_Epoxy.onModelBound(this, holder, position);
    }
    // Checked after the bound listener, so changes the listener makes during the bind are caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void validateBind(EpoxyViewHolder controller, OrderDetailOptionModel.OrderDetailOptionHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller, Object holder, int position) {
    // The holder arrives as Object, so a holder of any other type fails here with
    // ClassCastException.
    validateBind(controller, (OrderDetailOptionModel.OrderDetailOptionHolder) holder, position);
  }

  @Override
  public ItemOrderDetailOptionHolder id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemOrderDetailOptionHolder setId(CharSequence s) {
    super.id(s);
    return this;
  }

  @Override
  public ItemOrderDetailOptionHolder setController(
      ItemController controller) {
    // The check comes before the assignment, so a rejected change leaves the previous controller
    // in optionData.
    this.onMutation();
    this.optionData = controller;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ItemOrderDetailOptionHolder)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ItemOrderDetailOptionHolder that = (ItemOrderDetailOptionHolder) o;
    if ((onModelBoundListener_Epoxy == null) != (that.onModelBoundListener_Epoxy == null)) {
      return false;
    }
    if ((onModelUnboundListener_Epoxy == null) != (that.onModelUnboundListener_Epoxy == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_Epoxy == null) != (that.onModelVisibilityStateChangedListener_Epoxy == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_Epoxy == null) != (that.onModelVisibilityChangedListener_Epoxy == null)) {
      return false;
    }
    // Uses the controller's own equals. Two null values match, and null never equals a non-null
    // controller.
    if (optionData != null ? !optionData.equals(that.optionData) : that.optionData != null) {
      return false;
    }
    return true;
  }

  public void bindHolderListener(OrderDetailOptionModel.OrderDetailOptionHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_Epoxy != null) {
      onModelUnboundListener_Epoxy.onModelUnbound(this, holder);
    }
  }

  @Override
  public int hashCode() {
    // Example: superclass hash 1, no listeners and a null optionData give five steps of 31 *
    // result + 0, which is 31^5 = 28629151. Int overflow wraps silently.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (optionData != null ? optionData.hashCode() : 0);
    return result;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    // The model goes to the controller first, then Epoxy's debug validation records it for the
    // later state checks.
    addWithDebugValidation(controller);
  }

  @Override
  public String toString() {
    return "ItemOrderDetailOptionHolder_{"
        + "optionData=" + optionData
        + "}"
        + super.toString();
  }
}
