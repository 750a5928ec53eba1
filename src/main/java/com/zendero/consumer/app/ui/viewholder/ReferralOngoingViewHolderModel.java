package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.g0_2;
import com.airbnb.epoxy.z0_2;
import com.zendero.consumer.app.data.model.ReferralDetail;

import kotlin.jvm.functions.Function1;

/**
 * Model for an ongoing referral row. The detail and the click listener take part in equality,
 * while the other listeners count only by presence.
 */
public class ReferralOngoingViewHolderModel extends ReferralOngoingModel implements g0_2, ReferralDetailBuilder {
  private com.airbnb.epoxy.s0_2 boundListener;

  private com.airbnb.epoxy.x0_2 unboundListener;

  private z0_2 visibilityChangedListener;

  private com.airbnb.epoxy.y0_2 visibilityStateChangedListener;

  @Override
  public void J1(Object holder) {
    dispatchUnbind((ReferralOngoingModel.ReferralOngoingHolder) holder);
  }

  @Override
  public void U(Object holder, int position) {
    dispatchBind((ReferralOngoingModel.ReferralOngoingHolder) holder, position);
  }

  @Override
  public void c1(f0_2 viewHolder, Object holder, int position) {
    handleVisibilityChanged(viewHolder, (ReferralOngoingModel.ReferralOngoingHolder) holder, position);
  }

  @Override
  protected ReferralOngoingModel.ReferralOngoingHolder O1() {
    return new ReferralOngoingModel.ReferralOngoingHolder();
  }

  /**
   * E1 runs before the field is written, and every setter in this class keeps that order.
   */
  @Override
  public ReferralOngoingViewHolderModel withReferral(ReferralDetail detail) {
    E1();
    this.detail = detail;
    return this;
  }

  public void dispatchBind(ReferralOngoingModel.ReferralOngoingHolder holder, int position) {
    if (boundListener != null) {
      boundListener.a(this, holder, position);
    }
    K1("The model was changed during the bind call.", position);
  }

  public void handleVisibilityChanged(f0_2 visibility,
      ReferralOngoingModel.ReferralOngoingHolder holder, int position) {
    K1("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ReferralOngoingViewHolderModel y1(long id) {
    super.y1(id);
    return this;
  }

  /**
   * The ids go to A1 as given, and a call with no ids passes an empty array.
   */
  @Override
  public ReferralOngoingViewHolderModel withIds(Number... ids) {
    super.A1(ids);
    return this;
  }

  /**
   * equals compares this listener with its own equals, so a different listener instance can make
   * the model unequal to the previous one.
   */
  @Override
  public ReferralOngoingViewHolderModel withClickListener(
      Function1 listener) {
    E1();
    this.onClickListener = listener;
    return this;
  }

  /**
   * super.unbind runs first, so the unbound listener sees the holder after the base unbind.
   */
  public void dispatchUnbind(ReferralOngoingModel.ReferralOngoingHolder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.a(this, holder);
    }
  }

  /**
   * detail and onClickListener are compared null-safely: two nulls match, but one null against a
   * value does not.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ReferralOngoingViewHolderModel)) return false;
    if (!super.equals(o)) return false;
    ReferralOngoingViewHolderModel that = (ReferralOngoingViewHolderModel) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) return false;
    if (detail != null ? !detail.equals(that.detail) : that.detail != null) return false;
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) return false;
    return true;
  }

  /**
   * Each field folds in as 31 * result + part, and a null field adds 0.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (detail != null ? detail.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public void l1(com.airbnb.epoxy.s_2 epoxyController) {
    super.l1(epoxyController);
    m1(epoxyController);
  }

  /**
   * Only detail is printed here, and the listeners are left out.
   */
  @Override
  public String toString() {
    return "ReferralOngoingViewHolder_{"
        + "detail=" + detail
        + "}"
        + super.toString();
  }
}
