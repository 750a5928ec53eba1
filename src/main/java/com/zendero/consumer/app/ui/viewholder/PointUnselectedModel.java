/*
 * Epoxy model for one points reward option row, built on PointsOptionItem with its own setters for
 * the reward, a one-argument click callback and an enable flag. After addTo, Epoxy's pre-bind hook
 * checks the state is unchanged since the model was added. The post-bind hook runs the optional
 * bound listener and checks again. unbind runs the parent's unbind before the optional unbound
 * listener. equals and hashCode cover the reward, the click callback, the flag and whether each
 * listener is set.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zendero.consumer.app.data.model.PointRewardResponse;

import kotlin.jvm.functions.Function1;

/**
 * Model for a custom epoxy item.
 * <p>
 * This model can be configured and added to an epoxy controller like any other
 */
public class PointUnselectedModel extends PointsOptionItem
    implements GeneratedModel {
  /**
   * equals and hashCode look only at whether each of these four fields is null, never at the
   * listener it holds.
   */
  private com.airbnb.epoxy.OnModelBoundListener boundListener;

  private com.airbnb.epoxy.OnModelUnboundListener unboundListener;

  private OnModelVisibilityStateChangedListener visibilityStateChangedListener;

  private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityChangedListener;

  @Override
  protected PointsOptionItem.PointsOptionHolder createNewHolder() {
    return new PointsOptionItem.PointsOptionHolder();
  }

  public PointUnselectedModel setEnable(boolean selected) {
    // The enable flag is stored in the inherited selected state. equals, hashCode and toString all
    // read it back through isSelected(). Every setter here calls onMutation() before writing.
    onMutation();
    super.setSelected(selected);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PointUnselectedModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PointUnselectedModel that = (PointUnselectedModel) o;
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
    if (reward != null ? !reward.equals(that.reward) : that.reward != null) {
      return false;
    }
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }
    // Two models that differ only in this flag are unequal, so toggling setEnable makes the row
    // count as changed.
    if(isSelected() != that.isSelected()){
        return false;
    }
    return true;
  }

  public void bindHolder(PointsOptionItem.PointsOptionHolder holder, int position) {
    if (boundListener != null) {
      // The bound listener runs before validateStateHasNotChangedSinceAdded, so any change it makes is already in place when validateStateHasNotChangedSinceAdded is
      // called.
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void verifyBindState(EpoxyViewHolder diffInfo, PointsOptionItem.PointsOptionHolder holder, int position) {
    // Reached through handlePreBind, so the check runs before the holder is bound and reports
    // changes made after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public PointUnselectedModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (reward != null ? reward.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    // The flag adds 1 or 0; with a running value of 10, true gives 31 * 10 + 1 = 311.
    result = 31 * result + (this.isSelected() ? 1 : 0);
    return result;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController diffResult) {
    // super.addTo runs before addWithDebugValidation, and both receive the same diff result.
    super.addTo(diffResult);
    addWithDebugValidation(diffResult);
  }

  public void onBindHolder(PointsOptionItem.PointsOptionHolder holder) {
    // The parent's unbind runs first, and only then is the unbound listener, if set, given this
    // model and the holder; unbind delegates here.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void handlePostBind(Object holder, int position) {
    // The untyped holder is cast to the PointsOptionHolder type that createNewHolder returns.
    bindHolder((PointsOptionItem.PointsOptionHolder) holder, position);
  }

  @Override
  public void unbind(PointsOptionItem.PointsOptionHolder holder) {
    onBindHolder(holder);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder diffInfo, Object holder, int position) {
    verifyBindState(diffInfo, (PointsOptionItem.PointsOptionHolder) holder, position);
  }

  public PointUnselectedModel setIds(Number... ids) {
    // All the numbers go to the parent's varargs id overload, which derives one model id from
    // them.
    super.id(ids);
    return this;
  }

  @Override
  public String toString() {
    // The selected state is printed under the name enable, after the reward and before the
    // parent's string.
    return "PointUnSelectedHolder_{"
        + "reward=" + reward
        + ", enable=" + isSelected()
        + "}"
        + super.toString();
  }

  public PointUnselectedModel setClickListener(Function1 listeners) {
    onMutation();
    // The click callback is kept in onClickListener and, unlike the listener fields, is compared
    // with equals and hashed.
    onClickListener = listeners;
    return this;
  }

  public PointUnselectedModel setReward(PointRewardResponse.Reward reward) {
    onMutation();
    // A null reward is accepted; equals treats two null rewards as equal and hashCode counts null
    // as 0.
    this.reward = reward;
    return this;
  }
}
