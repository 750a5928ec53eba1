/*
 * Fetches or creates an activity-scoped MvRx view model holding ProfileState, found under a
 * caller-supplied key, and redraws the fragment on each state change. Each call takes the class,
 * the host activity, the fragment arguments and the key. It passes them to MvRxViewModelProvider
 * and subscribes the fragment so that state updates post an invalidate.
 */
package com.zendero.consumer.app.ui.fragments.dialog

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.zendero.consumer.app.data.state.ProfileState
import kotlin.reflect.KClass

class ProfileViewModelFactory(
    private val fragment: Fragment,
    private val viewModelClass: KClass<*>,
    private val keyProvider: () -> String
) : () -> BaseMvRxViewModel<ProfileState> {
    override fun invoke(): BaseMvRxViewModel<ProfileState> {
        // The cast to the ProfileState view model type happens at the provider call and is not
        // checked against the state type.
        val javaClass = viewModelClass.java
        // requireActivity throws when the fragment is detached.
        val activity = fragment.requireActivity()
        val args = fragment._fragmentArgsProvider()
        val key = keyProvider()
        // The last two parameters keep their defaults
        val vm = MvRxViewModelProvider.get(
            javaClass as Class<out BaseMvRxViewModel<ProfileState>>,
            ProfileState::class.java,
            ActivityViewModelContext(activity, args),
            key
        )
        // The callback casts the fragment to MvRxView, so the fragment must implement it.
        vm.subscribe(fragment) { (fragment as MvRxView).postInvalidate() }
        return vm
    }
}
