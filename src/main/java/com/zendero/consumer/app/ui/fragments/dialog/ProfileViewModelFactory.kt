package com.zendero.consumer.app.ui.fragments.dialog

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.a0_2
import com.airbnb.mvrx.a_2
import com.airbnb.mvrx.c_2
import com.airbnb.mvrx.e0_2
import com.airbnb.mvrx.k_2
import com.zendero.consumer.app.data.state.ProfileState
import kotlin.reflect.KClass

/**
 * Obtains the ProfileState view model from the host activity and fragment arguments, under
 * keyProvider's key.
 */
class ProfileViewModelFactory(
    private val fragment: Fragment,
    private val viewModelClass: KClass<*>,
    private val keyProvider: () -> String
) : () -> c_2<ProfileState> {
    override fun invoke(): c_2<ProfileState> {
        val javaClass = viewModelClass.java
        // Throws IllegalStateException if the fragment is not attached to an activity.
        val activity = fragment.requireActivity()
        val args = k_2.a(fragment)
        val key = keyProvider()
        // mask 48 leaves the last two parameters at their defaults
        val vm = e0_2.c(
            e0_2.a,
            javaClass,
            ProfileState::class.java,
            a_2(activity, args),
            key,
            false,
            null,
            48,
            null
        )
        // The callback casts the fragment to a0_2, so the fragment must implement it.
        vm.subscribe(fragment) { (fragment as a0_2).M() }
        return vm
    }
}
