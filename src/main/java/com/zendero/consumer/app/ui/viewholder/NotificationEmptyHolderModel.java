/*
 * Connects the empty-notifications row to the Epoxy bind cycle. handlePreBind checks that the
 * model still matches the state captured in addTo; handlePostBind runs the optional bound listener
 * and then checks again. Unbind goes to the parent first and then to the optional unbound
 * listener. The four listener fields are the only added state, and they count in equals and
 * hashCode only as set or unset.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class NotificationEmptyHolderModel extends NotificationEmptyModel implements GeneratedModel, NotificationEmptyModelBuilder {
  /**
   * Optional callback fired after bind and before the post-bind check; left as null, it is
   * skipped.
   */
  private com.airbnb.epoxy.OnModelBoundListener boundListener;

  /**
   * Optional callback fired after the parent's unbind; left as null, it is skipped.
   */
  private com.airbnb.epoxy.OnModelUnboundListener unboundListener;

  private OnModelVisibilityStateChangedListener visibilityStateChangedListener;

  private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityChangedListener;

  @Override
  public void unbind(NotificationEmptyModel.NotificationEmptyHolder holder) {
    dispatchUnbind(holder);
  }

  @Override
  public void handlePostBind(Object holder, int position) {
    dispatchBind((NotificationEmptyModel.NotificationEmptyHolder) holder, position);
  }

  @Override
  protected NotificationEmptyModel.NotificationEmptyHolder createNewHolder() {
    return new NotificationEmptyModel.NotificationEmptyHolder();
  }

  /**
   * The bound listener runs before the validateStateHasNotChangedSinceAdded call, so anything the listener changes on the model
   * happens before validateStateHasNotChangedSinceAdded sees it.
   */
  public void dispatchBind(NotificationEmptyModel.NotificationEmptyHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * The view holder argument is not used; only the comparison against the state captured when the
   * model was added runs here.
   */
  public void handleVisibilityChanged(EpoxyViewHolder visibility, NotificationEmptyModel.NotificationEmptyHolder holder,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public NotificationEmptyHolderModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NotificationEmptyHolderModel setId(CharSequence id) {
    super.id(id);
    return this;
  }

  /**
   * The unbound listener runs only after the parent's unbind returns.
   */
  public void dispatchUnbind(NotificationEmptyModel.NotificationEmptyHolder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
    handleVisibilityChanged(viewHolder, (NotificationEmptyModel.NotificationEmptyHolder) holder, position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof NotificationEmptyHolderModel)) return false;
    if (!super.equals(o)) return false;
    NotificationEmptyHolderModel that = (NotificationEmptyHolderModel) o;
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
    return "NotificationEmptyHolder_{}"
        + super.toString();
  }
}
