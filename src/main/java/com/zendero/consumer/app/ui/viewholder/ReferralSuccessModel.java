package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.g0_2;
import com.airbnb.epoxy.z0_2;
import com.zendero.consumer.app.data.model.ReferralDetail;

import kotlin.jvm.functions.Function1;

/**
 * Model for a custom epoxy item.
 * <p>
 * This model can be configured and added to an epoxy controller like any other
 */
public class ReferralSuccessModel extends ReferralSuccessfulViewHolder
    implements g0_2, ReferralSuccessModelBuilder {
  /**
   * These listeners count in equals and hashCode only by whether they are null, not by instance.
   */
  private com.airbnb.epoxy.s0_2 boundListener;

  private com.airbnb.epoxy.x0_2 visibilityChangedListener;

  private z0_2 visibilityStateChangedListener;

  private com.airbnb.epoxy.y0_2 unboundListener;

  @Override
  protected ReferralSuccessfulViewHolder.ReferralSuccessfulHolder O1() {
    return new ReferralSuccessfulViewHolder.ReferralSuccessfulHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ReferralSuccessModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ReferralSuccessModel that = (ReferralSuccessModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    // detail and onClickListener compare by equals. A new listener instance on each build, unless
    // its type overrides equals, makes the models unequal.
    if (detail != null ? !detail.equals(that.detail) : that.detail != null) {
      return false;
    }
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }
    return true;
  }

  public void bindHolder(ReferralSuccessfulViewHolder.ReferralSuccessfulHolder holder, int position) {
    if (boundListener != null) {
      // The bound listener is invoked before K1 receives the position.
      boundListener.a(this, holder, position);
    }
    K1("The model was changed during the bind call.", position);
  }

  public void verifyBindState(f0_2 diffInfo, ReferralSuccessfulViewHolder.ReferralSuccessfulHolder holder, int position) {
    K1("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ReferralSuccessModel y1(long id) {
    super.y1(id);
    return this;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, mirroring the null-only check in equals.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (detail != null ? detail.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public void l1(com.airbnb.epoxy.s_2 diffResult) {
    super.l1(diffResult);
    m1(diffResult);
  }

  public void onBindHolder(ReferralSuccessfulViewHolder.ReferralSuccessfulHolder holder) {
    // bindHolderBase runs before the visibility-changed listener is notified.
    super.bindHolderBase(holder);
    if (visibilityChangedListener != null) {
      visibilityChangedListener.a(this, holder);
    }
  }

  @Override
  public void U(Object holder, int position) {
    // The holder must be a ReferralSuccessfulHolder, or the cast throws ClassCastException.
    bindHolder((ReferralSuccessfulViewHolder.ReferralSuccessfulHolder) holder, position);
  }

  @Override
  public void J1(Object holder) {
    onBindHolder((ReferralSuccessfulViewHolder.ReferralSuccessfulHolder) holder);
  }

  @Override
  public void c1(f0_2 diffInfo, Object holder, int position) {
    verifyBindState(diffInfo, (ReferralSuccessfulViewHolder.ReferralSuccessfulHolder) holder, position);
  }

  @Override
  public ReferralSuccessModel setIds(Number... ids) {
    super.A1(ids);
    return this;
  }

  @Override
  public String toString() {
    // Only detail is printed. The click listener is left out even though equals compares it.
    return "ReferralSuccessFulViewHolder_{"
        + "detail=" + detail
        + "}"
        + super.toString();
  }

  @Override
  public ReferralSuccessModel setClickListener(Function1 listeners) {
    // E1() runs before the listener is stored, as in every setter of this model.
    E1();
    onClickListener = listeners;
    return this;
  }

  @Override
  public ReferralSuccessModel setDetail(ReferralDetail detail) {
    E1();
    this.detail = detail;
    return this;
  }
}
