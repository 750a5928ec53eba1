/*
 * Chainable setters for an order-extension row's id numbers, its menu entry and a raw click
 * callback.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.OrderDetail;

import kotlin.jvm.functions.Function1;

public interface ExtensionOrderInfoBuilder {
  ExtensionOrderInfoBuilder withIds(Number... value);

  ExtensionOrderInfoBuilder withMenu(OrderDetail.Menu value);

  ExtensionOrderInfoBuilder withClickListener(Function1 value);
}
