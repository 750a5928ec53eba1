package com.zendero.consumer.app.ui.fragments.unread

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.zendero.consumer.app.data.state.OrderState
import kotlin.reflect.KClass

class OrderStateViewModelProvider(
    private val fragment: Fragment,
    private val viewModelClass: KClass<*>,
    private val keyProvider: () -> String
) : () -> BaseMvRxViewModel<*> {
    /**
     * Activity-scoped and keyed by keyProvider; viewModelClass must use OrderState, as the cast is
     * unchecked.
     */
    override fun invoke(): BaseMvRxViewModel<*> {
        @Suppress("UNCHECKED_CAST")
        val viewModel = MvRxViewModelProvider.get(
            viewModelClass.java as Class<BaseMvRxViewModel<OrderState>>,
            OrderState::class.java,
            ActivityViewModelContext(
                fragment.requireActivity(),
                fragment._fragmentArgsProvider()
            ),
            keyProvider()
        )
        // Redraws on every state change; fragment must implement MvRxView or the cast throws.
        viewModel.subscribe(fragment) { _ ->
            (fragment as MvRxView).postInvalidate()
        }
        return viewModel
    }
}
