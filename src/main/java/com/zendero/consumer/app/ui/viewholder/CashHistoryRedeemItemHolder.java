package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.g0_2;
import com.airbnb.epoxy.z0_2;
import com.zendero.consumer.app.data.model.CashHistory;

/**
 * Row model for one cash history entry. Equality covers the entry and the line flag.
 */
public class CashHistoryRedeemItemHolder extends CashRedeemHistoryModel implements g0_2, CashEntryModelBuilder2 {
  private com.airbnb.epoxy.s0_2 onModelBoundListener_Epoxy;
  private com.airbnb.epoxy.x0_2 onModelUnboundListener_Epoxy;
  private z0_2 onModelVisibilityStateChangedListener_Epoxy;
  private com.airbnb.epoxy.y0_2 onModelVisibilityChangedListener_Epoxy;

  @Override
  public void J1(Object holder) {
    bindHolderListener((CashRedeemHistoryModel.CashRedeemHistoryHolder) holder);
  }

  @Override
  public void U(Object holder, int position) {
    dispatchBind((CashRedeemHistoryModel.CashRedeemHistoryHolder) holder, position);
  }

  @Override
  public CashHistoryRedeemItemHolder setEntry(CashHistory.CashEntries entry) {
    this.E1();
    // The entry is held in the cash field that equals, hashCode and toString use.
    this.cash = entry;
    return this;
  }

  @Override
  protected CashRedeemHistoryModel.CashRedeemHistoryHolder O1() {
    return new CashRedeemHistoryModel.CashRedeemHistoryHolder();
  }

  public void dispatchBind(CashRedeemHistoryModel.CashRedeemHistoryHolder holder, int position) {
    if (onModelBoundListener_Epoxy != null) {
      onModelBoundListener_Epoxy.a(this, holder, position);
    }
    K1("The model was changed during the bind call.", position);
  }

  public void validateBind(f0_2 controller, CashRedeemHistoryModel.CashRedeemHistoryHolder object, int position) {
    K1("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public CashHistoryRedeemItemHolder y1(long id) {
    super.y1(id);
    return this;
  }

  @Override
  public void c1(f0_2 controller, Object holder, int position) {
    validateBind(controller, (CashRedeemHistoryModel.CashRedeemHistoryHolder) holder, position);
  }

  @Override
  public CashHistoryRedeemItemHolder setId(CharSequence s) {
    super.z1(s);
    return this;
  }

  public void bindHolderListener(CashRedeemHistoryModel.CashRedeemHistoryHolder holder) {
    // The superclass step runs first, then the unbound listener if one is set.
    super.S1(holder);
    if (onModelUnboundListener_Epoxy != null) {
      onModelUnboundListener_Epoxy.a(this, holder);
    }
  }

  @Override
  public CashHistoryRedeemItemHolder setExpanded(boolean expanded) {
    this.E1();
    // The expanded state is stored as line visibility, and toString labels it underLine.
    super.setLineVisible(expanded);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CashHistoryRedeemItemHolder)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CashHistoryRedeemItemHolder that = (CashHistoryRedeemItemHolder) o;
    if ((onModelBoundListener_Epoxy == null) != (that.onModelBoundListener_Epoxy == null)) {
      return false;
    }
    if ((onModelUnboundListener_Epoxy == null) != (that.onModelUnboundListener_Epoxy == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_Epoxy == null) != (that.onModelVisibilityStateChangedListener_Epoxy == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_Epoxy == null) != (that.onModelVisibilityChangedListener_Epoxy == null)) {
      return false;
    }
    if (cash != null ? !cash.equals(that.cash) : that.cash != null) {
      return false;
    }
    // Compared by value, so rows that differ only in this flag are not equal.
    if (getLineVisible() != that.getLineVisible()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals. With super hash 0, a null entry and the line flag true, the result is 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (cash != null ? cash.hashCode() : 0);
    result = 31 * result + (getLineVisible() ? 1 : 0);
    return result;
  }

  @Override
  public void l1(com.airbnb.epoxy.s_2 controller) {
    super.l1(controller);
    m1(controller);
  }

  @Override
  public String toString() {
    return "CashHistoryRedeemItemHolder_{"
        + "cash=" + cash
        + ", "
        + "underLine="
        + getLineVisible()
        + "}"
        + super.toString();
  }
}
