/*
 * Fetches or creates an activity-scoped MvRx view model holding AuthenticationState and ties its
 * state changes to the fragment's redraw. Each call resolves the class, the host activity, the
 * fragment arguments and the key, in that order. It then asks MvRxViewModelProvider for the
 * instance under that key and subscribes so that every state change posts an invalidate to the
 * fragment.
 */
package com.zendero.consumer.app.ui.fragments.dialog

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.zendero.consumer.app.data.state.AuthenticationState
import kotlin.reflect.KClass

class AuthViewModelFactory(
    private val fragment: Fragment,
    private val viewModelClass: KClass<*>,
    private val keyProvider: () -> String
) : () -> BaseMvRxViewModel<AuthenticationState> {
    override fun invoke(): BaseMvRxViewModel<AuthenticationState> {
        @Suppress("UNCHECKED_CAST")
        val javaClass = viewModelClass.java as Class<out BaseMvRxViewModel<AuthenticationState>>
        // requireActivity throws if the fragment is not attached, so invoke only after the
        // fragment is attached.
        val activity = fragment.requireActivity()
        val args = fragment._fragmentArgsProvider()
        val key = keyProvider()
        // The last two parameters keep their defaults
        val vm = MvRxViewModelProvider.get(
            javaClass,
            AuthenticationState::class.java,
            ActivityViewModelContext(activity, args),
            key
        )
        // The fragment must implement MvRxView, or the cast in the callback throws.
        vm.subscribe(fragment) { (fragment as MvRxView).postInvalidate() }
        return vm
    }
}
