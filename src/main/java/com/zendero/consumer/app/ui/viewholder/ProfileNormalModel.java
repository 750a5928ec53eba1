package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.g0_2;
import com.airbnb.epoxy.z0_2;

import kotlin.jvm.functions.Function0;

/**
 * Row model for a profile menu entry. Two instances are equal only when the superclass state
 * matches, the same lifecycle listeners are set, and the title and click listener match.
 */
public class ProfileNormalModel extends ProfileMenuModel implements g0_2, ProfileNormalHolderBuilder {
  private com.airbnb.epoxy.s0_2 boundListener;

  private com.airbnb.epoxy.x0_2 unboundListener;

  private z0_2 visibilityChangedListener;

  private com.airbnb.epoxy.y0_2 visibilityStateChangedListener;

  @Override
  public void J1(Object object) {
    // The cast expects the holder type that O1 creates. Any other holder type throws
    // ClassCastException.
    onUnbindHolder((ProfileMenuModel.ProfileMenuHolder) object);
  }

  @Override
  public void U(Object object, int position) {
    bindViewHolder((ProfileMenuModel.ProfileMenuHolder) object, position);
  }

  @Override
  protected ProfileMenuModel.ProfileMenuHolder O1() {
    return new ProfileMenuModel.ProfileMenuHolder();
  }

  /**
   * The bound listener, if set, runs before K1 receives the position.
   */
  public void bindViewHolder(ProfileMenuHolder holder, int position) {
    if (boundListener != null) {
      boundListener.a(this, holder, position);
    }
    K1("The model was changed during the bind call.", position);
  }

  @Override
  public void c1(final f0_2 controller, final Object object, final int position) {
    handleModelChangedBeforeBind(controller, (ProfileMenuHolder) object, position);
  }

  public void handleModelChangedBeforeBind(final f0_2 controller, final ProfileMenuHolder holder, final int position) {
    K1("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ProfileNormalModel y1(long id) {
    super.y1(id);
    return this;
  }

  @Override
  public ProfileNormalModel id(Number... ids) {
    super.A1(ids);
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
    // The four lifecycle listeners are compared only on whether each is set, so two models with
    // different bound listeners still compare equal.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public ProfileNormalModel setClickListener(Function0 clickListener) {
    // E1 runs before the field is written. Returning this lets setters be chained.
    E1();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public ProfileNormalModel setTitle(String title) {
    E1();
    this.title = title;
    return this;
  }

  /**
   * The superclass S1 runs before the unbound listener is told.
   */
  public void onUnbindHolder(ProfileMenuHolder holder) {
    super.S1(holder);
    if (unboundListener != null) {
      unboundListener.a(this, holder);
    }
  }

  /**
   * This must follow equals field by field so that equal models hash alike. Listener presence adds
   * 1 or 0. Example: super hash 1, only boundListener set, title and click listener null: 32, 992,
   * 30752, 953312, 29552672, 916132832. Larger values wrap in int arithmetic.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }

  @Override
  public void l1(com.airbnb.epoxy.s_2 s) {
    super.l1(s);
    m1(s);
  }

  @Override
  public String toString() {
    // Only the title is printed, followed by the superclass string.
    return "ProfileNormalHolder_{"
        + "title=" + title
        + "}"
        + super.toString();
  }
}
