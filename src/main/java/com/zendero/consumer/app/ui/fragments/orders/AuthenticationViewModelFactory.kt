/*
 * Builds an activity-scoped MvRx view model that holds AuthenticationState, and ties its updates
 * to the fragment's redraws. invoke asks MvRxViewModelProvider for the instance stored under the
 * key that viewModelKey returns. It passes the hosting activity and the fragment's arguments. It
 * then subscribes the fragment, so each later state change posts an invalidate.
 */
package com.zendero.consumer.app.ui.fragments.orders

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.zendero.consumer.app.data.state.AuthenticationState
import kotlin.reflect.KClass

class AuthenticationViewModelFactory(
    private val fragment: Fragment,
    private val viewModelClass: KClass<out BaseMvRxViewModel<AuthenticationState>>,
    private val viewModelKey: () -> String
) : () -> BaseMvRxViewModel<AuthenticationState> {

    override fun invoke(): BaseMvRxViewModel<AuthenticationState> {
        // requireActivity throws IllegalStateException if the fragment is not attached, so invoke
        // may only be called while the fragment is attached.
        return MvRxViewModelProvider.get(
            viewModelClass.java,
            AuthenticationState::class.java,
            ActivityViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider()),
            viewModelKey()
        ).apply {
            // The subscription is bound to the fragment as lifecycle owner, so updates stop
            // following that lifecycle rather than the view model's.
            subscribe (
                fragment,
                subscriber = OnStateChange()
            )
        }
    }

    /**
     * Subscriber that ignores the state value and only requests a redraw. The cast requires the
     * fragment to implement MvRxView; any other fragment fails with ClassCastException.
     */
    inner class OnStateChange : (MvRxState) -> Unit {
        override fun invoke(state: MvRxState) {
            (fragment as MvRxView).postInvalidate()
        }
    }
}
