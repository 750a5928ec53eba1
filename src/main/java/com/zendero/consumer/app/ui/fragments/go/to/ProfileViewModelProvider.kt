/*
 * Gets a ProfileState view model scoped to the hosting activity, so fragments in that activity
 * that ask with the same key share one instance. It then subscribes this fragment so that state
 * changes post an invalidate.
 */
package com.zendero.consumer.app.ui.fragments.go.to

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
    private val keyProvider: () -> String
) {
    
    fun provide(): BaseMvRxViewModel<ProfileState> {
        val activity = fragment.requireActivity()
        val args = fragment._fragmentArgsProvider()
        // keyProvider is called anew on each provide call, so the key can differ between calls.
        val viewModel = MvRxViewModelProvider.get(
            viewModelClass.java,
            ProfileState::class.java,
            ActivityViewModelContext(activity, args),
            keyProvider()
        )
        
        viewModel.subscribe(fragment) { (fragment as MvRxView).postInvalidate() }
        
        return viewModel
    }
}
