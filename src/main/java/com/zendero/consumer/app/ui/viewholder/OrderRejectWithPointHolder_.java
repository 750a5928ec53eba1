/*
 * Builds one Epoxy row for a rejected order. order and rejectStatus set the data, and onOrderClick
 * and onMapClick set callbacks that receive an Order and an Order.Restaurant. Each setter calls
 * onMutation() before writing. addTo adds the model to a controller and notes its state, and
 * handlePreBind and handlePostBind check that state before and after binding. equals and hashCode
 * cover order, status and both callbacks through their own equals and hashCode, plus whether each
 * lifecycle listener is set.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zendero.consumer.app.data.model.Order;
import com.zendero.consumer.app.data.repositories.RejectWithDinnPointStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class OrderRejectWithPointHolder_
    extends OrderRejectWithPointModel
  implements GeneratedModel<OrderRejectWithPointModel.OrderRejectWithPointHolder>,
      OrderRejectBuilder {
  /**
   * Called by handlePostBind after binding. A change it makes to this model is then reported by
   * the check that follows.
   */
  private OnModelBoundListener<OrderRejectWithPointHolder_, OrderRejectWithPointModel.OrderRejectWithPointHolder> boundListener;

  private OnModelUnboundListener<OrderRejectWithPointHolder_, OrderRejectWithPointModel.OrderRejectWithPointHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<OrderRejectWithPointHolder_, OrderRejectWithPointModel.OrderRejectWithPointHolder> visibilityStateListener;

  private OnModelVisibilityChangedListener<OrderRejectWithPointHolder_, OrderRejectWithPointModel.OrderRejectWithPointHolder> visibilityChangedListener;

  @Override
  public void unbind(OrderRejectWithPointModel.OrderRejectWithPointHolder object) {
    // The base unbind work finishes before the unbound listener hears of it.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void handlePostBind(OrderRejectWithPointModel.OrderRejectWithPointHolder object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // The check comes after the listener so that edits made during bind cannot go unnoticed.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.",position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder,
      final OrderRejectWithPointModel.OrderRejectWithPointHolder object, final int position) {
    // Fails when order, status or a callback was set after addTo but before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof OrderRejectWithPointHolder_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    OrderRejectWithPointHolder_ that = (OrderRejectWithPointHolder_) o;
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
    // order and status compare through their own equals. If those compare by reference, a freshly
    // built but identical Order still makes the rows unequal.
    if (order != null ? !order.equals(that.order) : that.order != null) {
      return false;
    }
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }
    if (status != null ? !status.equals(that.status) : that.status != null) {
      return false;
    }
    // The map callback takes part in equality just like the order callback, so replacing either
    // one alone makes the rows differ.
    if (onClickMapListener != null ? !onClickMapListener.equals(that.onClickMapListener) : that.onClickMapListener != null) {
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
    // Fields enter in the same order as in equals, and each null field adds 0.
    result = 31 * result + (order != null ? order.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    result = 31 * result + (status != null ? status.hashCode() : 0);
    result = 31 * result + (onClickMapListener != null ? onClickMapListener.hashCode() : 0);
    return result;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Adds the model first, then records the state that the bind-time checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  protected OrderRejectWithPointModel.OrderRejectWithPointHolder createNewHolder() {
    return new OrderRejectWithPointModel.OrderRejectWithPointHolder();
  }

  @Override
  public OrderRejectWithPointHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OrderRejectWithPointHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public String toString() {
    // Prints order and status but not the two callbacks.
    return "OrderRejectWithPointHolder_{"
        + "order=" + order
        + ", status=" + status
        + "}"
        + super.toString();
  }

  @Override
  public OrderRejectWithPointHolder_ onOrderClick(Function1<Order, Unit> onSelect) {
    // Each of the four setters here calls onMutation() before assigning, so after addTo a change
    // is caught instead of quietly altering a model the list already holds.
    onMutation();
    onClickListener = onSelect;
    return this;
  }

  @Override
  public OrderRejectWithPointHolder_ onMapClick(Function1<Order.Restaurant, Unit> onAction) {
    onMutation();
    onClickMapListener = onAction;
    return this;
  }

  @Override
  public OrderRejectWithPointHolder_ order(Order order) {
    // Replacing order changes equals and hashCode, so the row is rebound with the new data.
    onMutation();
    this.order = order;
    return this;
  }

  @Override
  public OrderRejectWithPointHolder_ rejectStatus(RejectWithDinnPointStatus status) {
    // Null is accepted and counts as equal only to another null status.
    onMutation();
    this.status = status;
    return this;
  }
}
