/*
 * Adapts the feedback option item to Epoxy with chainable setters for the option and its click
 * listener, plus the library's bind and unbind hooks. The setters call onMutation before writing,
 * which lets Epoxy flag a change made after the model was added. Pre-bind and post-bind both
 * validate that hashCode still matches the value recorded in addTo. equals and hashCode include
 * the option and the click listener by value, and the four listener fields by null-ness only.
 * Epoxy uses that equality to decide whether a model with the same id needs rebinding.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zendero.consumer.app.data.model.FeedbackOption;

import kotlin.jvm.functions.Function1;

public class OptionFeedbackSelectModel extends FeedbackOptionItem implements GeneratedModel, FeedbackOptionSelectViewBuilder {
  /**
   * Only whether these four listener fields are null affects equals and hashCode. No setter for
   * them appears in this class.
   */
  private com.airbnb.epoxy.OnModelBoundListener boundListener;

  private com.airbnb.epoxy.OnModelUnboundListener unboundListener;

  private OnModelVisibilityStateChangedListener visibilityStateChangedListener;

  private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityChangedListener;

  @Override
  public void unbind(FeedbackOptionItem.FeedbackOptionHolder object) {
    // The cast expects the FeedbackOptionHolder returned by createNewHolder. Other holder types throw
    // ClassCastException.
    onUnbindHolder(object);
  }

  @Override
  public void handlePostBind(Object object, int position) {
    // The cast restores the holder type that Epoxy passed as Object.
    bindViewHolder((FeedbackOptionItem.FeedbackOptionHolder) object, position);
  }

  @Override
  protected FeedbackOptionItem.FeedbackOptionHolder createNewHolder() {
    return new FeedbackOptionItem.FeedbackOptionHolder();
  }

  /**
   * The bound listener, if set, runs before validateStateHasNotChangedSinceAdded gets the position.
   */
  public void bindViewHolder(FeedbackOptionHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void handleModelChangedBeforeBind(final EpoxyViewHolder controller,
      final FeedbackOptionHolder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder controller, final Object object, final int position) {
    // Epoxy calls this before binding, and the check runs against the hash recorded at addTo.
    handleModelChangedBeforeBind(controller, (FeedbackOptionHolder) object, position);
  }

  @Override
  public OptionFeedbackSelectModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OptionFeedbackSelectModel id(Number... ids) {
    // The ids are passed straight to the superclass to build the model id, and this is returned to
    // keep the chain typed.
    super.id(ids);
    return this;
  }

  @Override
  public OptionFeedbackSelectModel setClickListener(Function1 clickListener) {
    // onMutation precedes each field write in both setters, and each returns this for chaining.
    onMutation();
    this.onClickListener = clickListener;
    return this;
  }

  @Override
  public OptionFeedbackSelectModel option(FeedbackOption option) {
    onMutation();
    // Epoxy ignores changes to this field after the model is added only if onMutation did not
    // throw first. Setting it before addTo is the expected order.
    this.option = option;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof OptionFeedbackSelectModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    OptionFeedbackSelectModel that = (OptionFeedbackSelectModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    // The option is compared with its own equals. Null matches only null.
    if (option != null ? !option.equals(that.option) : that.option != null) {
      return false;
    }
    // A listener object that does not override equals matches only itself, so supplying a new
    // listener on each build makes otherwise identical models unequal and causes a rebind.
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }
    return true;
  }

  public void onUnbindHolder(FeedbackOptionHolder holder) {
    // The superclass unbind runs before the unbound listener is notified.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    // Worked example: with a super hash of 1 and every field null, six multiplications give 31 to
    // the sixth power, which is 887503681. A non-null option or listener then adds its own hash at
    // its step.
    result = 31 * result + (option != null ? option.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController s) {
    super.addTo(s);
    // Recording after super.addTo means a setter called later changes hashCode and fails the
    // bind-time comparison.
    addWithDebugValidation(s);
  }

  @Override
  public String toString() {
    // Only the option is printed. The click listener is left out, and the superclass string
    // follows the closing brace.
    return "OptionFeedbackSelectHolder_{"
        + "option=" + option
        + "}"
        + super.toString();
  }
}
