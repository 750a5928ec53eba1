package com.zendero.consumer.app.ui.fragments.unread

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.zendero.consumer.app.data.state.RestaurantMenuItemState
import kotlin.reflect.KClass

class MenuItemViewModelProvider(
    private val fragment: Fragment,
    private val viewModelClass: KClass<*>,
    private val keyProvider: () -> String
) : () -> BaseMvRxViewModel<*> {
    /**
     * Activity-scoped lookup keyed by keyProvider, so equal keys in one activity yield the same
     * view model.
     */
    override fun invoke(): BaseMvRxViewModel<*> {
        @Suppress("UNCHECKED_CAST")
        val viewModel = MvRxViewModelProvider.get(
            viewModelClass.java as Class<BaseMvRxViewModel<RestaurantMenuItemState>>,
            RestaurantMenuItemState::class.java,
            ActivityViewModelContext(
                fragment.requireActivity(),
                fragment._fragmentArgsProvider()
            ),
            keyProvider()
        )
        // Every state change redraws the fragment, which must implement MvRxView or the cast
        // throws.
        viewModel.subscribe(fragment) { _ ->
            (fragment as MvRxView).postInvalidate()
        }
        return viewModel
    }
}
