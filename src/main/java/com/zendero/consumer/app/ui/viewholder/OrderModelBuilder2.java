package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.Order;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface for an epoxy model.
 */
public interface OrderModelBuilder2 {
  /**
   * Setters return the builder.
   */
  OrderModelBuilder2 order(Order p0);

  OrderModelBuilder2 clickListener(Function1<? super Order, Unit> listeners);

  OrderModelBuilder2 secondaryClickListener(Function1<? super Order.Restaurant, Unit> listeners);

  OrderModelBuilder2 id(CharSequence key);
}
