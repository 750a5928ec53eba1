/*
 * Splits a response into a restaurant and an error message: on success the pair holds data, which
 * may still be null, with no message; otherwise only the status message.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.model.RestaurantResponse

object RestaurantResponseSplitter : (RestaurantResponse) -> Pair<Restaurant?, String?> {
    override fun invoke(response: RestaurantResponse): Pair<Restaurant?, String?> {
        return if(response.status.success) {
            Pair(response.data, null)
        } else {
            Pair(null, response.status.message)
        }
    }

}
