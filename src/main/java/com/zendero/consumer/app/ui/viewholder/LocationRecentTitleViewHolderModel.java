/*
 * Attaches the recent-location title row to the Epoxy bind cycle without adding fields of its own
 * beyond four optional listeners. Before bind, and again after the optional bound listener runs,
 * it checks that the model still matches what addTo captured. Unbind runs the parent's unbind and
 * then the optional unbound listener. Equality and hashing add only whether each listener is set
 * to the parent's own result.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class LocationRecentTitleViewHolderModel extends RecentLocationTitleModel implements GeneratedModel, LocationRecentTitleModelBuilder {
  /**
   * Optional callback run after each bind, ahead of the post-bind check; null skips it.
   */
  private com.airbnb.epoxy.OnModelBoundListener boundListener;

  /**
   * Optional callback run once the parent's unbind has completed; null skips it.
   */
  private com.airbnb.epoxy.OnModelUnboundListener unboundListener;

  private OnModelVisibilityStateChangedListener visibilityStateChangedListener;

  private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityChangedListener;

  @Override
  public void unbind(RecentLocationTitleModel.RecentLocationTitleHolder holder) {
    dispatchUnbind(holder);
  }

  @Override
  public void handlePostBind(Object holder, int position) {
    dispatchBind((RecentLocationTitleModel.RecentLocationTitleHolder) holder, position);
  }

  @Override
  protected RecentLocationTitleModel.RecentLocationTitleHolder createNewHolder() {
    return new RecentLocationTitleModel.RecentLocationTitleHolder();
  }

  /**
   * The listener is called before validateStateHasNotChangedSinceAdded, so its changes to the model fall before that call.
   */
  public void dispatchBind(RecentLocationTitleModel.RecentLocationTitleHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Ignores the view holder argument; only the comparison with the state captured when the model
   * was added takes place.
   */
  public void handleVisibilityChanged(EpoxyViewHolder visibility,
      RecentLocationTitleModel.RecentLocationTitleHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public LocationRecentTitleViewHolderModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LocationRecentTitleViewHolderModel id(CharSequence id) {
    super.id(id);
    return this;
  }

  /**
   * Calls the parent's unbind before notifying the unbound listener, so the listener runs after
   * the parent's cleanup.
   */
  public void dispatchUnbind(RecentLocationTitleModel.RecentLocationTitleHolder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
    handleVisibilityChanged(viewHolder, (RecentLocationTitleModel.RecentLocationTitleHolder) holder, position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LocationRecentTitleViewHolderModel)) return false;
    if (!super.equals(o)) return false;
    LocationRecentTitleViewHolderModel that = (LocationRecentTitleViewHolderModel) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController epoxyController) {
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
  }

  @Override
  public String toString() {
    return "LocationRecentTitleViewHolder_{}"
        + super.toString();
  }
}
