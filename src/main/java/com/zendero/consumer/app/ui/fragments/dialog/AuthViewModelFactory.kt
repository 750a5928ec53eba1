package com.zendero.consumer.app.ui.fragments.dialog

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.a0_2
import com.airbnb.mvrx.a_2
import com.airbnb.mvrx.c_2
import com.airbnb.mvrx.e0_2
import com.airbnb.mvrx.k_2
import com.zendero.consumer.app.data.state.AuthenticationState
import kotlin.reflect.KClass

class AuthViewModelFactory(
    private val fragment: Fragment,
    private val viewModelClass: KClass<*>,
    private val keyProvider: () -> String
) : () -> c_2<AuthenticationState> {
    /**
     * Each call obtains the AuthenticationState view model again and attaches a new subscription.
     */
    override fun invoke(): c_2<AuthenticationState> {
        val javaClass = viewModelClass.java
        // Fails with IllegalStateException when the fragment has no activity.
        val activity = fragment.requireActivity()
        val args = k_2.a(fragment)
        val key = keyProvider()
        // mask 48 leaves the last two parameters at their defaults
        val vm = e0_2.c(
            e0_2.a,
            javaClass,
            AuthenticationState::class.java,
            a_2(activity, args),
            key,
            false,
            null,
            48,
            null
        )
        // The fragment must implement a0_2, or the cast in the callback throws.
        vm.subscribe(fragment) { (fragment as a0_2).M() }
        return vm
    }
}
