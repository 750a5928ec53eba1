/*
 * Obtains the MvRx view model holding ProfileState through an ActivityViewModelContext, so it is
 * shared by every fragment of the same activity that asks with the same key. The key comes from
 * the viewModelName function, for example a ViewModelClassNameProvider. The fragment is then
 * subscribed so that it receives each new state.
 */
package com.zendero.consumer.app.ui.fragments.me

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.zendero.consumer.app.data.state.ProfileState
import kotlin.reflect.KClass

class ProfileViewModelProvider(
    private val fragment: Fragment,
    private val viewModelClass: KClass<out BaseMvRxViewModel<ProfileState>>,
    private val viewModelName: () -> String
) :
    () -> BaseMvRxViewModel<ProfileState> {
    /**
     * viewModelName is called once per invocation, and the fragment must implement MvRxView for
     * the subscription's cast to succeed.
     */
    override fun invoke(): BaseMvRxViewModel<ProfileState> {
        return MvRxViewModelProvider.get(
            viewModelClass.java,
            ProfileState::class.java,
            ActivityViewModelContext(
                fragment.requireActivity(),
                fragment._fragmentArgsProvider()
            ),
            viewModelName()
        ).apply {
            // Re-render the fragment on every state change
            subscribe(fragment) { (fragment as MvRxView).M() }
        }
    }
}
