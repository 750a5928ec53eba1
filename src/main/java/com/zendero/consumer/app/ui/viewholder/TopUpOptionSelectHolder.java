/*
 * Wraps a top-up option row model for an Epoxy list and carries a Dincash option, a click callback
 * and a selected flag kept in the superclass enabled state. setDincash, setClickListener and
 * setSelected each run Epoxy's mutation check, write the value and return this. Epoxy calls
 * handlePreBind before a bind and handlePostBind after it. Both check that the model's state still
 * matches the state recorded when it was added to a controller. equals and hashCode define that
 * state from the option, the callback, the enabled flag and listener presence, so toggling
 * selection after adding counts as a change.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zendero.consumer.app.data.model.DincashOptionsResponse;

import kotlin.jvm.functions.Function1;

public class TopUpOptionSelectHolder extends DincashOptionModel implements GeneratedModel, DincashModelBuilder {
  /**
   * Listeners enter equals and hashCode only by whether they are null.
   */
  private com.airbnb.epoxy.OnModelBoundListener onModelBoundListener_Epoxy;
  private com.airbnb.epoxy.OnModelUnboundListener onModelUnboundListener_Epoxy;
  private OnModelVisibilityStateChangedListener onModelVisibilityStateChangedListener_Epoxy;
  private com.airbnb.epoxy.OnModelVisibilityChangedListener onModelVisibilityChangedListener_Epoxy;

  @Override
  public void unbind(DincashOptionModel.DincashOptionHolder holder) {
    // Delegates to bindHolderListener, which runs the superclass unbind first and then the unbound
    // listener, if one is set.
    bindHolderListener(holder);
  }

  @Override
  public void handlePostBind(Object holder, int position) {
    dispatchBind((DincashOptionModel.DincashOptionHolder) holder, position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller, Object holder, int position) {
    // Casts the Object holder, so any other holder type fails with ClassCastException.
    validateBind(controller, (DincashOptionModel.DincashOptionHolder) holder, position);
  }

  @Override
  protected DincashOptionModel.DincashOptionHolder createNewHolder() {
    return new DincashOptionModel.DincashOptionHolder();
  }

  @Override
  public TopUpOptionSelectHolder setDincash(
      DincashOptionsResponse.Dincash dincash) {
    // The check comes before the write, so a rejected change keeps the previous option.
    this.onMutation();
    this.dincash = dincash;
    return this;
  }

  public void dispatchBind(DincashOptionModel.DincashOptionHolder holder, int position) {
    if (onModelBoundListener_Epoxy != null) {
      onModelBoundListener_Epoxy.onModelBound(this, holder, position);
    }
    // Checked after the bound listener, so changes it makes during the bind are caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void validateBind(EpoxyViewHolder controller, DincashOptionModel.DincashOptionHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public TopUpOptionSelectHolder id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TopUpOptionSelectHolder)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TopUpOptionSelectHolder that = (TopUpOptionSelectHolder) o;
    if ((onModelBoundListener_Epoxy == null) != (that.onModelBoundListener_Epoxy == null)) {
      return false;
    }
    if ((onModelUnboundListener_Epoxy == null) != (that.onModelUnboundListener_Epoxy == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_Epoxy == null) != (that.onModelVisibilityStateChangedListener_Epoxy == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_Epoxy == null) != (that.onModelVisibilityChangedListener_Epoxy == null)) {
      return false;
    }
    if (dincash != null ? !dincash.equals(that.dincash) : that.dincash != null) {
      return false;
    }
    // The callback is compared with its own equals. For objects that keep Object's version, that
    // means identity, so a new callback object makes the models unequal.
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }
    if (getEnabled() != that.getEnabled()) {
      return false;
    }
    return true;
  }

  @Override
  public TopUpOptionSelectHolder setId(CharSequence s) {
    super.id(s);
    return this;
  }

  @Override
  public TopUpOptionSelectHolder setClickListener(
      Function1 onClickListener) {
    // Takes a raw Function1, so the compiler does not check the callback's argument type.
    this.onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  @Override
  public TopUpOptionSelectHolder setSelected(boolean selected) {
    this.onMutation();
    // Selection is stored as the superclass enabled flag, read back through getEnabled and printed
    // as selectAble.
    super.setEnabled(selected);
    return this;
  }

  @Override
  public int hashCode() {
    // Example: superclass hash 0, no listeners, a null option and a null callback give 0 for six
    // steps. Selected then gives 1 and unselected gives 0, so selection alone changes the hash.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (dincash != null ? dincash.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    result = 31 * result + (getEnabled() ? 1 : 0);
    return result;
  }

  public void bindHolderListener(DincashOptionModel.DincashOptionHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_Epoxy != null) {
      onModelUnboundListener_Epoxy.onModelUnbound(this, holder);
    }
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    // The model goes to the controller first, then Epoxy's debug validation records it for the
    // later state checks.
    addWithDebugValidation(controller);
  }

  @Override
  public String toString() {
    return "TopUpOptionSelectHolder_{"
        + "dincash=" + dincash
        + ", "
        + "selectAble="
        + getEnabled()
        + "}"
        + super.toString();
  }
}
