package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.g0_2;
import com.airbnb.epoxy.z0_2;
import com.zendero.consumer.app.data.model.ReferralDetail;

import kotlin.jvm.functions.Function1;

/**
 * Row model for a claimed referral. Equality covers the superclass state, which lifecycle
 * listeners are set, the detail and the click listener.
 */
public class ReferralClaimedModel extends ReferralClaimItem implements g0_2, ReferralClaimedViewHolderBuilder {
  private com.airbnb.epoxy.s0_2 boundListener;

  private com.airbnb.epoxy.x0_2 unboundListener;

  private z0_2 visibilityChangedListener;

  private com.airbnb.epoxy.y0_2 visibilityStateChangedListener;

  @Override
  public void J1(Object object) {
    // The cast assumes the holder that O1 builds. Passing another holder type throws
    // ClassCastException.
    onUnbindHolder((ReferralClaimItem.ReferralClaimHolder) object);
  }

  @Override
  public void U(Object object, int position) {
    bindViewHolder((ReferralClaimItem.ReferralClaimHolder) object, position);
  }

  @Override
  public void c1(final f0_2 controller, final Object object, final int position) {
    handleModelChangedBeforeBind(controller, (ReferralClaimHolder) object, position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ReferralClaimedModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ReferralClaimedModel that = (ReferralClaimedModel) o;
    // The lifecycle listeners count here only as set or unset, never by instance.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if (detail != null ? !detail.equals(that.detail) : that.detail != null) {
      return false;
    }
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // This stays in step with equals: the same fields in the same order, with listeners adding
    // only 1 or 0. Example: super hash 0, all listeners, detail and click listener null: the
    // result stays 0.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (detail != null ? detail.hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }

  @Override
  public void l1(com.airbnb.epoxy.s_2 s) {
    super.l1(s);
    m1(s);
  }

  @Override
  protected ReferralClaimItem.ReferralClaimHolder O1() {
    return new ReferralClaimItem.ReferralClaimHolder();
  }

  @Override
  public ReferralClaimedModel setDetail(ReferralDetail detail) {
    // E1 is called before the detail is stored. The model is returned for chaining.
    E1();
    this.detail = detail;
    return this;
  }

  /**
   * The bound listener, if present, sees the holder first, and K1 follows with the same position.
   */
  public void bindViewHolder(ReferralClaimHolder holder, int position) {
    if (boundListener != null) {
      boundListener.a(this, holder, position);
    }
    K1("The model was changed during the bind call.", position);
  }

  public void handleModelChangedBeforeBind(final f0_2 controller, final ReferralClaimHolder holder,
      final int position) {
    K1("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ReferralClaimedModel y1(long id) {
    super.y1(id);
    return this;
  }

  @Override
  public String toString() {
    // The output shows only the detail, and the listeners are left out.
    return "ReferralClaimedViewHolder_{"
        + "detail=" + detail
        + "}"
        + super.toString();
  }

  @Override
  public ReferralClaimedModel id(Number... ids) {
    super.A1(ids);
    return this;
  }

  @Override
  public ReferralClaimedModel setClickListener(Function1 clickListener) {
    E1();
    this.clickListener = clickListener;
    return this;
  }

  public void onUnbindHolder(ReferralClaimHolder holder) {
    // Unlike the sibling models, this one calls the superclass unbind rather than S1. The unbound
    // listener still runs after it.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.a(this, holder);
    }
  }
}
