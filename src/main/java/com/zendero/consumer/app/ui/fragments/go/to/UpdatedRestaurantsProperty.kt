/*
 * Selects updatedRestaurants from a FavoriteState as Any?, for a generic state-property
 * subscription.
 */
package com.zendero.consumer.app.ui.fragments.go.to

import com.zendero.consumer.app.data.state.FavoriteState

internal object UpdatedRestaurantsProperty : Function1<FavoriteState, Any?> {
    override fun invoke(state: FavoriteState): Any? = state.updatedRestaurants
}
