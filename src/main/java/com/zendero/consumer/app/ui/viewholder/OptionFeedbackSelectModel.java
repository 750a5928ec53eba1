package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.g0_2;
import com.airbnb.epoxy.z0_2;
import com.zendero.consumer.app.data.model.FeedbackOption;

import kotlin.jvm.functions.Function1;

/**
 * Selectable feedback option row. Equality covers the superclass state, listener presence, the
 * option and the click listener.
 */
public class OptionFeedbackSelectModel extends FeedbackOptionItem implements g0_2, FeedbackOptionSelectViewBuilder {
  private com.airbnb.epoxy.s0_2 boundListener;

  private com.airbnb.epoxy.x0_2 unboundListener;

  private z0_2 visibilityChangedListener;

  private com.airbnb.epoxy.y0_2 visibilityStateChangedListener;

  @Override
  public void J1(Object object) {
    // The cast expects the FeedbackOptionHolder returned by O1. Other holder types throw
    // ClassCastException.
    onUnbindHolder((FeedbackOptionItem.FeedbackOptionHolder) object);
  }

  @Override
  public void U(Object object, int position) {
    bindViewHolder((FeedbackOptionItem.FeedbackOptionHolder) object, position);
  }

  @Override
  protected FeedbackOptionItem.FeedbackOptionHolder O1() {
    return new FeedbackOptionItem.FeedbackOptionHolder();
  }

  /**
   * The bound listener, if set, runs before K1 gets the position.
   */
  public void bindViewHolder(FeedbackOptionHolder holder, int position) {
    if (boundListener != null) {
      boundListener.a(this, holder, position);
    }
    K1("The model was changed during the bind call.", position);
  }

  public void handleModelChangedBeforeBind(final f0_2 controller,
      final FeedbackOptionHolder holder, final int position) {
    K1("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void c1(final f0_2 controller, final Object object, final int position) {
    handleModelChangedBeforeBind(controller, (FeedbackOptionHolder) object, position);
  }

  @Override
  public OptionFeedbackSelectModel y1(long id) {
    super.y1(id);
    return this;
  }

  @Override
  public OptionFeedbackSelectModel id(Number... ids) {
    super.A1(ids);
    return this;
  }

  @Override
  public OptionFeedbackSelectModel setClickListener(Function1 clickListener) {
    // E1 precedes each field write in both setters, and each returns this for chaining.
    E1();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public OptionFeedbackSelectModel setOption(FeedbackOption option) {
    E1();
    this.option = option;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof OptionFeedbackSelectModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    OptionFeedbackSelectModel that = (OptionFeedbackSelectModel) o;
    // Listener checks compare only whether each is set. Option and click listener are then
    // compared with their own equals, and null matches only null.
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
    if (option != null ? !option.equals(that.option) : that.option != null) {
      return false;
    }
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    return true;
  }

  public void onUnbindHolder(FeedbackOptionHolder holder) {
    super.S1(holder);
    if (unboundListener != null) {
      unboundListener.a(this, holder);
    }
  }

  @Override
  public int hashCode() {
    // The terms follow the equals order. Example: super hash 1, no listeners, option and click
    // listener null: 31, 961, 29791, 923521, 28629151, 887503681.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (option != null ? option.hashCode() : 0);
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
    // Only the option is printed, and the click listener is left out.
    return "OptionFeedbackSelectHolder_{"
        + "option=" + option
        + "}"
        + super.toString();
  }
}
