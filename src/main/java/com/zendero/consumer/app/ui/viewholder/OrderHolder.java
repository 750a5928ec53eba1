/*
 * Wraps an order row model for an Epoxy list and carries the order plus two callbacks:
 * onClickListener takes the order and onClickMapListener takes the order's restaurant. order,
 * clickListener and secondaryClickListener each run Epoxy's mutation check, store the value and
 * return this. Epoxy calls handlePreBind before a bind and handlePostBind after it. Both check
 * that the model's state still matches the state recorded when it was added to a controller, as
 * equals and hashCode define it.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zendero.consumer.app.data.model.Order;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class OrderHolder extends OrderItemModel implements GeneratedModel, OrderModelBuilder2 {
  /**
   * Listeners enter equals and hashCode only by whether they are null.
   */
  private com.airbnb.epoxy.OnModelBoundListener onModelBoundListener_Epoxy;
  private com.airbnb.epoxy.OnModelUnboundListener onModelUnboundListener_Epoxy;
  private OnModelVisibilityStateChangedListener onModelVisibilityStateChangedListener_Epoxy;
  private com.airbnb.epoxy.OnModelVisibilityChangedListener onModelVisibilityChangedListener_Epoxy;

  @Override
  public void unbind(OrderItemModel.OrderItemHolder holder) {
    // Delegates to bindHolderListener, which runs the superclass unbind first and then the unbound
    // listener, if one is set.
    bindHolderListener(holder);
  }

  @Override
  public void handlePostBind(Object holder, int position) {
    dispatchBind((OrderItemModel.OrderItemHolder) holder, position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller, Object holder, int position) {
    // Casts the Object holder, so any other holder type fails with ClassCastException.
    validateBind(controller, (OrderItemModel.OrderItemHolder) holder, position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof OrderHolder)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    OrderHolder that = (OrderHolder) o;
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
    if (order != null ? !order.equals(that.order) : that.order != null) {
      return false;
    }
    // Callbacks are compared with their own equals. For function objects that keep Object's
    // version, that means identity, so passing in a new callback object makes otherwise matching
    // models unequal.
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }
    if (onClickMapListener != null ? !onClickMapListener.equals(that.onClickMapListener) : that.onClickMapListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: superclass hash 0, no listeners, an order hash of 5 and null callbacks give 5 after
    // the order step. The two callback steps then make it 5*31*31 = 4805.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (order != null ? order.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    result = 31 * result + (onClickMapListener != null ? onClickMapListener.hashCode() : 0);
    return result;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  protected OrderItemModel.OrderItemHolder createNewHolder() {
    return new OrderItemModel.OrderItemHolder();
  }

  public void dispatchBind(OrderItemModel.OrderItemHolder holder, int position) {
    if (onModelBoundListener_Epoxy != null) {
      onModelBoundListener_Epoxy.onModelBound(this, holder, position);
    }
    // Checked after the bound listener, so changes it makes during the bind are caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void validateBind(EpoxyViewHolder controller, OrderItemModel.OrderItemHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public OrderHolder id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OrderHolder id(CharSequence s) {
    // String key overload; Epoxy derives the numeric id from the text.
    super.id(s);
    return this;
  }

  @Override
  public OrderHolder clickListener(
      Function1<? super Order, Unit> onClickListener) {
    // The mutation check comes before the write, so a rejected change keeps the previous callback.
    this.onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  @Override
  public String toString() {
    // Only the order is printed and the callbacks are left out; the superclass text follows.
    return "OrderHolder_{"
        + "order=" + order
        + "}"
        + super.toString();
  }

  @Override
  public OrderHolder secondaryClickListener(
      Function1<? super Order.Restaurant, Unit> onSecondaryClickListener) {
    this.onMutation();
    // The restaurant callback is kept in onClickMapListener.
    this.onClickMapListener = onSecondaryClickListener;
    return this;
  }

  @Override
  public OrderHolder order(Order order) {
    this.onMutation();
    this.order = order;
    return this;
  }

  public void bindHolderListener(OrderItemModel.OrderItemHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_Epoxy != null) {
      onModelUnboundListener_Epoxy.onModelUnbound(this, holder);
    }
  }
}
