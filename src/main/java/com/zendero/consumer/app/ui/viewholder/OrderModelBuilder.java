/*
 * Chained setters for an order model; the wildcard callbacks accept a function over Order or
 * Order.Restaurant, or over any supertype of them.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.Order;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface OrderModelBuilder {
    OrderModelBuilder id(CharSequence charSequence);

    OrderModelBuilder onAccept(Function1<? super Order, Unit> function1);

    OrderModelBuilder onDecline(Function1<? super Order.Restaurant, Unit> function1);

    OrderModelBuilder order(Order order);
}
