/*
 * Looks up, or creates, the MvRx view model holding PaymentState, using a FragmentViewModelContext
 * built from the fragment's activity and arguments. The key is the name of viewModelNameClass, so
 * callers passing the same class share one instance. Each state change then posts an invalidation
 * to the fragment.
 */
package com.zendero.consumer.app.ui.fragments.me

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
    private val viewModelNameClass: KClass<*>
) :
    () -> BaseMvRxViewModel<PaymentState> {
    /**
     * requireActivity throws IllegalStateException if this runs while the fragment is detached,
     * and the fragment must implement MvRxView.
     */
    override fun invoke(): BaseMvRxViewModel<PaymentState> {
        return MvRxViewModelProvider.get(
            viewModelClass.java,
            PaymentState::class.java,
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
