/*
 * Gets or creates a fragment-scoped MvRx view model over PaymentState and subscribes the fragment
 * so that each state change posts an invalidate. Unlike the auth and profile providers, the key
 * comes from a class passed at construction rather than a lambda.
 */
package com.zendero.consumer.app.ui.fragments.dinn.cash

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.zendero.consumer.app.data.state.PaymentState
import kotlin.reflect.KClass

class PaymentViewModelProvider(
    private val fragment: Fragment,
    private val viewModelClass: KClass<out BaseMvRxViewModel<PaymentState>>,
    private val keyClass: KClass<*>
) : () -> BaseMvRxViewModel<PaymentState> {
    override operator fun invoke(): BaseMvRxViewModel<PaymentState> {
        // FragmentViewModelContext scopes the instance to this fragment rather than its activity.
        val viewModel = MvRxViewModelProvider.get(
            viewModelClass.java,
            PaymentState::class.java,
            FragmentViewModelContext(
                fragment.requireActivity(),
                fragment._fragmentArgsProvider(), fragment
            ),
            keyClass.java.name
        )

        viewModel.subscribe(fragment) { (fragment as MvRxView).postInvalidate() }

        return viewModel
    }
}
