/*
 * Builds an activity-scoped MvRx view model that holds ProfileState, and makes the fragment redraw
 * on its updates. The provider returns the instance stored under viewModelKey() for the hosting
 * activity, or creates it from the fragment's arguments. The fragment is then subscribed, so every
 * state change posts an invalidate.
 */
package com.zendero.consumer.app.ui.fragments.orders

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.zendero.consumer.app.data.state.ProfileState
import kotlin.reflect.KClass

class ProfileViewModelFactory(
    private val fragment: Fragment,
    private val viewModelClass: KClass<out BaseMvRxViewModel<ProfileState>>,
    private val viewModelKey: () -> String
) : () -> BaseMvRxViewModel<ProfileState> {

    /**
     * Needs an attached fragment, because requireActivity throws otherwise.
     */
    override fun invoke(): BaseMvRxViewModel<ProfileState> {
        return MvRxViewModelProvider.get(
            viewModelClass.java,
            ProfileState::class.java,
            ActivityViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider()),
            viewModelKey()
        ).apply {
            // The subscription uses the fragment as lifecycle owner.
            subscribe (
                fragment,
                subscriber = OnStateChange()
            )
        }
    }

    /**
     * Ignores the new state and only requests a redraw. The fragment must implement MvRxView, or
     * the cast throws ClassCastException.
     */
    inner class OnStateChange : (MvRxState) -> Unit {
        override fun invoke(state: MvRxState) {
            (fragment as MvRxView).postInvalidate()
        }
    }
}
