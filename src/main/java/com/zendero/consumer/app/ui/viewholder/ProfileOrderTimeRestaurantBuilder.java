/*
 * Setters the orderReadyOvertime lambda uses: an id, the Order, its Order.Restaurant and four
 * click callbacks.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.Order;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder of OrderReadyOverTimeModel: each setter returns the builder so calls chain.
 */
public interface ProfileOrderTimeRestaurantBuilder {
  ProfileOrderTimeRestaurantBuilder id(CharSequence id);

  ProfileOrderTimeRestaurantBuilder order(Order order);

  ProfileOrderTimeRestaurantBuilder restaurant(Order.Restaurant restaurant);

  /**
   * The callbacks receive an Order, a Restaurant or a String; the ? super bounds let a Kotlin
   * lambda over a wider type, such as (Any) -> Unit, be passed.
   */
  ProfileOrderTimeRestaurantBuilder onPrimaryClickListener(Function1<? super Order, Unit> listener);

  ProfileOrderTimeRestaurantBuilder onSecondaryClickListener(Function1<? super Order.Restaurant, Unit> listener);

  ProfileOrderTimeRestaurantBuilder onQuaternaryClickListener(Function1<? super String, Unit> listener);

  ProfileOrderTimeRestaurantBuilder onQuinaryClickListener(Function1<? super String, Unit> listener);
}
