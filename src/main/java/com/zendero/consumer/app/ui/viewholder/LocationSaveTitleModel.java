package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.g0_2;
import com.airbnb.epoxy.z0_2;

/**
 * Title row for the saved-location screen. It adds no fields, so equality depends on the
 * superclass state and listener presence only.
 */
public class LocationSaveTitleModel extends LocationSaveTitleItem implements g0_2, LocationSaveTitleViewHolderBuilder {
  private com.airbnb.epoxy.s0_2 boundListener;

  private com.airbnb.epoxy.x0_2 unboundListener;

  private z0_2 visibilityChangedListener;

  private com.airbnb.epoxy.y0_2 visibilityStateChangedListener;

  @Override
  public void J1(Object object) {
    // The cast assumes the LocationSaveTitleHolder created in O1. A different holder type throws
    // ClassCastException.
    onUnbindHolder((LocationSaveTitleItem.LocationSaveTitleHolder) object);
  }

  @Override
  public void U(Object object, int position) {
    bindViewHolder((LocationSaveTitleItem.LocationSaveTitleHolder) object, position);
  }

  @Override
  protected LocationSaveTitleItem.LocationSaveTitleHolder O1() {
    return new LocationSaveTitleItem.LocationSaveTitleHolder();
  }

  /**
   * The order is bound listener first, then K1 with the position.
   */
  public void bindViewHolder(LocationSaveTitleHolder holder, int position) {
    if (boundListener != null) {
      boundListener.a(this, holder, position);
    }
    K1("The model was changed during the bind call.", position);
  }

  public void handleModelChangedBeforeBind(final f0_2 controller,
      final LocationSaveTitleHolder holder, final int position) {
    K1("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public LocationSaveTitleModel y1(long id) {
    super.y1(id);
    return this;
  }

  @Override
  public LocationSaveTitleModel setTitle(CharSequence title) {
    // The title is a CharSequence handed to z1, and this is returned for chaining.
    super.z1(title);
    return this;
  }

  public void onUnbindHolder(LocationSaveTitleHolder holder) {
    super.S1(holder);
    if (unboundListener != null) {
      unboundListener.a(this, holder);
    }
  }

  @Override
  public void c1(final f0_2 controller, final Object object, final int position) {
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
    // Listeners are compared by nullness only, matching the 1-or-0 terms in hashCode.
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
    return true;
  }

  @Override
  public int hashCode() {
    // This must stay consistent with equals. Adding a compared field here without adding it to
    // equals, or the reverse, breaks hashing of equal models.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public void l1(com.airbnb.epoxy.s_2 s) {
    super.l1(s);
    m1(s);
  }

  @Override
  public String toString() {
    return "LocationSaveTitleViewHolder_{"
        + "}"
        + super.toString();
  }
}
