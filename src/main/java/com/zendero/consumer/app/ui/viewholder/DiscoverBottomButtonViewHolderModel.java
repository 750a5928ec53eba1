/*
 * Hooks the bottom-button row model into the Epoxy bind cycle. Epoxy calls handlePreBind, then the
 * parent's bind, then handlePostBind; both hooks check that the model's state matches what addTo
 * captured, and the post-bind hook first runs the optional bound listener. On unbind the parent's
 * unbind runs and then the optional unbound listener. The only state added is four listener
 * fields, which affect equals and hashCode only through whether each is set.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class DiscoverBottomButtonViewHolderModel extends DiscoverBottomButtonModel implements GeneratedModel, DiscoverBottomButtonModelBuilder {
  /**
   * Optional callback run after each bind and before the post-bind state check; null means none.
   */
  private com.airbnb.epoxy.OnModelBoundListener boundListener;

  /**
   * Optional callback run after the parent's unbind has finished; null means none.
   */
  private com.airbnb.epoxy.OnModelUnboundListener unboundListener;

  private OnModelVisibilityStateChangedListener visibilityStateChangedListener;

  private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityChangedListener;

  @Override
  public void unbind(DiscoverBottomButtonModel.DiscoverBottomButtonHolder holder) {
    dispatchUnbind(holder);
  }

  @Override
  public void handlePostBind(Object holder, int position) {
    dispatchBind((DiscoverBottomButtonModel.DiscoverBottomButtonHolder) holder, position);
  }

  @Override
  protected DiscoverBottomButtonModel.DiscoverBottomButtonHolder createNewHolder() {
    return new DiscoverBottomButtonModel.DiscoverBottomButtonHolder();
  }

  /**
   * The bound listener is called before validateStateHasNotChangedSinceAdded, so listener-made changes come first.
   */
  public void dispatchBind(DiscoverBottomButtonModel.DiscoverBottomButtonHolder holder,
      int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Pre-bind check: the EpoxyViewHolder argument is not read, and the call only compares the model
   * against its state when added, reporting the message below on a mismatch.
   */
  public void handleVisibilityChanged(EpoxyViewHolder visibility,
      DiscoverBottomButtonModel.DiscoverBottomButtonHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public DiscoverBottomButtonViewHolderModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DiscoverBottomButtonViewHolderModel setId(CharSequence id) {
    super.id(id);
    return this;
  }

  /**
   * The parent's unbind runs first, so the unbound listener sees the holder after the parent's
   * unbind work is done.
   */
  public void dispatchUnbind(DiscoverBottomButtonModel.DiscoverBottomButtonHolder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
    handleVisibilityChanged(viewHolder, (DiscoverBottomButtonModel.DiscoverBottomButtonHolder) holder, position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DiscoverBottomButtonViewHolderModel)) return false;
    if (!super.equals(o)) return false;
    DiscoverBottomButtonViewHolderModel that = (DiscoverBottomButtonViewHolderModel) o;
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

  /**
   * super.addTo runs before addWithDebugValidation, and both get the same controller.
   */
  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController epoxyController) {
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
  }

  @Override
  public String toString() {
    return "DiscoverBottomButtonViewHolder_{}"
        + super.toString();
  }
}
