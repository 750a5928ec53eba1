/*
 * Epoxy model for a claimed referral row on ReferralClaimItem, holding a ReferralDetail and a
 * one-argument click callback, each set by a chained setter that calls onMutation first. Epoxy
 * calls handlePreBind before a bind and handlePostBind after it; both compare the current hashCode
 * with the value addTo recorded. unbind hands off to onUnbindHolder. equals and hashCode read the
 * same fields, so the bind checks and Epoxy's diffing agree on what changed.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zendero.consumer.app.data.model.ReferralDetail;

import kotlin.jvm.functions.Function1;

/**
 * Row model for a claimed referral. Equality covers the superclass state, which lifecycle
 * listeners are set, the detail and the click listener.
 */
public class ReferralClaimedModel_ extends ReferralClaimItem implements GeneratedModel, ReferralClaimedViewHolderBuilder {
  private com.airbnb.epoxy.OnModelBoundListener boundListener;

  private com.airbnb.epoxy.OnModelUnboundListener unboundListener;

  private OnModelVisibilityStateChangedListener visibilityStateChangedListener;

  private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityChangedListener;

  @Override
  public void unbind(ReferralClaimItem.ReferralClaimHolder object) {
    // The cast assumes the holder that createNewHolder builds. Passing another holder type throws
    // ClassCastException.
    onUnbindHolder(object);
  }

  @Override
  public void handlePostBind(Object object, int position) {
    // The Object is the ReferralClaimHolder that createNewHolder built; bindViewHolder gets it
    // with the adapter position.
    bindViewHolder((ReferralClaimItem.ReferralClaimHolder) object, position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder controller, final Object object, final int position) {
    // handleModelChangedBeforeBind receives the holder but checks only by position.
    handleModelChangedBeforeBind(controller, (ReferralClaimHolder) object, position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ReferralClaimedModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ReferralClaimedModel_ that = (ReferralClaimedModel_) o;
    // The lifecycle listeners count here only as set or unset, never by instance.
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
    // detail is compared by ReferralDetail's own equals, so two distinct but equal details keep
    // the row unchanged; null equals only null.
    if (detail != null ? !detail.equals(that.detail) : that.detail != null) {
      return false;
    }
    // The click callback is compared by its own equals, so a new callback object whose equals is
    // identity makes the models differ.
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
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
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (detail != null ? detail.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController s) {
    super.addTo(s);
    // addWithDebugValidation records the hashCode that both bind checks compare against, so a
    // setter called after this point makes them fail.
    addWithDebugValidation(s);
  }

  @Override
  protected ReferralClaimItem.ReferralClaimHolder createNewHolder() {
    return new ReferralClaimItem.ReferralClaimHolder();
  }

  @Override
  public ReferralClaimedModel_ detail(ReferralDetail detail) {
    // onMutation is called before the detail is stored. The model is returned for chaining.
    onMutation();
    this.detail = detail;
    return this;
  }

  /**
   * The bound listener, if present, sees the holder first, and validateStateHasNotChangedSinceAdded follows with the same position.
   */
  public void bindViewHolder(ReferralClaimHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    // Running after the listener, this catches a listener that calls detail or clickListener
    // during the bind, since that changes hashCode.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void handleModelChangedBeforeBind(final EpoxyViewHolder controller, final ReferralClaimHolder holder,
      final int position) {
    // The message names the gap between addTo and bind, telling this failure apart from the
    // during-bind one in bindViewHolder.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ReferralClaimedModel_ id(long id) {
    // Returns this typed as ReferralClaimedModel_, so chained setters such as detail stay
    // reachable.
    super.id(id);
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
  public ReferralClaimedModel_ id(Number... ids) {
    // All the numbers go to super.id as one varargs array, and the model is returned for chaining.
    super.id(ids);
    return this;
  }

  @Override
  public ReferralClaimedModel_ clickListener(Function1 clickListener) {
    // Function1 is raw here, so the type of the argument the callback gets is not checked where it
    // is set.
    onMutation();
    this.onClickListener = clickListener;
    return this;
  }

  public void onUnbindHolder(ReferralClaimHolder holder) {
    // Unlike the sibling models, this one calls the superclass unbind rather than unbind. The unbound
    // listener still runs after it.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }
}
