/*
 * Extends OrderReadyModel as an Epoxy generated model. Chained setters store the order, its
 * restaurant and four Kotlin callbacks, each after onMutation(), and Epoxy's bind hooks are routed
 * through mutation checks. Epoxy calls handlePreBind, binds, calls handlePostBind, and later calls
 * unbind. Each hook casts the incoming object to OrderReadyHolder and forwards it to
 * warnChangedBeforeBind, bindChecked or afterBind. equals and hashCode cover order, restaurant,
 * five callback fields and whether each listener is set, so the debug checks catch a change to any
 * of them after addTo has registered the model. createNewHolder supplies a fresh OrderReadyHolder
 * for each view.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zendero.consumer.app.data.model.Order;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Epoxy model extending {@link OrderReadyModel} with bind listeners and mutation checks.
 */
public class OrderReadyModel2 extends OrderReadyModel
    implements GeneratedModel, OrderRestaurantModelBuilder {
  /**
   * Listeners count in equals and hashCode only by whether they are null, not by which listener is
   * held.
   */
  private com.airbnb.epoxy.OnModelBoundListener onBindListener_epoxyGeneratedModel;

  private com.airbnb.epoxy.OnModelUnboundListener onUnbindListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener visibilityStateListener_epoxyGeneratedModel;

  private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityListener_epoxyGeneratedModel;

  @Override
  public OrderReadyModel2 id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public OrderReadyModel2 onAddressClickListener(Function1<? super Order, Unit> onClickListener) {
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  @Override
  public OrderReadyModel2 onMenuClickListener(Function1<? super Order.Restaurant, Unit> onClickMapListener) {
    onMutation();
    this.onClickMapListener = onClickMapListener;
    return this;
  }

  @Override
  public OrderReadyModel2 onCallClickListener(Function1<? super String, Unit> onCallListener2) {
    onMutation();
    this.onCollectOrderListener = onCallListener2;
    return this;
  }

  @Override
  public OrderReadyModel2 onRestaurantClickListener(Function1<? super String, Unit> onCallListener) {
    onMutation();
    this.onCallListener = onCallListener;
    return this;
  }

  /**
   * onMutation() runs before the field write, the same order every setter here keeps.
   */
  @Override
  public OrderReadyModel2 order(Order order) {
    onMutation();
    this.order = order;
    return this;
  }

  @Override
  public OrderReadyModel2 restaurant(Order.Restaurant restaurant) {
    onMutation();
    this.restaurant = restaurant;
    return this;
  }

  /**
   * unbind on the superclass runs first, then the unbind listener if set.
   */
  public void afterBind(OrderReadyModel.OrderReadyHolder object) {
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void unbind(OrderReadyModel.OrderReadyHolder object) {
    afterBind(object);
  }

  @Override
  public void handlePostBind(Object object, int position) {
    // The cast throws ClassCastException if the object is not an OrderReadyHolder.
    bindChecked((OrderReadyModel.OrderReadyHolder) object, position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder diffInfo, Object previousModel, int position) {
    warnChangedBeforeBind(diffInfo, (OrderReadyModel.OrderReadyHolder) previousModel, position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof OrderReadyModel2)) return false;
    if (!super.equals(o)) return false;
    OrderReadyModel2 that = (OrderReadyModel2) o;
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityStateListener_epoxyGeneratedModel == null) != (that.visibilityStateListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityListener_epoxyGeneratedModel == null) != (that.visibilityListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Data and callback fields are compared with their own equals, and a null field only matches
    // another null field. onItemClickListener also takes part here and in hashCode.
    if (order != null ? !order.equals(that.order) : that.order != null) {
      return false;
    }
    if (restaurant != null ? !restaurant.equals(that.restaurant) : that.restaurant != null) {
      return false;
    }
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }
    if (onClickMapListener != null ? !onClickMapListener.equals(that.onClickMapListener) : that.onClickMapListener != null) {
      return false;
    }
    if (onItemClickListener != null ? !onItemClickListener.equals(that.onItemClickListener) : that.onItemClickListener != null) {
      return false;
    }
    if (onCallListener != null ? !onCallListener.equals(that.onCallListener) : that.onCallListener != null) {
      return false;
    }
    if (onCollectOrderListener != null ? !onCollectOrderListener.equals(that.onCollectOrderListener) : that.onCollectOrderListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listener presence adds 1 or 0 per step. With h from super.hashCode() and every later field
    // null, the eleven steps give 31^11*h, wrapping on int overflow.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (order != null ? order.hashCode() : 0);
    result = 31 * result + (restaurant != null ? restaurant.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    result = 31 * result + (onClickMapListener != null ? onClickMapListener.hashCode() : 0);
    result = 31 * result + (onItemClickListener != null ? onItemClickListener.hashCode() : 0);
    result = 31 * result + (onCallListener != null ? onCallListener.hashCode() : 0);
    result = 31 * result + (onCollectOrderListener != null ? onCollectOrderListener.hashCode() : 0);
    return result;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController modelBuilder) {
    super.addTo(modelBuilder);
    // The model is added first and then registered for debug validation, which the later mutation
    // checks use as their baseline.
    addWithDebugValidation(modelBuilder);
  }

  @Override
  public String toString() {
    // Only order and restaurant are printed; the callbacks are left out, and the superclass string
    // follows the closing brace.
    return "OrderReadyHolder_{"
        + "order=" + order
        + ", restaurant=" + restaurant
        + "}"
        + super.toString();
  }

  @Override
  protected OrderReadyModel.OrderReadyHolder createNewHolder() {
    return new OrderReadyModel.OrderReadyHolder();
  }

  /**
   * The bind listener, when set, runs before validateStateHasNotChangedSinceAdded gets the "changed during the bind call" message.
   */
  public void bindChecked(OrderReadyModel.OrderReadyHolder object, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void warnChangedBeforeBind(EpoxyViewHolder diffInfo,
      OrderReadyModel.OrderReadyHolder previousModel, int position) {
    // diffInfo and previousModel are not read; position is passed only into the check and its
    // message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public OrderReadyModel2 id(long id) {
    super.id(id);
    return this;
  }
}
