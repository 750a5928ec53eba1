/*
 * Resolves the activity-scoped MvRx view model holding RestaurantMenuItemState, looking it up or
 * creating it under the key from viewModelKey. It then redraws the fragment whenever that state
 * changes.
 */
package com.zendero.consumer.app.ui.fragments.go.to

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.zendero.consumer.app.data.state.RestaurantMenuItemState
import kotlin.reflect.KClass

/**
 * Gets the activity-scoped view model for [RestaurantMenuItemState] and invalidates
 * the fragment's view on each state change.
 */
class MenuItemStateProvider(
    private val fragment: Fragment,
    private val viewModelClass: KClass<out BaseMvRxViewModel<RestaurantMenuItemState>>,
    private val viewModelKey: () -> String
) : () -> BaseMvRxViewModel<RestaurantMenuItemState> {
    /**
     * The fragment must be attached and must implement MvRxView. Calling this twice adds a second
     * subscription.
     */
    override fun invoke(): BaseMvRxViewModel<RestaurantMenuItemState> {
        val host = fragment.requireActivity()
        val owner = fragment._fragmentArgsProvider()
        // Because the context is activity-scoped, fragments of the same activity that use the same
        // key share one instance.
        val viewModel = MvRxViewModelProvider.get(
            viewModelClass.java,
            RestaurantMenuItemState::class.java,
            ActivityViewModelContext(host, owner),
            viewModelKey()
        )
        viewModel.subscribe(fragment) { (fragment as MvRxView).postInvalidate() }
        return viewModel
    }
}
