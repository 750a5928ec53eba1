/*
 * Adapts the profile menu row to Epoxy with chainable setters for a title and a no-argument click
 * callback, plus the library's bind and unbind hooks. Both setters call onMutation before writing,
 * so a change made after the model is added can be flagged. handlePreBind and handlePostBind each
 * validate that hashCode still equals the value recorded in addTo, and the post-bind path notifies
 * the bound listener first. equals and hashCode take in the title and the callback by value, and
 * the four listener fields only by whether they are set.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.jvm.functions.Function0;

public class ProfileNormalModel extends ProfileMenuModel implements GeneratedModel, ProfileNormalHolderBuilder {
  /**
   * No setter for these four listener fields appears here. They count in equality only as null or
   * non-null.
   */
  private com.airbnb.epoxy.OnModelBoundListener boundListener;

  private com.airbnb.epoxy.OnModelUnboundListener unboundListener;

  private OnModelVisibilityStateChangedListener visibilityStateChangedListener;

  private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityChangedListener;

  @Override
  public void unbind(ProfileMenuModel.ProfileMenuHolder object) {
    // The cast expects the holder type that createNewHolder creates. Any other holder type throws
    // ClassCastException.
    onUnbindHolder(object);
  }

  @Override
  public void handlePostBind(Object object, int position) {
    // The holder comes in as Object and is cast back to the type that createNewHolder produces.
    bindViewHolder((ProfileMenuModel.ProfileMenuHolder) object, position);
  }

  @Override
  protected ProfileMenuModel.ProfileMenuHolder createNewHolder() {
    return new ProfileMenuModel.ProfileMenuHolder();
  }

  /**
   * The bound listener, if set, runs before validateStateHasNotChangedSinceAdded receives the position.
   */
  public void bindViewHolder(ProfileMenuHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder controller, final Object object, final int position) {
    // Epoxy calls this before binding. Only the position reaches the validation message.
    handleModelChangedBeforeBind(controller, (ProfileMenuHolder) object, position);
  }

  public void handleModelChangedBeforeBind(final EpoxyViewHolder controller, final ProfileMenuHolder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ProfileNormalModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ProfileNormalModel id(Number... ids) {
    // The ids go to the superclass to build the id. Returning this keeps later builder calls typed
    // as this class.
    super.id(ids);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ProfileNormalModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ProfileNormalModel that = (ProfileNormalModel) o;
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
    // The titles are compared by string content, so two separately built equal strings match. Null
    // matches only null.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    // A callback without its own equals matches only itself, so a fresh callback on each build
    // makes the models unequal and triggers a rebind.
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public ProfileNormalModel setClickListener(Function0 clickListener) {
    // onMutation runs before the field is written. Returning this lets setters be chained.
    onMutation();
    this.onClickListener = clickListener;
    return this;
  }

  @Override
  public ProfileNormalModel title(String title) {
    onMutation();
    // The title counts in equals, hashCode and toString, so changing it after addTo breaks the
    // bind-time check.
    this.title = title;
    return this;
  }

  /**
   * The superclass unbind runs before the unbound listener is told.
   */
  public void onUnbindHolder(ProfileMenuHolder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    // Worked example: with a super hash of 1, no listeners, the title "a" and no callback, the
    // steps reach 923521, then 28629248 after adding 97, then 887506688.
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController s) {
    super.addTo(s);
    // Recording happens after super.addTo, so the stored hash reflects the model as added.
    addWithDebugValidation(s);
  }

  @Override
  public String toString() {
    // Only the title is printed. The click callback is left out, and the superclass string follows
    // the closing brace.
    return "ProfileNormalHolder_{"
        + "title=" + title
        + "}"
        + super.toString();
  }
}
