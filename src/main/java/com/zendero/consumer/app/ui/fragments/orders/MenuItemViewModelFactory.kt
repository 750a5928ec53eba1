package com.zendero.consumer.app.ui.fragments.orders

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx._fragmentArgsProvider
import com.zendero.consumer.app.data.state.RestaurantMenuItemState
import kotlin.reflect.KClass

internal class MenuItemViewModelFactory<VM : BaseMvRxViewModel<RestaurantMenuItemState>>(
    private val fragment: Fragment,
    private val viewModelClass: KClass<VM>,
    private val keyProvider: () -> String
) : () -> VM {
    override fun invoke(): VM {
        // Scoped to the hosting activity rather than to this fragment
        val viewModelContext = ActivityViewModelContext(
            fragment.requireActivity(),
            fragment._fragmentArgsProvider()
        )
        // Because the scope is the activity, the same key yields the same view model instance for
        // every fragment of that activity.
        return MvRxViewModelProvider.get(
            viewModelClass.java,
            RestaurantMenuItemState::class.java,
            viewModelContext,
            keyProvider.invoke()
        ).apply {
            // The fragment must implement MvRxView, or this cast fails on each state update.
            subscribe(fragment) { (fragment as MvRxView).postInvalidate() }
        }
    }
}
