package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.g0_2;
import com.airbnb.epoxy.s0_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.x0_2;
import com.airbnb.epoxy.y0_2;
import com.airbnb.epoxy.z0_2;
import com.zendero.consumer.app.data.model.FeedbackOption;

import kotlin.jvm.functions.Function1;

/**
 * Adds optional bind, unbind and visibility listener slots to FeedbackOptionModel. Equality counts
 * each listener only by whether it is set.
 */
public class FeedbackOptionUnSelectModel extends FeedbackOptionModel
        implements g0_2, FeedbackOptionBuilder {
  private s0_2 boundListener;
  private x0_2 unbindListener;
  private z0_2 visibilityListener;
  private y0_2 visibilityStateListener;

  @Override
  public void U(Object obj, int i) {
    bindModelWithPosition((FeedbackOptionHolder) obj, i);
  }

  @Override
  protected FeedbackOptionModel.FeedbackOptionHolder O1() {
    return new FeedbackOptionHolder();
  }

  /**
   * The bound listener gets this model, the holder and the position, and runs before K1.
   */
  public void bindModelWithPosition(FeedbackOptionHolder holder, int i) {
    s0_2 listener =
            this.boundListener;
    if (listener != null) {
      listener.a(this, holder, i);
    }
    K1("The model was changed during the bind call.", i);
  }

  /**
   * Only the position is used. The view holder and holder arguments are ignored.
   */
  public void checkModelUnchangedBeforeBind(f0_2 epoxyViewHolder, FeedbackOptionHolder holder, int i) {
    K1("The model was changed between being added to the controller and being bound.", i);
  }

  @Override
  public FeedbackOptionUnSelectModel y1(long j) {
    super.y1(j);
    return this;
  }

  @Override
  public void c1(f0_2 epoxyViewHolder, Object obj, int i) {
    checkModelUnchangedBeforeBind(epoxyViewHolder, (FeedbackOptionHolder) obj, i);
  }

  @Override
  public FeedbackOptionUnSelectModel setIds(Number... ids) {
    super.A1(ids);
    return this;
  }

  @Override
  public FeedbackOptionUnSelectModel setClickListener(final Function1 clickListener) {
    // E1 runs before the field is assigned, the same order setFeedbackOption follows.
    super.E1();
    this.onClickListener = clickListener;
    return this;
  }

  @Override
  public void J1(Object obj) {
    unbindModel((FeedbackOptionHolder) obj);
  }

  @Override
  public FeedbackOptionUnSelectModel setFeedbackOption(FeedbackOption feedbackOption) {
    super.E1();
    this.option = feedbackOption;
    return this;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof FeedbackOptionUnSelectModel)) {
      return false;
    }
    if (!super.equals(obj)) {
      return false;
    }
    FeedbackOptionUnSelectModel that = (FeedbackOptionUnSelectModel) obj;
    if ((this.boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((this.unbindListener == null) != (that.unbindListener == null)) {
      return false;
    }
    if ((this.visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if ((this.visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    // option and onClickListener are compared null-safely: two nulls match, one null does not.
    if (this.option == null ? (that.option != null) : !this.option.equals(that.option)) {
      return false;
    }
    if (this.onClickListener == null ? (that.onClickListener != null) : !this.onClickListener.equals(that.onClickListener)) {
      return false;
    }
    return true;
  }

  /**
   * super.S1 runs before the unbind listener, so the listener sees the holder after the superclass
   * has handled it.
   */
  public void unbindModel(FeedbackOptionHolder holder) {
    super.S1(holder);
    x0_2 listener =
            this.unbindListener;
    if (listener != null) {
      listener.a(this, holder);
    }
  }

  @Override
  public int hashCode() {
    int hashCode = ((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unbindListener != null ? 1 : 0)) * 31) + (this.visibilityListener != null ? 1 : 0)) * 31) + (this.visibilityStateListener != null ? 1 : 0)) * 31;
    FeedbackOption option =
            this.option;
    int i = 0;
    int hashCode2 = (hashCode + (option != null ? option.hashCode() : 0)) * 31;
    Function1 onClickListener = this.onClickListener;
    if (onClickListener != null) {
      i = onClickListener.hashCode();
    }
    return hashCode2 + i;
  }

  @Override
  public void l1(s_2 controller) {
    super.l1(controller);
    m1(controller);
  }

  @Override
  public String toString() {
    return "OptionFeedbackUnSelectHolder_{option=" + this.option + "}" + super.toString();
  }
}
