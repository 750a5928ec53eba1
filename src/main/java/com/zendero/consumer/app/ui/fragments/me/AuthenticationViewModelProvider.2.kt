/*
 * Obtains the MvRx view model holding AuthenticationState, scoped to the fragment through a
 * FragmentViewModelContext and keyed by the name of viewModelNameClass, so later invocations with
 * the same key get the same instance back. After the lookup it subscribes the fragment, tied to
 * the fragment's lifecycle, so that each new state reaches it.
 */
package com.zendero.consumer.app.ui.fragments.me

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.zendero.consumer.app.data.state.AuthenticationState
import kotlin.reflect.KClass

class AuthenticationViewModelProvider(
    private val fragment: Fragment,
    private val viewModelClass: KClass<out BaseMvRxViewModel<AuthenticationState>>,
    private val viewModelNameClass: KClass<*>
) :
    () -> BaseMvRxViewModel<AuthenticationState> {
    /**
     * The fragment must implement MvRxView, or the cast inside the subscription throws
     * ClassCastException on the first state emission.
     */
    override fun invoke(): BaseMvRxViewModel<AuthenticationState> {
        return MvRxViewModelProvider.get(
            viewModelClass.java,
            AuthenticationState::class.java,
            FragmentViewModelContext(
                activity = fragment.requireActivity(),
                args = fragment._fragmentArgsProvider(),
                fragment = fragment
            ),
            viewModelNameClass.java.name
        ).apply {
            // Re-render the fragment on every state change
            subscribe(fragment) { (fragment as MvRxView).M() }
        }
    }
}
