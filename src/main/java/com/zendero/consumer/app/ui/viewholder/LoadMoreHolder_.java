/*
 * Builds the load-more row for an Epoxy list. Its only setting of its own is onBind, which stores
 * a listener that handlePostBind calls after each bind. addTo adds the model to a controller and
 * notes its state for debug validation, and the pre- and post-bind hooks check that state again.
 * equals and hashCode add nothing to the base comparison except whether each of the four lifecycle
 * listeners is set.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class LoadMoreHolder_
    extends LoadMoreModel
  implements GeneratedModel<LoadMoreModel.LoadMoreHolder>,
      HeaderBuilder {
  /**
   * Set by onBind and called from handlePostBind with the model, the holder and the adapter
   * position.
   */
  private OnModelBoundListener<LoadMoreHolder_, LoadMoreModel.LoadMoreHolder> boundListener;

  private OnModelUnboundListener<LoadMoreHolder_, LoadMoreModel.LoadMoreHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<LoadMoreHolder_, LoadMoreModel.LoadMoreHolder> visibilityStateListener;

  private OnModelVisibilityChangedListener<LoadMoreHolder_, LoadMoreModel.LoadMoreHolder> visibilityChangedListener;

  @Override
  public void unbind(LoadMoreModel.LoadMoreHolder object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void handlePostBind(LoadMoreModel.LoadMoreHolder object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // Follows the listener call, so a change that the listener makes to this model is reported as
    // a change during bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.",position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder,
      final LoadMoreModel.LoadMoreHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LoadMoreHolder_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LoadMoreHolder_ that = (LoadMoreHolder_) o;
    // Listeners only count by whether they are set.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: a model with onBind set differs from an otherwise equal one without it by 31*31*31
    // = 29791 in the final hash, because its 1 is multiplied through the three later steps.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  protected LoadMoreModel.LoadMoreHolder createNewHolder() {
    return new LoadMoreModel.LoadMoreHolder();
  }

  @Override
  public LoadMoreHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LoadMoreHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LoadMoreHolder_ onBind(OnModelBoundListener listener) {
    // The listener is taken as a raw OnModelBoundListener, so the types it is called with are not
    // checked. Setting it also makes this model unequal to one without a listener.
    onMutation();
    boundListener = listener;
    return this;
  }

  @Override
  public String toString() {
    return "LoadMoreHolder_{"
        + "}"
        + super.toString();
  }
}
