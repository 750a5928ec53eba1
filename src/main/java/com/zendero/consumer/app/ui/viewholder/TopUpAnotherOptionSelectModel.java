/*
 * Extends TopUpOtherOptionModel as an Epoxy generated model that builds TopUpOtherOptionHolder
 * rows. It has chained setters for a Dincash entry, a boolean stored through setAutoFocus, three
 * Kotlin callbacks and the bind listener. Each of these setters calls onMutation() first, while id
 * and setId call none of their own. handlePreBind and handlePostBind cast the holder and compare
 * hashCode with the value recorded by addTo, and bindChecked notifies the bind listener first.
 * unbind reaches afterBind, so the superclass unbind runs before the unbind listener. equals and
 * hashCode cover autoFocus, hasEdited, dincash, three callbacks and whether each listener is set.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zendero.consumer.app.data.model.DincashOptionsResponse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Epoxy model extending {@link TopUpOtherOptionModel} with bind listeners and mutation checks.
 */
public class TopUpAnotherOptionSelectModel extends TopUpOtherOptionModel
    implements GeneratedModel, DincashOptionModelBuilder2 {
  /**
   * Listeners take part in equals and hashCode only by whether they are null.
   */
  private com.airbnb.epoxy.OnModelBoundListener onBindListener_epoxyGeneratedModel;

  private com.airbnb.epoxy.OnModelUnboundListener onUnbindListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener visibilityStateListener_epoxyGeneratedModel;

  private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityListener_epoxyGeneratedModel;

  /**
   * unbind hands the holder to afterBind. The cast throws ClassCastException if any other object type
   * arrives.
   */
  @Override
  public void unbind(TopUpOtherOptionModel.TopUpOtherOptionHolder object) {
    afterBind(object);
  }

  @Override
  public void handlePostBind(Object object, int position) {
    // The cast throws ClassCastException if the object is not a TopUpOtherOptionHolder.
    bindChecked((TopUpOtherOptionModel.TopUpOtherOptionHolder) object, position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder diffInfo, Object previousModel, int position) {
    warnChangedBeforeBind(diffInfo, (TopUpOtherOptionModel.TopUpOtherOptionHolder) previousModel, position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TopUpAnotherOptionSelectModel)) return false;
    if (!super.equals(o)) return false;
    TopUpAnotherOptionSelectModel that = (TopUpAnotherOptionSelectModel) o;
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
    // autoFocus and hasEdited come from superclass getters and are compared by value. The object
    // fields use their own equals, and null only matches null.
    if (getAutoFocus() != that.getAutoFocus()) {
      return false;
    }
    if (getHasEdited() != that.getHasEdited()) {
      return false;
    }
    if (dincash != null ? !dincash.equals(that.dincash) : that.dincash != null) {
      return false;
    }
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }
    if (onConfirmAnotherListener != null ? !onConfirmAnotherListener.equals(that.onConfirmAnotherListener) : that.onConfirmAnotherListener != null) {
      return false;
    }
    if (onSwitchToAnotherListener != null ? !onSwitchToAnotherListener.equals(that.onSwitchToAnotherListener) : that.onSwitchToAnotherListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityListener_epoxyGeneratedModel != null ? 1 : 0);
    // With h from super.hashCode() and only autoFocus true, everything else null or false, the ten
    // steps give 31^10*h + 31^5, wrapping on int overflow.
    result = 31 * result + (getAutoFocus() ? 1 : 0);
    result = 31 * result + (getHasEdited() ? 1 : 0);
    result = 31 * result + (dincash != null ? dincash.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    result = 31 * result + (onConfirmAnotherListener != null ? onConfirmAnotherListener.hashCode() : 0);
    result = 31 * result + (onSwitchToAnotherListener != null ? onSwitchToAnotherListener.hashCode() : 0);
    return result;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController modelBuilder) {
    super.addTo(modelBuilder);
    addWithDebugValidation(modelBuilder);
  }

  public void afterBind(TopUpOtherOptionModel.TopUpOtherOptionHolder object) {
    // The superclass unbind runs before the unbind listener is notified.
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * onMutation() runs before the value is stored through setCheckedValue. Every field setter in this class
   * keeps that order.
   */
  @Override
  public TopUpAnotherOptionSelectModel setChecked(boolean checked) {
    onMutation();
    super.setAutoFocus(checked);
    return this;
  }

  @Override
  protected com.zendero.consumer.app.ui.viewholder.TopUpOtherOptionModel.TopUpOtherOptionHolder createNewHolder() {
    return new com.zendero.consumer.app.ui.viewholder.TopUpOtherOptionModel.TopUpOtherOptionHolder();
  }

  @Override
  public TopUpAnotherOptionSelectModel setDincash(DincashOptionsResponse.Dincash dincash) {
    onMutation();
    this.dincash = dincash;
    return this;
  }

  /**
   * The bind listener, when set, runs before validateStateHasNotChangedSinceAdded gets the "changed during the bind call" message
   * for the same position.
   */
  public void bindChecked(TopUpOtherOptionModel.TopUpOtherOptionHolder object, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void warnChangedBeforeBind(EpoxyViewHolder diffInfo,
      TopUpOtherOptionModel.TopUpOtherOptionHolder previousModel, int position) {
    // diffInfo and previousModel are not read; only position reaches the check.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public String toString() {
    // getAutoFocus() prints as selected and getHasEdited() prints as autoShowKeyboard.
    return "TopUpAnotherOptionSelectHolder_{"
        + "selected=" + getAutoFocus()
        + ", autoShowKeyboard=" + getHasEdited()
        + ", dincash=" + dincash
        + "}"
        + super.toString();
  }

  @Override
  public TopUpAnotherOptionSelectModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TopUpAnotherOptionSelectModel setId(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public TopUpAnotherOptionSelectModel setOnBindListener(com.airbnb.epoxy.OnModelBoundListener onBind) {
    // Replacing the bind listener changes hashCode only when it switches between null and
    // non-null, since only its presence is hashed. The stored listener is called by bindChecked
    // after each bind.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = onBind;
    return this;
  }

  @Override
  public TopUpAnotherOptionSelectModel setOnSelectListener(Function1 onClickListener) {
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  @Override
  public TopUpAnotherOptionSelectModel setOnCancelListener(Function0 onSwitchToAnotherListener) {
    onMutation();
    this.onSwitchToAnotherListener = onSwitchToAnotherListener;
    return this;
  }

  @Override
  public TopUpAnotherOptionSelectModel setOnConfirmListener(Function0 onConfirmAnotherListener) {
    onMutation();
    this.onConfirmAnotherListener = onConfirmAnotherListener;
    return this;
  }
}
