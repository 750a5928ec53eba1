/*
 * Chained setters for an orders title row: ids, a no-argument click callback, title text and
 * visibility.
 */
package com.zendero.consumer.app.ui.viewholder;

import kotlin.jvm.functions.Function0;

public interface OrdersTitleSimpleBuilder {
  OrdersTitleSimpleBuilder setIds(Number... value);

  OrdersTitleSimpleBuilder setClickListener(Function0 value);

  OrdersTitleSimpleBuilder title(String value);

  OrdersTitleSimpleBuilder setVisible(boolean value);
}
