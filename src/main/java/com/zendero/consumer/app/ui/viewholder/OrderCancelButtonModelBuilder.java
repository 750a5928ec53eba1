/*
 * Chaining setters for a row model that holds an Order and its CancelStatus. Every setter returns
 * the builder, so calls chain.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.Order;
import com.zendero.consumer.app.data.repositories.CancelStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Chaining builder. onCancel takes the order listener and onClick the restaurant (map) listener.
 */
public interface OrderCancelButtonModelBuilder {
  OrderCancelButtonModelBuilder setStringId(CharSequence id);
  OrderCancelButtonModelBuilder order(Order order);
  /**
   * Both callbacks are Kotlin Function1 lambdas that return Unit.
   */
  OrderCancelButtonModelBuilder onCancel(Function1<Order, Unit> onCancel);
  OrderCancelButtonModelBuilder cancelStatus(CancelStatus cancelStatus);
  OrderCancelButtonModelBuilder onClick(Function1<Order.Restaurant, Unit> listener);
}
