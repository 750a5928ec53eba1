/*
 * Returns the MvRx view model holding SettingState, scoped to the fragment through a
 * FragmentViewModelContext and keyed by the name of viewModelNameClass, so callers that pass the
 * same class share one instance. The fragment is subscribed so that every new state posts an
 * invalidation.
 */
package com.zendero.consumer.app.ui.fragments.me

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.zendero.consumer.app.data.state.SettingState
import kotlin.reflect.KClass

class SettingViewModelProvider(
    private val fragment: Fragment,
    private val viewModelClass: KClass<out BaseMvRxViewModel<SettingState>>,
    private val viewModelNameClass: KClass<*>
) :
    () -> BaseMvRxViewModel<SettingState> {
    /**
     * requireActivity throws if the fragment is detached, and the cast throws ClassCastException
     * if the fragment is not an MvRxView.
     */
    override fun invoke(): BaseMvRxViewModel<SettingState> {
        return MvRxViewModelProvider.get(
            viewModelClass.java,
            SettingState::class.java,
            FragmentViewModelContext(
                activity = fragment.requireActivity(),
                args = fragment._fragmentArgsProvider(),
                fragment = fragment
            ),
            viewModelNameClass.java.name
        ).apply {
            // Re-render the fragment on every state change
            subscribe(fragment) { (fragment as MvRxView).postInvalidate() }
        }
    }
}
