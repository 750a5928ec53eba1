package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.g0_2;
import com.airbnb.epoxy.z0_2;

import kotlin.jvm.functions.Function0;

/**
 * Title row model. Equality covers the title, both visibility flags and the click listener.
 */
public class OrdersTitleHolder extends OrdersTitleModel implements g0_2, ActionRowModelBuilder {
  private com.airbnb.epoxy.s0_2 onModelBoundListener_Epoxy;
  private com.airbnb.epoxy.x0_2 onModelUnboundListener_Epoxy;
  private z0_2 onModelVisibilityStateChangedListener_Epoxy;
  private com.airbnb.epoxy.y0_2 onModelVisibilityChangedListener_Epoxy;

  @Override
  public void J1(Object holder) {
    bindHolderListener((OrdersTitleModel.TitleHolder) holder);
  }

  @Override
  public void U(Object holder, int position) {
    dispatchBind((OrdersTitleModel.TitleHolder) holder, position);
  }

  @Override
  public void c1(f0_2 controller, Object holder, int position) {
    validateBind(controller, (OrdersTitleModel.TitleHolder) holder, position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof OrdersTitleHolder)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    OrdersTitleHolder that = (OrdersTitleHolder) o;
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
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  protected OrdersTitleModel.TitleHolder O1() {
    return new OrdersTitleModel.TitleHolder();
  }

  public void dispatchBind(OrdersTitleModel.TitleHolder holder, int position) {
    if (onModelBoundListener_Epoxy != null) {
      onModelBoundListener_Epoxy.a(this, holder, position);
    }
    K1("The model was changed during the bind call.", position);
  }

  public void validateBind(f0_2 controller, OrdersTitleModel.TitleHolder object,
                           int position) {
    K1("The model was changed between being added to the controller and being bound.", position);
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
  public OrdersTitleHolder y1(long id) {
    super.y1(id);
    return this;
  }

  @Override
  public OrdersTitleHolder setId(CharSequence s) {
    super.z1(s);
    return this;
  }

  /**
   * Takes a no-argument Function0, unlike the Function1 listeners of the other rows.
   */
  @Override
  public OrdersTitleHolder setOnAction(
      Function0 onClickListener) {
    this.E1();
    this.onClickListener = onClickListener;
    return this;
  }

  @Override
  public void l1(com.airbnb.epoxy.s_2 controller) {
    super.l1(controller);
    m1(controller);
  }

  @Override
  public OrdersTitleHolder showHistory(boolean historyVisible) {
    this.E1();
    // Writes the history flag that toString labels showHistory.
    super.setHistoryVisible(historyVisible);
    return this;
  }

  @Override
  public OrdersTitleHolder setVisible(boolean visible) {
    this.E1();
    // Controls only the title flag, which toString labels showOrderTitle.
    super.setTitleVisible(visible);
    return this;
  }

  @Override
  public OrdersTitleHolder setTitle(String title) {
    this.E1();
    // Stored through the superclass's setTitle2. getTitle reads it back in equals and hashCode.
    super.setTitle2(title);
    return this;
  }

  public void bindHolderListener(OrdersTitleModel.TitleHolder holder) {
    // The superclass step runs first, then the unbound listener if one is set.
    super.S1(holder);
    if (onModelUnboundListener_Epoxy != null) {
      onModelUnboundListener_Epoxy.a(this, holder);
    }
  }

  @Override
  public String toString() {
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
