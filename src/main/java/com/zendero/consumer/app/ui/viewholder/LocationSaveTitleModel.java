/*
 * Adapts the location-save title item to Epoxy with chainable id setters and the library's bind,
 * pre-bind and unbind hooks. handlePreBind checks that the model has not changed since addTo.
 * handlePostBind calls bindViewHolder, which notifies the bound listener and repeats the check.
 * That check depends on hashCode, which combines the superclass hash with whether each of the four
 * listener fields is set. Unbinding runs the superclass unbind before the unbound listener.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class LocationSaveTitleModel extends LocationSaveTitleItem implements GeneratedModel, LocationSaveTitleViewHolderBuilder {
  /**
   * The four listener fields have no setters here. They count in equality and hashing only as set
   * or not set, so replacing one non-null listener with another changes neither.
   */
  private com.airbnb.epoxy.OnModelBoundListener boundListener;

  private com.airbnb.epoxy.OnModelUnboundListener unboundListener;

  private OnModelVisibilityStateChangedListener visibilityStateChangedListener;

  private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityChangedListener;

  @Override
  public void unbind(LocationSaveTitleItem.LocationSaveTitleHolder object) {
    // The cast assumes the LocationSaveTitleHolder created in createNewHolder. A different holder type throws
    // ClassCastException.
    onUnbindHolder(object);
  }

  @Override
  public void handlePostBind(Object object, int position) {
    // The cast back from Object is needed because the interface method receives the holder
    // untyped.
    bindViewHolder((LocationSaveTitleItem.LocationSaveTitleHolder) object, position);
  }

  @Override
  protected LocationSaveTitleItem.LocationSaveTitleHolder createNewHolder() {
    // A new holder is made on every call. The other hooks rely on receiving this exact type back.
    return new LocationSaveTitleItem.LocationSaveTitleHolder();
  }

  /**
   * The order is bound listener first, then validateStateHasNotChangedSinceAdded with the position.
   */
  public void bindViewHolder(LocationSaveTitleHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void handleModelChangedBeforeBind(final EpoxyViewHolder controller,
      final LocationSaveTitleHolder holder, final int position) {
    // This is the pre-bind half of the validation, reached from handlePreBind. Only the position
    // is passed on, for the error report.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public LocationSaveTitleModel id(long id) {
    // The covariant return type keeps builder chains typed as this class.
    super.id(id);
    return this;
  }

  @Override
  public LocationSaveTitleModel id(CharSequence title) {
    // The text is used only to form the model id. This class keeps no copy of it, so it never
    // shows up in toString.
    super.id(title);
    return this;
  }

  public void onUnbindHolder(LocationSaveTitleHolder holder) {
    // The superclass unbind finishes before the listener is told.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder controller, final Object object, final int position) {
    handleModelChangedBeforeBind(controller, (LocationSaveTitleHolder) object, position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LocationSaveTitleModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LocationSaveTitleModel that = (LocationSaveTitleModel) o;
    // A null and a non-null listener make the models unequal, but two different non-null listeners
    // do not.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Worked example: with a super hash of 1 and no listeners, each step multiplies by 31 and adds
    // 0, giving 31 to the fourth power, which is 923521.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController s) {
    super.addTo(s);
    // The hash for later validation is recorded after the model is added, so a mutation after this
    // point is detectable at bind.
    addWithDebugValidation(s);
  }

  @Override
  public String toString() {
    // Only the superclass string follows the braces, because this class prints no fields of its
    // own.
    return "LocationSaveTitleViewHolder_{"
        + "}"
        + super.toString();
  }
}
