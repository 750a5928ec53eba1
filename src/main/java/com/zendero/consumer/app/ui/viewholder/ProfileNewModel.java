/*
 * Extends ProfileNewBaseModel as an Epoxy generated model that builds ProfileOptionHolder rows,
 * with setters for title text, a click callback, a count and an active flag. Each of these setters
 * calls onMutation() before writing and returns this for chaining. setSpanSizes and id call no
 * onMutation() of their own. handlePreBind and handlePostBind cast to ProfileOptionHolder and
 * compare the hashCode with the one recorded by addTo, and after binding the bind listener runs
 * first. unbind goes through afterBind, so the superclass unbind comes before the unbind listener.
 * equals and hashCode cover title, onClickListener, count, active and whether each listener is
 * set.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.jvm.functions.Function0;

public class ProfileNewModel extends ProfileNewBaseModel
    implements GeneratedModel, OptionalItemModelBuilder {
  /**
   * Listeners take part in equals and hashCode only by whether they are null.
   */
  private com.airbnb.epoxy.OnModelBoundListener onBindListener_epoxyGeneratedModel;

  private com.airbnb.epoxy.OnModelUnboundListener onUnbindListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener visibilityStateListener_epoxyGeneratedModel;

  private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityListener_epoxyGeneratedModel;

  @Override
  public void unbind(ProfileNewBaseModel.ProfileOptionHolder object) {
    afterBind(object);
  }

  @Override
  public void handlePostBind(Object object, int position) {
    // The cast throws ClassCastException if the object is not a ProfileOptionHolder.
    bindChecked((ProfileNewBaseModel.ProfileOptionHolder) object, position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder diffInfo, Object previousModel, int position) {
    warnChangedBeforeBind(diffInfo, (ProfileNewBaseModel.ProfileOptionHolder) previousModel, position);
  }

  /**
   * The value goes through setActive, so it is read back as getActive(). toString labels it
   * "completeProfile".
   */
  @Override
  public ProfileNewModel setEnabled(boolean enabled) {
    onMutation();
    super.setActive(enabled);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ProfileNewModel)) return false;
    if (!super.equals(o)) return false;
    ProfileNewModel that = (ProfileNewModel) o;
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityStateListener_epoxyGeneratedModel == null) != (that.visibilityStateListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityListener_epoxyGeneratedModel == null) != (that.visibilityListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // title and onClickListener use their own equals, and null only matches null. count and active
    // come from superclass getters and are compared by value.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }
    if (getCount() != that.getCount()) {
      return false;
    }
    if (getActive() != that.getActive()) {
      return false;
    }
    return true;
  }

  @Override
  protected ProfileNewBaseModel.ProfileOptionHolder createNewHolder() {
    return new ProfileNewBaseModel.ProfileOptionHolder();
  }

  /**
   * The bind listener, when set, runs before validateStateHasNotChangedSinceAdded gets the "changed during the bind call" message.
   */
  public void bindChecked(ProfileNewBaseModel.ProfileOptionHolder object, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void warnChangedBeforeBind(EpoxyViewHolder diffInfo,
      ProfileNewBaseModel.ProfileOptionHolder previousModel, int position) {
    // diffInfo and previousModel are not read; only position reaches the check.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    // getCount() is added directly. With h from super.hashCode(), all listeners and objects null,
    // count 2 and inactive, the result is 31^8*h + 62.
    result = 31 * result + getCount();
    result = 31 * result + (getActive() ? 1 : 0);
    return result;
  }

  @Override
  public ProfileNewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ProfileNewModel setSpanSizes(Number... spanSizes) {
    // The span sizes are passed to id(Number...), so they become the model id.
    super.id(spanSizes);
    return this;
  }

  @Override
  public ProfileNewModel setOnRetryListener(Function0 onRetry) {
    onMutation();
    // The retry callback is stored in onClickListener, the field that equals and hashCode compare.
    this.onClickListener = onRetry;
    return this;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController modelBuilder) {
    super.addTo(modelBuilder);
    addWithDebugValidation(modelBuilder);
  }

  @Override
  public ProfileNewModel setSubtitle(String subtitle) {
    onMutation();
    // The subtitle is stored in title, so toString prints it as title.
    this.title = subtitle;
    return this;
  }

  public void afterBind(ProfileNewBaseModel.ProfileOptionHolder object) {
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * onMutation() runs before setCount, whose value is read back through getCount().
   */
  @Override
  public ProfileNewModel count(int count) {
    onMutation();
    super.setCount(count);
    return this;
  }

  @Override
  public String toString() {
    // getCount() prints as unreadCount and getActive() prints as completeProfile.
    return "ProfileNewHolder_{"
        + "title=" + title
        + ", unreadCount=" + getCount()
        + ", completeProfile=" + getActive()
        + "}"
        + super.toString();
  }
}
