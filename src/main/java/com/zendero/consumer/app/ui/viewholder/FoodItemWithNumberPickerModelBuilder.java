/*
 * Declares the chaining setters that an Epoxy list-item model implements for a menu option item
 * row with a number picker. Each setter returns the builder, so calls can be strung together
 * before the model is added to a controller.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.OnModelBoundListener;
import com.zendero.consumer.app.data.model.Menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface FoodItemWithNumberPickerModelBuilder {
  FoodItemWithNumberPickerModelBuilder setStringId(CharSequence charSequence);
  FoodItemWithNumberPickerModelBuilder setNumber(int number);
  FoodItemWithNumberPickerModelBuilder setMaximumNumber(int maximumNumber);
  FoodItemWithNumberPickerModelBuilder setSelectedQty(int selectedQty);
  FoodItemWithNumberPickerModelBuilder setIgnoreMultipleItemRule(boolean ignoreMultipleItemRule);
  FoodItemWithNumberPickerModelBuilder setMenu(Menu.MenuOption.MenuOptionItem menu);
  /**
   * The listener takes an Integer and a Boolean and returns Unit, which matches a Kotlin (Int,
   * Boolean) -> Unit lambda.
   */
  FoodItemWithNumberPickerModelBuilder setOnSelectedQtyChanged(Function2<Integer, Boolean, Unit> listener);
  FoodItemWithNumberPickerModelBuilder setOnNumberChanged(Function1<Integer, Unit> listener);
  FoodItemWithNumberPickerModelBuilder setOnClick(Function0 listener);
  FoodItemWithNumberPickerModelBuilder setOnItemClick(Function1<String, Unit> listener);
  FoodItemWithNumberPickerModelBuilder setOnBoundListener(OnModelBoundListener listener);
}
