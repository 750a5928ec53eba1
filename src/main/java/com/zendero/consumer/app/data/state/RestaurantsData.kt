/*
 * Bundles a restaurants response with a Long timestamp into one immutable value.
 */
package com.zendero.consumer.app.data.state

import com.zendero.consumer.app.data.model.RestaurantsResponse

data class RestaurantsData(
    val restaurant: RestaurantsResponse,
    val timestamp: Long
)
