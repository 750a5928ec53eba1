/*
 * Epoxy model for a feedback option row whose setters call onMutation before writing the option or
 * click listener, and return this for chaining. Binding runs in two stages: handlePreBind goes
 * through checkModelUnchangedBeforeBind to validate the model, and handlePostBind goes through
 * bindModelWithPosition to run the bound listener and then validate again. unbind goes through
 * unbindModel so the superclass unbind runs before the unbind listener. equals and hashCode
 * compare the four listeners only by presence, and compare the option and click listener by value.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zendero.consumer.app.data.model.FeedbackOption;

import kotlin.jvm.functions.Function1;

public class FeedbackOptionUnSelectModel extends FeedbackOptionModel
        implements GeneratedModel, FeedbackOptionBuilder {
  /**
   * equals and hashCode check only whether each of these four listeners is set, so models holding
   * different non-null listeners can still be equal.
   */
  private OnModelBoundListener boundListener;
  private OnModelUnboundListener unbindListener;
  private OnModelVisibilityStateChangedListener visibilityStateListener;
  private OnModelVisibilityChangedListener visibilityListener;

  @Override
  public void handlePostBind(Object obj, int i) {
    // The holder arrives as Object and is cast, so a holder of any other type throws
    // ClassCastException here.
    bindModelWithPosition((FeedbackOptionHolder) obj, i);
  }

  @Override
  protected FeedbackOptionModel.FeedbackOptionHolder createNewHolder() {
    // Each call builds a new holder, so holders are never shared between bindings.
    return new FeedbackOptionHolder();
  }

  /**
   * The bound listener gets this model, the holder and the position, and runs before validateStateHasNotChangedSinceAdded.
   */
  public void bindModelWithPosition(FeedbackOptionHolder holder, int i) {
    OnModelBoundListener listener =
            this.boundListener;
    if (listener != null) {
      listener.onModelBound(this, holder, i);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
  }

  /**
   * Reached from handlePreBind; only the position is used, and the two holders are ignored.
   */
  public void checkModelUnchangedBeforeBind(EpoxyViewHolder epoxyViewHolder, FeedbackOptionHolder holder, int i) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
  }

  @Override
  public FeedbackOptionUnSelectModel id(long j) {
    // The override returns this so chained calls keep this subclass's type.
    super.id(j);
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
    checkModelUnchangedBeforeBind(epoxyViewHolder, (FeedbackOptionHolder) obj, i);
  }

  @Override
  public FeedbackOptionUnSelectModel setIds(Number... ids) {
    // The varargs ids go straight to super.id, and the subclass is returned for chaining.
    super.id(ids);
    return this;
  }

  @Override
  public FeedbackOptionUnSelectModel setClickListener(final Function1 clickListener) {
    // onMutation runs before the field is assigned, the same order setFeedbackOption follows.
    super.onMutation();
    this.onClickListener = clickListener;
    return this;
  }

  @Override
  public void unbind(FeedbackOptionHolder obj) {
    // Delegates so the unbind listener is also notified after the superclass unbind.
    unbindModel(obj);
  }

  @Override
  public FeedbackOptionUnSelectModel setFeedbackOption(FeedbackOption feedbackOption) {
    // A null option is accepted, and equals treats two null options as equal.
    super.onMutation();
    this.option = feedbackOption;
    return this;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // instanceof is false for null, so equals(null) returns false here.
    if (!(obj instanceof FeedbackOptionUnSelectModel)) {
      return false;
    }
    // The superclass state must match before this class's own fields are compared.
    if (!super.equals(obj)) {
      return false;
    }
    FeedbackOptionUnSelectModel that = (FeedbackOptionUnSelectModel) obj;
    if ((this.boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((this.unbindListener == null) != (that.unbindListener == null)) {
      return false;
    }
    if ((this.visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((this.visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    // This is a null-safe comparison: a null option matches only a null option.
    if (this.option == null ? (that.option != null) : !this.option.equals(that.option)) {
      return false;
    }
    if (this.onClickListener == null ? (that.onClickListener != null) : !this.onClickListener.equals(that.onClickListener)) {
      return false;
    }
    return true;
  }

  /**
   * super.unbind runs before the unbind listener, so the listener sees the holder after the superclass
   * has handled it.
   */
  public void unbindModel(FeedbackOptionHolder holder) {
    super.unbind(holder);
    OnModelUnboundListener listener =
            this.unbindListener;
    if (listener != null) {
      listener.onModelUnbound(this, holder);
    }
  }

  @Override
  public int hashCode() {
    // Each presence flag adds 0 or 1 in the same order equals checks them. For example, with
    // super.hashCode() = h and every listener, option and click listener null, the result is
    // h*31^6, wrapping on int overflow.
    int hashCode = ((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unbindListener != null ? 1 : 0)) * 31) + (this.visibilityStateListener != null ? 1 : 0)) * 31) + (this.visibilityListener != null ? 1 : 0)) * 31;
    FeedbackOption option =
            this.option;
    // i stays 0 when there is no click listener, so a missing listener adds nothing to the hash.
    int i = 0;
    int hashCode2 = (hashCode + (option != null ? option.hashCode() : 0)) * 31;
    Function1 onClickListener = this.onClickListener;
    if (onClickListener != null) {
      i = onClickListener.hashCode();
    }
    return hashCode2 + i;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The model is added through the superclass first, and then the same controller is passed to
    // addWithDebugValidation.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public String toString() {
    // Only the option is printed; the click listener and listener flags are omitted.
    return "OptionFeedbackUnSelectHolder_{option=" + this.option + "}" + super.toString();
  }
}
