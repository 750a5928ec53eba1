package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.Order;

import kotlin.jvm.functions.Function1;

/**
 * Chaining builder; setOnTrack and setOnClick take raw Function1 listeners whose argument types
 * are unchecked.
 */
public interface OrderItemModelBuilder {
  OrderItemModelBuilder setStringId(CharSequence charSequence);
  OrderItemModelBuilder setOrder(Order order);
  OrderItemModelBuilder setOnTrack(Function1 listener);
  OrderItemModelBuilder setOnClick(Function1 listener);
}
