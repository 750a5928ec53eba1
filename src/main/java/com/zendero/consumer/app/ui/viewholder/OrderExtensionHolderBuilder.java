package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.Order;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * visibilityListener takes an order callback, stored as onClickMapListener by
 * OrderExtensionHolder, and is not an Epoxy visibility listener.
 */
public interface OrderExtensionHolderBuilder {
  OrderExtensionHolderBuilder key(CharSequence key);

  OrderExtensionHolderBuilder clickListener(Function1<? super Order, Unit> onClickListener);

  OrderExtensionHolderBuilder visibilityListener(Function1<? super Order, Unit> onClickMapListener);

  OrderExtensionHolderBuilder order(Order order);
}
