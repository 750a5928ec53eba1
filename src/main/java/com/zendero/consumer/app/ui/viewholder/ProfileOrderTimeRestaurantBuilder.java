package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.Order;
import kotlin.jvm.functions.Function1;

/**
 * Builder of OrderReadyOverTimeModel: each setter returns the builder so calls chain.
 */
public interface ProfileOrderTimeRestaurantBuilder {
  ProfileOrderTimeRestaurantBuilder setPrimaryListener(Function1 primaryListener);

  ProfileOrderTimeRestaurantBuilder setSecondaryListener(Function1 secondaryListener);

  ProfileOrderTimeRestaurantBuilder setQuinaryListener(Function1 quinaryListener);

  ProfileOrderTimeRestaurantBuilder setQuaternaryListener(Function1 quaternaryListener);

  ProfileOrderTimeRestaurantBuilder setOrder(Order order);

  ProfileOrderTimeRestaurantBuilder setRestaurant(Order.Restaurant restaurant);
}
