/*
 * Chaining setters for an order row model: the Order plus two Kotlin callbacks, whose "? super"
 * bounds accept lambdas taking a supertype.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.Order;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Chaining builder.
 */
public interface OrderItemModelBuilder {
  OrderItemModelBuilder id(CharSequence charSequence);
  OrderItemModelBuilder order(Order order);
  OrderItemModelBuilder onTrack(Function1<? super Order, Unit> listener);
  OrderItemModelBuilder onClick(Function1<? super Order.Restaurant, Unit> listener);
}
