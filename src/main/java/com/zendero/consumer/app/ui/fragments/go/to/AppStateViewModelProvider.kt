/*
 * Gets a NavigationState view model scoped to the hosting activity, keyed by the string
 * keyProvider returns. It then subscribes the fragment so that state changes post an invalidate to
 * it.
 */
package com.zendero.consumer.app.ui.fragments.go.to

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import state.NavigationState
import kotlin.reflect.KClass

class AppStateViewModelProvider(
    private val fragment: Fragment,
    private val viewModelClass: KClass<out BaseMvRxViewModel<NavigationState>>,
    private val keyProvider: () -> String
) {
    
    fun provide(): BaseMvRxViewModel<NavigationState> {
        val activity = fragment.requireActivity()
        val args = fragment._fragmentArgsProvider()
        val viewModel = MvRxViewModelProvider.get(
            viewModelClass.java,
            NavigationState::class.java,
            ActivityViewModelContext(activity, args),
            keyProvider()
        )
        
        // The fragment must implement MvRxView or this cast fails when state arrives, and the
        // subscription follows the fragment's lifecycle.
        viewModel.subscribe(fragment) { (fragment as MvRxView).postInvalidate() }
        
        return viewModel
    }
}
