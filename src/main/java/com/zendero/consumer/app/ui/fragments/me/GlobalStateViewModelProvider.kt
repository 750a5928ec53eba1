/*
 * Obtains the fragment-scoped MvRx view model holding PaymentMethodState, keyed by the name of
 * viewModelNameClass so that a second lookup under that key returns the same instance. It then
 * subscribes the fragment so that every new state posts an invalidation.
 */
package com.zendero.consumer.app.ui.fragments.me

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.reflect.KClass

class GlobalStateViewModelProvider(
    private val fragment: Fragment,
    private val viewModelClass: KClass<out BaseMvRxViewModel<PaymentMethodState>>,
    private val viewModelNameClass: KClass<*>
) :
    () -> BaseMvRxViewModel<PaymentMethodState> {
    /**
     * The fragment must implement MvRxView, or the cast in the subscription throws
     * ClassCastException when the first state arrives.
     */
    override fun invoke(): BaseMvRxViewModel<PaymentMethodState> {
        return MvRxViewModelProvider.get(
            viewModelClass.java,
            PaymentMethodState::class.java,
            FragmentViewModelContext(
                activity = fragment.requireActivity(),
                args = fragment._fragmentArgsProvider(),
                fragment = fragment
            ),
            viewModelNameClass.java.name
        ).apply {
            // Re-render the fragment on every state change
            subscribe(fragment) { (fragment as MvRxView).postInvalidate() }
        }
    }
}
