package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.Order;

import kotlin.jvm.functions.Function1;

/**
 * Builder for an order's restaurant row. It takes both the restaurant and the whole order, plus
 * four separate click listeners.
 */
public interface OrderRestaurantModelBuilder {
    OrderRestaurantModelBuilder setRestaurant(Order.Restaurant restaurant);

    OrderRestaurantModelBuilder setOnRestaurantClickListener(Function1 listener);

    OrderRestaurantModelBuilder setId(CharSequence id);

    OrderRestaurantModelBuilder setOnAddressClickListener(Function1 listener);

    OrderRestaurantModelBuilder setOnMenuClickListener(Function1 listener);

    OrderRestaurantModelBuilder setOrder(Order order);

    OrderRestaurantModelBuilder setOnCallClickListener(Function1 listener);
}
