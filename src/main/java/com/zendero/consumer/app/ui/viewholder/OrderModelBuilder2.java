package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.Order;

import kotlin.jvm.functions.Function1;

/**
 * A builder interface for an epoxy model.
 */
public interface OrderModelBuilder2 {
  /**
   * Setters return the builder. Both click listeners are raw Function1, so their argument types go
   * unchecked.
   */
  OrderModelBuilder2 setOrder(Order p0);

  OrderModelBuilder2 setClickListener(Function1 listeners);

  OrderModelBuilder2 setSecondaryClickListener(Function1 listeners);

  OrderModelBuilder2 setId(CharSequence key);
}
