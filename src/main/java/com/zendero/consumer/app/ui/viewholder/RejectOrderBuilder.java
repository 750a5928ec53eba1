/*
 * Declares a chained builder for an order-rejection row that takes a message, the order, a
 * rejection status, and callbacks that receive the Order on accept or its Restaurant on decline.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.Order;
import com.zendero.consumer.app.data.repositories.RejectWithDinnPointStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface RejectOrderBuilder {

    RejectOrderBuilder setMessage(CharSequence message);

    RejectOrderBuilder onAccept(Function1<Order, Unit> acceptHandler);

    RejectOrderBuilder onDecline(Function1<Order.Restaurant, Unit> declineHandler);

    RejectOrderBuilder order(Order order);

    RejectOrderBuilder rejectStatus(RejectWithDinnPointStatus status);
}
