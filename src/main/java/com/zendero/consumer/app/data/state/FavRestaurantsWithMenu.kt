/*
 * Restaurant list paired with a timestamp; the list is a var, so it can be reassigned after
 * construction.
 */
package com.zendero.consumer.app.data.state

import com.zendero.consumer.app.data.model.Restaurant

data class FavRestaurantsWithMenu(
    var restaurants: List<Restaurant>,
    val timestamp: Long
)
