package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.Order;
import com.zendero.consumer.app.data.repositories.CancelStatus;

import kotlin.jvm.functions.Function1;

/**
 * Chaining builder. onCancel and setOnClick both take a raw Function1, so nothing in the types
 * stops the two from being swapped.
 */
public interface OrderCancelButtonModelBuilder {
  OrderCancelButtonModelBuilder setStringId(CharSequence id);
  OrderCancelButtonModelBuilder setOrder(Order order);
  OrderCancelButtonModelBuilder onCancel(Function1 onCancel);
  OrderCancelButtonModelBuilder setCancelStatus(CancelStatus cancelStatus);
  OrderCancelButtonModelBuilder setOnClick(Function1 listener);
}
