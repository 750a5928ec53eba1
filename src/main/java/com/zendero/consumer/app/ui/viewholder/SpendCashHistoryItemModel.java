/*
 * Adds Epoxy generated-model hooks and the SpendCashHistoryModelBuilder setters to
 * CashSpendHistoryModel, for a cash history row with a CashEntries value and a divider flag. The
 * setters call onMutation before writing and return this. Epoxy runs handlePreBind, then its own
 * bind, then handlePostBind, and both hooks check that the model is unchanged since addTo recorded
 * it. equals and hashCode include the entries, the divider flag and which listeners are set.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zendero.consumer.app.data.model.SpendCashHistory;

public class SpendCashHistoryItemModel extends CashSpendHistoryModel implements GeneratedModel, SpendCashHistoryModelBuilder {
  private OnModelBoundListener boundListener;
  private OnModelUnboundListener unboundListener;
  private OnModelVisibilityStateChangedListener visibilityStateListener;
  private OnModelVisibilityChangedListener visibilityListener;

  @Override
  public void unbind(CashSpendHistoryModel.CashSpendHistoryHolder object) {
    unbindWithListener(object);
  }

  @Override
  public void handlePostBind(Object object, int position) {
    bindHolder((CashSpendHistoryModel.CashSpendHistoryHolder) object, position);
  }

  /**
   * Writes the base cash field directly. equals compares it null-safely.
   */
  @Override
  public SpendCashHistoryItemModel cashEntries(SpendCashHistory.CashEntries cash) {
    onMutation();
    this.cash = cash;
    return this;
  }

  @Override
  protected CashSpendHistoryModel.CashSpendHistoryHolder createNewHolder() {
    return new CashSpendHistoryHolder();
  }

  /**
   * Notifies the bound listener, then validates that the listener left the model unchanged.
   */
  public void bindHolder(CashSpendHistoryModel.CashSpendHistoryHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void checkBeforeBind(EpoxyViewHolder epoxyHolder,
      CashSpendHistoryModel.CashSpendHistoryHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SpendCashHistoryItemModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Casts the holder and checks that no setter ran after addTo.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, Object object, int position) {
    checkBeforeBind(epoxyHolder, (CashSpendHistoryModel.CashSpendHistoryHolder) object, position);
  }

  @Override
  public SpendCashHistoryItemModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Calls the base unbind before notifying the unbound listener, so the listener runs after the
   * base class has finished with the holder.
   */
  public void unbindWithListener(CashSpendHistoryModel.CashSpendHistoryHolder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * showDivider is stored as the base showLine flag, which toString prints as underLine.
   */
  @Override
  public SpendCashHistoryItemModel showDivider(boolean showDivider) {
    onMutation();
    super.setShowLine(showDivider);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SpendCashHistoryItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SpendCashHistoryItemModel that = (SpendCashHistoryItemModel) o;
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
    if (cash != null ? !cash.equals(that.cash) : that.cash != null) {
      return false;
    }
    // Ends with the divider flag, so two models with equal cash entries still differ when only one
    // shows the line.
    return getShowLine() == that.getShowLine();
  }

  /**
   * Uses the same field order as equals. For example, with a base hash of 0, nothing else set and
   * showLine true, every step keeps 0 until the last, which gives 0*31+1 = 1.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (cash != null ? cash.hashCode() : 0);
    result = 31 * result + (getShowLine() ? 1 : 0);
    return result;
  }

  /**
   * Adds to the controller, then records the state that the bind-time checks compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public String toString() {
    return "SpendCashHistoryItemHolder_{"
        + "cash=" + cash
        + ", underLine=" + getShowLine()
        + "}"
        + super.toString();
  }
}
