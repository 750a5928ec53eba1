/*
 * Wraps PointSelectedBaseModel as an Epoxy model holding a reward, a click callback and a selected
 * flag. These are set through chained methods that report each change via onMutation before
 * writing. addTo records the model's hash, and binding checks it again before and after the bound
 * listener, so none of these values may change once the model is added. Equality extends the
 * parent's comparison with these three values and with whether each listener is set.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zendero.consumer.app.data.model.PointRewardResponse;

import kotlin.jvm.functions.Function1;

public class PointSelectedModel extends PointSelectedBaseModel implements GeneratedModel<PointSelectedBaseModel.PointRewardOptionHolder> {

  private OnModelBoundListener<PointSelectedModel, PointRewardOptionHolder> onModelBoundListener;

  private OnModelUnboundListener<PointSelectedModel, PointRewardOptionHolder> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener onModelVisibilityChangedListener;

  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    // Records the controller and the hash after super.addTo has added the model, for the bind-time
    // checks to compare against.
    addWithDebugValidation(epoxyController);
  }

  @Override
  public void unbind(PointRewardOptionHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, holder);
    }

  }

  @Override
  public PointSelectedModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PointSelectedModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  /**
   * The value is stored by the base setSelected and read back by isSelected in equals, hashCode
   * and toString.
   */
  public PointSelectedModel enable(boolean enable) {
    // The check runs before the write, so a rejected change leaves the previous values in place.
    this.onMutation();
    super.setSelected(enable);
    return this;
  }

  public PointSelectedModel onClickListener(Function1 onClickListener) {
    this.onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  public PointSelectedModel reward(PointRewardResponse.Reward reward) {
    this.onMutation();
    this.reward = reward;
    return this;
  }

  @Override
  public void handlePostBind(final PointRewardOptionHolder object, int position) {
    // The listener runs first so that any change it makes is caught by the check right after it.
    if (this.onModelBoundListener != null) {
      this.onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, PointRewardOptionHolder object, int position) {
    // Reports an error if hashCode differs from the value recorded when the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PointSelectedModel)) return false;
    if (!super.equals(o)) return false;
    PointSelectedModel that = (PointSelectedModel) o;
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
    // The reward and the click callback are compared with their own equals; a null value equals
    // only null.
    if (reward != null ? !reward.equals(that.reward) : that.reward != null) {
      return false;
    }
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }
    if (isSelected() !=that.isSelected()) {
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
    result = 31 * result + (reward != null ? reward.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    // For example, from result 10, a selected model gives 31*10+1 = 311 and an unselected one
    // gives 310.
    result = 31 * result + (isSelected() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the reward and the flag under the builder name enable; the callback and listeners are
    // omitted.
    return "PointSelectedHolder_{"
        + "reward="
        + reward
        + ", "
        + "enable="
        + isSelected()
        + "}"
        + super.toString();
  }

  @Override
  protected PointRewardOptionHolder createNewHolder() {
    return new PointRewardOptionHolder();
  }
}
