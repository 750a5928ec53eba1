/*
 * Declares the chainable setters FoodItemSelectedModel implements for a food option row: option,
 * selected quantity, ignore-multiple-item flag, select and change callbacks, a bound listener and
 * numeric ids.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.Menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface for creating {@link FoodItemSelectedModel}.
 */
public interface FoodItemSelectedModelBuilder {
  FoodItemSelectedModelBuilder setIds(Number... p0);

  FoodItemSelectedModelBuilder setMenu(Menu.MenuOption.MenuOptionItem p0);

  FoodItemSelectedModelBuilder setBoundListener(com.airbnb.epoxy.OnModelBoundListener onModelBoundListener);

  /**
   * FoodItemSelectedModel keeps this in usedQty.
   */
  FoodItemSelectedModelBuilder setSelectedQty(int p0);

  FoodItemSelectedModelBuilder setIgnoreMultipleItemRule(boolean p0);

  FoodItemSelectedModelBuilder setOnSelect(Function0 listeners);

  FoodItemSelectedModelBuilder setOnChange(Function1<String, Unit> listeners);
}
