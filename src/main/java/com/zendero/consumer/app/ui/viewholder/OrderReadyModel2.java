package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zendero.consumer.app.data.model.Order;

import kotlin.jvm.functions.Function1;

/**
 * Epoxy model extending {@link OrderReadyModel} with bind listeners and mutation checks.
 */
public class OrderReadyModel2 extends OrderReadyModel
    implements GeneratedModel, OrderRestaurantModelBuilder {
  /**
   * These four listener fields count in equals and hashCode only by being set or unset.
   */
  private com.airbnb.epoxy.OnModelBoundListener onBindListener_epoxyGeneratedModel;

  private com.airbnb.epoxy.OnModelUnboundListener onUnbindListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener visibilityListener_epoxyGeneratedModel;

  private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityStateListener_epoxyGeneratedModel;

  @Override
  public OrderReadyModel2 setId(CharSequence id) {
    super.id(id);
    return this;
  }

  /**
   * The parameter is stored as onOrderClickListener, which equals and hashCode compare.
   */
  @Override
  public OrderReadyModel2 setOnAddressClickListener(Function1 onOrderClickListener) {
    onMutation();
    this.onOrderClickListener = onOrderClickListener;
    return this;
  }

  /**
   * Stored as onRestaurantClickListener.
   */
  @Override
  public OrderReadyModel2 setOnMenuClickListener(Function1 onRestaurantClickListener) {
    onMutation();
    this.onRestaurantClickListener = onRestaurantClickListener;
    return this;
  }

  /**
   * Stored as onReadyListener.
   */
  @Override
  public OrderReadyModel2 setOnCallClickListener(Function1 onCallListener2) {
    onMutation();
    this.onReadyListener = onCallListener2;
    return this;
  }

  /**
   * Stored as onTrackListener, not onRestaurantClickListener; that field is written by
   * setOnMenuClickListener.
   */
  @Override
  public OrderReadyModel2 setOnRestaurantClickListener(Function1 onTrackListener) {
    onMutation();
    this.onTrackListener = onTrackListener;
    return this;
  }

  /**
   * onMutation() runs before the field write, the same order every setter here keeps.
   */
  @Override
  public OrderReadyModel2 setOrder(Order order) {
    onMutation();
    this.order = order;
    return this;
  }

  @Override
  public OrderReadyModel2 setRestaurant(Order.Restaurant restaurant) {
    onMutation();
    this.restaurant = restaurant;
    return this;
  }

  /**
   * S1 on the superclass runs first, then the unbind listener if set.
   */
  public void afterBind(OrderReadyModel.OrderReadyHolder object) {
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * The cast throws ClassCastException for anything but an OrderReadyHolder.
   */
  @Override
  public void unbind(OrderReadyModel.OrderReadyHolder object) {
    afterBind(object);
  }

  @Override
  public void handlePostBind(Object object, int position) {
    bindChecked((OrderReadyModel.OrderReadyHolder) object, position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder diffInfo, Object previousModel, int position) {
    warnChangedBeforeBind(diffInfo, (OrderReadyModel.OrderReadyHolder) previousModel, position);
  }

  /**
   * Equal only when the superclass agrees, the listener presence flags match, and order,
   * restaurant and every click listener are equal by equals(). A null field matches only another
   * null.
   */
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
    if ((visibilityListener_epoxyGeneratedModel == null) != (that.visibilityListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityStateListener_epoxyGeneratedModel == null) != (that.visibilityStateListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (order != null ? !order.equals(that.order) : that.order != null) {
      return false;
    }
    if (restaurant != null ? !restaurant.equals(that.restaurant) : that.restaurant != null) {
      return false;
    }
    if (onOrderClickListener != null ? !onOrderClickListener.equals(that.onOrderClickListener) : that.onOrderClickListener != null) {
      return false;
    }
    if (onRestaurantClickListener != null ? !onRestaurantClickListener.equals(that.onRestaurantClickListener) : that.onRestaurantClickListener != null) {
      return false;
    }
    if (onCallListener2 != null ? !onCallListener2.equals(that.onCallListener2) : that.onCallListener2 != null) {
      return false;
    }
    if (onTrackListener != null ? !onTrackListener.equals(that.onTrackListener) : that.onTrackListener != null) {
      return false;
    }
    if (onReadyListener != null ? !onReadyListener.equals(that.onReadyListener) : that.onReadyListener != null) {
      return false;
    }
    return true;
  }

  /**
   * Each field compared in equals is folded in here in the same order. Adding a field to one
   * method without the other breaks the hash contract.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (order != null ? order.hashCode() : 0);
    result = 31 * result + (restaurant != null ? restaurant.hashCode() : 0);
    result = 31 * result + (onOrderClickListener != null ? onOrderClickListener.hashCode() : 0);
    result = 31 * result + (onRestaurantClickListener != null ? onRestaurantClickListener.hashCode() : 0);
    result = 31 * result + (onCallListener2 != null ? onCallListener2.hashCode() : 0);
    result = 31 * result + (onTrackListener != null ? onTrackListener.hashCode() : 0);
    result = 31 * result + (onReadyListener != null ? onReadyListener.hashCode() : 0);
    return result;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController modelBuilder) {
    super.addTo(modelBuilder);
    addWithDebugValidation(modelBuilder);
  }

  /**
   * Only order and restaurant are printed; the listeners are left out.
   */
  @Override
  public String toString() {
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
   * The bind listener, when set, runs before K1 gets the "changed during the bind call" message.
   */
  public void bindChecked(OrderReadyModel.OrderReadyHolder object, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void warnChangedBeforeBind(EpoxyViewHolder diffInfo,
      OrderReadyModel.OrderReadyHolder previousModel, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Returns this, typed as the subclass, for chained calls.
   */
  @Override
  public OrderReadyModel2 id(long id) {
    super.id(id);
    return this;
  }
}
