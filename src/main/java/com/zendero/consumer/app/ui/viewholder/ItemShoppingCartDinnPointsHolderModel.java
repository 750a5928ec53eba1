/*
 * Links the points row into the Epoxy bind cycle and adds chainable setters for its text and
 * active flag. withTitle and withEnabled call onMutation before writing, so Epoxy can reject edits
 * made after the model joined a controller, and the pre-bind and post-bind hooks check the state
 * still matches what addTo captured. The point text and active flag join the listener-presence
 * checks in equals and hashCode, so a change to either makes Epoxy treat the row as changed and
 * bind it again.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class ItemShoppingCartDinnPointsHolderModel extends DinnPointModel implements GeneratedModel, TitledEnabledBuilder {
  /**
   * Optional callback invoked after each bind, before the post-bind state check; null means none.
   */
  private com.airbnb.epoxy.OnModelBoundListener boundListener;

  private com.airbnb.epoxy.OnModelUnboundListener unboundListener;

  private OnModelVisibilityStateChangedListener visibilityStateChangedListener;

  private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityChangedListener;

  @Override
  public void unbind(DinnPointModel.DinnPointHolder holder) {
    dispatchUnbind(holder);
  }

  @Override
  public void handlePostBind(Object holder, int position) {
    dispatchBind((DinnPointModel.DinnPointHolder) holder, position);
  }

  @Override
  protected DinnPointModel.DinnPointHolder createNewHolder() {
    return new DinnPointModel.DinnPointHolder();
  }

  /**
   * The bound listener runs before validateStateHasNotChangedSinceAdded, so its changes to the model precede that call.
   */
  public void dispatchBind(DinnPointModel.DinnPointHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * The view holder argument is unused; this only runs the add-time state check when called from
   * handlePreBind.
   */
  public void handleVisibilityChanged(EpoxyViewHolder visibility, DinnPointModel.DinnPointHolder holder,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ItemShoppingCartDinnPointsHolderModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemShoppingCartDinnPointsHolderModel withId(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
    handleVisibilityChanged(viewHolder, (DinnPointModel.DinnPointHolder) holder, position);
  }

  @Override
  public ItemShoppingCartDinnPointsHolderModel withTitle(String point) {
    onMutation();
    this.point = point;
    return this;
  }

  @Override
  public ItemShoppingCartDinnPointsHolderModel withEnabled(boolean active) {
    onMutation();
    super.setActive(active);
    return this;
  }

  /**
   * The parent's unbind runs before the unbound listener is told.
   */
  public void dispatchUnbind(DinnPointModel.DinnPointHolder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ItemShoppingCartDinnPointsHolderModel)) return false;
    if (!super.equals(o)) return false;
    ItemShoppingCartDinnPointsHolderModel that = (ItemShoppingCartDinnPointsHolderModel) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    if (point != null ? !point.equals(that.point) : that.point != null) return false;
    if (getActive() != that.getActive()) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (point != null ? point.hashCode() : 0);
    result = 31 * result + (getActive() ? 1 : 0);
    return result;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController epoxyController) {
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
  }

  @Override
  public String toString() {
    return "ItemShoppingCartDinnPointsHolder_{"
        + "point=" + point
        + ", showFullColor=" + getActive()
        + "}"
        + super.toString();
  }
}
