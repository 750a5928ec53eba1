package com.zendero.consumer.app.ui.viewholder;

/**
 * Only the id can be set; it returns the builder for chaining.
 */
public interface ItemPlaceOrderRestaurantHintModelBuilder {

  ItemPlaceOrderRestaurantHintModelBuilder id(CharSequence id);

}
