package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.Order;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * visibilityListener takes the restaurant callback, stored as onClickMapListener by
 * OrderExtensionHolder, and is not an Epoxy visibility listener.
 */
public interface OrderExtensionHolderBuilder {
  OrderExtensionHolderBuilder id(CharSequence key);

  OrderExtensionHolderBuilder clickListener(Function1<? super Order, Unit> onClickListener);

  OrderExtensionHolderBuilder visibilityListener(Function1<? super Order.Restaurant, Unit> onClickMapListener);

  OrderExtensionHolderBuilder order(Order order);
}
