package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.g0_2;
import com.airbnb.epoxy.z0_2;

/**
 * Model for a custom epoxy item.
 * <p>
 * This model can be configured and added to an epoxy controller like any other
 */
public class CashHistoryMonthModel extends CashHistoryMonthItem
    implements g0_2, PriceHolderBuilder {
  /**
   * As in the other models, these listeners affect equals and hashCode only by being null or not.
   */
  private com.airbnb.epoxy.s0_2 boundListener;

  private com.airbnb.epoxy.x0_2 visibilityChangedListener;

  private z0_2 visibilityStateChangedListener;

  private com.airbnb.epoxy.y0_2 unboundListener;

  @Override
  protected CashHistoryMonthItem.CashHistoryMonthHolder O1() {
    return new CashHistoryMonthItem.CashHistoryMonthHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CashHistoryMonthModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CashHistoryMonthModel that = (CashHistoryMonthModel) o;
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
    // The label is compared null-safely; a null label equals only another null label.
    if (getLabel() != null ? !getLabel().equals(that.getLabel()) : that.getLabel() != null) {
      return false;
    }
    // Double.compare keeps equals consistent with the bit-based hashCode. NaN equals NaN, while
    // 0.0 and -0.0 differ.
    if (Double.compare(that.getAmount(), getAmount()) != 0) {
      return false;
    }
    return true;
  }

  public void bindHolder(CashHistoryMonthItem.CashHistoryMonthHolder holder, int position) {
    if (boundListener != null) {
      boundListener.a(this, holder, position);
    }
    K1("The model was changed during the bind call.", position);
  }

  public void verifyBindState(f0_2 diffInfo, CashHistoryMonthItem.CashHistoryMonthHolder holder, int position) {
    K1("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public CashHistoryMonthModel y1(long id) {
    super.y1(id);
    return this;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (getLabel() != null ? getLabel().hashCode() : 0);
    long temp;
    // This folds the 64 bits into an int. For 1.0 the bits are 0x3FF0000000000000, and temp ^
    // (temp >>> 32) cast to int gives 0x3FF00000.
    temp = Double.doubleToLongBits(getAmount());
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    return result;
  }

  @Override
  public void l1(com.airbnb.epoxy.s_2 diffResult) {
    super.l1(diffResult);
    m1(diffResult);
  }

  public void onBindHolder(CashHistoryMonthItem.CashHistoryMonthHolder holder) {
    super.S1(holder);
    if (visibilityChangedListener != null) {
      visibilityChangedListener.a(this, holder);
    }
  }

  @Override
  public void U(Object holder, int position) {
    // The holder must be a CashHistoryMonthHolder, or the cast throws ClassCastException.
    bindHolder((CashHistoryMonthItem.CashHistoryMonthHolder) holder, position);
  }

  @Override
  public void J1(Object holder) {
    onBindHolder((CashHistoryMonthItem.CashHistoryMonthHolder) holder);
  }

  @Override
  public void c1(f0_2 diffInfo, Object holder, int position) {
    verifyBindState(diffInfo, (CashHistoryMonthItem.CashHistoryMonthHolder) holder, position);
  }

  @Override
  public CashHistoryMonthModel setId(CharSequence key) {
    super.z1(key);
    return this;
}

  @Override
  public String toString() {
    return "CashHistoryMonthHolder_{"
        + "label=" + getLabel()
        + ", total=" + getAmount()
        + "}"
        + super.toString();
  }

  @Override
  public CashHistoryMonthModel setLabel(String layout) {
    // The parameter named layout is the label text. It is written through updateLabel after E1(),
    // just as setTotal writes through updateAmount.
    E1();
    super.updateLabel(layout);
    return this;
  }

  
  @Override
  public CashHistoryMonthModel setTotal(double amount) {
    E1();
    super.updateAmount(amount);
    return this;
  }
}
