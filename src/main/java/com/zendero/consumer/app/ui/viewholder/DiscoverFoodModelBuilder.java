package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.Restaurant;

import com.zendero.consumer.app.data.model.Menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A builder interface for creating {@link DiscoverFoodModel_}.
 */
public interface DiscoverFoodModelBuilder {
  /**
   * DiscoverFoodModel_ implements this and stores foodIndex as menuIndex, distance as label, and
   * open as selectable. Each setter returns the builder.
   */
  DiscoverFoodModelBuilder restaurant(Restaurant p0);

  DiscoverFoodModelBuilder foodIndex(int p0);

  DiscoverFoodModelBuilder distance(String p0);

  DiscoverFoodModelBuilder open(boolean p0);

  DiscoverFoodModelBuilder itemClickListener(Function2<Restaurant, Menu, Unit> listeners);

  DiscoverFoodModelBuilder id(CharSequence key);
}
