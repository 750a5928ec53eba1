/*
 * Creates or retrieves an activity-scoped MvRx view model for RestaurantMenuItemState, so
 * fragments of one activity that use the same key share one instance. The key comes from a
 * supplied function, called on each invoke. After it is obtained, the fragment subscribes so each
 * state change schedules a redraw.
 */
package com.zendero.consumer.app.ui.fragments.discover

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.zendero.consumer.app.data.state.RestaurantMenuItemState
import kotlin.reflect.KClass

class ViewModelDelegateFactory<VM : BaseMvRxViewModel<RestaurantMenuItemState>>(
    private val fragment: Fragment,
    private val viewModelClass: KClass<VM>,
    private val viewModelKey: () -> String,
) : () -> VM {
    override fun invoke(): VM {
        // No fragment is passed to ActivityViewModelContext, so the instance belongs to the
        // activity and can outlive this fragment.
        val viewModel = MvRxViewModelProvider.get(
            viewModelClass.java,
            RestaurantMenuItemState::class.java,
            ActivityViewModelContext(
                fragment.requireActivity(),
                fragment._fragmentArgsProvider(),
            ),
            viewModelKey(),
        )

        return viewModel.apply {
            // The cast requires the fragment to implement MvRxView or the callback throws.
            subscribe(fragment) {
                (fragment as MvRxView).postInvalidate()
            }
        }
    }
}
