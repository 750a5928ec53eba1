package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.g0_2;
import com.airbnb.epoxy.z0_2;
import com.zendero.consumer.app.data.model.DincashOptionsResponse;

import kotlin.jvm.functions.Function1;

/**
 * Row model for a top-up option. Equality covers the option, the click listener, the selected flag
 * and which listeners are set.
 */
public class TopUpOptionSelectHolder extends DincashOptionModel implements g0_2, DincashModelBuilder {
  private com.airbnb.epoxy.s0_2 onModelBoundListener_Epoxy;
  private com.airbnb.epoxy.x0_2 onModelUnboundListener_Epoxy;
  private z0_2 onModelVisibilityStateChangedListener_Epoxy;
  private com.airbnb.epoxy.y0_2 onModelVisibilityChangedListener_Epoxy;

  @Override
  public void J1(Object holder) {
    bindHolderListener((DincashOptionModel.DincashOptionHolder) holder);
  }

  @Override
  public void U(Object holder, int position) {
    dispatchBind((DincashOptionModel.DincashOptionHolder) holder, position);
  }

  @Override
  public void c1(f0_2 controller, Object holder, int position) {
    validateBind(controller, (DincashOptionModel.DincashOptionHolder) holder, position);
  }

  @Override
  protected DincashOptionModel.DincashOptionHolder O1() {
    return new DincashOptionModel.DincashOptionHolder();
  }

  @Override
  public TopUpOptionSelectHolder setDincash(
      DincashOptionsResponse.Dincash dincash) {
    // Runs before the field write, as in every field setter here. Keep that order when adding
    // setters.
    this.E1();
    this.dincash = dincash;
    return this;
  }

  public void dispatchBind(DincashOptionModel.DincashOptionHolder holder, int position) {
    if (onModelBoundListener_Epoxy != null) {
      onModelBoundListener_Epoxy.a(this, holder, position);
    }
    K1("The model was changed during the bind call.", position);
  }

  public void validateBind(f0_2 controller, DincashOptionModel.DincashOptionHolder object, int position) {
    K1("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The override only narrows the return type, so chained setters keep this class.
   */
  @Override
  public TopUpOptionSelectHolder y1(long id) {
    super.y1(id);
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
    // Listeners count only by whether they are set, not by identity. hashCode adds 1 or 0 for each
    // one for the same reason.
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
    // Compared with equals, so a new listener object that keeps Object's default equality makes
    // otherwise equal models differ.
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }
    if (isEnabled() != that.isEnabled()) {
      return false;
    }
    return true;
  }

  @Override
  public TopUpOptionSelectHolder setId(CharSequence s) {
    super.z1(s);
    return this;
  }

  @Override
  public TopUpOptionSelectHolder setClickListener(
      Function1 onClickListener) {
    this.E1();
    this.onClickListener = onClickListener;
    return this;
  }

  @Override
  public TopUpOptionSelectHolder setSelected(boolean selected) {
    this.E1();
    // Selection is stored in the enabled flag. equals, hashCode and toString read it back through
    // isEnabled.
    super.setEnabled(selected);
    return this;
  }

  @Override
  public int hashCode() {
    // Mirrors equals term for term, and int overflow just wraps. With super hash 0, everything
    // null and selected true, the result is 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (dincash != null ? dincash.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    result = 31 * result + (isEnabled() ? 1 : 0);
    return result;
  }

  public void bindHolderListener(DincashOptionModel.DincashOptionHolder holder) {
    super.S1(holder);
    if (onModelUnboundListener_Epoxy != null) {
      onModelUnboundListener_Epoxy.a(this, holder);
    }
  }

  @Override
  public void l1(com.airbnb.epoxy.s_2 controller) {
    super.l1(controller);
    m1(controller);
  }

  @Override
  public String toString() {
    // The label selectAble names the enabled flag that setSelected writes.
    return "TopUpOptionSelectHolder_{"
        + "dincash=" + dincash
        + ", "
        + "selectAble="
        + isEnabled()
        + "}"
        + super.toString();
  }
}
