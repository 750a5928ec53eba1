/*
 * Gets or creates an activity-scoped MvRx view model of the class in kc, with HoldingOrderState as
 * its state type and keyProvider's string as the key. It then subscribes the fragment so that
 * every state change triggers postInvalidate. The context is built from the fragment's activity
 * and arguments, so invoke needs an attached fragment.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import app.holding.HoldingOrderState
import kotlin.reflect.KClass

class PlaceOrderViewModelProviderHolder(
    private val fragment: Fragment,
    private val kc: KClass<*>,
    private val keyProvider: () -> String
) {
    /**
     * kc is cast to a view model class over HoldingOrderState, so kc must name such a class for
     * the lookup to match. keyProvider is read on each call.
     */
    operator fun invoke(): BaseMvRxViewModel<*> {
        // The fragment must be an MvRxView, or the state callback throws ClassCastException.
        val viewModel: BaseMvRxViewModel<*> = MvRxViewModelProvider.get(
            kc.java as Class<out BaseMvRxViewModel<HoldingOrderState>>,
            HoldingOrderState::class.java,
            ActivityViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider()),
            keyProvider()
        )
        (viewModel as BaseMvRxViewModel<HoldingOrderState>).subscribe(fragment) { (fragment as MvRxView).postInvalidate() }
        return viewModel
    }
}
