/*
 * Epoxy model for an invite-a-friend referral row that holds a referral detail and a click
 * callback. referralDetail and onClick call onMutation before writing. addTo records the add-time
 * state, and the pre-bind and post-bind hooks check that it is unchanged, with the bound listener
 * called first during post-bind. Unbind goes through unbindWithListener, which does the base
 * unbind and then notifies the unbound listener. equals and hashCode cover the same fields, and
 * the four listeners count only by presence.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zendero.consumer.app.data.model.ReferralDetail;

import kotlin.jvm.functions.Function1;

/**
 * Epoxy model holding detail and onClickListener. onClickListener is compared with equals, so a
 * click listener that is not equal to the previous one makes the model differ.
 */
public class ReferralInviteFriendModel2_ extends ReferralInviteFriendModel implements GeneratedModel, ReferralDetailModelBuilder2 {
  /**
   * Called after each bind with this model, the holder and the position. It counts in equality
   * only as set or unset.
   */
  private OnModelBoundListener boundListener;
  private OnModelUnboundListener unboundListener;
  /**
   * The visibility listeners are not called in this class and affect equality only by presence.
   */
  private OnModelVisibilityStateChangedListener visibilityStateListener;
  private OnModelVisibilityChangedListener visibilityListener;

  @Override
  public void unbind(ReferralInviteFriendModel.ReferralInviteFriendHolder object) {
    unbindWithListener(object);
  }

  @Override
  public void handlePostBind(Object object, int position) {
    // The holder arrives as Object. The cast expects the type built by createNewHolder and throws
    // ClassCastException otherwise.
    bindHolder((ReferralInviteFriendModel.ReferralInviteFriendHolder) object, position);
  }

  @Override
  protected ReferralInviteFriendModel.ReferralInviteFriendHolder createNewHolder() {
    // This holder type must match the casts in handlePostBind and handlePreBind.
    return new ReferralInviteFriendHolder();
  }

  @Override
  public ReferralInviteFriendModel2_ referralDetail(ReferralDetail detail) {
    // onMutation lets Epoxy reject the change if the model was already added, before detail is
    // overwritten.
    onMutation();
    this.detail = detail;
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, Object object, int position) {
    // Delegates to the check that runs before the view is bound.
    checkBeforeBind(epoxyHolder, (ReferralInviteFriendModel.ReferralInviteFriendHolder) object, position);
  }

  public void bindHolder(ReferralInviteFriendModel.ReferralInviteFriendHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    // Compares the current hashCode with the value recorded in addTo, so a bound listener that
    // changes detail or the click callback fails the bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void checkBeforeBind(EpoxyViewHolder epoxyHolder,
      ReferralInviteFriendModel.ReferralInviteFriendHolder object, int position) {
    // A setter called after addTo changes hashCode, and that change is caught here before the view
    // is bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ReferralInviteFriendModel2_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ReferralInviteFriendModel2_ ids(Number... ids) {
    // All ids go to the base id(Number...), which combines them into one id. A call with no ids
    // passes an empty array.
    super.id(ids);
    return this;
  }

  @Override
  public ReferralInviteFriendModel2_ onClick(Function1 onClickListener) {
    // Setting a new click listener counts as a state change for equals and hashCode.
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  public void unbindWithListener(ReferralInviteFriendModel.ReferralInviteFriendHolder holder) {
    // The unbound listener is notified only after super.unbind has run for the holder.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ReferralInviteFriendModel2_)) {
      return false;
    }
    // Base state, such as the id, is compared before the fields of this class.
    if (!super.equals(o)) {
      return false;
    }
    ReferralInviteFriendModel2_ that = (ReferralInviteFriendModel2_) o;
    // Presence only: replacing one bound listener with another keeps the models equal.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    // A null detail is equal only to another null detail.
    if (detail != null ? !detail.equals(that.detail) : that.detail != null) {
      return false;
    }
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0. With super.hashCode() 0 and only boundListener set, five more
    // folds give 31^5 = 28629151.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (detail != null ? detail.hashCode() : 0);
    // hashCode mirrors equals field by field. A field added to one must be added to the other, or
    // the bind checks can miss or misreport changes.
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The debug validation records state only after super.addTo has run.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public String toString() {
    // Only detail is printed, under the label ReferralInviteFriendViewHolder_, followed by the
    // base model's text.
    return "ReferralInviteFriendViewHolder_{"
        + "detail=" + detail
        + "}"
        + super.toString();
  }
}
