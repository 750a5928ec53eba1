/*
 * Chainable setters for a restaurant item model's id and WarningOptionData callback.
 */
package com.zendero.consumer.app.ui.viewholder;

public interface RestaurantItemModelBuilder {

    RestaurantItemModelBuilder id(CharSequence text);

    RestaurantItemModelBuilder callback(WarningOptionData warningOptionCallbackData);
}
