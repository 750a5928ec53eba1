/*
 * An Epoxy model for the referral success row, carrying a ReferralDetail and a click callback that
 * live in fields of ReferralSuccessfulViewHolder. The chainable setters call onMutation before
 * storing, so Epoxy can report edits made after the model was added. Epoxy calls handlePreBind,
 * which reaches verifyBindState, and handlePostBind, which reaches bindHolder; unbind goes through
 * onBindHolder. Both bind checks compare the model with the hashCode that addWithDebugValidation
 * records in addTo. What counts as a change is therefore decided by equals and hashCode, which
 * count listeners only by presence and compare detail and the callback by value.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zendero.consumer.app.data.model.ReferralDetail;

import kotlin.jvm.functions.Function1;

/**
 * Model for a custom epoxy item.
 * <p>
 * This model can be configured and added to an epoxy controller like any other
 */
public class ReferralSuccessModel_ extends ReferralSuccessfulViewHolder
    implements GeneratedModel, ReferralSuccessModelBuilder {
  /**
   * These listeners count in equals and hashCode only by whether they are null, not by instance.
   */
  private com.airbnb.epoxy.OnModelBoundListener boundListener;

  private com.airbnb.epoxy.OnModelUnboundListener unboundListener;

  private OnModelVisibilityStateChangedListener visibilityStateChangedListener;

  private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityChangedListener;

  @Override
  protected ReferralSuccessfulViewHolder.ReferralSuccessfulHolder createNewHolder() {
    return new ReferralSuccessfulViewHolder.ReferralSuccessfulHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // A null o fails this instanceof test, so equals(null) returns false.
    if (!(o instanceof ReferralSuccessModel_)) {
      return false;
    }
    // The parent's own equality runs first; only when it holds are this class's fields compared.
    if (!super.equals(o)) {
      return false;
    }
    ReferralSuccessModel_ that = (ReferralSuccessModel_) o;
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
      // The bound listener is invoked before validateStateHasNotChangedSinceAdded receives the position.
      boundListener.onModelBound(this, holder, position);
    }
    // Compares the current hashCode with the value recorded in addTo, so a bound listener that
    // changed detail or the callback is reported here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void verifyBindState(EpoxyViewHolder diffInfo, ReferralSuccessfulViewHolder.ReferralSuccessfulHolder holder, int position) {
    // Runs from handlePreBind, before the holder is bound, to catch changes made between addTo and
    // binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ReferralSuccessModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public int hashCode() {
    // With all four listeners, detail and the callback null, the result is super.hashCode() times
    // 31 to the sixth power, in wrapping int arithmetic.
    int result = super.hashCode();
    // Each listener adds 1 or 0, mirroring the null-only check in equals.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (detail != null ? detail.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController diffResult) {
    super.addTo(diffResult);
    // super.addTo runs first; addWithDebugValidation then records the state that both bind checks
    // compare against.
    addWithDebugValidation(diffResult);
  }

  public void onBindHolder(ReferralSuccessfulViewHolder.ReferralSuccessfulHolder holder) {
    // unbind runs before the visibility-changed listener is notified.
    super.unbind(holder);
    if (unboundListener != null) {
      // The unbound listener gets the holder only after super.unbind has run on it.
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void handlePostBind(Object holder, int position) {
    // The holder must be a ReferralSuccessfulHolder, or the cast throws ClassCastException.
    bindHolder((ReferralSuccessfulViewHolder.ReferralSuccessfulHolder) holder, position);
  }

  @Override
  public void unbind(ReferralSuccessfulViewHolder.ReferralSuccessfulHolder holder) {
    // All unbind work, including the unbound listener, happens in onBindHolder.
    onBindHolder(holder);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder diffInfo, Object holder, int position) {
    verifyBindState(diffInfo, (ReferralSuccessfulViewHolder.ReferralSuccessfulHolder) holder, position);
  }

  @Override
  public ReferralSuccessModel_ setIds(Number... ids) {
    // Builds one id from several numbers through the varargs id overload and returns this model
    // for chaining.
    super.id(ids);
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
  public ReferralSuccessModel_ setClickListener(Function1 listeners) {
    // onMutation() runs before the listener is stored, as in every setter of this model.
    onMutation();
    // The callback is held as a raw Function1, so its argument type is not checked here.
    onClickListener = listeners;
    return this;
  }

  @Override
  public ReferralSuccessModel_ detail(ReferralDetail detail) {
    onMutation();
    this.detail = detail;
    return this;
  }
}
