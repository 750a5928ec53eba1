/*
 * Builds a list row model with no fields of its own besides four lifecycle listeners. withId, from
 * IdSettable, sets the row id from a CharSequence and returns the subclass for chaining. addTo
 * adds the model to a controller and notes its state, and the pre- and post-bind hooks check that
 * state. equals and hashCode add only the presence of each listener to the base comparison.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class PointHistoryMonthTopHolder_
    extends PointHistoryMonthTopModel
  implements GeneratedModel<PointHistoryMonthTopModel.PointHistoryMonthTopHolder>,
      IdSettable {
  /**
   * Called from handlePostBind with the model, the holder and the position, before the during-bind
   * check.
   */
  private OnModelBoundListener<PointHistoryMonthTopHolder_, PointHistoryMonthTopModel.PointHistoryMonthTopHolder> boundListener;

  private OnModelUnboundListener<PointHistoryMonthTopHolder_, PointHistoryMonthTopModel.PointHistoryMonthTopHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<PointHistoryMonthTopHolder_, PointHistoryMonthTopModel.PointHistoryMonthTopHolder> visibilityStateListener;

  private OnModelVisibilityChangedListener<PointHistoryMonthTopHolder_, PointHistoryMonthTopModel.PointHistoryMonthTopHolder> visibilityChangedListener;

  @Override
  public void unbind(PointHistoryMonthTopModel.PointHistoryMonthTopHolder object) {
    // Base unbind first, then the unbound listener if one is set.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void handlePostBind(PointHistoryMonthTopModel.PointHistoryMonthTopHolder object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // Placed after the listener, so a model change made while binding is reported with this
    // message.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.",position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PointHistoryMonthTopHolder_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PointHistoryMonthTopHolder_ that = (PointHistoryMonthTopHolder_) o;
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
    // Example: with super.hashCode() 7 and no listeners set, the result is 7*31^4 = 6464647.
    // Larger values wrap on int overflow without error.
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
  public PointHistoryMonthTopHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PointHistoryMonthTopHolder_ withId(CharSequence id) {
    // Forwards to the base id(CharSequence), which derives the numeric id from the text, so two
    // rows given the same text get the same id.
    super.id(id);
    return this;
  }

  @Override
  protected PointHistoryMonthTopModel.PointHistoryMonthTopHolder createNewHolder() {
    return new PointHistoryMonthTopModel.PointHistoryMonthTopHolder();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder,
      final PointHistoryMonthTopModel.PointHistoryMonthTopHolder object, final int position) {
    // Fails if the model state changed between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",position);
  }

  @Override
  public String toString() {
    // Prints only the base model's text after empty braces, since this class adds no fields.
    return "PointHistoryMonthTopHolder_{"
        + "}"
        + super.toString();
  }
}
