/*
 * Builds an Epoxy row model for an Order on top of OrderExtensionModel, holding the Order plus two
 * callbacks, one receiving the Order and one receiving an Order.Restaurant. clickListener,
 * visibilityListener and order each call onMutation, write one field and return this for chaining.
 * The Order and both callbacks feed equals and hashCode along with the null-ness of four listener
 * fields, and Epoxy checks the hash in handlePreBind and after binding to catch changes made after
 * addTo.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Epoxy model for an order row. The builder method visibilityListener fills onClickMapListener and
 * never touches the private unboundListener field that unbindWithListener reads.
 */
public class OrderExtensionHolder extends OrderExtensionModel
    implements GeneratedModel, OrderExtensionHolderBuilder {
  /**
   * These listeners count in equals and hashCode only by being null or not.
   */
  private OnModelBoundListener<OrderExtensionHolder, OrderExtensionModel.Holder> boundListener;
  private OnModelUnboundListener<OrderExtensionHolder, OrderExtensionModel.Holder> unboundListener;
  private OnModelVisibilityStateChangedListener<OrderExtensionHolder, OrderExtensionModel.Holder> visibilityStateListener;
  private OnModelVisibilityChangedListener<OrderExtensionHolder, OrderExtensionModel.Holder> visibilityChangedListener;

  @Override
  public void unbind(OrderExtensionModel.Holder holder) {
    unbindWithListener(holder);
  }

  @Override
  public void handlePostBind(Object holder, int i) {
    // Class.cast throws ClassCastException for any holder that is not an
    // OrderExtensionModel.Holder.
    dispatchBind(OrderExtensionModel.Holder.class.cast(holder), i);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object holder, int i) {
    // Runs before the bind to catch a change made since addTo.
    validateNotChangedSinceAdded(epoxyViewHolder, OrderExtensionModel.Holder.class.cast(holder), i);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof OrderExtensionHolder)) return false;
    // The superclass comparison must pass before any field here is checked.
    if (!super.equals(o)) return false;
    OrderExtensionHolder that = (OrderExtensionHolder) o;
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
    if (order != null ? !order.equals(that.order) : that.order != null) {
      return false;
    }
    // Callbacks compare with their own equals, so setting a different callback object can change
    // both equality and the hash.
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
    int result = super.hashCode();
    // Each step is 31*result plus the next field; int multiplication wraps on overflow, so large
    // intermediate values still yield an int.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (order != null ? order.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    result = 31 * result + (onClickMapListener != null ? onClickMapListener.hashCode() : 0);
    return result;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state the later hash checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  protected OrderExtensionModel.Holder createNewHolder() {
    return new OrderExtensionModel.Holder();
  }

  @Override
  public String toString() {
    // Only order is printed from this class, then the superclass string.
    return "OrderExtensionHolder_{"
        + "order=" + order
        + "}"
        + super.toString();
  }

  public void dispatchBind(OrderExtensionModel.Holder holder, int i) {
    // The bound listener receives this model, the holder and the position.
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, i);
    }
    // Fails if binding, or the listener above, changed a field read by hashCode.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
  }

  public void validateNotChangedSinceAdded(EpoxyViewHolder epoxyViewHolder, OrderExtensionModel.Holder holder,
      int i) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
  }

  @Override
  public OrderExtensionHolder id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OrderExtensionHolder id(CharSequence key) {
    // Returns this as OrderExtensionHolder so chained calls keep the builder type.
    super.id(key);
    return this;
  }

  @Override
  public OrderExtensionHolder clickListener(
      Function1<? super Order, Unit> onClickListener) {
    // onMutation runs before the write so Epoxy can reject a change once the model is added.
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  @Override
  public OrderExtensionHolder visibilityListener(
      Function1<? super Order.Restaurant, Unit> onClickMapListener) {
    onMutation();
    this.onClickMapListener = onClickMapListener;
    return this;
  }

  @Override
  public OrderExtensionHolder order(Order order) {
    onMutation();
    // order feeds equals, hashCode and toString.
    this.order = order;
    return this;
  }

  // Unbinds the holder, then notifies the unbound listener.
  public void unbindWithListener(OrderExtensionModel.Holder holder) {
    super.unbind(holder);
    // Called only after super.unbind has returned.
    if (unboundListener != null) unboundListener.onModelUnbound(this, holder);
  }
}
