package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.g0_2;
import com.airbnb.epoxy.z0_2;
import com.zendero.consumer.app.data.model.OrderFeedbackOption;

import kotlin.jvm.functions.Function3;

/**
 * Epoxy model extending {@link OrderFeedbackOptionModel} with bind listeners and mutation checks.
 */
public class OrderReportProblemModel extends OrderFeedbackOptionModel
    implements g0_2, OrderFeedbackQuestionModelBuilder {
  /**
   * Counted in equals and hashCode only by whether each is null.
   */
  private com.airbnb.epoxy.s0_2 onBindListener_epoxyGeneratedModel;

  private com.airbnb.epoxy.x0_2 onUnbindListener_epoxyGeneratedModel;

  private z0_2 visibilityListener_epoxyGeneratedModel;

  private com.airbnb.epoxy.y0_2 visibilityStateListener_epoxyGeneratedModel;

  @Override
  public void J1(Object object) {
    afterBind((OrderFeedbackOptionModel.OrderFeedbackOptionHolder) object);
  }

  @Override
  public void U(Object object, int position) {
    bindChecked((OrderFeedbackOptionModel.OrderFeedbackOptionHolder) object, position);
  }

  @Override
  public void c1(f0_2 diffInfo, Object previousModel, int position) {
    warnChangedBeforeBind(diffInfo, (OrderFeedbackOptionModel.OrderFeedbackOptionHolder) previousModel, position);
  }

  /**
   * Selection and option id are read through getters. The option id is compared with != as a
   * primitive value.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof OrderReportProblemModel)) return false;
    if (!super.equals(o)) return false;
    OrderReportProblemModel that = (OrderReportProblemModel) o;
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityListener_epoxyGeneratedModel == null) != (that.visibilityListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityStateListener_epoxyGeneratedModel == null) != (that.visibilityStateListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (isSelected() != that.isSelected()) {
      return false;
    }
    if (onChoiceChangedListener != null ? !onChoiceChangedListener.equals(that.onChoiceChangedListener) : that.onChoiceChangedListener != null) {
      return false;
    }
    if (choice != null ? !choice.equals(that.choice) : that.choice != null) {
      return false;
    }
    if (getOptionId() != that.getOptionId()) {
      return false;
    }
    return true;
  }

  /**
   * E1() runs before choice is replaced.
   */
  @Override
  public OrderReportProblemModel setChoice(OrderFeedbackOption.Question.Choice choice) {
    E1();
    this.choice = choice;
    return this;
  }

  @Override
  protected OrderFeedbackOptionModel.OrderFeedbackOptionHolder O1() {
    return new OrderFeedbackOptionModel.OrderFeedbackOptionHolder();
  }

  /**
   * The bind listener, when set, runs before K1 gets the "changed during the bind call" message.
   */
  public void bindChecked(OrderFeedbackOptionModel.OrderFeedbackOptionHolder object, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.a(this, object, position);
    }
    K1("The model was changed during the bind call.", position);
  }

  /**
   * The option id is added directly as an int. For example, result 1 and option id 5 give 31 * 1 +
   * 5 = 36.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (isSelected() ? 1 : 0);
    result = 31 * result + (onChoiceChangedListener != null ? onChoiceChangedListener.hashCode() : 0);
    result = 31 * result + (choice != null ? choice.hashCode() : 0);
    result = 31 * result + getOptionId();
    return result;
  }

  public void warnChangedBeforeBind(f0_2 diffInfo,
      OrderFeedbackOptionModel.OrderFeedbackOptionHolder previousModel, int position) {
    K1("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public OrderReportProblemModel y1(long id) {
    super.y1(id);
    return this;
  }

  /**
   * The sizes are passed to A1, and this returns this without calling E1() here.
   */
  @Override
  public OrderReportProblemModel setSpanSizes(Number... spanSizes) {
    super.A1(spanSizes);
    return this;
  }

  @Override
  public void l1(com.airbnb.epoxy.s_2 modelBuilder) {
    super.l1(modelBuilder);
    m1(modelBuilder);
  }

  @Override
  public OrderReportProblemModel setOnChoiceSelectedListener(Function3 onChoiceChangedListener) {
    E1();
    this.onChoiceChangedListener = onChoiceChangedListener;
    return this;
  }

  /**
   * E1() runs before updateIndex.
   */
  @Override
  public OrderReportProblemModel setIndex(int index) {
    E1();
    super.updateIndex(index);
    return this;
  }

  /**
   * E1() runs before updateSelected, so the new value shows in equals and hashCode.
   */
  @Override
  public OrderReportProblemModel setSelected(boolean selected) {
    E1();
    super.updateSelected(selected);
    return this;
  }

  public void afterBind(OrderFeedbackOptionModel.OrderFeedbackOptionHolder object) {
    super.S1(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.a(this, object);
    }
  }

  /**
   * The selection is printed under the label "select".
   */
  @Override
  public String toString() {
    return "OrderReportProblemHolder_{"
        + "select=" + isSelected()
        + ", choice=" + choice
        + ", optionId=" + getOptionId()
        + "}"
        + super.toString();
  }
}
