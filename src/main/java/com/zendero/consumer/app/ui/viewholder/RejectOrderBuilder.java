package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.Order;
import com.zendero.consumer.app.data.repositories.RejectWithDinnPointStatus;

import kotlin.jvm.functions.Function1;

/**
 * Chainable setters for message, both handlers, order and reject status. Each one returns the
 * builder.
 */
public interface RejectOrderBuilder {

    RejectOrderBuilder setMessage(CharSequence message);

    RejectOrderBuilder setOnAccept(Function1 acceptHandler);

    RejectOrderBuilder setOnDecline(Function1 declineHandler);

    RejectOrderBuilder setOrder(Order order);

    RejectOrderBuilder setRejectStatus(RejectWithDinnPointStatus status);
}
