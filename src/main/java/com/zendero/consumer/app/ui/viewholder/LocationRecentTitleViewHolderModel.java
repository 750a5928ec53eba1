package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.g0_2;
import com.airbnb.epoxy.z0_2;

/**
 * Model for the title above recent locations. It has no fields of its own, so equality depends on
 * the superclass and listener presence.
 */
public class LocationRecentTitleViewHolderModel extends RecentLocationTitleModel implements g0_2, LocationRecentTitleModelBuilder {
  private com.airbnb.epoxy.s0_2 boundListener;

  private com.airbnb.epoxy.x0_2 unboundListener;

  private z0_2 visibilityChangedListener;

  private com.airbnb.epoxy.y0_2 visibilityStateChangedListener;

  @Override
  public void J1(Object holder) {
    dispatchUnbind((RecentLocationTitleModel.RecentLocationTitleHolder) holder);
  }

  /**
   * The cast fails with ClassCastException for any holder that is not a RecentLocationTitleHolder.
   */
  @Override
  public void U(Object holder, int position) {
    dispatchBind((RecentLocationTitleModel.RecentLocationTitleHolder) holder, position);
  }

  @Override
  protected RecentLocationTitleModel.RecentLocationTitleHolder O1() {
    return new RecentLocationTitleModel.RecentLocationTitleHolder();
  }

  /**
   * The listener is called before K1, so its changes to the model fall before that call.
   */
  public void dispatchBind(RecentLocationTitleModel.RecentLocationTitleHolder holder, int position) {
    if (boundListener != null) {
      boundListener.a(this, holder, position);
    }
    K1("The model was changed during the bind call.", position);
  }

  public void handleVisibilityChanged(f0_2 visibility,
      RecentLocationTitleModel.RecentLocationTitleHolder holder, int position) {
    K1("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public LocationRecentTitleViewHolderModel y1(long id) {
    super.y1(id);
    return this;
  }

  @Override
  public LocationRecentTitleViewHolderModel setId(CharSequence id) {
    super.z1(id);
    return this;
  }

  /**
   * The unbound listener runs only after super.unbind has returned.
   */
  public void dispatchUnbind(RecentLocationTitleModel.RecentLocationTitleHolder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.a(this, holder);
    }
  }

  @Override
  public void c1(f0_2 viewHolder, Object holder, int position) {
    handleVisibilityChanged(viewHolder, (RecentLocationTitleModel.RecentLocationTitleHolder) holder, position);
  }

  /**
   * Listeners match on presence alone, so swapping one non-null listener for another keeps the
   * models equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LocationRecentTitleViewHolderModel)) return false;
    if (!super.equals(o)) return false;
    LocationRecentTitleViewHolderModel that = (LocationRecentTitleViewHolderModel) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) return false;
    return true;
  }

  /**
   * Each present listener adds 1 before the next multiply by 31. With all four set and a super
   * hash of 0, the result is 31^3 + 31^2 + 31 + 1 = 30784.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public void l1(com.airbnb.epoxy.s_2 epoxyController) {
    super.l1(epoxyController);
    m1(epoxyController);
  }

  @Override
  public String toString() {
    return "LocationRecentTitleViewHolder_{}"
        + super.toString();
  }
}
