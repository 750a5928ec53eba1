/*
 * Gets the PaymentState view model for a fragment through MvRx. Each call builds a
 * FragmentViewModelContext from the host activity and the fragment's arguments, then fetches the
 * instance stored under viewModelClass's name, then subscribes the fragment to it.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.zendero.consumer.app.data.state.PaymentState
import kotlin.reflect.KClass

// Creates the fragment-scoped view model and redraws the fragment on every state change.
class PaymentViewModelProvider(
    private val fragment: Fragment,
    private val vmClass: KClass<out BaseMvRxViewModel<PaymentState>>,
    private val viewModelClass: KClass<*>
) : () -> BaseMvRxViewModel<PaymentState> {

    override fun invoke(): BaseMvRxViewModel<PaymentState> {
        val argsClass = PaymentState::class.java
        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // must run after attachment.
        val activity = fragment.requireActivity()
        val arguments = fragment._fragmentArgsProvider()
        val fragmentViewModelContext = FragmentViewModelContext(
            activity = activity,
            args = arguments,
            fragment = fragment
        )

        // viewModelClass's name is the store key, so a later call with the same key returns the
        // stored instance.
        val viewModel = MvRxViewModelProvider.get(
            vmClass.java,
            argsClass,
            fragmentViewModelContext,
            viewModelClass.java.name
        )
        // The cast throws ClassCastException unless the fragment implements MvRxView.
        viewModel.subscribe(fragment) {
            (fragment as MvRxView).postInvalidate()
        }
        return viewModel
    }

}
