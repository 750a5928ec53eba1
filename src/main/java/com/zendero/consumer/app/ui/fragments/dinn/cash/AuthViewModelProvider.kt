/*
 * Gets or creates an activity-scoped MvRx view model over AuthenticationState, then subscribes the
 * fragment so that each state change posts an invalidate. The key lambda is evaluated on every
 * invoke call, not once at construction.
 */
package com.zendero.consumer.app.ui.fragments.dinn.cash

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.zendero.consumer.app.data.state.AuthenticationState
import kotlin.reflect.KClass

class AuthViewModelProvider(
    private val fragment: Fragment,
    private val viewModelClass: KClass<out BaseMvRxViewModel<AuthenticationState>>,
    private val key: () -> String
) : () -> BaseMvRxViewModel<AuthenticationState> {
    override operator fun invoke(): BaseMvRxViewModel<AuthenticationState> {
        // ActivityViewModelContext ties the instance to the host activity, so other fragments
        // there can reach it with the same key. requireActivity throws if the fragment is
        // detached.
        val viewModel = MvRxViewModelProvider.get(
            viewModelClass.java,
            AuthenticationState::class.java,
            ActivityViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider()),
            key()
        )

        // The subscription follows the fragment's lifecycle. The cast throws ClassCastException if
        // the fragment is not an MvRxView.
        viewModel.subscribe(fragment) { (fragment as MvRxView).postInvalidate() }

        return viewModel
    }
}
