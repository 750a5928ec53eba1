package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zendero.consumer.app.data.model.Restaurant;

import com.zendero.consumer.app.data.model.Menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Model for a custom epoxy item.
 * <p>
 * This model can be configured and added to an epoxy controller like any other
 */
public class DiscoverFoodModel_ extends DiscoverFoodViewHolder
    implements GeneratedModel, DiscoverFoodModelBuilder {
  /**
   * These listeners take part in equals and hashCode only through their null-ness.
   */
  private com.airbnb.epoxy.OnModelBoundListener boundListener;

  private com.airbnb.epoxy.OnModelUnboundListener unboundListener;

  private OnModelVisibilityStateChangedListener visibilityStateChangedListener;

  private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityChangedListener;

  @Override
  public void unbind(DiscoverFoodViewHolder.DiscoverFoodHolder holder) {
    // unbind routes to unbindFood, whose override here calls the base first and then notifies the
    // visibility-changed listener.
    unbindFood(holder);
  }

  @Override
  public void handlePostBind(Object holder, int position) {
    // The holder must be a DiscoverFoodHolder, or the cast throws ClassCastException.
    bindHolder((DiscoverFoodViewHolder.DiscoverFoodHolder) holder, position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder diffInfo, Object holder, int position) {
    verifyBindState(diffInfo, (DiscoverFoodViewHolder.DiscoverFoodHolder) holder, position);
  }

  @Override
  protected DiscoverFoodViewHolder.DiscoverFoodHolder createNewHolder() {
    return new DiscoverFoodViewHolder.DiscoverFoodHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DiscoverFoodModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DiscoverFoodModel_ that = (DiscoverFoodModel_) o;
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
    // restaurant, menuIndex, onClickListener, label and selectable all decide equality. hashCode
    // must add them in this same order.
    if (restaurant != null ? !restaurant.equals(that.restaurant) : that.restaurant != null) {
      return false;
    }
    if (getMenuIndex() != that.getMenuIndex()) {
      return false;
    }
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }
    if (label != null ? !label.equals(that.label) : that.label != null) {
      return false;
    }
    if (isSelectable() != that.isSelectable()) {
      return false;
    }
    return true;
  }

  @Override
  public void unbindFood(DiscoverFoodViewHolder.DiscoverFoodHolder holder) {
    // The base unbindFood finishes before the visibility-changed listener runs.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  public void bindHolder(DiscoverFoodViewHolder.DiscoverFoodHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void verifyBindState(EpoxyViewHolder diffInfo, DiscoverFoodViewHolder.DiscoverFoodHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public DiscoverFoodModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (restaurant != null ? restaurant.hashCode() : 0);
    // The index is added as is: index 3 adds 3 before the next multiply by 31.
    result = 31 * result + (getMenuIndex());
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    result = 31 * result + (label != null ? label.hashCode() : 0);
    result = 31 * result + (isSelectable() ? 1 : 0);
    return result;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController diffResult) {
    super.addTo(diffResult);
    addWithDebugValidation(diffResult);
  }

  @Override
  public String toString() {
    // Keys follow the builder names: foodIndex prints getMenuIndex(), distance prints label, and
    // open prints isSelectable(). The click listener is not printed.
    return "DiscoverFoodHolder_{"
        + "restaurant=" + restaurant
        + ", foodIndex=" + getMenuIndex()
        + ", distance=" + label
        + ", open=" + isSelectable()
        + "}"
        + super.toString();
  }

  @Override
  public DiscoverFoodModel_ id(CharSequence key) {
    super.id(key);
    return this;
}

  @Override
  public DiscoverFoodModel_ itemClickListener(Function2<Restaurant, Menu, Unit> listeners) {
    onMutation();
    onClickListener = listeners;
    return this;
  }

  @Override
  public DiscoverFoodModel_ open(boolean selectable) {
    onMutation();
    super.setSelectable(selectable);
    return this;
  }

  @Override
  public DiscoverFoodModel_ foodIndex(int menuIndex) {
    onMutation();
    super.setMenuIndex(menuIndex);
    return this;
  }

  @Override
  public DiscoverFoodModel_ restaurant(Restaurant restaurant) {
    onMutation();
    this.restaurant = restaurant;
    return this;
  }

  @Override
  public DiscoverFoodModel_ distance(String label) {
    onMutation();
    this.label = label;
    return this;
  }

}
