/*
 * Epoxy model for a profile payment row that holds a title, a click listener and an enabled flag;
 * setVisible writes that flag through setEnabled. Setters call onMutation before changing state
 * and return this. Binding runs in two stages: handlePreBind validates through
 * checkModelUnchangedBeforeBind, and handlePostBind runs the bound listener and then validates.
 * unbind goes through unbindModel so the superclass unbind runs first. equals and hashCode compare
 * the listeners only by presence, and compare the title, click listener and isEnabled() by value.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.jvm.functions.Function0;

public class ProfilePaymentModel2 extends ProfilePaymentModel
        implements GeneratedModel, OrdersTitleSimpleBuilder {
  /**
   * Only whether each listener is non-null affects equals and hashCode.
   */
  private OnModelBoundListener boundListener;
  private OnModelUnboundListener unbindListener;
  private OnModelVisibilityStateChangedListener visibilityStateListener;
  private OnModelVisibilityChangedListener visibilityListener;

  @Override
  public void handlePostBind(Object object, int position) {
    // The Object is cast to ProfilePaymentHolder, so any other holder type throws
    // ClassCastException.
    bindModelWithPosition((ProfilePaymentHolder) object, position);
  }

  /**
   * The bound listener runs first, then validateStateHasNotChangedSinceAdded gets the same position.
   */
  public void bindModelWithPosition(ProfilePaymentHolder holder, int position) {
    if (this.boundListener != null) {
      this.boundListener.onModelBound(this, holder, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, Object object, int position) {
    // Runs before binding and only checks that the model has not changed since it was added.
    checkModelUnchangedBeforeBind(viewHolder, (ProfilePaymentHolder) object, position);
  }

  @Override
  public ProfilePaymentModel2 setVisible(boolean z) {
    // onMutation runs before z is passed to setEnabled. The method returns this for chaining.
    super.onMutation();
    // The visibility argument is stored through setEnabled, so isEnabled() afterwards returns z,
    // and equals, hashCode and toString see it there.
    super.setEnabled(z);
    return this;
  }

  @Override
  protected ProfilePaymentHolder createNewHolder() {
    // A new holder is made on each call.
    return new ProfilePaymentHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ProfilePaymentModel2)) return false;
    if (!super.equals(o)) return false;
    ProfilePaymentModel2 that = (ProfilePaymentModel2) o;
    if ((this.boundListener == null) != (that.boundListener == null)) return false;
    if ((this.unbindListener == null) != (that.unbindListener == null)) return false;
    if ((this.visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
    if ((this.visibilityListener == null) != (that.visibilityListener == null))
      return false;
    // This is a null-safe title check: a null title equals only a null title.
    if (title != null ? !title.equals(that.title) : that.title != null) return false;
    if (onClickListener != null
            ? !onClickListener.equals(that.onClickListener)
            : that.onClickListener != null) return false;
    // The enabled state is read through isEnabled(), so it is the same value setVisible wrote.
    if (isEnabled() != that.isEnabled()) return false;
    return true;
  }

  @Override
  public void unbind(ProfilePaymentHolder object) {
    unbindModel(object);
  }

  public void checkModelUnchangedBeforeBind(
          EpoxyViewHolder viewHolder, ProfilePaymentHolder holder, int position) {
    // Only the position reaches the validation; the view holder and the holder are unused.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound."
            , position);
  }

  @Override
  public ProfilePaymentModel2 id(long id) {
    // Returns this so chaining keeps the ProfilePaymentModel2 type.
    super.id(id);
    return this;
  }

  @Override
  public ProfilePaymentModel2 title(String title) {
    // A null title is stored as given; equals and hashCode both handle null.
    this.onMutation();
    this.title = title;
    return this;
  }

  @Override
  public ProfilePaymentModel2 setIds(Number... ids) {
    // The varargs ids are forwarded to super.id.
    super.id(ids);
    return this;
  }

  @Override
  public int hashCode() {
    // Seven fields each multiply the running result by 31. For example, with super.hashCode() = h,
    // all fields null and the model disabled, the result is h*31^7; if the model is enabled, it is
    // h*31^7 + 1, and int overflow wraps.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    result = 31 * result + (isEnabled() ? 1 : 0);
    return result;
  }

  @Override
  public ProfilePaymentModel2 setClickListener(final Function0 listener) {
    super.onMutation();
    // onMutation runs before the click listener is replaced, the same order title follows.
    this.onClickListener = listener;
    return this;
  }

  public void unbindModel(ProfilePaymentHolder holder) {
    // The superclass unbind runs before the unbind listener, so the listener sees the holder after
    // the superclass has handled it.
    super.unbind(holder);
    if (this.unbindListener != null) {
      this.unbindListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void addTo(EpoxyController diffMapper) {
    super.addTo(diffMapper);
    // The superclass add runs first, then debug validation on the same controller.
    addWithDebugValidation(diffMapper);
  }

  @Override
  public String toString() {
    // isEnabled() is printed under the label completeProfile; listeners are not printed.
    return "ProfilePaymentHolder_{"
            + "title="
            + title
            + ", completeProfile="
            + isEnabled()
            + "}"
            + super.toString();
  }
}
