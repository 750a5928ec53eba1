/*
 * Builds an Epoxy row model for a Dincash option on top of TopUpOptionModel, holding the option, a
 * callback that receives it and a selected flag. dincash and clickListener write fields directly
 * and selectAble goes through the superclass setSelected; all three call onMutation first and
 * return this. The three values feed equals and hashCode with the null-ness of four listener
 * fields, so Epoxy's hash check in handlePreBind and after binding catches a change made after
 * addTo.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zendero.consumer.app.data.model.DincashOptionsResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TopUpAnotherOptionUnSelectHolder extends TopUpOptionModel
    implements GeneratedModel, TopUpAnotherOptionHolderBuilder {
  /**
   * Listeners affect equals and hashCode only by being null or not.
   */
  private OnModelBoundListener<TopUpAnotherOptionUnSelectHolder, TopUpOptionModel.TopUpOptionHolder> boundListener;
  private OnModelUnboundListener<TopUpAnotherOptionUnSelectHolder, TopUpOptionModel.TopUpOptionHolder> unboundListener;
  private OnModelVisibilityStateChangedListener<TopUpAnotherOptionUnSelectHolder, TopUpOptionModel.TopUpOptionHolder> visibilityStateListener;
  private OnModelVisibilityChangedListener<TopUpAnotherOptionUnSelectHolder, TopUpOptionModel.TopUpOptionHolder> visibilityChangedListener;

  @Override
  public void unbind(TopUpOptionModel.TopUpOptionHolder holder) {
    unbindWithListener(holder);
  }

  @Override
  public void handlePostBind(Object holder, int i) {
    // Class.cast throws ClassCastException if the holder is not a TopUpOptionHolder.
    dispatchBind(TopUpOptionModel.TopUpOptionHolder.class.cast(holder), i);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object holder, int i) {
    // Checks for changes made between addTo and this bind.
    validateNotChangedSinceAdded(epoxyViewHolder, TopUpOptionModel.TopUpOptionHolder.class.cast(holder), i);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TopUpAnotherOptionUnSelectHolder)) return false;
    // Superclass state must match before the fields below are compared.
    if (!super.equals(o)) return false;
    TopUpAnotherOptionUnSelectHolder that = (TopUpAnotherOptionUnSelectHolder) o;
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
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }
    // Null-safe: two null options match, while one null and one set do not.
    if (dincash != null ? !dincash.equals(that.dincash) : that.dincash != null) {
      return false;
    }
    // The selected flag is read through the superclass isSelected.
    if (isSelected() != that.isSelected()) {
      return false;
    }
    return true;
  }

  @Override
  protected TopUpOptionModel.TopUpOptionHolder createNewHolder() {
    return new TopUpOptionModel.TopUpOptionHolder();
  }

  @Override
  public int hashCode() {
    // Worked example: a superclass hash of 0 with nothing else set gives 0, and if selected the
    // last step gives 31*0+1 = 1, so the flag alone separates the two hashes.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    result = 31 * result + (dincash != null ? dincash.hashCode() : 0);
    result = 31 * result + (isSelected() ? 1 : 0);
    return result;
  }

  @Override
  public TopUpAnotherOptionUnSelectHolder dincash(DincashOptionsResponse.Dincash dincash) {
    // onMutation precedes the write so Epoxy can reject a change to a model already added.
    onMutation();
    this.dincash = dincash;
    return this;
  }

  public void dispatchBind(TopUpOptionModel.TopUpOptionHolder holder, int i) {
    if (boundListener != null) {
      // The listener receives this model, the holder and the position, before the check below.
      boundListener.onModelBound(this, holder, i);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
  }

  public void validateNotChangedSinceAdded(EpoxyViewHolder epoxyViewHolder, TopUpOptionModel.TopUpOptionHolder holder,
      int i) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state the later hash checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public TopUpAnotherOptionUnSelectHolder id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TopUpAnotherOptionUnSelectHolder key(CharSequence key) {
    // key sets the model id through the superclass; no separate field holds it.
    super.id(key);
    return this;
  }

  @Override
  public TopUpAnotherOptionUnSelectHolder clickListener(
      Function1<? super DincashOptionsResponse.Dincash, Unit> onClickListener) {
    onMutation();
    // onClickListener feeds equals and hashCode, so a new callback object can change both.
    this.onClickListener = onClickListener;
    return this;
  }

  @Override
  public TopUpAnotherOptionUnSelectHolder selectAble(boolean selectAble) {
    onMutation();
    // selectAble is stored as the superclass selected flag, read back by isSelected.
    super.setSelected(selectAble);
    return this;
  }

  // Unbinds the holder, then notifies the unbound listener.
  public void unbindWithListener(TopUpOptionModel.TopUpOptionHolder holder) {
    super.unbind(holder);
    // The unbound listener runs after super.unbind returns.
    if (unboundListener != null) unboundListener.onModelUnbound(this, holder);
  }

  @Override
  public String toString() {
    // The selectAble label prints isSelected, the value setSelected stored.
    return "TopUpAnotherOptionUnSelectHolder_{"
        + "dincash=" + dincash
        + ", selectAble=" + isSelected()
        + "}"
        + super.toString();
  }
}
