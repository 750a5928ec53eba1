/*
 * Handles a save or favorite request on the restaurant detail screen once restaurant and profile
 * state are both available. It always hides the loading indicator first. It then asks for login
 * when the profile level is zero or lower; otherwise it removes, unsaves or favorites the
 * restaurant depending on its flags.
 */
package com.zendero.consumer.app.ui.fragments.discover

import com.zendero.consumer.app.data.state.ProfileState
import com.zendero.consumer.app.data.state.RestaurantState

internal class RestaurantProfileHandler(
    private val fragment: RestaurantDetailFragment,
) : (RestaurantState, ProfileState) -> Unit {
    override fun invoke(restaurant: RestaurantState, profile: ProfileState) {
        RestaurantDetailFragment.restaurantDialogOf(fragment).hideLoading()
        val profileInfo = profile.profileInfo()
        // With no profile info, nothing follows the loading indicator being hidden.
        if (profileInfo != null) {
            if (profileInfo.level > 0) {
                // Assumes restaurant data is loaded; a null here throws.
                val restaurantInfo = restaurant.restaurantData()!!
                if (restaurantInfo.isSaved == 1 || restaurantInfo.hasGoto == 1) {
                    // If any category id equals the fragment's initial position the restaurant is
                    // removed as a favorite, otherwise it is unsaved.
                    if (restaurantInfo.category?.any { it.id == RestaurantDetailFragment.initialPositionOf(fragment) } == true) {
                        RestaurantDetailFragment.onRemoveFavoriteRequested(
                            fragment,
                            restaurantInfo.id
                        )
                    } else {
                        RestaurantDetailFragment.onUnsaveRequested(fragment, restaurantInfo.id)
                    }
                } else if (restaurantInfo.isSaved == 0 || restaurantInfo.hasGoto == 0) {
                    RestaurantDetailFragment.favoriteViewModelOf(fragment).setFavoriteRestaurant(
                        restaurantInfo.id
                    )
                }
            } else {
                RestaurantDetailFragment.restaurantDialogOf(fragment).showLoginRequired()
            }
        }
    }
}
