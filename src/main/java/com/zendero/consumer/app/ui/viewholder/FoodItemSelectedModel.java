/*
 * Epoxy model for a selectable food option row, built on SelectableFoodOptionModel and filled
 * through the FoodItemSelectedModelBuilder setters, each of which calls onMutation before writing.
 * After addTo, Epoxy calls handlePreBind to check the state is unchanged since the model was
 * added, then handlePostBind to run the optional bound listener and check again. unbind runs the
 * parent's unbind and then the optional unbound listener. equals and hashCode compare the menu
 * option, both callbacks, the selected quantity, the flag and whether each listener is set.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zendero.consumer.app.data.model.Menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Model for a custom epoxy item.
 * <p>
 * This model can be configured and added to an epoxy controller like any other
 */
public class FoodItemSelectedModel extends SelectableFoodOptionModel
    implements GeneratedModel, FoodItemSelectedModelBuilder {
  private com.airbnb.epoxy.OnModelBoundListener boundListener;

  private com.airbnb.epoxy.OnModelUnboundListener unboundListener;

  private OnModelVisibilityStateChangedListener visibilityStateChangedListener;

  private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityChangedListener;

  @Override
  protected SelectableFoodOptionModel.SelectableFoodOptionHolder createNewHolder() {
    return new SelectableFoodOptionModel.SelectableFoodOptionHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FoodItemSelectedModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FoodItemSelectedModel that = (FoodItemSelectedModel) o;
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
    if (menu != null ? !menu.equals(that.menu) : that.menu != null) {
      return false;
    }
    // Unlike the listener fields, the two callbacks are compared with equals, so passing a
    // different callback object can make the model unequal and count as changed.
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }
    if (getUsedQty() != that.getUsedQty()) {
      return false;
    }
    if (getFlagged() != that.getFlagged()) {
      return false;
    }
    if (onLongClickListener != null ? !onLongClickListener.equals(that.onLongClickListener) : that.onLongClickListener != null) {
      return false;
    }
    return true;
  }

  public void bindHolder(SelectableFoodOptionModel.SelectableFoodOptionHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void verifyBindState(EpoxyViewHolder diffInfo, SelectableFoodOptionModel.SelectableFoodOptionHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public FoodItemSelectedModel id(long id) {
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
    result = 31 * result + (menu != null ? menu.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    // The quantity is added as is after the multiply; with a running value of 7 and usedQty 3 this
    // step gives 31 * 7 + 3 = 220.
    result = 31 * result + (getUsedQty());
    result = 31 * result + (getFlagged() ? 1 : 0);
    result = 31 * result + (onLongClickListener != null ? onLongClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController diffResult) {
    super.addTo(diffResult);
    addWithDebugValidation(diffResult);
  }

  public void onBindHolder(SelectableFoodOptionModel.SelectableFoodOptionHolder holder) {
    // unbind runs before the visibility-changed listener is notified.
    super.unbind(holder);
    // The unbound listener, if set, receives the model and holder only after the parent's unbind
    // has run; unbind below delegates to this method.
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void handlePostBind(Object holder, int position) {
    // Casts the untyped holder to the type createNewHolder returns, then runs the bound listener
    // and the post-bind check.
    bindHolder((SelectableFoodOptionModel.SelectableFoodOptionHolder) holder, position);
  }

  @Override
  public void unbind(SelectableFoodOptionModel.SelectableFoodOptionHolder holder) {
    onBindHolder(holder);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder diffInfo, Object holder, int position) {
    // Runs before the holder is bound, so a change made between addTo and binding is caught before
    // the view is filled.
    verifyBindState(diffInfo, (SelectableFoodOptionModel.SelectableFoodOptionHolder) holder, position);
  }

  @Override
  public FoodItemSelectedModel setIds(Number... ids) {
    // All the numbers go to the parent's varargs id overload, which derives one model id from
    // them.
    super.id(ids);
    return this;
  }

  @Override
  public String toString() {
    // usedQty is printed as selectedQty and flagged as ignoreMultipleItemRule, matching the setter
    // names, followed by the parent's string.
    return "FoodItemSelectedHolder_{"
        + "menu=" + menu
        + ", selectedQty=" + getUsedQty()
        + ", ignoreMultipleItemRule=" + getFlagged()
        + "}"
        + super.toString();
  }

  @Override
  public FoodItemSelectedModel setIgnoreMultipleItemRule(boolean flagged) {
    // The flag lands in the inherited flagged field, which both equals and hashCode read.
    onMutation();
    super.setFlagged(flagged);
    return this;
  }

  @Override
  public FoodItemSelectedModel setSelectedQty(int usedQty) {
    // onMutation comes before the write, so Epoxy can reject a quantity change once the model has
    // been added.
    onMutation();
    super.setUsedQty(usedQty);
    return this;
  }

  @Override
  public FoodItemSelectedModel setBoundListener(com.airbnb.epoxy.OnModelBoundListener listeners) {
    // This is the only setter here that fills a listener field. bindHolder invokes it with model,
    // holder and position before validateStateHasNotChangedSinceAdded. Swapping one non-null listener for another leaves equals
    // unchanged.
    onMutation();
    boundListener = listeners;
    return this;
  }

  @Override
  public FoodItemSelectedModel setOnSelect(Function0 listeners) {
    // The no-argument select callback is kept in onClickListener, which equals and hashCode both
    // include.
    onMutation();
    onClickListener = listeners;
    return this;
  }

  @Override
  public FoodItemSelectedModel setOnChange(Function1<String, Unit> listeners) {
    // The String-taking change callback is kept in onLongClickListener and is compared with equals
    // like the select callback.
    onMutation();
    onLongClickListener = listeners;
    return this;
  }

  @Override
  public FoodItemSelectedModel setMenu(Menu.MenuOption.MenuOptionItem option) {
    onMutation();
    // menu may be null; equals treats two null options as equal and hashCode counts null as 0.
    menu = option;
    return this;
  }
}
