/*
 * Resolves the AuthenticationState view model shared across the host activity and wires the given
 * fragment to redraw from it. The private lookup hands MvRxViewModelProvider.get the view model
 * class, the state class, a context built from requireActivity() plus the fragment's arguments,
 * and the key from keyProvider. It then subscribes with the fragment as lifecycle owner.
 */
package com.zendero.consumer.app.ui.fragments.discover

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.zendero.consumer.app.data.state.AuthenticationState
import kotlin.reflect.KClass

/**
 * The fragment must be attached and implement MvRxView, or requireActivity() or the cast throws.
 */
internal class AuthenticationStateViewModelProvider(
    private val fragment: Fragment,
    private val viewModelClass: KClass<out BaseMvRxViewModel<AuthenticationState>>,
    private val keyProvider: () -> String
) : Function0<BaseMvRxViewModel<AuthenticationState>> {
    /**
     * Each call repeats the lookup and adds one more subscription.
     */
    override operator fun invoke(): BaseMvRxViewModel<AuthenticationState> =
        provideAuthenticationStateViewModel()

    // Activity-scoped view model; the fragment is invalidated on every state change.
    private fun provideAuthenticationStateViewModel(): BaseMvRxViewModel<AuthenticationState> =
        MvRxViewModelProvider.get(
            viewModelClass = viewModelClass.java,
            stateClass = AuthenticationState::class.java,
            viewModelContext = ActivityViewModelContext(
                fragment.requireActivity(),
                fragment._fragmentArgsProvider()
            ),
            key = keyProvider()
        ).apply { subscribe(fragment) { (fragment as MvRxView).postInvalidate() } }
}
