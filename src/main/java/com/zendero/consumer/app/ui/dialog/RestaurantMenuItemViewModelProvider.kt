package com.zendero.consumer.app.ui.dialog

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx._fragmentArgsProvider
import com.zendero.consumer.app.data.state.RestaurantMenuItemState
import kotlin.reflect.KClass

class RestaurantMenuItemViewModelProvider(
    private val fragment: Fragment,
    private val viewModelClass: KClass<out BaseMvRxViewModel<RestaurantMenuItemState>>,
    private val viewModelClassName: () -> String,
) : () -> BaseMvRxViewModel<RestaurantMenuItemState> {
    /**
     * Each call fetches the activity-scoped instance and subscribes the fragment again. The
     * fragment must also be an MvRxView, or the callback throws ClassCastException.
     */
    override fun invoke(): BaseMvRxViewModel<RestaurantMenuItemState> {
        // Throws IllegalStateException if the fragment is not attached to an activity.
        val activity = fragment.requireActivity()
        val viewModel = MvRxViewModelProvider.get(
            viewModelClass.java,
            RestaurantMenuItemState::class.java,
            ActivityViewModelContext(activity, fragment._fragmentArgsProvider()),
            viewModelClassName(),
        )
        // Re-render the owning view whenever the activity-scoped state changes
        viewModel.subscribe(fragment) { (fragment as MvRxView).postInvalidate() }
        return viewModel
    }
}
