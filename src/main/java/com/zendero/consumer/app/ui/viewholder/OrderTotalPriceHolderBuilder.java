/*
 * Declares chained setters for a float total and a CharSequence key.
 */
package com.zendero.consumer.app.ui.viewholder;

public interface OrderTotalPriceHolderBuilder {
  OrderTotalPriceHolderBuilder total(float total);

  OrderTotalPriceHolderBuilder key(CharSequence key);
}
