/*
 * Fragment-scoped MvRx view model factory for RestaurantTimerState, keyed by the name of keyClass,
 * that subscribes the fragment so every state change triggers postInvalidate. The fragment must
 * already be attached, because requireActivity throws otherwise.
 */
package com.zendero.consumer.app.ui.fragments.discover

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.reflect.KClass

class RestaurantInactiveViewModelFactory<VM : BaseMvRxViewModel<RestaurantTimerState>>(
    private val fragment: Fragment,
    private val viewModelClass: KClass<VM>,
    private val keyClass: KClass<*>,
) : () -> VM {
    override fun invoke(): VM {
        val viewModel = MvRxViewModelProvider.get(
            viewModelClass.java,
            RestaurantTimerState::class.java,
            FragmentViewModelContext(
                fragment.requireActivity(),
                fragment._fragmentArgsProvider(),
                fragment,
            ),
            keyClass.java.name,
        )

        return viewModel.apply {
            // The cast requires the fragment to implement MvRxView; the subscription stops with
            // the fragment's lifecycle.
            subscribe(fragment) {
                (fragment as MvRxView).postInvalidate()
            }
        }
    }
}
