package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.Order;
import com.zendero.consumer.app.data.repositories.RejectStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Setters return the builder for chaining. The two callbacks take the order and its restaurant.
 */
public interface RejectOrderModelBuilder {
    // Attributes
    RejectOrderModelBuilder onMapClick(Function1<Order.Restaurant, Unit> function1);
    RejectOrderModelBuilder onOrderClick(Function1<Order, Unit> function1);
    RejectOrderModelBuilder order(Order order);
    RejectOrderModelBuilder rejectStatus(RejectStatus rejectStatus);
    RejectOrderModelBuilder setTitle(CharSequence charSequence);
}
