package com.zendero.consumer.app.ui.viewholder;

/**
 * Only text can be set; it returns the builder for chaining.
 */
public interface ItemPlaceOrderRestaurantHintModelBuilder {

  ItemPlaceOrderRestaurantHintModelBuilder text(CharSequence text);

}
