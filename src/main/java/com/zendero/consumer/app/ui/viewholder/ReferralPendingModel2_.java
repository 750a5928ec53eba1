/*
 * Epoxy model for a pending referral row that holds a detail, an invite-click callback, a retry
 * callback and an error flag. Setters call onMutation and write through to the base fields. addTo
 * records the add-time state, and handlePreBind and handlePostBind check that it is unchanged. The
 * class implements GeneratedModel for the holder type, so the bind hooks receive
 * ReferralPendingHolder with no cast, and unbind calls its listener directly. equals and hashCode
 * cover the same fields in the same order.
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
 * List model for a pending referral. Builder names differ from the fields: onInviteClick is stored
 * as onItemClickListener, onRetry as onRemoveListener, and somethingWentWrong as hasError.
 */
public class ReferralPendingModel2_ extends ReferralPendingModel implements GeneratedModel<ReferralPendingModel.ReferralPendingHolder>, ReferralPendingModelBuilder {

  /**
   * Typed to this model and its holder. It is called during post-bind before the state check and
   * counts in equality only as set or unset.
   */
  private OnModelBoundListener<ReferralPendingModel2_, ReferralPendingHolder> onModelBoundListener;

  /**
   * Typed unbound callback that runs after the base unbind.
   */
  private OnModelUnboundListener<ReferralPendingModel2_, ReferralPendingHolder> onModelUnboundListener;

  /**
   * The visibility listeners are not called in this class and count only by presence.
   */
  private OnModelVisibilityStateChangedListener onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener onModelVisibilityChangedListener;

  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    // Records the add-time state, so all setters must run before this.
    addWithDebugValidation(epoxyController);
  }

  @Override
  public void unbind(ReferralPendingHolder object) {
    // The unbound listener runs after the base unbind.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public ReferralPendingModel2_ id(long id) {
    // Returns the concrete type so that setters can chain after the id.
    super.id(id);
    return this;
  }

  @Override
  public ReferralPendingModel2_ id(Number... ids) {
    // Passes all ids to the base id(Number...), which combines them into one id. A call with no
    // ids gives an empty array.
    super.id(ids);
    return this;
  }

  @Override
  public ReferralPendingModel2_ detail(ReferralDetail detail) {
    // onMutation comes before the write so Epoxy can reject a change to a model that has already
    // been added.
    this.onMutation();
    this.detail = detail;
    return this;
  }

  @Override
  public ReferralPendingModel2_ setOnInviteClick(Function1 onInviteClick) {
    this.onMutation();
    // setOnInviteClick fills onItemClickListener, which equals compares with its own equals.
    this.onItemClickListener = onInviteClick;
    return this;
  }

  @Override
  public ReferralPendingModel2_ setSomethingWentWrong(boolean somethingWentWrong) {
    this.onMutation();
    // The value goes to the base setter and is read back through getHasError, because this class
    // has no field for it.
    super.setHasError(somethingWentWrong);
    return this;
  }

  @Override
  public ReferralPendingModel2_ setOnRetry(Function1 onRetry) {
    this.onMutation();
    // The retry callback is stored as onRemoveListener, so equals and hashCode see it under that
    // name.
    this.onRemoveListener = onRetry;
    return this;
  }

  @Override
  public void handlePostBind(final ReferralPendingHolder object, int position) {
    if (this.onModelBoundListener != null) {
      // Runs before validation so a change made by the listener is caught.
      this.onModelBoundListener.onModelBound(this, object, position);
    }
    // Compares the current hashCode with the one recorded in addTo.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ReferralPendingHolder object, int position) {
    // Fails when a setter ran between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ReferralPendingModel2_)) return false;
    // Base state, such as the id, is compared before any field here.
    if (!super.equals(o)) return false;
    ReferralPendingModel2_ that = (ReferralPendingModel2_) o;
    // listeners only count by whether they are set
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    // Both stored callbacks count in equals and hashCode, so replacing either with a new instance
    // makes the models unequal.
    if (detail != null ? !detail.equals(that.detail) : that.detail != null) {
      return false;
    }
    if (onItemClickListener != null ? !onItemClickListener.equals(that.onItemClickListener) : that.onItemClickListener != null) {
      return false;
    }
    if (onRemoveListener != null ? !onRemoveListener.equals(that.onRemoveListener) : that.onRemoveListener != null) {
      return false;
    }
    // hasError is compared by value through getHasError on both sides.
    if (getHasError() !=that.getHasError()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // With super.hashCode() 0, only onModelBoundListener set and hasError true, the result is 31^7
    // + 1 = 27512614112, which wraps in int arithmetic to 1742810336.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (detail != null ? detail.hashCode() : 0);
    result = 31 * result + (onItemClickListener != null ? onItemClickListener.hashCode() : 0);
    result = 31 * result + (onRemoveListener != null ? onRemoveListener.hashCode() : 0);
    // hasError adds 1 or 0; keep this list in step with equals.
    result = 31 * result + (getHasError() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Callbacks are not printed; hasError is shown under its builder name, somethingWentWrong.
    return "ReferralPendingViewHolder_{"
        + "detail="
        + detail
        + ", "
        + "somethingWentWrong="
        + getHasError()
        + "}"
        + super.toString();
  }

  @Override
  protected ReferralPendingHolder createNewHolder() {
    // This holder type must match the type parameter given to GeneratedModel.
    return new ReferralPendingHolder();
  }
}
