/*
 * Turns a selected option code into navigation from the food detail dialog. ErrorCode10092 or
 * ErrorCode10091 leads to the restaurant's go-to page. Inside MainActivity this happens directly
 * through a shared value and an activity event; any other host finishes with a result carrying the
 * restaurant id. ErrorCode10093 opens FavoriteRestaurantActivity for a result, and any other code
 * does nothing.
 */
package com.zendero.consumer.app.ui.dialog

import android.app.Activity
import android.content.Intent
import app.util.ErrorCode
import com.zendero.consumer.app.App
import com.zendero.consumer.app.ui.activities.BaseActivity
import com.zendero.consumer.app.ui.activities.FavoriteRestaurantActivity
import com.zendero.consumer.app.ui.activities.MainActivity

class NavigationResultHandler(
    private val fragment: FoodDetailDialogFragment,
) : (Int) -> Unit {
    override operator fun invoke(optionId: Int) {
        onOptionSelected(optionId)
    }

    private fun onOptionSelected(option: Int) {
        val isMenuItemConfirmed = option == ErrorCode.ErrorCode10092.code || option == ErrorCode.ErrorCode10091.code
        if (isMenuItemConfirmed) {
            fragment.clearSnackBars()
            val sourceActivity = fragment.requireActivity()
            // Inside MainActivity the restaurant id is passed through the App.sharedValue global,
            // which is set just before the event is raised, instead of through an intent.
            if (sourceActivity is MainActivity) {
                App.sharedValue = fragment.restaurant.id
                (fragment.requireActivity() as MainActivity).handleEvent(
                    BaseActivity.ActivityEvent.GO_TO_GO_TO_PAGE,
                )
            } else {
                // Other hosts add two extras to their own launching intent in place. They return
                // it with RESULT_OK and then finish, so the flags reach whichever activity started
                // them.
                fragment.requireActivity().setResult(Activity.RESULT_OK, fragment.requireActivity().intent.apply {
                    putExtra("NAVIGATE_TO_GO_TO", true)
                    putExtra("NAVIGATE_TO_GO_TO_RESTAURANT_ID", fragment.restaurant.id)
                })
                fragment.requireActivity().finish()
            }
            // Returning here stops a confirmed option from also being checked against the favorite
            // code.
            return
        }
        val favoriteInLastFood = option == ErrorCode.ErrorCode10093.code
        if (favoriteInLastFood) {
            val context = fragment.requireContext()
            val configureIntent: Intent.() -> Unit = {}
            val intent =
                Intent(context, FavoriteRestaurantActivity::class.java).apply(configureIntent)
            // The activity is launched from the fragment with request code 6, so the result comes
            // back to the fragment. The call is deprecated, hence the suppression.
            @Suppress("DEPRECATION")
            fragment.startActivityForResult(
                intent,
                6,
                null,
            )
        }
    }
}
