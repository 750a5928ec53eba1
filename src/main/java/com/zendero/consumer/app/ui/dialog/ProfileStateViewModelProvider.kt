/*
 * Fetches or creates an activity-scoped MvRx view model over ProfileState and subscribes the
 * fragment to redraw on each state change. viewModelName is evaluated on every invoke to key the
 * lookup.
 */
package com.zendero.consumer.app.ui.dialog

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.zendero.consumer.app.data.state.ProfileState
import kotlin.reflect.KClass

class ProfileStateViewModelProvider<VM : BaseMvRxViewModel<ProfileState>>(
    private val fragment: Fragment,
    private val viewModelKClass: KClass<VM>,
    private val viewModelName: () -> String
) : Function0<VM> {
    override fun invoke(): VM {
        val viewModelKClass = viewModelKClass.java
        // requireActivity throws if the fragment is not attached, and the cast to MvRxView in the
        // subscription throws ClassCastException unless the fragment implements MvRxView.
        return MvRxViewModelProvider.get(
            viewModelKClass,
            ProfileState::class.java,
            ActivityViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider()),
            viewModelName()
        ).also { viewModel ->
            viewModel.subscribe(fragment) {
                (fragment as MvRxView).postInvalidate()
            }
        }
    }
}
