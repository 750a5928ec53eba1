/*
 * Requests the restaurant for the fragment's id unless a load is already running, which avoids
 * duplicate fetches; the id must be non-null or the !! throws.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import com.zendero.consumer.app.data.state.RestaurantState

internal class RestaurantFetchListener(
    private val order: BasePlaceOrder
) : Function1<RestaurantState, Unit> {

    override fun invoke(restaurantState: RestaurantState) {
        if (restaurantState.restaurantLoading)
            return

        order.restaurantViewModel.getRestaurant(order.getRestaurantIdFor()!!)
    }
}
