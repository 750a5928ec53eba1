package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.Restaurant;

import kotlin.jvm.functions.Function2;

/**
 * A builder interface for creating {@link DiscoverFoodModel_}.
 */
public interface DiscoverFoodModelBuilder {
  /**
   * DiscoverFoodModel_ implements this and stores foodIndex as menuIndex, distance as label, and
   * open as selectable. Each setter returns the builder.
   */
  DiscoverFoodModelBuilder setRestaurant(Restaurant p0);

  DiscoverFoodModelBuilder setFoodIndex(int p0);

  DiscoverFoodModelBuilder setDistance(String p0);

  DiscoverFoodModelBuilder setOpen(boolean p0);

  DiscoverFoodModelBuilder setItemClickListener(Function2 listeners);

  DiscoverFoodModelBuilder setId(CharSequence key);
}
