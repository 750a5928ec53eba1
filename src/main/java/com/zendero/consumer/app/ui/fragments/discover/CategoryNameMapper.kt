/*
 * Maps a restaurant category to its plain name, returned as display text.
 */
package com.zendero.consumer.app.ui.fragments.discover

import com.zendero.consumer.app.data.model.Restaurant

private object CategoryNameMapper : (Restaurant.RestaurantCategory) -> CharSequence {
    override fun invoke(category: Restaurant.RestaurantCategory): CharSequence = category.name
}
