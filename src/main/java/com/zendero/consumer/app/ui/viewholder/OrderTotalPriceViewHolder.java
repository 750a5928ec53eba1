/*
 * Builds an Epoxy row model for a float total on top of OrderTotalPriceModel, which holds the
 * value behind setTotalPrice and getTotalPrice. total calls onMutation and then setTotalPrice,
 * while key passes its CharSequence to the superclass id. equals and hashCode use the total plus
 * the null-ness of four listener fields, so Epoxy's hash check in handlePreBind and after binding
 * fails if the total changes after addTo.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class OrderTotalPriceViewHolder extends OrderTotalPriceModel
    implements GeneratedModel, OrderTotalPriceHolderBuilder {
  /**
   * Listeners count in equals and hashCode only as null or not null.
   */
  private OnModelBoundListener<OrderTotalPriceViewHolder, OrderTotalPriceModel.OrderTotalPriceHolder> boundListener;
  private OnModelUnboundListener<OrderTotalPriceViewHolder, OrderTotalPriceModel.OrderTotalPriceHolder> unboundListener;
  private OnModelVisibilityStateChangedListener<OrderTotalPriceViewHolder, OrderTotalPriceModel.OrderTotalPriceHolder> visibilityStateListener;
  private OnModelVisibilityChangedListener<OrderTotalPriceViewHolder, OrderTotalPriceModel.OrderTotalPriceHolder> visibilityChangedListener;

  @Override
  public void unbind(OrderTotalPriceModel.OrderTotalPriceHolder holder) {
    unbindWithListener(holder);
  }

  @Override
  public void handlePostBind(Object holder, int i) {
    // Class.cast throws ClassCastException for a holder of another type.
    dispatchBind(OrderTotalPriceModel.OrderTotalPriceHolder.class.cast(holder), i);
  }

  @Override
  protected OrderTotalPriceModel.OrderTotalPriceHolder createNewHolder() {
    return new OrderTotalPriceModel.OrderTotalPriceHolder();
  }

  @Override
  public OrderTotalPriceViewHolder id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OrderTotalPriceViewHolder key(CharSequence key) {
    // The key becomes the model id; no separate field holds it.
    super.id(key);
    return this;
  }

  @Override
  public OrderTotalPriceViewHolder total(float total) {
    // onMutation comes first so Epoxy can reject a change to a model already added.
    onMutation();
    super.setTotalPrice(total);
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object holder, int i) {
    validateNotChangedSinceAdded(epoxyViewHolder, OrderTotalPriceModel.OrderTotalPriceHolder.class.cast(holder), i);
  }

  public void dispatchBind(OrderTotalPriceModel.OrderTotalPriceHolder holder, int i) {
    if (boundListener != null) {
      // Receives this model, the holder and the position.
      boundListener.onModelBound(this, holder, i);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
  }

  public void validateNotChangedSinceAdded(EpoxyViewHolder epoxyViewHolder,
      OrderTotalPriceModel.OrderTotalPriceHolder holder, int i) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
  }

  // Unbinds the holder, then notifies the unbound listener.
  public void unbindWithListener(OrderTotalPriceModel.OrderTotalPriceHolder holder) {
    super.unbind(holder);
    if (unboundListener != null) unboundListener.onModelUnbound(this, holder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof OrderTotalPriceViewHolder)) return false;
    if (!super.equals(o)) return false;
    OrderTotalPriceViewHolder that = (OrderTotalPriceViewHolder) o;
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
    // Float.compare, unlike ==, treats 0.0f and -0.0f as different and NaN as equal to NaN.
    if (Float.compare(that.getTotalPrice(), getTotalPrice()) != 0 ) {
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
    // -0.0f != +0.0f is false, so both zeros hash to 0 even though equals tells them apart, which
    // the hash contract allows; NaN hashes through floatToIntBits, which gives every NaN the same
    // bits, matching equals.
    result = 31 * result + (getTotalPrice() != +0.0f ? Float.floatToIntBits(getTotalPrice()) : 0);
    return result;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state the later hash checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public String toString() {
    // total is printed from getTotalPrice, then the superclass string.
    return "OrderTotalPriceViewHolder_{"
        + "total=" + getTotalPrice()
        + "}"
        + super.toString();
  }
}
