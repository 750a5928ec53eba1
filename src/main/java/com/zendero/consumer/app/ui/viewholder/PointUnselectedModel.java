package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.g0_2;
import com.airbnb.epoxy.z0_2;
import com.zendero.consumer.app.data.model.PointRewardResponse;

import kotlin.jvm.functions.Function1;

/**
 * Model for a custom epoxy item.
 * <p>
 * This model can be configured and added to an epoxy controller like any other
 */
public class PointUnselectedModel extends PointsOptionItem
    implements g0_2, PointRewardHolderBuilder {
  /**
   * The four listener fields count in equals and hashCode only by whether they are null. Two
   * models holding different non-null listeners still compare equal.
   */
  private com.airbnb.epoxy.s0_2 boundListener;

  private com.airbnb.epoxy.x0_2 visibilityChangedListener;

  private z0_2 visibilityStateChangedListener;

  private com.airbnb.epoxy.y0_2 unboundListener;

  @Override
  protected PointsOptionItem.PointsOptionHolder O1() {
    return new PointsOptionItem.PointsOptionHolder();
  }

  @Override
  public PointUnselectedModel setEnable(boolean selected) {
    // The enable flag is stored in the inherited selected state. equals, hashCode and toString all
    // read it back through isSelected(). Every setter here calls E1() before writing.
    E1();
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
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    // reward and onClickListener compare by equals. Unless the listener type overrides equals, a
    // fresh lambda on each build makes otherwise identical models unequal.
    if (reward != null ? !reward.equals(that.reward) : that.reward != null) {
      return false;
    }
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }
    if(isSelected() != that.isSelected()){
        return false;
    }
    return true;
  }

  public void bindHolder(PointsOptionItem.PointsOptionHolder holder, int position) {
    if (boundListener != null) {
      // The bound listener runs before K1, so any change it makes is already in place when K1 is
      // called.
      boundListener.a(this, holder, position);
    }
    K1("The model was changed during the bind call.", position);
  }

  public void verifyBindState(f0_2 diffInfo, PointsOptionItem.PointsOptionHolder holder, int position) {
    K1("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public PointUnselectedModel y1(long id) {
    super.y1(id);
    return this;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching equals, which looks only at null-ness. Hashing the
    // instance here would break the equals/hashCode contract.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (reward != null ? reward.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    result = 31 * result + (this.isSelected() ? 1 : 0);
    return result;
  }

  @Override
  public void l1(com.airbnb.epoxy.s_2 diffResult) {
    // super.l1 runs before m1, and both receive the same diff result.
    super.l1(diffResult);
    m1(diffResult);
  }

  public void onBindHolder(PointsOptionItem.PointsOptionHolder holder) {
    super.S1(holder);
    if (visibilityChangedListener != null) {
      visibilityChangedListener.a(this, holder);
    }
  }

  @Override
  public void U(Object holder, int position) {
    // The holder must be a PointsOptionHolder; any other type fails this cast with
    // ClassCastException.
    bindHolder((PointsOptionItem.PointsOptionHolder) holder, position);
  }

  @Override
  public void J1(Object holder) {
    onBindHolder((PointsOptionItem.PointsOptionHolder) holder);
  }

  @Override
  public void c1(f0_2 diffInfo, Object holder, int position) {
    verifyBindState(diffInfo, (PointsOptionItem.PointsOptionHolder) holder, position);
  }

  @Override
  public PointUnselectedModel setIds(Number... ids) {
    super.A1(ids);
    return this;
  }

  @Override
  public String toString() {
    // The "enable" key prints isSelected(), the value set through setEnable.
    return "PointUnSelectedHolder_{"
        + "reward=" + reward
        + ", enable=" + isSelected()
        + "}"
        + super.toString();
  }

  @Override
  public PointUnselectedModel setClickListener(Function1 listeners) {
    E1();
    onClickListener = listeners;
    return this;
  }

  @Override
  public PointUnselectedModel setReward(PointRewardResponse.Reward reward) {
    E1();
    this.reward = reward;
    return this;
  }
}
