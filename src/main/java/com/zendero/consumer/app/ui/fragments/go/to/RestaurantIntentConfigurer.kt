/*
 * Configures an intent from the fragment's selected restaurant, adding the restaurant and its id
 * as extras.
 */
package com.zendero.consumer.app.ui.fragments.go.to

import android.content.Intent
import androidx.core.os.bundleOf

internal class RestaurantIntentConfigurer(
    private val fragment: GoToFragment,
) : Function1<Intent, Unit> {
    fun configure(intent: Intent) {
        // With both flags, an existing instance of the target in the task has the activities above
        // it cleared and receives the intent through onNewIntent instead of being recreated.
        intent.flags =
            Intent.FLAG_ACTIVITY_SINGLE_TOP or
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Throws NullPointerException if no restaurant is selected, so call only after a selection
        // exists.
        val restaurant = fragment.selectedRestaurant!!
        intent.putExtras(
            bundleOf(
                "restaurant" to restaurant,
                "restaurant_id" to restaurant.id,
            ),
        )
    }

    override fun invoke(intent: Intent) = configure(intent)
}
