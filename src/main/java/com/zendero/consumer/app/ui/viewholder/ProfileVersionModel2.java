/*
 * Wraps ProfileVersionModel as an Epoxy model holding a version string and two click callbacks,
 * set through the chained ProfileNewBuilder methods. Each setter calls onMutation before writing
 * its field. addTo records the model's hash, and binding compares against it before and after the
 * bound listener runs, so these values must be final once the model is in a controller. Equality
 * and hashing fold in all three values plus whether each listener is set, and unbinding passes the
 * holder to the unbound listener if there is one.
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

public class ProfileVersionModel2 extends ProfileVersionModel implements GeneratedModel<ProfileVersionModel.ProfileVersionHolder>, ProfileNewBuilder {

  private OnModelBoundListener<ProfileVersionModel2, ProfileVersionHolder> onModelBoundListener;

  private OnModelUnboundListener<ProfileVersionModel2, ProfileVersionHolder> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener onModelVisibilityChangedListener;

  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    // After super.addTo adds the model, this records the controller and current hash that
    // handlePreBind and handlePostBind compare against.
    addWithDebugValidation(epoxyController);
  }

  @Override
  public void unbind(ProfileVersionHolder holder) {
    super.unbind(holder);
    // Runs after the parent's unbind, so the listener sees the holder once that work is done.
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, holder);
    }

  }

  @Override
  public ProfileVersionModel2 id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ProfileVersionModel2 id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ProfileVersionModel2 version(String version) {
    // onMutation comes before the assignment, so a rejected change leaves the old version in
    // place. Both callback setters keep the same order.
    this.onMutation();
    this.version = version;
    return this;
  }

  @Override
  public ProfileVersionModel2 onTermsConditionsClickListener(Function0 onTermsConditionsClickListener) {
    this.onMutation();
    this.onTermsConditionsClickListener = onTermsConditionsClickListener;
    return this;
  }

  @Override
  public ProfileVersionModel2 onPrivacyPolicyClickListener(Function0 onPrivacyPolicyClickListener) {
    this.onMutation();
    this.onPrivacyPolicyClickListener = onPrivacyPolicyClickListener;
    return this;
  }

  @Override
  public void handlePostBind(final ProfileVersionHolder object, int position) {
    if (this.onModelBoundListener != null) {
      // Calling the listener before validation means a change it makes to the model is reported in
      // this same bind.
      this.onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ProfileVersionHolder object, int position) {
    // Fails when the hash no longer matches the one taken in addTo, meaning a setter ran after the
    // model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ProfileVersionModel2)) return false;
    if (!super.equals(o)) return false;
    ProfileVersionModel2 that = (ProfileVersionModel2) o;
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
    // Unlike the listeners, the version and both callbacks are compared with their own equals. Two
    // models with the same version are unequal unless each callback pair also passes equals.
    if (version != null ? !version.equals(that.version) : that.version != null) {
      return false;
    }
    if (onTermsConditionsClickListener != null ? !onTermsConditionsClickListener.equals(that.onTermsConditionsClickListener) : that.onTermsConditionsClickListener != null) {
      return false;
    }
    if (onPrivacyPolicyClickListener != null ? !onPrivacyPolicyClickListener.equals(that.onPrivacyPolicyClickListener) : that.onPrivacyPolicyClickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    // A null version adds 0. For example, from result 5, the step gives 31*5+0 = 155.
    result = 31 * result + (version != null ? version.hashCode() : 0);
    result = 31 * result + (onTermsConditionsClickListener != null ? onTermsConditionsClickListener.hashCode() : 0);
    result = 31 * result + (onPrivacyPolicyClickListener != null ? onPrivacyPolicyClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the version is printed; the callbacks and listeners are left out.
    return "ProfileVersionHolder_{"
        + "version="
        + version
        + "}"
        + super.toString();
  }

  @Override
  protected ProfileVersionHolder createNewHolder() {
    return new ProfileVersionHolder();
  }
}
