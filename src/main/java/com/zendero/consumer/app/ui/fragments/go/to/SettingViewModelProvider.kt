/*
 * Gets a SettingState view model scoped to the fragment, keyed by keyClass's fully qualified Java
 * name. It then subscribes the fragment so that state changes post an invalidate to it.
 */
package com.zendero.consumer.app.ui.fragments.go.to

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
    private val keyClass: KClass<*>
) {
    
    fun provide(): BaseMvRxViewModel<SettingState> {
        val activity = fragment.requireActivity()
        val args = fragment._fragmentArgsProvider()
        val viewModel = MvRxViewModelProvider.get(
            viewModelClass.java,
            SettingState::class.java,
            FragmentViewModelContext(activity, args, fragment),
            keyClass.java.name
        )
        
        // The fragment must implement MvRxView, and the subscription follows the fragment's
        // lifecycle.
        viewModel.subscribe(fragment) { (fragment as MvRxView).postInvalidate() }
        
        return viewModel
    }
}
