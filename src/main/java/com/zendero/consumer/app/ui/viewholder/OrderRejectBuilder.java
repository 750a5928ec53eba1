package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.Order;
import com.zendero.consumer.app.data.repositories.RejectWithDinnPointStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Each method returns the builder, so calls can be chained.
 */
public interface OrderRejectBuilder {
    OrderRejectBuilder id(CharSequence charSequence);

    OrderRejectBuilder onOrderClick(Function1<Order, Unit> listener);

    OrderRejectBuilder onMapClick(Function1<Order.Restaurant, Unit> listener);

    OrderRejectBuilder order(Order order);

    /**
     * Takes the reject status that the order row uses.
     */
    OrderRejectBuilder rejectStatus(RejectWithDinnPointStatus rejectWithDinnPointStatus);
}
