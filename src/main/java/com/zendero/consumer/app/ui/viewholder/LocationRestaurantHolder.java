/*
 * Builds an Epoxy row model around a LocationRestaurant on top of LocationRestaurantModel, adding
 * listener fields, chained setters and change checks. setLocation writes its field directly, while
 * setPosition and setOpen pass through to the superclass setIndex and setUnderlineVisible; each
 * calls onMutation first and returns this. The index, the LocationRestaurant and the underline
 * flag all feed equals and hashCode, so Epoxy's hash check in handlePreBind and after binding
 * fails if any of them changes after addTo.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zendero.consumer.app.data.model.LocationRestaurant;

public class LocationRestaurantHolder extends LocationRestaurantModel
    implements GeneratedModel, LocationRestaurantModelBuilder {
  /**
   * Listeners affect equals and hashCode only through whether each is null.
   */
  private OnModelBoundListener<LocationRestaurantHolder, LocationRestaurantModel.Holder> boundListener;
  private OnModelUnboundListener<LocationRestaurantHolder, LocationRestaurantModel.Holder> unboundListener;
  private OnModelVisibilityStateChangedListener<LocationRestaurantHolder, LocationRestaurantModel.Holder> visibilityStateListener;
  private OnModelVisibilityChangedListener<LocationRestaurantHolder, LocationRestaurantModel.Holder> visibilityChangedListener;

  @Override
  public void unbind(LocationRestaurantModel.Holder holder) {
    unbindWithListener(holder);
  }

  @Override
  public void handlePostBind(Object holder, int i) {
    // Class.cast throws ClassCastException if the holder is not a LocationRestaurantModel.Holder.
    dispatchBind(LocationRestaurantModel.Holder.class.cast(holder), i);
  }

  @Override
  protected LocationRestaurantModel.Holder createNewHolder() {
    return new LocationRestaurantModel.Holder();
  }

  public void dispatchBind(LocationRestaurantModel.Holder holder, int i) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, i);
    }
    // Catches a change made while binding, including one made by the bound listener above.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
  }

  public void validateNotChangedSinceAdded(EpoxyViewHolder epoxyViewHolder, LocationRestaurantModel.Holder holder,
      int i) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object holder, int i) {
    validateNotChangedSinceAdded(epoxyViewHolder, LocationRestaurantModel.Holder.class.cast(holder), i);
  }

  @Override
  public LocationRestaurantHolder id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LocationRestaurantHolder id(Number... ids) {
    super.id(ids);
    return this;
  }

  public LocationRestaurantHolder spanSizeOverride(Number... spanSizeOverrides) {
    super.id(spanSizeOverrides);
    return this;
  }

  @Override
  public LocationRestaurantHolder setLocation(LocationRestaurant locationRestaurant) {
    // onMutation precedes the write so Epoxy can refuse a change to a model already added.
    onMutation();
    this.locationRestaurant = locationRestaurant;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // instanceof also returns false for null.
    if (!(o instanceof LocationRestaurantHolder)) return false;
    if (!super.equals(o)) return false;
    LocationRestaurantHolder that = (LocationRestaurantHolder) o;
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
    // Index and underline flag are read through superclass getters and compared by value.
    if (getIndex() != that.getIndex()) {
      return false;
    }
    if (locationRestaurant != null ? !locationRestaurant.equals(that.locationRestaurant) : that.locationRestaurant != null) {
      return false;
    }
    if (getUnderlineVisible() != that.getUnderlineVisible()) {
      return false;
    }
    return true;
  }

  @Override
  public LocationRestaurantHolder setPosition(int position) {
    onMutation();
    // The position becomes the superclass index that getIndex returns to equals, hashCode and
    // toString.
    super.setIndex(position);
    return this;
  }

  @Override
  public LocationRestaurantHolder setOpen(boolean showUnderline) {
    onMutation();
    // The argument becomes the underline flag read back by getUnderlineVisible.
    super.setUnderlineVisible(showUnderline);
    return this;
  }

  // Unbinds the holder, then notifies the unbound listener.
  public void unbindWithListener(LocationRestaurantModel.Holder holder) {
    super.unbind(holder);
    if (unboundListener != null) unboundListener.onModelUnbound(this, holder);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    // Worked example: superclass hash 0, null listeners, index 3, a null restaurant and a visible
    // underline give 3 here, then 31*3 = 93, then 31*93+1 = 2884.
    result = 31 * result + getIndex();
    result = 31 * result + (locationRestaurant != null ? locationRestaurant.hashCode() : 0);
    result = 31 * result + (getUnderlineVisible() ? 1 : 0);
    return result;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state that later hash checks compare against, after super.addTo has added the
    // model.
    addWithDebugValidation(controller);
  }

  @Override
  public String toString() {
    // Labels differ from accessors: number is getIndex and showLastLine is getUnderlineVisible.
    return "LocationRestaurantHolder_{"
        + "number=" + getIndex()
        + ", locationRestaurant=" + locationRestaurant
        + ", showLastLine=" + getUnderlineVisible()
        + "}"
        + super.toString();
  }
}
