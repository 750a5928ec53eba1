/*
 * Extends OrderFeedbackOptionModel as an Epoxy generated model for one selectable choice. Setters
 * store the choice, a three-argument callback, a checked flag and an index, each after
 * onMutation(). handlePreBind and handlePostBind cast the holder to OrderFeedbackOptionHolder and
 * run the same hash check, and after binding the bind listener is called first. unbind goes
 * through afterBind. equals and hashCode cover the checked flag, callback, choice, position and
 * whether each listener is set, so changing any of them after addTo shows up in the debug checks.
 * createNewHolder builds a fresh OrderFeedbackOptionHolder.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zendero.consumer.app.data.model.OrderFeedbackOption;

import kotlin.jvm.functions.Function3;

/**
 * Epoxy model extending {@link OrderFeedbackOptionModel} with bind listeners and mutation checks.
 */
public class OrderReportProblemModel extends OrderFeedbackOptionModel
    implements GeneratedModel, OrderFeedbackQuestionModelBuilder {
  /**
   * Listeners take part in equals and hashCode only by whether they are null.
   */
  private com.airbnb.epoxy.OnModelBoundListener onBindListener_epoxyGeneratedModel;

  private com.airbnb.epoxy.OnModelUnboundListener onUnbindListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener visibilityStateListener_epoxyGeneratedModel;

  private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityListener_epoxyGeneratedModel;

  @Override
  public void unbind(OrderFeedbackOptionModel.OrderFeedbackOptionHolder object) {
    afterBind(object);
  }

  @Override
  public void handlePostBind(Object object, int position) {
    // The cast throws ClassCastException if the object is not an OrderFeedbackOptionHolder.
    bindChecked((OrderFeedbackOptionModel.OrderFeedbackOptionHolder) object, position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder diffInfo, Object previousModel, int position) {
    warnChangedBeforeBind(diffInfo, (OrderFeedbackOptionModel.OrderFeedbackOptionHolder) previousModel, position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof OrderReportProblemModel)) return false;
    if (!super.equals(o)) return false;
    OrderReportProblemModel that = (OrderReportProblemModel) o;
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityStateListener_epoxyGeneratedModel == null) != (that.visibilityStateListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityListener_epoxyGeneratedModel == null) != (that.visibilityListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The checked flag and position come through superclass getters and are compared by value. The
    // callback and choice use their own equals, and null only matches null.
    if (getChecked() != that.getChecked()) {
      return false;
    }
    if (onCheckedChangeListener != null ? !onCheckedChangeListener.equals(that.onCheckedChangeListener) : that.onCheckedChangeListener != null) {
      return false;
    }
    if (choice != null ? !choice.equals(that.choice) : that.choice != null) {
      return false;
    }
    if (getPosition() != that.getPosition()) {
      return false;
    }
    return true;
  }

  /**
   * onMutation() runs before choice is replaced.
   */
  @Override
  public OrderReportProblemModel choice(OrderFeedbackOption.Question.Choice choice) {
    onMutation();
    this.choice = choice;
    return this;
  }

  @Override
  protected OrderFeedbackOptionModel.OrderFeedbackOptionHolder createNewHolder() {
    return new OrderFeedbackOptionModel.OrderFeedbackOptionHolder();
  }

  /**
   * The bind listener, when set, runs before validateStateHasNotChangedSinceAdded gets the "changed during the bind call" message.
   */
  public void bindChecked(OrderFeedbackOptionModel.OrderFeedbackOptionHolder object, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds the next part, and getPosition() is added as it is. With
    // h from super.hashCode(), all listeners and objects null, unchecked and position 3, the
    // result is 31^8*h + 3.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getChecked() ? 1 : 0);
    result = 31 * result + (onCheckedChangeListener != null ? onCheckedChangeListener.hashCode() : 0);
    result = 31 * result + (choice != null ? choice.hashCode() : 0);
    result = 31 * result + getPosition();
    return result;
  }

  public void warnChangedBeforeBind(EpoxyViewHolder diffInfo,
      OrderFeedbackOptionModel.OrderFeedbackOptionHolder previousModel, int position) {
    // diffInfo and previousModel are not read; only position reaches the check.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public OrderReportProblemModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * The sizes are passed to id(Number...), and this returns this without calling onMutation() here.
   */
  @Override
  public OrderReportProblemModel setIds(Number... spanSizes) {
    super.id(spanSizes);
    return this;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController modelBuilder) {
    super.addTo(modelBuilder);
    // addWithDebugValidation follows super.addTo, so the hashCode baseline is taken from the model
    // as added.
    addWithDebugValidation(modelBuilder);
  }

  @Override
  public OrderReportProblemModel setOnChoiceSelectedListener(Function3 onCheckedChangeListener) {
    onMutation();
    this.onCheckedChangeListener = onCheckedChangeListener;
    return this;
  }

  /**
   * onMutation() runs before the position is set.
   */
  @Override
  public OrderReportProblemModel setIndex(int index) {
    onMutation();
    setPosition(index);
    return this;
  }

  /**
   * onMutation() runs before checked is set, so the new value shows in equals and hashCode.
   */
  @Override
  public OrderReportProblemModel setSelected(boolean selected) {
    onMutation();
    setChecked(selected);
    return this;
  }

  public void afterBind(OrderFeedbackOptionModel.OrderFeedbackOptionHolder object) {
    // The superclass unbind runs before the unbind listener, so the listener sees the holder after
    // the superclass has finished with it.
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public String toString() {
    // getChecked() prints as select and getPosition() prints as optionId.
    return "OrderReportProblemHolder_{"
        + "select=" + getChecked()
        + ", choice=" + choice
        + ", optionId=" + getPosition()
        + "}"
        + super.toString();
  }
}
