/*
 * Epoxy model for an expired-history referral row that connects Epoxy's bind lifecycle to its
 * holder and to optional bound and unbound listeners. Setters call onMutation before writing a
 * field. addTo registers the model and then records its add-time state, and the pre-bind and
 * post-bind hooks check that this state has not changed. That check compares hashCode values, so
 * equals and hashCode must cover the same fields in the same way. The four listener fields count
 * only by presence, while detail and the click listener are compared by value.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zendero.consumer.app.data.model.ReferralDetail;

import kotlin.jvm.functions.Function1;

/**
 * Expired referral row model. Equality covers the referral detail and the click listener.
 */
public class ReferralExpiredHistoryViewHolder_ extends ReferralExpiredHistoryModel implements GeneratedModel, ReferralExpiredHistoryViewHolderBuilder {
  /**
   * Optional callback that receives this model, the holder and the adapter position after each
   * bind.
   */
  private com.airbnb.epoxy.OnModelBoundListener onModelBoundListener_Epoxy;
  /**
   * Optional callback that is notified after the base unbind has handled the holder.
   */
  private com.airbnb.epoxy.OnModelUnboundListener onModelUnboundListener_Epoxy;
  /**
   * This listener and the next one affect equals and hashCode only through being null or not.
   */
  private OnModelVisibilityStateChangedListener onModelVisibilityStateChangedListener_Epoxy;
  private com.airbnb.epoxy.OnModelVisibilityChangedListener onModelVisibilityChangedListener_Epoxy;

  @Override
  public void unbind(ReferralExpiredHistoryModel.ReferralExpiredHolder holder) {
    // Epoxy's unbind entry point delegates to bindHolderListener, which does both the base unbind
    // and the listener notification.
    bindHolderListener(holder);
  }

  @Override
  public void handlePostBind(Object holder, int position) {
    // Epoxy passes the holder as Object. The cast expects the type built by createNewHolder, so a
    // holder of another type throws ClassCastException.
    dispatchBind((ReferralExpiredHistoryModel.ReferralExpiredHolder) holder, position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller, Object holder, int position) {
    // Runs before the bind itself and only checks that no setter ran after addTo.
    validateBind(controller, (ReferralExpiredHistoryModel.ReferralExpiredHolder) holder, position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ReferralExpiredHistoryViewHolder_)) {
      return false;
    }
    // The base model's state, such as its id, is compared before any field of this class.
    if (!super.equals(o)) {
      return false;
    }
    ReferralExpiredHistoryViewHolder_ that = (ReferralExpiredHistoryViewHolder_) o;
    // Listeners compare only by whether each is set, so swapping one bound listener for another
    // keeps the models equal.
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
    // A null detail equals only null. Otherwise ReferralDetail's equals decides.
    if (detail != null ? !detail.equals(that.detail) : that.detail != null) {
      return false;
    }
    // Compared with equals, so a fresh listener object with default equality makes the models
    // differ.
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Six terms follow. With super hash 3 and every term 0, the result is 3 times 31 to the sixth,
    // 2662511043, which wraps to -1632456253.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (detail != null ? detail.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    // super.addTo runs first, and addWithDebugValidation then records the hashCode that later bind
    // checks compare against. A setter called after this point is therefore caught.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  protected ReferralExpiredHistoryModel.ReferralExpiredHolder createNewHolder() {
    // Epoxy calls this to get a fresh holder for a new view, and the bind hooks cast back to this
    // same type.
    return new ReferralExpiredHistoryModel.ReferralExpiredHolder();
  }

  @Override
  public ReferralExpiredHistoryViewHolder_ detail(ReferralDetail detail) {
    // onMutation lets Epoxy reject a change to a model that has already been added, before the
    // field is overwritten.
    this.onMutation();
    this.detail = detail;
    return this;
  }

  public void dispatchBind(ReferralExpiredHistoryModel.ReferralExpiredHolder holder, int position) {
    // The bound listener, if set, runs before the validateStateHasNotChangedSinceAdded call.
    if (onModelBoundListener_Epoxy != null) {
      onModelBoundListener_Epoxy.onModelBound(this, holder, position);
    }
    // Compares the current hashCode with the one recorded in addTo, so a bound listener that
    // changes the model during bind is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void validateBind(EpoxyViewHolder controller, ReferralExpiredHistoryModel.ReferralExpiredHolder object, int position) {
    // Performs the same hashCode check as dispatchBind, but before the bind, and names that phase
    // in its message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ReferralExpiredHistoryViewHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    // Listeners are left out, so two models that differ only in their click listener print the
    // same text.
    return "ReferralExpiredHistoryViewHolder_{"
        + "detail=" + detail
        + "}"
        + super.toString();
  }

  @Override
  public ReferralExpiredHistoryViewHolder_ setIds(Number... value) {
    // Forwards the varargs ids to the base id(Number...), which combines them into one id. A call
    // with no ids passes an empty array.
    super.id(value);
    return this;
  }

  @Override
  public ReferralExpiredHistoryViewHolder_ setClickListener(
      Function1 onClickListener) {
    this.onMutation();
    // The builder name setClickListener writes the onClickListener field, which equals compares
    // with its own equals.
    this.onClickListener = onClickListener;
    return this;
  }

  public void bindHolderListener(ReferralExpiredHistoryModel.ReferralExpiredHolder holder) {
    // Uses the superclass's unbind here, then notifies the unbound listener if one is set.
    super.unbind(holder);
    if (onModelUnboundListener_Epoxy != null) {
      onModelUnboundListener_Epoxy.onModelUnbound(this, holder);
    }
  }
}
