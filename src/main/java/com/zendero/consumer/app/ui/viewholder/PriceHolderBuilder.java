/*
 * Declares chained setters for a double price, a key and text.
 */
package com.zendero.consumer.app.ui.viewholder;

public interface PriceHolderBuilder {
  PriceHolderBuilder price(double price);

  PriceHolderBuilder key(CharSequence key);

  PriceHolderBuilder text(String text);
}
