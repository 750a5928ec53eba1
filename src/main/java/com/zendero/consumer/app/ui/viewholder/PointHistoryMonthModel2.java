/*
 * Gives PointHistoryMonthModel the Epoxy generated-model hooks and the PointItemModelBuilder
 * setters for a month row that holds a label, a redeemed count and an earned count. Each setter
 * calls onMutation, writes the base property and returns this. Epoxy calls handlePreBind before
 * binding and handlePostBind after it. Both compare current state with what addTo recorded, so
 * setters must run before the model is added.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class PointHistoryMonthModel2 extends PointHistoryMonthModel implements GeneratedModel, PointItemModelBuilder {
  private OnModelBoundListener boundListener;
  private OnModelUnboundListener unboundListener;
  private OnModelVisibilityStateChangedListener visibilityStateListener;
  private OnModelVisibilityChangedListener visibilityListener;

  /**
   * Sends unbind through unbindWithListener: the base unbind first, then the unbound listener if
   * set.
   */
  @Override
  public void unbind(PointHistoryMonthModel.PointHistoryMonthHolder object) {
    unbindWithListener(object);
  }

  @Override
  public void handlePostBind(Object object, int position) {
    bindHolder((PointHistoryMonthModel.PointHistoryMonthHolder) object, position);
  }

  @Override
  protected PointHistoryMonthModel.PointHistoryMonthHolder createNewHolder() {
    return new PointHistoryMonthHolder();
  }

  /**
   * Notifies the bound listener, then checks that the listener did not change the model during
   * bind.
   */
  public void bindHolder(PointHistoryMonthModel.PointHistoryMonthHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, Object object, int position) {
    checkBeforeBind(epoxyHolder, (PointHistoryMonthModel.PointHistoryMonthHolder) object, position);
  }

  /**
   * Reached from handlePreBind. It fails if a setter ran after addTo and before this bind.
   */
  public void checkBeforeBind(EpoxyViewHolder epoxyHolder,
      PointHistoryMonthModel.PointHistoryMonthHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public PointHistoryMonthModel2 id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PointHistoryMonthModel2 id(CharSequence key) {
    super.id(key);
    return this;
  }

  public void unbindWithListener(PointHistoryMonthModel.PointHistoryMonthHolder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PointHistoryMonthModel2)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PointHistoryMonthModel2 that = (PointHistoryMonthModel2) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    // The label is compared null-safely through its getter, so two null labels match.
    if (getLabel() != null ? !getLabel().equals(that.getLabel()) : that.getLabel() != null) {
      return false;
    }
    if (getRedeemed() != that.getRedeemed()) {
      return false;
    }
    // The earned comparison is returned directly, so it decides equality once every earlier check
    // has passed.
    return getEarned() == that.getEarned();
  }

  @Override
  public PointHistoryMonthModel2 label(String label) {
    onMutation();
    super.setLabel(label);
    return this;
  }

  /**
   * The width setter writes redeemed, not a size. equals, hashCode and toString read it back as
   * redeemed.
   */
  @Override
  public PointHistoryMonthModel2 width(int redeemed) {
    onMutation();
    super.setRedeemed(redeemed);
    return this;
  }

  /**
   * The height setter writes earned, which toString prints under the label rewarded.
   */
  @Override
  public PointHistoryMonthModel2 height(int earned) {
    onMutation();
    super.setEarned(earned);
    return this;
  }

  /**
   * Mirrors equals field for field, multiplying by 31 before each term. For example, with a base
   * hash of 0, no listeners and a null label the result stays 0; redeemed 2 makes it 2, and earned
   * 3 makes it 2*31+3 = 65.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (getLabel() != null ? getLabel().hashCode() : 0);
    result = 31 * result + getRedeemed();
    result = 31 * result + getEarned();
    return result;
  }

  /**
   * Adds to the controller, then records the state that both bind-time validations compare
   * against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public String toString() {
    return "PointHistoryMonthHolder_{"
        + "label=" + getLabel()
        + ", redeemed=" + getRedeemed()
        + ", rewarded=" + getEarned()
        + "}"
        + super.toString();
  }
}
