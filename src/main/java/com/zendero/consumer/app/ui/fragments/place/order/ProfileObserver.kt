/*
 * Reads the profile view model's state once and, if the profile has loaded, clears loading and
 * shows email verification.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState

class ProfileObserver(private val order: BasePlaceOrder) : () -> Unit {

    override fun invoke() {
        observe()

    }

    private fun observe() {
        withState(order.getProfileViewModel()) { state ->
            if (state.profileInfo is Success<*>) {
                order.setLoading(false)

                // The !! on email throws NullPointerException if a loaded profile has no email.
                order.showVerifyEmail(
                    state.profileInfo()!!.id,
                    state.profileInfo()!!.email!!
                )
            }
        }
    }

}
