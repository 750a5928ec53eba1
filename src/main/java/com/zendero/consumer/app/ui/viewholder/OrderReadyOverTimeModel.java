/*
 * Adapts the order-ready row to Epoxy by storing an order, a restaurant and four callbacks through
 * chainable setters that call onMutation before each write. Each callback setter's name maps to a
 * differently named field. Epoxy's pre-bind and post-bind hooks validate that hashCode still
 * matches the value recorded in addTo. equals and hashCode cover the order, the restaurant and
 * five callback fields by value, and the four Epoxy listener fields by null-ness only. Unbinding
 * runs the superclass unbind and then the unbound listener.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zendero.consumer.app.data.model.Order;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class OrderReadyOverTimeModel extends OrderReadyOverTimeModelBase implements GeneratedModel, ProfileOrderTimeRestaurantBuilder {
  /**
   * The four listener fields affect equality only as set or unset. No setter for them appears in
   * this class.
   */
  private com.airbnb.epoxy.OnModelBoundListener boundListener;

  private com.airbnb.epoxy.OnModelUnboundListener unboundListener;

  private OnModelVisibilityStateChangedListener visibilityStateChangedListener;

  private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityChangedListener;

  @Override
  public void unbind(OrderReadyHolder object) {
    // The cast assumes the OrderReadyHolder built by createNewHolder. Another holder type throws
    // ClassCastException.
    onUnbindHolder(object);
  }

  @Override
  public void handlePostBind(Object object, int position) {
    // The holder arrives as Object and is cast back to the type that createNewHolder makes.
    bindViewHolder((OrderReadyHolder) object, position);
  }

  @Override
  protected OrderReadyOverTimeModelBase.OrderReadyHolder createNewHolder() {
    return new OrderReadyOverTimeModelBase.OrderReadyHolder();
  }

  /**
   * The bound listener runs first, then validateStateHasNotChangedSinceAdded with the same position.
   */
  public void bindViewHolder(OrderReadyHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void handleModelChangedBeforeBind(final EpoxyViewHolder controller, final OrderReadyHolder holder,
      final int position) {
    // Reached from handlePreBind, so a model changed between addTo and binding is reported here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public OrderReadyOverTimeModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OrderReadyOverTimeModel id(CharSequence text) {
    // The text becomes only the model id. No field keeps it, and toString does not show it.
    super.id(text);
    return this;
  }

  @Override
  public OrderReadyOverTimeModel onPrimaryClickListener(Function1<? super Order, Unit> onClickListener) {
    // Each setter calls onMutation before writing its field and returns this for chaining.
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  @Override
  public OrderReadyOverTimeModel onSecondaryClickListener(Function1<? super Order.Restaurant, Unit> onClickMapListener) {
    onMutation();
    this.onClickMapListener = onClickMapListener;
    return this;
  }

  @Override
  public OrderReadyOverTimeModel onQuinaryClickListener(Function1<? super String, Unit> onCollectOrderListener) {
    onMutation();
    this.onCollectOrderListener = onCollectOrderListener;
    return this;
  }

  @Override
  public OrderReadyOverTimeModel onQuaternaryClickListener(Function1<? super String, Unit> onDetailClickListener) {
    onMutation();
    this.onDetailClickListener = onDetailClickListener;
    return this;
  }

  @Override
  public OrderReadyOverTimeModel order(Order order) {
    onMutation();
    this.order = order;
    return this;
  }

  @Override
  public OrderReadyOverTimeModel restaurant(Order.Restaurant restaurant) {
    onMutation();
    this.restaurant = restaurant;
    return this;
  }

  public void onUnbindHolder(OrderReadyHolder holder) {
    // The superclass unbind completes before the unbound listener sees the holder.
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
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    // The order and the restaurant are compared with their own equals. Null matches only null.
    if (order != null ? !order.equals(that.order) : that.order != null) {
      return false;
    }
    if (restaurant != null ? !restaurant.equals(that.restaurant) : that.restaurant != null) {
      return false;
    }
    // Callbacks are compared with equals, so a callback object that does not override it matches
    // only itself. New callbacks on each build make the models differ.
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }
    if (onClickMapListener != null ? !onClickMapListener.equals(that.onClickMapListener) : that.onClickMapListener != null) {
      return false;
    }
    // The item listener has no setter in this class, yet it still takes part in equality and
    // hashing.
    if (onItemClickListener != null ? !onItemClickListener.equals(that.onItemClickListener) : that.onItemClickListener != null) {
      return false;
    }
    if (onDetailClickListener != null ? !onDetailClickListener.equals(that.onDetailClickListener) : that.onDetailClickListener != null) {
      return false;
    }
    if (onCollectOrderListener != null ? !onCollectOrderListener.equals(that.onCollectOrderListener) : that.onCollectOrderListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Worked example: with a super hash of 1 and all eleven later terms zero, the result is 31 to
    // the eleventh power wrapped to 32 bits, which is 129082719.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (order != null ? order.hashCode() : 0);
    result = 31 * result + (restaurant != null ? restaurant.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    result = 31 * result + (onClickMapListener != null ? onClickMapListener.hashCode() : 0);
    result = 31 * result + (onItemClickListener != null ? onItemClickListener.hashCode() : 0);
    result = 31 * result + (onDetailClickListener != null ? onDetailClickListener.hashCode() : 0);
    result = 31 * result + (onCollectOrderListener != null ? onCollectOrderListener.hashCode() : 0);
    return result;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController s) {
    super.addTo(s);
    // The hash used by later validation is captured only after super.addTo, so later setter calls
    // show up as a mismatch.
    addWithDebugValidation(s);
  }

  @Override
  public String toString() {
    // Only the order and the restaurant are printed. All callbacks are omitted, and the superclass
    // string follows the closing brace.
    return "OrderReadyOverTimeHolder_{"
        + "order=" + order
        + ", restaurant=" + restaurant
        + "}"
        + super.toString();
  }
}
