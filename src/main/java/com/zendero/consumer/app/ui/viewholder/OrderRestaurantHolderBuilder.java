/*
 * Declares chained setters for an order row: a restaurant, an order, a key and four callbacks,
 * three receiving an Order.Restaurant and one receiving an Order.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.Order;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface OrderRestaurantHolderBuilder {
  OrderRestaurantHolderBuilder restaurant(Order.Restaurant restaurant);

  OrderRestaurantHolderBuilder setOnRestaurantClick(
      Function1<? super Order.Restaurant, Unit> setOnRestaurantClick);

  OrderRestaurantHolderBuilder key(CharSequence key);

  OrderRestaurantHolderBuilder clickListener(
      Function1<? super Order.Restaurant, Unit> onClickListener);

  /**
   * visibilityListener takes a restaurant callback, not an Epoxy visibility listener.
   */
  OrderRestaurantHolderBuilder visibilityListener(
      Function1<? super Order.Restaurant, Unit> onClickMapListener);

  OrderRestaurantHolderBuilder order(Order order);

  OrderRestaurantHolderBuilder setOnStageClick(Function1<? super Order, Unit> setOnStageClick);
}
