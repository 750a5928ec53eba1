/*
 * Epoxy model for an ongoing referral row that holds a referral detail and a click callback. The
 * with-prefixed setters call onMutation and then write the field. addTo records the add-time
 * state, and handlePreBind and handlePostBind compare against it. dispatchBind calls the optional
 * bound listener before that check, and dispatchUnbind notifies the unbound listener after the
 * base unbind. equals and hashCode list the same fields in the same order, and the four listeners
 * count only by presence.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zendero.consumer.app.data.model.ReferralDetail;

import kotlin.jvm.functions.Function1;

/**
 * Model for an ongoing referral row. The detail and the click listener take part in equality,
 * while the other listeners count only by presence.
 */
public class ReferralOngoingViewHolderModel_ extends ReferralOngoingModel implements GeneratedModel, ReferralDetailBuilder {
  /**
   * Invoked with this model, the holder and the position during post-bind, before the state check.
   */
  private com.airbnb.epoxy.OnModelBoundListener boundListener;

  private com.airbnb.epoxy.OnModelUnboundListener unboundListener;

  private OnModelVisibilityStateChangedListener visibilityStateChangedListener;

  /**
   * The visibility listeners are not invoked in this class, and equals and hashCode see only
   * whether they are set.
   */
  private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityChangedListener;

  @Override
  public void unbind(ReferralOngoingModel.ReferralOngoingHolder holder) {
    dispatchUnbind(holder);
  }

  @Override
  public void handlePostBind(Object holder, int position) {
    // The cast expects the holder built by createNewHolder, and another holder type throws
    // ClassCastException.
    dispatchBind((ReferralOngoingModel.ReferralOngoingHolder) holder, position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
    // handleVisibilityChanged performs the pre-bind state check, which catches setters called
    // after addTo.
    handleVisibilityChanged(viewHolder, (ReferralOngoingModel.ReferralOngoingHolder) holder, position);
  }

  @Override
  protected ReferralOngoingModel.ReferralOngoingHolder createNewHolder() {
    // This holder type must match the casts in handlePostBind and handlePreBind.
    return new ReferralOngoingModel.ReferralOngoingHolder();
  }

  /**
   * onMutation runs before the field is written, and every setter in this class keeps that order.
   */
  @Override
  public ReferralOngoingViewHolderModel_ withReferral(ReferralDetail detail) {
    onMutation();
    this.detail = detail;
    return this;
  }

  public void dispatchBind(ReferralOngoingModel.ReferralOngoingHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    // Compares hashCode with the add-time value, so a change made by the bound listener fails
    // here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void handleVisibilityChanged(EpoxyViewHolder visibility,
      ReferralOngoingModel.ReferralOngoingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ReferralOngoingViewHolderModel_ id(long id) {
    // Sets a fixed id and returns the concrete type so that the chained with-setters keep working.
    super.id(id);
    return this;
  }

  /**
   * The ids go to id(Number...) as given, and a call with no ids passes an empty array.
   */
  @Override
  public ReferralOngoingViewHolderModel_ withIds(Number... ids) {
    super.id(ids);
    return this;
  }

  /**
   * equals compares this listener with its own equals, so a different listener instance can make
   * the model unequal to the previous one.
   */
  @Override
  public ReferralOngoingViewHolderModel_ withClickListener(
      Function1 listener) {
    onMutation();
    this.onClickListener = listener;
    return this;
  }

  /**
   * super.unbind runs first, so the unbound listener sees the holder after the base unbind.
   */
  public void dispatchUnbind(ReferralOngoingModel.ReferralOngoingHolder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * detail and onClickListener are compared null-safely: two nulls match, but one null against a
   * value does not.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ReferralOngoingViewHolderModel_)) return false;
    // Base model state, such as the id, is compared before any field here.
    if (!super.equals(o)) return false;
    ReferralOngoingViewHolderModel_ that = (ReferralOngoingViewHolderModel_) o;
    // Presence only, so two different bound listeners leave the models equal.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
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
    // With super.hashCode() 1 and nothing set, the six folds give 31^6 = 887503681, which still
    // fits in an int.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (detail != null ? detail.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController epoxyController) {
    // addWithDebugValidation records the hashCode that the bind checks compare against, so all
    // setters must run before addTo.
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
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
