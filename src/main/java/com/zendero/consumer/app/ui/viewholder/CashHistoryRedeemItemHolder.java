/*
 * Wraps a cash-redeem history row model for an Epoxy list. setEntry and setExpanded run Epoxy's
 * mutation check, write the entry or the line-visibility flag, and return this for chaining. Epoxy
 * calls handlePreBind before a bind and handlePostBind after it. Both check that the model's state
 * still matches the state recorded when it was added to a controller, and equals and hashCode
 * define that state.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zendero.consumer.app.data.model.CashHistory;

public class CashHistoryRedeemItemHolder extends CashRedeemHistoryModel implements GeneratedModel, CashEntryModelBuilder2 {
  /**
   * Listeners count in equals and hashCode only by being null or not, so swapping one non-null
   * listener for another is not seen as a change.
   */
  private com.airbnb.epoxy.OnModelBoundListener onModelBoundListener_Epoxy;
  private com.airbnb.epoxy.OnModelUnboundListener onModelUnboundListener_Epoxy;
  private OnModelVisibilityStateChangedListener onModelVisibilityStateChangedListener_Epoxy;
  private com.airbnb.epoxy.OnModelVisibilityChangedListener onModelVisibilityChangedListener_Epoxy;

  @Override
  public void unbind(CashRedeemHistoryModel.CashRedeemHistoryHolder holder) {
    // Delegates to bindHolderListener, which runs the superclass unbind first and then the unbound
    // listener, if one is set.
    bindHolderListener(holder);
  }

  @Override
  public void handlePostBind(Object holder, int position) {
    dispatchBind((CashRedeemHistoryModel.CashRedeemHistoryHolder) holder, position);
  }

  @Override
  public CashHistoryRedeemItemHolder setEntry(CashHistory.CashEntries entry) {
    // The check comes before the assignment, so if Epoxy rejects the change the previous entry
    // stays in place.
    this.onMutation();
    this.cash = entry;
    return this;
  }

  @Override
  protected CashRedeemHistoryModel.CashRedeemHistoryHolder createNewHolder() {
    return new CashRedeemHistoryModel.CashRedeemHistoryHolder();
  }

  public void dispatchBind(CashRedeemHistoryModel.CashRedeemHistoryHolder holder, int position) {
    if (onModelBoundListener_Epoxy != null) {
      onModelBoundListener_Epoxy.onModelBound(this, holder, position);
    }
    // Checked after the bound listener, so a listener that changes the model during the bind is
    // reported with this message.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void validateBind(EpoxyViewHolder controller, CashRedeemHistoryModel.CashRedeemHistoryHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public CashHistoryRedeemItemHolder id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller, Object holder, int position) {
    validateBind(controller, (CashRedeemHistoryModel.CashRedeemHistoryHolder) holder, position);
  }

  @Override
  public CashHistoryRedeemItemHolder setId(CharSequence s) {
    super.id(s);
    return this;
  }

  public void bindHolderListener(CashRedeemHistoryModel.CashRedeemHistoryHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_Epoxy != null) {
      onModelUnboundListener_Epoxy.onModelUnbound(this, holder);
    }
  }

  @Override
  public CashHistoryRedeemItemHolder setExpanded(boolean expanded) {
    this.onMutation();
    // The expanded flag is kept as the superclass line-visibility flag and is read back through
    // getLineVisible.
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
    // A null entry equals only another null entry.
    if (cash != null ? !cash.equals(that.cash) : that.cash != null) {
      return false;
    }
    if (getLineVisible() != that.getLineVisible()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds each part into the superclass hash by multiplying by 31, and int overflow wraps
    // silently. Example: superclass hash 0, no listeners, a null entry and the line visible give 0
    // for five steps, then 0*31+1 = 1.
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
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    // The model goes to the controller first, then Epoxy's debug validation records it for the
    // later state checks.
    addWithDebugValidation(controller);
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
