/*
 * Epoxy model for the orders title row on OrdersTitleModel, configured through
 * ActionRowModelBuilder by the ordersTitle extension. Its state is the title, the history and
 * title visibility flags, and a no-argument action callback; each is written by a setter that
 * calls onMutation first. Epoxy calls handlePreBind and handlePostBind around a bind. Both compare
 * the current hashCode with the value addTo recorded, the second after the bound listener has run.
 * unbind goes through bindHolderListener, and equals and hashCode read the same fields, so those
 * checks and diffing agree.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Title row model. Equality covers the title, both visibility flags and the click listener.
 */
public class OrdersTitleModel_ extends OrdersTitleModel implements GeneratedModel, ActionRowModelBuilder {
  private com.airbnb.epoxy.OnModelBoundListener onModelBoundListener_Epoxy;
  private com.airbnb.epoxy.OnModelUnboundListener onModelUnboundListener_Epoxy;
  private OnModelVisibilityStateChangedListener onModelVisibilityStateChangedListener_Epoxy;
  private com.airbnb.epoxy.OnModelVisibilityChangedListener onModelVisibilityChangedListener_Epoxy;

  @Override
  public void unbind(OrdersTitleModel.OrdersTitleHolder holder) {
    // Every unbind goes through bindHolderListener so the unbound listener is reached.
    bindHolderListener(holder);
  }

  @Override
  public void handlePostBind(Object holder, int position) {
    // The Object is the OrdersTitleHolder that createNewHolder built; dispatchBind gets it with
    // the adapter position.
    dispatchBind((OrdersTitleModel.OrdersTitleHolder) holder, position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller, Object holder, int position) {
    // The first argument, named controller, is the EpoxyViewHolder; validateBind checks only by
    // position.
    validateBind(controller, (OrdersTitleModel.OrdersTitleHolder) holder, position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof OrdersTitleModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    OrdersTitleModel_ that = (OrdersTitleModel_) o;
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
    // The title is read through getTitle, so a null title equals only another null title.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    // The flags compare by value, and each also adds 1 or 0 in hashCode.
    if (getHistoryVisible() != that.getHistoryVisible()) {
      return false;
    }
    if (getTitleVisible() != that.getTitleVisible()) {
      return false;
    }
    // The action callback is compared by its own equals, so a new callback object whose equals is
    // identity makes the models differ and the row bind again.
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  protected OrdersTitleModel.OrdersTitleHolder createNewHolder() {
    return new OrdersTitleModel.OrdersTitleHolder();
  }

  public void dispatchBind(OrdersTitleModel.OrdersTitleHolder holder, int position) {
    if (onModelBoundListener_Epoxy != null) {
      onModelBoundListener_Epoxy.onModelBound(this, holder, position);
    }
    // Because this runs after the listener, a listener that calls title, isVisible or
    // isHistoryVisible during the bind changes hashCode and fails here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void validateBind(EpoxyViewHolder controller, OrdersTitleModel.OrdersTitleHolder object,
                           int position) {
    // The message marks a change between addTo and bind, telling it apart from the during-bind
    // failure in dispatchBind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int hashCode() {
    // Same term order as equals. With super hash 0, no title, no listeners and both flags true,
    // the result is (1 * 31 + 1) * 31 = 992.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getHistoryVisible() ? 1 : 0);
    result = 31 * result + (getTitleVisible() ? 1 : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public OrdersTitleModel_ id(long id) {
    // Returns this typed as OrdersTitleModel_, so a chain like id(1).title(text) keeps reaching
    // this class's setters.
    super.id(id);
    return this;
  }

  @Override
  public OrdersTitleModel_ id(CharSequence s) {
    super.id(s);
    return this;
  }

  /**
   * Takes a no-argument Function0, unlike the Function1 listeners of the other rows.
   */
  @Override
  public OrdersTitleModel_ onAction(
      Function0<Unit> onClickListener) {
    // onMutation runs before the field changes, as in every setter here, so an edit after addTo is
    // reported.
    this.onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation records the hashCode that validateBind and dispatchBind compare
    // against; a setter call after this point makes them fail.
    addWithDebugValidation(controller);
  }

  @Override
  public OrdersTitleModel_ isHistoryVisible(boolean historyVisible) {
    this.onMutation();
    // Writes the history flag that toString labels showHistory.
    super.setHistoryVisible(historyVisible);
    return this;
  }

  @Override
  public OrdersTitleModel_ isVisible(boolean visible) {
    this.onMutation();
    // Controls only the title flag, which toString labels showOrderTitle.
    super.setTitleVisible(visible);
    return this;
  }

  @Override
  public OrdersTitleModel_ title(String title) {
    this.onMutation();
    // setTitle stores the value where getTitle reads it back for equals, hashCode and toString; a
    // null title adds 0 to hashCode.
    super.setTitle(title);
    return this;
  }

  public void bindHolderListener(OrdersTitleModel.OrdersTitleHolder holder) {
    // The superclass step runs first, then the unbound listener if one is set.
    super.unbind(holder);
    if (onModelUnboundListener_Epoxy != null) {
      onModelUnboundListener_Epoxy.onModelUnbound(this, holder);
    }
  }

  @Override
  public String toString() {
    // Example: title Orders, history false and title true print OrdersTitleHolder_{title=Orders,
    // showHistory=false, showOrderTitle=true} followed by super.toString(); the callback and
    // listeners are left out.
    return "OrdersTitleHolder_{"
        + "title=" + getTitle()
        + ", "
        + "showHistory="
        + getHistoryVisible()
        + ", "
        + "showOrderTitle="
        + getTitleVisible()
        + "}"
        + super.toString();
  }
}
