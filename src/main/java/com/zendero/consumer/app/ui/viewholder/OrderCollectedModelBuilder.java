package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.Order;
import com.zendero.consumer.app.data.repositories.CollectStatus;

import kotlin.jvm.functions.Function1;

/**
 * Builder for a collected order row. The order click and the status click each get their own
 * listener, and every setter returns the builder.
 */
public interface OrderCollectedModelBuilder {
    OrderCollectedModelBuilder setStatus(CollectStatus status);

    OrderCollectedModelBuilder setId(CharSequence id);

    OrderCollectedModelBuilder setOnOrderClickListener(Function1 listener);

    OrderCollectedModelBuilder setOnStatusClickListener(Function1 listener);

    OrderCollectedModelBuilder setOrder(Order order);
}
