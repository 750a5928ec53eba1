/*
 * Opens FavoriteRestaurantActivity for a result, but only when it is handed the code of
 * ErrorCode10093.
 */
package com.zendero.consumer.app.ui.fragments.go.to

import android.content.Intent
import app.util.ErrorCode
import com.zendero.consumer.app.ui.activities.FavoriteRestaurantActivity

/**
 * Opens the favorite restaurants screen (request code 6) when the given code matches.
 */
internal class FavoriteActivityLauncher(
    private val fragment: GoToFragment
) : (Int) -> Unit {
    override fun invoke(errorCode: Int) {
        // Any other code, including zero or a negative value, does nothing.
        if (errorCode == ErrorCode.ErrorCode10093.code) {
            launchFavoriteActivity()
        }
    }

    private fun launchFavoriteActivity() {
        val intent = Intent(fragment.requireContext(), FavoriteRestaurantActivity::class.java)
        // No extras are added. The call only keeps the launch path uniform.
        EmptyIntentConfigurator.invoke(intent)
        // The result comes back to the fragment with request code 6.
        fragment.startActivityForResult(intent, 6, null)
    }
}
