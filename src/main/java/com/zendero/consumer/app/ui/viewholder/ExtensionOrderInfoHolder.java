/*
 * Builds one Epoxy row for a single OrderDetail.Menu entry. withIds, withMenu and
 * withClickListener fill the model, and addTo adds it to a controller and arms debug validation.
 * The pre- and post-bind hooks then check that the model state has not moved since it was added.
 * equals and hashCode decide whether a rebuilt row needs rebinding: the four lifecycle listeners
 * count only by presence, while menu and the callback count through their own equals and hashCode.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zendero.consumer.app.data.model.OrderDetail;

import kotlin.jvm.functions.Function1;

/**
 * Model showing one OrderDetail.Menu. menu and onClickListener are set through the chain and must
 * not change after addTo.
 */
public class ExtensionOrderInfoHolder
    extends OrderExtensionInfoModel
  implements GeneratedModel<OrderExtensionInfoModel.OrderExtensionInfoHolder>,
      ExtensionOrderInfoBuilder {
  /**
   * Called from handlePostBind after binding, ahead of the check that reports changes made during
   * bind.
   */
  private OnModelBoundListener<ExtensionOrderInfoHolder, OrderExtensionInfoModel.OrderExtensionInfoHolder> boundListener;

  private OnModelUnboundListener<ExtensionOrderInfoHolder, OrderExtensionInfoModel.OrderExtensionInfoHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<ExtensionOrderInfoHolder, OrderExtensionInfoModel.OrderExtensionInfoHolder> visibilityStateListener;

  private OnModelVisibilityChangedListener<ExtensionOrderInfoHolder, OrderExtensionInfoModel.OrderExtensionInfoHolder> visibilityChangedListener;

  @Override
  public void unbind(OrderExtensionInfoModel.OrderExtensionInfoHolder object) {
    // The base unbind runs before the listener is told of it.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void handlePostBind(OrderExtensionInfoModel.OrderExtensionInfoHolder object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // Checked after the bound listener, so a change the listener makes is reported as a change
    // during bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.",position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder,
      final OrderExtensionInfoModel.OrderExtensionInfoHolder object, final int position) {
    // Fails if a setter ran between addTo and this bind, because the state no longer matches what
    // was noted when the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",position);
  }

  @Override
  protected OrderExtensionInfoModel.OrderExtensionInfoHolder createNewHolder() {
    return new OrderExtensionInfoModel.OrderExtensionInfoHolder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Adds the model first, then records its state for the bind-time checks. Any setter called
    // later is therefore caught.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public ExtensionOrderInfoHolder id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ExtensionOrderInfoHolder withIds(Number... ids) {
    // The numbers go to the base id(Number...), which forms the model's single id from them.
    super.id(ids);
    return this;
  }

  @Override
  public ExtensionOrderInfoHolder withMenu(OrderDetail.Menu menu) {
    // onMutation() runs before menu is replaced, so a change after addTo is caught before the row
    // shows the new entry.
    onMutation();
    this.menu = menu;
    return this;
  }

  @Override
  public ExtensionOrderInfoHolder withClickListener(Function1 listener) {
    onMutation();
    // Stored as a raw Function1, so the argument type it will be called with is not checked here.
    onClickListener = listener;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ExtensionOrderInfoHolder)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ExtensionOrderInfoHolder that = (ExtensionOrderInfoHolder) o;
    // Listeners only count by whether they are set.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    // menu and onClickListener compare by equals(), so whether a rebuilt row rebinds depends on
    // their own equals().
    if (menu != null ? !menu.equals(that.menu) : that.menu != null) {
      return false;
    }
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    // menu adds its own hashCode, or 0 when null. This matches the null-safe equals check on the
    // same field.
    result = 31 * result + (menu != null ? menu.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only menu is printed; the click callback is left out.
    return "ExtensionOrderInfoHolder_{"
        + "menu=" + menu
        + "}"
        + super.toString();
  }
}
