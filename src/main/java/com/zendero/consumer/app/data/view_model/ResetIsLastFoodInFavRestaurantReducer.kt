/*
 * Sets isLastFoodInFavRestaurant back to Uninitialized, which drops any earlier result or error
 * and leaves the rest of the state untouched.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.FavoriteState

object ResetIsLastFoodInFavRestaurantReducer : Function1<FavoriteState, FavoriteState> {
    override fun invoke(
        state: FavoriteState
    ): FavoriteState =
        state.copy(isLastFoodInFavRestaurant = Uninitialized)
}
