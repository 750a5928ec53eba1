/*
 * Setter contract a builder lambda uses for a menu option row with a number picker: its
 * MenuOptionItem, quantity values, boolean flags, a bound hook and two callbacks.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.OnModelBoundListener;
import com.zendero.consumer.app.data.model.Menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface for creating {@link FoodItemWithNumberPickerUnselectedModel}.
 */
public interface FoodItemWithNumberPickerUnselectedModelBuilder {
  FoodItemWithNumberPickerUnselectedModelBuilder id(CharSequence key);

  FoodItemWithNumberPickerUnselectedModelBuilder id(long id);

  /**
   * The listener is a raw OnModelBoundListener, so its model and holder type arguments are not
   * checked where it is passed.
   */
  FoodItemWithNumberPickerUnselectedModelBuilder onBind(OnModelBoundListener onModelBoundListener);

  FoodItemWithNumberPickerUnselectedModelBuilder maximumNumber(int maximumNumber);

  FoodItemWithNumberPickerUnselectedModelBuilder menu(Menu.MenuOption.MenuOptionItem menu);

  FoodItemWithNumberPickerUnselectedModelBuilder ignoreMultipleItemRule(boolean ignoreMultipleItemRule);

  /**
   * The click callback takes no argument, while the long-click callback receives a String and
   * returns Unit.
   */
  FoodItemWithNumberPickerUnselectedModelBuilder onClickListener(Function0 onClickListener);

  FoodItemWithNumberPickerUnselectedModelBuilder onLongClickListener(Function1<String, Unit> onLongClickListener);

  FoodItemWithNumberPickerUnselectedModelBuilder selectable(boolean selectable);

  FoodItemWithNumberPickerUnselectedModelBuilder selectedQty(int selectedQty);

  FoodItemWithNumberPickerUnselectedModelBuilder menuItemSoldOut(boolean menuItemSoldOut);

  FoodItemWithNumberPickerUnselectedModelBuilder menuZeroRemaining(boolean menuZeroRemaining);
}
