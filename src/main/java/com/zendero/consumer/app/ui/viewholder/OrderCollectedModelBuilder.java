/*
 * Declares the chainable setters that OrderCollectedHolderModel implements: order, collect status,
 * id, and two callbacks, one taking the Order and one taking its Restaurant.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.Order;
import com.zendero.consumer.app.data.repositories.CollectStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface OrderCollectedModelBuilder {
    OrderCollectedModelBuilder status(CollectStatus status);

    OrderCollectedModelBuilder setId(CharSequence id);

    OrderCollectedModelBuilder onOrderClickListener(Function1<Order, Unit> listener);

    OrderCollectedModelBuilder onStatusClickListener(Function1<Order.Restaurant, Unit> listener);

    OrderCollectedModelBuilder order(Order order);
}
