/*
 * Builds a single clickable row for an Epoxy list, whose model stores one Function0 click callback
 * set through onClick. id(Number...) lets several numbers form the row id. addTo adds the model to
 * a controller and notes its state, so handlePreBind and handlePostBind can report changes made
 * after adding or during binding. equals and hashCode combine the base comparison, whether each of
 * the four lifecycle listeners is set, and the callback's own equals and hashCode.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.jvm.functions.Function0;

/**
 * Logout row model. Its only own setting is the click callback in onClickListener, which must not
 * change after addTo.
 */
public class ProfileLogoutHolder
    extends LogoutModel
  implements GeneratedModel<LogoutModel.LogoutHolder>,
      ClickableIdsBuilder {
  /**
   * Called by handlePostBind after each bind, before the check for changes made during bind.
   */
  private OnModelBoundListener<ProfileLogoutHolder, LogoutModel.LogoutHolder> boundListener;

  private OnModelUnboundListener<ProfileLogoutHolder, LogoutModel.LogoutHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<ProfileLogoutHolder, LogoutModel.LogoutHolder> visibilityStateListener;

  private OnModelVisibilityChangedListener<ProfileLogoutHolder, LogoutModel.LogoutHolder> visibilityChangedListener;

  @Override
  public void unbind(LogoutModel.LogoutHolder object) {
    // The base unbind runs before the unbound listener, if any, is told.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void handlePostBind(LogoutModel.LogoutHolder object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // Runs after the listener call, so an edit made from onModelBound is reported with this
    // message.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.",position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final LogoutModel.LogoutHolder object,
      final int position) {
    // Fails if onClick or an id setter ran after addTo and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ProfileLogoutHolder)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ProfileLogoutHolder that = (ProfileLogoutHolder) o;
    // Listeners only count by whether they are set.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    // onClickListener compares by equals(), so a new callback object on each build makes the model
    // unequal and forces a rebind.
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    // Uses the callback's own hashCode, or 0 when null, in step with the equality check above.
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Adds the model, then records the state that the later bind checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  protected LogoutModel.LogoutHolder createNewHolder() {
    return new LogoutModel.LogoutHolder();
  }

  @Override
  public ProfileLogoutHolder id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ProfileLogoutHolder id(Number... ids) {
    // The numbers are passed to the base id(Number...), which builds one id from all of them.
    super.id(ids);
    return this;
  }

  @Override
  public ProfileLogoutHolder onClick(Function0 onClick) {
    // onMutation() runs first so a change after addTo is caught before onClickListener is replaced.
    onMutation();
    onClickListener = onClick;
    return this;
  }

  @Override
  public String toString() {
    // Prints only the base model's text; the click callback is left out.
    return "ProfileLogoutHolder_{"
        + "}"
        + super.toString();
  }
}
