/*
 * Adds Epoxy's model lifecycle hooks to DiscoverEmptyModel. Adding the model to a controller
 * records it for debug validation. Binding checks that record before and after the bound listener
 * runs, and unbinding hands the holder to the unbound listener when one is set. Equality and
 * hashing extend the parent's comparison with only whether each of the four listener fields is
 * set.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class DiscoverEmptyModel2 extends DiscoverEmptyModel implements GeneratedModel<DiscoverEmptyModel.DiscoverEmptyHolder>, TextModelBuilder2 {

  private OnModelBoundListener<DiscoverEmptyModel2, DiscoverEmptyHolder> onModelBoundListener;

  private OnModelUnboundListener<DiscoverEmptyModel2, DiscoverEmptyHolder> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener onModelVisibilityChangedListener;

  @Override
  public void addTo(EpoxyController epoxyController) {
    // super.addTo places the model in the controller. addWithDebugValidation then records the
    // controller and the model's hash at this moment, and the bind checks below compare against
    // that hash.
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
  }

  @Override
  public void unbind(DiscoverEmptyHolder holder) {
    super.unbind(holder);
    // The parent's unbind has already run, so the listener is called after that work is done.
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, holder);
    }

  }

  @Override
  public DiscoverEmptyModel2 id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DiscoverEmptyModel2 setText(CharSequence text) {
    super.id(text);
    return this;
  }

  @Override
  public DiscoverEmptyModel2 id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void handlePostBind(final DiscoverEmptyHolder object, int position) {
    // The bound listener runs before the check below, so a listener that changes the model is
    // caught within the same bind.
    if (this.onModelBoundListener != null) {
      this.onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DiscoverEmptyHolder object, int position) {
    // Reports an error if hashCode now differs from the value recorded in addTo, that is, if a
    // field folded into hashCode changed after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DiscoverEmptyModel2)) return false;
    if (!super.equals(o)) return false;
    DiscoverEmptyModel2 that = (DiscoverEmptyModel2) o;
    // listeners only count by whether they are set
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds 1 or 0 for one listener. For example, with
    // super.hashCode() 7 and only the bound listener set: 31*7+1 = 218, then 6758, 209498 and
    // 6494438. Int overflow simply wraps.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DiscoverEmptyViewHolder_{}"
        + super.toString();
  }

  @Override
  protected DiscoverEmptyHolder createNewHolder() {
    return new DiscoverEmptyHolder();
  }
}
