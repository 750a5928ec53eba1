/*
 * Declares chainable setters for an order's restaurant row: the order and restaurant data, an id
 * and four click callbacks.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.Order;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface OrderRestaurantModelBuilder {
    OrderRestaurantModelBuilder restaurant(Order.Restaurant restaurant);

    /**
     * The restaurant and call callbacks take a String, the address callback takes the Order and
     * the menu callback takes the Restaurant; each also accepts callbacks typed on a supertype.
     */
    OrderRestaurantModelBuilder onRestaurantClickListener(Function1<? super String, Unit> listener);

    OrderRestaurantModelBuilder id(CharSequence id);

    OrderRestaurantModelBuilder onAddressClickListener(Function1<? super Order, Unit> listener);

    OrderRestaurantModelBuilder onMenuClickListener(Function1<? super Order.Restaurant, Unit> listener);

    OrderRestaurantModelBuilder order(Order order);

    OrderRestaurantModelBuilder onCallClickListener(Function1<? super String, Unit> listener);
}
