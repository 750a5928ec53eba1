/*
 * Ties the collected-order row to the Epoxy bind cycle. Chainable setters store the order, the
 * collect status and two click callbacks, each after onMutation, so Epoxy can reject edits once
 * the model has joined a controller. Epoxy calls handlePreBind, the parent's bind, then
 * handlePostBind; both hooks check that the state still matches what addTo captured, and the
 * post-bind hook first runs the optional bound listener. Because the order, status and both
 * callbacks take part in equals and hashCode, Epoxy binds the row again when any of them changes.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zendero.consumer.app.data.model.Order;
import com.zendero.consumer.app.data.repositories.CollectStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class OrderCollectedHolderModel extends CollectedOrderModel implements GeneratedModel, OrderCollectedModelBuilder {
  /**
   * Optional callback run after each bind, before the post-bind check; null means none.
   */
  private com.airbnb.epoxy.OnModelBoundListener boundListener;

  /**
   * Optional callback run after the parent's unbind; null means none.
   */
  private com.airbnb.epoxy.OnModelUnboundListener unboundListener;

  private OnModelVisibilityStateChangedListener visibilityStateChangedListener;

  private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityChangedListener;

  @Override
  public void unbind(CollectedOrderModel.CollectedOrderHolder holder) {
    dispatchUnbind(holder);
  }

  @Override
  public void handlePostBind(Object holder, int position) {
    dispatchBind((CollectedOrderModel.CollectedOrderHolder) holder, position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
    handleVisibilityChanged(viewHolder, (CollectedOrderModel.CollectedOrderHolder) holder, position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof OrderCollectedHolderModel)) return false;
    if (!super.equals(o)) return false;
    OrderCollectedHolderModel that = (OrderCollectedHolderModel) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    if (order != null ? !order.equals(that.order) : that.order != null) return false;
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) return false;
    if (status != null ? !status.equals(that.status) : that.status != null) return false;
    if (onClickMapListener != null ? !onClickMapListener.equals(that.onClickMapListener) : that.onClickMapListener != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (order != null ? order.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    result = 31 * result + (status != null ? status.hashCode() : 0);
    result = 31 * result + (onClickMapListener != null ? onClickMapListener.hashCode() : 0);
    return result;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController epoxyController) {
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
  }

  @Override
  protected CollectedOrderModel.CollectedOrderHolder createNewHolder() {
    return new CollectedOrderModel.CollectedOrderHolder();
  }

  /**
   * The bound listener runs before validateStateHasNotChangedSinceAdded, so its edits come before that call.
   */
  public void dispatchBind(CollectedOrderModel.CollectedOrderHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Only the add-time comparison runs here; the view holder argument is never read.
   */
  public void handleVisibilityChanged(EpoxyViewHolder visibility,
      CollectedOrderModel.CollectedOrderHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public OrderCollectedHolderModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OrderCollectedHolderModel setId(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    return "OrderCollectedHolder_{"
        + "order=" + order
        + ", status=" + status
        + "}"
        + super.toString();
  }

  @Override
  public OrderCollectedHolderModel onOrderClickListener(
      Function1<Order, Unit> listener) {
    onMutation();
    this.onClickListener = listener;
    return this;
  }

  @Override
  public OrderCollectedHolderModel onStatusClickListener(
      Function1<Order.Restaurant, Unit> listener) {
    onMutation();
    this.onClickMapListener = listener;
    return this;
  }

  /**
   * onMutation runs before each field write in these setters.
   */
  @Override
  public OrderCollectedHolderModel order(Order order) {
    onMutation();
    this.order = order;
    return this;
  }

  @Override
  public OrderCollectedHolderModel status(CollectStatus status) {
    onMutation();
    this.status = status;
    return this;
  }

  /**
   * The parent's unbind runs before the unbound listener is notified.
   */
  public void dispatchUnbind(CollectedOrderModel.CollectedOrderHolder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }
}
