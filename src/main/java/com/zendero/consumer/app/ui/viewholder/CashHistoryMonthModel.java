/*
 * Epoxy model for one month row of cash history, holding the label and amount kept by
 * CashHistoryMonthItem. Callers fill them with text and price, then add the model to a controller
 * with addTo. Epoxy then calls handlePreBind to check the state is unchanged since it was added,
 * and handlePostBind to run the optional bound listener and check again. unbind runs the parent's
 * unbind and then the optional unbound listener. equals and hashCode cover the label, the amount
 * and whether each listener is set.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Model for a custom epoxy item.
 * <p>
 * This model can be configured and added to an epoxy controller like any other
 */
public class CashHistoryMonthModel extends CashHistoryMonthItem
    implements GeneratedModel, PriceHolderBuilder {
  /**
   * equals and hashCode look only at whether each of these four listener fields is null, never at
   * which listener it holds.
   */
  private com.airbnb.epoxy.OnModelBoundListener boundListener;

  private com.airbnb.epoxy.OnModelUnboundListener unboundListener;

  private OnModelVisibilityStateChangedListener visibilityStateChangedListener;

  private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityChangedListener;

  @Override
  protected CashHistoryMonthItem.CashHistoryMonthHolder createNewHolder() {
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
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if (getLabel() != null ? !getLabel().equals(that.getLabel()) : that.getLabel() != null) {
      return false;
    }
    // Double.compare is used rather than ==, so two NaN amounts count as equal while 0.0 and -0.0
    // differ, since Double.compare(0.0, -0.0) returns 1.
    if (Double.compare(that.getAmount(), getAmount()) != 0) {
      return false;
    }
    return true;
  }

  public void bindHolder(CashHistoryMonthItem.CashHistoryMonthHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void verifyBindState(EpoxyViewHolder diffInfo, CashHistoryMonthItem.CashHistoryMonthHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public CashHistoryMonthModel id(long id) {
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
    result = 31 * result + (getLabel() != null ? getLabel().hashCode() : 0);
    long temp;
    // The amount's bits are folded into an int so the hash agrees with the Double.compare check in
    // equals; for 1.0 the bits 0x3FF0000000000000 XOR their upper half leave 0x3FF00000.
    temp = Double.doubleToLongBits(getAmount());
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    return result;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController diffResult) {
    super.addTo(diffResult);
    addWithDebugValidation(diffResult);
  }

  /**
   * Runs the parent's unbind first and only then hands the model and holder to the unbound
   * listener, if one is set; unbind below delegates here.
   */
  public void onBindHolder(CashHistoryMonthItem.CashHistoryMonthHolder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void handlePostBind(Object holder, int position) {
    // The holder arrives untyped and is cast to the holder type createNewHolder returns.
    bindHolder((CashHistoryMonthItem.CashHistoryMonthHolder) holder, position);
  }

  @Override
  public void unbind(CashHistoryMonthItem.CashHistoryMonthHolder holder) {
    onBindHolder(holder);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder diffInfo, Object holder, int position) {
    // Runs before the holder is bound, so a change made between addTo and binding is reported
    // before the view is filled.
    verifyBindState(diffInfo, (CashHistoryMonthItem.CashHistoryMonthHolder) holder, position);
  }

  @Override
  public CashHistoryMonthModel key(CharSequence key) {
    // The CharSequence key becomes the model id through the parent's id overload, and the model is
    // returned for chaining.
    super.id(key);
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
  public CashHistoryMonthModel text(String layout) {
    // The parameter named layout is the label text. It is written through setLabel after onMutation(),
    // just as price writes through setAmount.
    onMutation();
    super.setLabel(layout);
    return this;
  }

  
  @Override
  public CashHistoryMonthModel price(double amount) {
    // onMutation runs before the amount is written, so Epoxy can reject a change made once the
    // model has been added to a controller.
    onMutation();
    super.setAmount(amount);
    return this;
  }
}
