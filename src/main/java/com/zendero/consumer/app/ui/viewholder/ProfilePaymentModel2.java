package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.g0_2;
import com.airbnb.epoxy.s0_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.x0_2;
import com.airbnb.epoxy.y0_2;
import com.airbnb.epoxy.z0_2;

import kotlin.jvm.functions.Function0;

/**
 * Adds optional listener slots and chainable setters to ProfilePaymentModel. Equality covers
 * title, click listener, isEnabled() and which listeners are set.
 */
public class ProfilePaymentModel2 extends ProfilePaymentModel
        implements g0_2, OrdersTitleSimpleBuilder {
  private s0_2 boundListener;
  private x0_2 unbindListener;
  private z0_2 visibilityListener;
  private y0_2 visibilityStateListener;

  @Override
  public void U(Object object, int position) {
    bindModelWithPosition((ProfilePaymentHolder) object, position);
  }

  /**
   * The bound listener runs first, then K1 gets the same position.
   */
  public void bindModelWithPosition(ProfilePaymentHolder holder, int position) {
    if (this.boundListener != null) {
      this.boundListener.a(this, holder, position);
    }

    K1("The model was changed during the bind call.", position);
  }

  @Override
  public void c1(f0_2 viewHolder, Object object, int position) {
    checkModelUnchangedBeforeBind(viewHolder, (ProfilePaymentHolder) object, position);
  }

  @Override
  public ProfilePaymentModel2 setTitleVisible(boolean z) {
    // E1 runs before z is passed to setEnabled. The method returns this for chaining.
    super.E1();
    super.setEnabled(z);
    return this;
  }

  @Override
  protected ProfilePaymentHolder O1() {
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
    if ((this.visibilityListener == null) != (that.visibilityListener == null)) return false;
    if ((this.visibilityStateListener == null) != (that.visibilityStateListener == null))
      return false;
    if (title != null ? !title.equals(that.title) : that.title != null) return false;
    if (onClickListener != null
            ? !onClickListener.equals(that.onClickListener)
            : that.onClickListener != null) return false;
    if (isEnabled() != that.isEnabled()) return false;
    return true;
  }

  @Override
  public void J1(Object object) {
    unbindModel((ProfilePaymentHolder) object);
  }

  public void checkModelUnchangedBeforeBind(
          f0_2 viewHolder, ProfilePaymentHolder holder, int position) {
    K1("The model was changed between being added to the controller and being bound."
            , position);
  }

  @Override
  public ProfilePaymentModel2 y1(long id) {
    super.y1(id);
    return this;
  }

  @Override
  public ProfilePaymentModel2 setTitle(String title) {
    this.E1();
    this.title = title;
    return this;
  }

  @Override
  public ProfilePaymentModel2 setIds(Number... ids) {
    super.A1(ids);
    return this;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    // isEnabled() adds 1 or 0, matching the boolean comparison in equals.
    result = 31 * result + (isEnabled() ? 1 : 0);
    return result;
  }

  @Override
  public ProfilePaymentModel2 setClickListener(final Function0 listener) {
    super.E1();
    this.onClickListener = listener;
    return this;
  }

  public void unbindModel(ProfilePaymentHolder holder) {
    // The superclass step runs before the unbind listener is called.
    super.S1(holder);
    if (this.unbindListener != null) {
      this.unbindListener.a(this, holder);
    }
  }

  @Override
  public void l1(s_2 diffMapper) {
    super.l1(diffMapper);
    m1(diffMapper);
  }

  @Override
  public String toString() {
    return "ProfilePaymentHolder_{"
            + "title="
            + title
            + ", completeProfile="
            + isEnabled()
            + "}"
            + super.toString();
  }
}
