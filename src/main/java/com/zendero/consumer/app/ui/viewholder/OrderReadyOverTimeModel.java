package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zendero.consumer.app.data.model.Order;

import kotlin.jvm.functions.Function1;

/**
 * Order-ready row. Equality covers the superclass state, listener presence, the order, the
 * restaurant and all five action listeners.
 */
public class OrderReadyOverTimeModel extends OrderReadyOverTimeModelBase implements GeneratedModel, ProfileOrderTimeRestaurantBuilder {
  private com.airbnb.epoxy.OnModelBoundListener boundListener;

  private com.airbnb.epoxy.OnModelUnboundListener unboundListener;

  private OnModelVisibilityStateChangedListener visibilityChangedListener;

  private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityStateChangedListener;

  @Override
  public void unbind(OrderReadyHolder object) {
    // The cast assumes the OrderReadyHolder built by O1. Another holder type throws
    // ClassCastException.
    onUnbindHolder(object);
  }

  @Override
  public void handlePostBind(Object object, int position) {
    bindViewHolder((OrderReadyHolder) object, position);
  }

  @Override
  protected OrderReadyOverTimeModelBase.OrderReadyHolder createNewHolder() {
    return new OrderReadyOverTimeModelBase.OrderReadyHolder();
  }

  /**
   * The bound listener runs first, then K1 with the same position.
   */
  public void bindViewHolder(OrderReadyHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void handleModelChangedBeforeBind(final EpoxyViewHolder controller, final OrderReadyHolder holder,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public OrderReadyOverTimeModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OrderReadyOverTimeModel id(CharSequence text) {
    super.id(text);
    return this;
  }

  @Override
  public OrderReadyOverTimeModel setPrimaryListener(Function1 primaryListener) {
    // Each setter calls E1 before writing its field and returns this for chaining.
    onMutation();
    this.primaryListener = primaryListener;
    return this;
  }

  @Override
  public OrderReadyOverTimeModel setSecondaryListener(Function1 secondaryListener) {
    onMutation();
    this.secondaryListener = secondaryListener;
    return this;
  }

  @Override
  public OrderReadyOverTimeModel setQuinaryListener(Function1 quinaryListener) {
    onMutation();
    this.quinaryListener = quinaryListener;
    return this;
  }

  @Override
  public OrderReadyOverTimeModel setQuaternaryListener(Function1 quaternaryListener) {
    onMutation();
    this.quaternaryListener = quaternaryListener;
    return this;
  }

  @Override
  public OrderReadyOverTimeModel setOrder(Order order) {
    onMutation();
    this.order = order;
    return this;
  }

  @Override
  public OrderReadyOverTimeModel setRestaurant(Order.Restaurant restaurant) {
    onMutation();
    this.restaurant = restaurant;
    return this;
  }

  public void onUnbindHolder(OrderReadyHolder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder controller, final Object object, final int position) {
    handleModelChangedBeforeBind(controller, (OrderReadyHolder) object, position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof OrderReadyOverTimeModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    OrderReadyOverTimeModel that = (OrderReadyOverTimeModel) o;
    // The lifecycle listeners count only as set or unset. The five action listeners below are
    // compared with their own equals.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if (order != null ? !order.equals(that.order) : that.order != null) {
      return false;
    }
    if (restaurant != null ? !restaurant.equals(that.restaurant) : that.restaurant != null) {
      return false;
    }
    if (primaryListener != null ? !primaryListener.equals(that.primaryListener) : that.primaryListener != null) {
      return false;
    }
    if (secondaryListener != null ? !secondaryListener.equals(that.secondaryListener) : that.secondaryListener != null) {
      return false;
    }
    // The tertiary listener has no setter in this class, yet it still takes part in equality and
    // hashing.
    if (tertiaryListener != null ? !tertiaryListener.equals(that.tertiaryListener) : that.tertiaryListener != null) {
      return false;
    }
    if (quaternaryListener != null ? !quaternaryListener.equals(that.quaternaryListener) : that.quaternaryListener != null) {
      return false;
    }
    if (quinaryListener != null ? !quinaryListener.equals(that.quinaryListener) : that.quinaryListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // There are eleven terms after the super hash, in the same order as equals. With everything
    // null, the result is the super hash times 31^11, and the product wraps in int arithmetic.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (order != null ? order.hashCode() : 0);
    result = 31 * result + (restaurant != null ? restaurant.hashCode() : 0);
    result = 31 * result + (primaryListener != null ? primaryListener.hashCode() : 0);
    result = 31 * result + (secondaryListener != null ? secondaryListener.hashCode() : 0);
    result = 31 * result + (tertiaryListener != null ? tertiaryListener.hashCode() : 0);
    result = 31 * result + (quaternaryListener != null ? quaternaryListener.hashCode() : 0);
    result = 31 * result + (quinaryListener != null ? quinaryListener.hashCode() : 0);
    return result;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController s) {
    super.addTo(s);
    addWithDebugValidation(s);
  }

  @Override
  public String toString() {
    // Only the order and restaurant are printed, and none of the listeners are.
    return "OrderReadyOverTimeHolder_{"
        + "order=" + order
        + ", restaurant=" + restaurant
        + "}"
        + super.toString();
  }
}
