/*
 * Gets a RestaurantTimerState view model scoped to the fragment itself rather than its activity,
 * keyed by keyClass's fully qualified Java name. It then subscribes the fragment so that state
 * changes post an invalidate to it.
 */
package com.zendero.consumer.app.ui.fragments.go.to

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.zendero.consumer.app.ui.fragments.discover.RestaurantTimerState
import kotlin.reflect.KClass

class DiscoverViewModelProvider(
    private val fragment: Fragment,
    private val viewModelClass: KClass<out BaseMvRxViewModel<RestaurantTimerState>>,
    private val keyClass: KClass<*>
) {
    
    fun provide(): BaseMvRxViewModel<RestaurantTimerState> {
        val activity = fragment.requireActivity()
        val args = fragment._fragmentArgsProvider()
        // Because the key is a class name, calls for the same fragment with the same keyClass
        // resolve to one shared instance.
        val viewModel = MvRxViewModelProvider.get(
            viewModelClass.java,
            RestaurantTimerState::class.java,
            FragmentViewModelContext(activity, args, fragment),
            keyClass.java.name
        )
        
        // The fragment must implement MvRxView or this cast fails.
        viewModel.subscribe(fragment) { (fragment as MvRxView).postInvalidate() }
        
        return viewModel
    }
}
