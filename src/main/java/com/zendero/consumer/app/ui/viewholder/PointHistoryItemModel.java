/*
 * Concrete Epoxy list model for a point-history row, built on PointHistoryModel. Its chained
 * setters call onMutation and then write the base model's fields, which equals, hashCode and
 * toString read back. Epoxy drives the holder through handlePreBind, the bind, handlePostBind and
 * unbind. The pre-bind and post-bind steps cast the untyped holder and run
 * validateStateHasNotChangedSinceAdded, so a model changed after addTo is reported with its
 * position. Equality covers the base model, listener presence, the point entry, the line flag and
 * both callbacks, so a change to any of them makes two models differ.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zendero.consumer.app.data.model.PointHistory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class PointHistoryItemModel extends PointHistoryModel
        implements GeneratedModel, PointHistoryItemModelBuilder {

  /**
   * Optional callback that postBind tells after each bind; equals and hashCode only see whether it
   * is set.
   */
  private OnModelBoundListener<PointHistoryItemModel, PointHistoryModel.PointHistoryHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PointHistoryItemModel, PointHistoryModel.PointHistoryHolder> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * Like the other listener fields, this counts in equals and hashCode only by whether it is set.
   */
  private OnModelVisibilityChangedListener<PointHistoryItemModel, PointHistoryModel.PointHistoryHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PointHistoryItemModel, PointHistoryModel.PointHistoryHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Sends every unbind through unbindWithListener so the listener step can't be skipped.
   */
  @Override
  public void unbind(PointHistoryModel.PointHistoryHolder holder) {
    unbindWithListener(holder);
  }

  /**
   * Epoxy hands the holder over as Object; a holder of another type makes this cast throw
   * ClassCastException.
   */
  @Override
  public void handlePostBind(Object holder, int position) {
    postBind((PointHistoryModel.PointHistoryHolder) holder, position);
  }

  /**
   * Gives a fresh holder each time Epoxy needs one for this model type.
   */
  @Override
  protected PointHistoryModel.PointHistoryHolder createNewHolder() {
    return new PointHistoryModel.PointHistoryHolder();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
    // Same cast as handlePostBind, done before preBind runs.
    preBind(viewHolder, (PointHistoryModel.PointHistoryHolder) holder, position);
  }

  /**
   * The bound listener, when set, runs before validateStateHasNotChangedSinceAdded gets the position and the bind-time message.
   */
  public void postBind(
      PointHistoryModel.PointHistoryHolder holder,
      int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Only the position feeds the check: it catches changes made after addTo and before binding,
   * while postBind covers changes during the bind.
   */
  public void preBind(
      EpoxyViewHolder viewHolder,
      PointHistoryModel.PointHistoryHolder holder,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Covariant override so chained calls keep this class's type.
   */
  @Override
  public PointHistoryItemModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PointHistoryItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PointHistoryItemModel that = (PointHistoryItemModel) o;
    // Listeners are compared by presence only.
    if ((onModelBoundListener_epoxyGeneratedModel == null)
        != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null)
        != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)
        != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null)
        != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe comparison: two null points match, and one null point against a set point does
    // not.
    if (point != null
        ? !point.equals(that.point)
        : that.point != null) {
      return false;
    }
    // The flag lives in the base model, so it is read through getShowLine on both sides.
    if (getShowLine() != that.getShowLine()) {
      return false;
    }
    // Callbacks use their own equals; a callback type that keeps Object.equals only matches the
    // same instance, so a fresh callback on each rebuild makes the models differ.
    if (onClickListener != null
        ? !onClickListener.equals(that.onClickListener)
        : that.onClickListener != null) {
      return false;
    }
    if (onReferralRewardListener != null
        ? !onReferralRewardListener.equals(that.onReferralRewardListener)
        : that.onReferralRewardListener != null) {
      return false;
    }
    return true;
  }

  /**
   * Unlike the field setters, id(CharSequence) makes no onMutation call and hands the value to super.id(CharSequence).
   */
  @Override
  public PointHistoryItemModel id(CharSequence text) {
    super.id(text);
    return this;
  }

  /**
   * Each field setter calls onMutation before it stores its value.
   */
  @Override
  public PointHistoryItemModel onPointClick(Function1 onClickListener) {
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  /**
   * onCompleteClick stores a callback that takes no arguments, while onPointClick's callback takes
   * one.
   */
  @Override
  public PointHistoryItemModel onCompleteClick(Function0 onReferralRewardListener) {
    onMutation();
    this.onReferralRewardListener = onReferralRewardListener;
    return this;
  }

  /**
   * Uses the same fields as equals, each folded in as result*31 plus its part. Example: base hash
   * 0, no listeners, null point and callbacks, with the line shown: the steps give 0 up to the
   * line step, then 0*31+1=1, 1*31=31 and 31*31=961.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result
        + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (point != null ? point.hashCode() : 0);
    result = 31 * result + (getShowLine() ? 1 : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    result = 31 * result
        + (onReferralRewardListener != null ? onReferralRewardListener.hashCode() : 0);
    return result;
  }

  /**
   * Stores the reference as given; a null point is allowed, and equals, hashCode and toString all
   * handle it.
   */
  @Override
  public PointHistoryItemModel point(PointHistory.PointEntire point) {
    onMutation();
    this.point = point;
    return this;
  }

  /**
   * super.unbind runs on the holder before the unbound listener, when set, is told.
   */
  public void unbindWithListener(PointHistoryModel.PointHistoryHolder holder) {
    super.unbind(holder);
    if (this.onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * Writes the line flag through the base setter setShowLine, and equals, hashCode and toString
   * read it back through getShowLine; toString labels it underLine.
   */
  @Override
  public PointHistoryItemModel completeProfile(boolean showLine) {
    onMutation();
    super.setShowLine(showLine);
    return this;
  }

  /**
   * super.addTo runs first, then addWithDebugValidation with the same controller.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Prints the point and the line flag but not the callbacks, then appends the base string.
   */
  @Override
  public String toString() {
    return "PointHistoryItemHolder_{"
        + "point=" + point
        + ", underLine=" + getShowLine()
        + "}"
        + super.toString();
  }
}
