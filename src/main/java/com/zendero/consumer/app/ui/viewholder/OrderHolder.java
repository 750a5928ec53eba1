package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.g0_2;
import com.airbnb.epoxy.z0_2;
import com.zendero.consumer.app.data.model.Order;

import kotlin.jvm.functions.Function1;

/**
 * Row model for one order. Equality covers the order and both click listeners.
 */
public class OrderHolder extends OrderItemModel implements g0_2, OrderModelBuilder2 {
  private com.airbnb.epoxy.s0_2 onModelBoundListener_Epoxy;
  private com.airbnb.epoxy.x0_2 onModelUnboundListener_Epoxy;
  private z0_2 onModelVisibilityStateChangedListener_Epoxy;
  private com.airbnb.epoxy.y0_2 onModelVisibilityChangedListener_Epoxy;

  @Override
  public void J1(Object holder) {
    bindHolderListener((OrderItemModel.OrderItemHolder) holder);
  }

  @Override
  public void U(Object holder, int position) {
    dispatchBind((OrderItemModel.OrderItemHolder) holder, position);
  }

  @Override
  public void c1(f0_2 controller, Object holder, int position) {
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
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }
    // The secondary listener lives in onClickMapListener, so it takes part in equality too.
    if (onClickMapListener != null ? !onClickMapListener.equals(that.onClickMapListener) : that.onClickMapListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Same term order as equals. With super hash 1 and every other term 0, the result is 31 to the
    // seventh, 27512614111, which wraps to 1742810335.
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
  public void l1(com.airbnb.epoxy.s_2 controller) {
    super.l1(controller);
    m1(controller);
  }

  @Override
  protected OrderItemModel.OrderItemHolder O1() {
    return new OrderItemModel.OrderItemHolder();
  }

  public void dispatchBind(OrderItemModel.OrderItemHolder holder, int position) {
    if (onModelBoundListener_Epoxy != null) {
      onModelBoundListener_Epoxy.a(this, holder, position);
    }
    K1("The model was changed during the bind call.", position);
  }

  public void validateBind(f0_2 controller, OrderItemModel.OrderItemHolder object, int position) {
    K1("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public OrderHolder y1(long id) {
    super.y1(id);
    return this;
  }

  @Override
  public OrderHolder setId(CharSequence s) {
    super.z1(s);
    return this;
  }

  @Override
  public OrderHolder setClickListener(
      Function1 onClickListener) {
    this.E1();
    this.onClickListener = onClickListener;
    return this;
  }

  @Override
  public String toString() {
    // Prints only the order, so the listeners are left out of the text.
    return "OrderHolder_{"
        + "order=" + order
        + "}"
        + super.toString();
  }

  @Override
  public OrderHolder setSecondaryClickListener(
      Function1 onSecondaryClickListener) {
    this.E1();
    // Stored as onClickMapListener; the setter name and the field name differ.
    this.onClickMapListener = onSecondaryClickListener;
    return this;
  }

  /**
   * Replaces the order, so equality then depends on Order's equals.
   */
  @Override
  public OrderHolder setOrder(Order order) {
    this.E1();
    this.order = order;
    return this;
  }

  public void bindHolderListener(OrderItemModel.OrderItemHolder holder) {
    // The superclass step runs first, then the unbound listener if one is set.
    super.S1(holder);
    if (onModelUnboundListener_Epoxy != null) {
      onModelUnboundListener_Epoxy.a(this, holder);
    }
  }
}
