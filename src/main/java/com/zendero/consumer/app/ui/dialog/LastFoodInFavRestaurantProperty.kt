/*
 * Reads isLastFoodInFavRestaurant from a given FavoriteState through a single standalone getter.
 */
package com.zendero.consumer.app.ui.dialog

import com.zendero.consumer.app.data.state.FavoriteState

internal object LastFoodInFavRestaurantProperty {
    fun get(receiver: FavoriteState) =
        receiver.isLastFoodInFavRestaurant
}
