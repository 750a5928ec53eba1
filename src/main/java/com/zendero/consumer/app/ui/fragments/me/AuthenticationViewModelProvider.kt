/*
 * Supplies a fragment-scoped MvRx view model holding AuthenticationState. Invoking it asks
 * MvRxViewModelProvider for the given class inside a FragmentViewModelContext built from the
 * fragment's activity, arguments and the fragment itself, keyed by the name class's JVM name. It
 * then subscribes the fragment so each state change posts an invalidate.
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

class AuthenticationViewModelProvider<VM : BaseMvRxViewModel<AuthenticationState>>(
    private val fragment: Fragment,
    private val viewModelClass: KClass<VM>,
    private val nameClass: KClass<*>
) : () -> VM {
    override fun invoke(): VM {
        // The fragment must implement MvRxView or the cast in the subscriber throws
        // ClassCastException, and each invoke adds one more subscription.
        return MvRxViewModelProvider
            .get(
                viewModelClass.java,
                AuthenticationState::class.java,
                FragmentViewModelContext(
                    fragment.requireActivity(),
                    fragment._fragmentArgsProvider(),
                    fragment
                ),
                nameClass.java.name
            ).apply { subscribe(fragment) { (fragment as MvRxView).postInvalidate() } }
    }
}
