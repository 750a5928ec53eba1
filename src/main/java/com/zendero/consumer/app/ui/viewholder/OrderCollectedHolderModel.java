package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.g0_2;
import com.airbnb.epoxy.z0_2;
import com.zendero.consumer.app.data.model.Order;
import com.zendero.consumer.app.data.repositories.CollectStatus;

import kotlin.jvm.functions.Function1;

/**
 * Model for a collected order row. The order, status and both click listeners decide equality,
 * while the four lifecycle listeners count only by presence.
 */
public class OrderCollectedHolderModel extends CollectedOrderModel implements g0_2, OrderCollectedModelBuilder {
  private com.airbnb.epoxy.s0_2 boundListener;

  private com.airbnb.epoxy.x0_2 unboundListener;

  private z0_2 visibilityChangedListener;

  private com.airbnb.epoxy.y0_2 visibilityStateChangedListener;

  @Override
  public void J1(Object holder) {
    dispatchUnbind((CollectedOrderModel.CollectedOrderHolder) holder);
  }

  @Override
  public void U(Object holder, int position) {
    dispatchBind((CollectedOrderModel.CollectedOrderHolder) holder, position);
  }

  @Override
  public void c1(f0_2 viewHolder, Object holder, int position) {
    handleVisibilityChanged(viewHolder, (CollectedOrderModel.CollectedOrderHolder) holder, position);
  }

  /**
   * The order, status and two click listeners are compared with equals, and a null matches only a
   * null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof OrderCollectedHolderModel)) return false;
    if (!super.equals(o)) return false;
    OrderCollectedHolderModel that = (OrderCollectedHolderModel) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) return false;
    if (order != null ? !order.equals(that.order) : that.order != null) return false;
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) return false;
    if (status != null ? !status.equals(that.status) : that.status != null) return false;
    if (onClickMapListener != null ? !onClickMapListener.equals(that.onClickMapListener) : that.onClickMapListener != null) return false;
    return true;
  }

  /**
   * Keep the fields here the same as in equals, or models that are equal can hash apart.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (order != null ? order.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    result = 31 * result + (status != null ? status.hashCode() : 0);
    result = 31 * result + (onClickMapListener != null ? onClickMapListener.hashCode() : 0);
    return result;
  }

  @Override
  public void l1(com.airbnb.epoxy.s_2 epoxyController) {
    super.l1(epoxyController);
    m1(epoxyController);
  }

  @Override
  protected CollectedOrderModel.CollectedOrderHolder O1() {
    return new CollectedOrderModel.CollectedOrderHolder();
  }

  /**
   * The bound listener runs before K1, so its edits come before that call.
   */
  public void dispatchBind(CollectedOrderModel.CollectedOrderHolder holder, int position) {
    if (boundListener != null) {
      boundListener.a(this, holder, position);
    }
    K1("The model was changed during the bind call.", position);
  }

  public void handleVisibilityChanged(f0_2 visibility,
      CollectedOrderModel.CollectedOrderHolder holder, int position) {
    K1("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public OrderCollectedHolderModel y1(long id) {
    super.y1(id);
    return this;
  }

  @Override
  public OrderCollectedHolderModel setId(CharSequence id) {
    super.z1(id);
    return this;
  }

  /**
   * Only the order and status are printed, and the listeners are left out.
   */
  @Override
  public String toString() {
    return "OrderCollectedHolder_{"
        + "order=" + order
        + ", status=" + status
        + "}"
        + super.toString();
  }

  /**
   * Order clicks are stored in onClickListener.
   */
  @Override
  public OrderCollectedHolderModel setOnOrderClickListener(
      Function1 listener) {
    E1();
    this.onClickListener = listener;
    return this;
  }

  /**
   * Status clicks are stored in onClickMapListener, the name under which equals and hashCode read
   * them.
   */
  @Override
  public OrderCollectedHolderModel setOnStatusClickListener(
      Function1 listener) {
    E1();
    this.onClickMapListener = listener;
    return this;
  }

  /**
   * E1 runs before each field write in these setters.
   */
  @Override
  public OrderCollectedHolderModel setOrder(Order order) {
    E1();
    this.order = order;
    return this;
  }

  @Override
  public OrderCollectedHolderModel setStatus(CollectStatus status) {
    E1();
    this.status = status;
    return this;
  }

  /**
   * super.unbind runs before the unbound listener is called.
   */
  public void dispatchUnbind(CollectedOrderModel.CollectedOrderHolder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.a(this, holder);
    }
  }
}
