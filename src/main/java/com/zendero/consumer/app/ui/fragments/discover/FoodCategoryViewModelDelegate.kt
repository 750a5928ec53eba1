/*
 * Gives a fragment an activity-scoped MvRx view model that holds FoodCategoryState. Each invoke
 * fetches or creates it under the keyProvider key. It then subscribes with the fragment as
 * lifecycle owner, so every state change posts an invalidate.
 */
package com.zendero.consumer.app.ui.fragments.discover

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.zendero.consumer.app.data.state.FoodCategoryState
import kotlin.reflect.KClass

class FoodCategoryViewModelDelegate<VM : BaseMvRxViewModel<FoodCategoryState>>(
    private val fragment: Fragment,
    private val viewModelClass: KClass<VM>,
    private val keyProvider: () -> String,
) : () -> VM {
    override fun invoke(): VM {
        val activity = fragment.requireActivity()
        val fragmentArgs = fragment._fragmentArgsProvider()

        // The same key within one activity returns the same instance. The fragment must be
        // attached, and it must implement MvRxView for the cast below.
        val viewModel = MvRxViewModelProvider.get(
            viewModelClass.java,
            FoodCategoryState::class.java,
            ActivityViewModelContext(activity, fragmentArgs),
            keyProvider()
        )

        // Redraw the fragment on every state change
        viewModel.subscribe(fragment) { (fragment as MvRxView).postInvalidate() }
        return viewModel
    }
}
