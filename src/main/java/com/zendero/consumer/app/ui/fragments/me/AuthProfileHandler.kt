/*
 * Opens the DinnCash screen for a result from the current authentication and profile states. When
 * both token and user id are set, it requests that user's profile, and the block passed to
 * getProfile builds the intent, fills its extras through DinnCashIntentInitializer and starts the
 * activity.
 */
package com.zendero.consumer.app.ui.fragments.me

import android.content.Intent
import com.zendero.consumer.app.data.state.AuthenticationState
import com.zendero.consumer.app.data.state.ProfileState
import com.zendero.consumer.app.ui.activities.DinnCashActivity

internal class AuthProfileHandler(
  private val fragment: PaymentMethodFragment
) : (AuthenticationState, ProfileState) -> Unit {
  public override fun invoke(authenticationState: AuthenticationState, profileState: ProfileState) {
    if (authenticationState.authenticationToken != null && authenticationState.userId != null) {
      PaymentMethodFragment.getProfileViewModel(fragment).getProfile(authenticationState.userId) {
        val context = fragment.requireContext()
        val intent = Intent(context, DinnCashActivity::class.java)
        DinnCashIntentInitializer(intent)
        // 999 is the request code for the DinnCash screen result
        fragment.startActivityForResult(intent, 999, null)
      }
    }
  }
}
