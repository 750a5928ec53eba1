/*
 * Gets or creates an OrderState view model scoped to the fragment, keyed by a class name, and
 * subscribes the fragment so each state change redraws it.
 */
package com.zendero.consumer.app.ui.fragments.orders

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx._fragmentArgsProvider
import com.zendero.consumer.app.data.state.OrderState
import kotlin.reflect.KClass

internal class OrderViewModelFactory<VM : BaseMvRxViewModel<OrderState>>(
    private val fragment: Fragment,
    private val viewModelClass: KClass<VM>,
    private val keyClass: KClass<*>
) : () -> VM {
    override fun invoke(): VM {
        // The key comes from keyClass, not viewModelClass, so calls with the same key class in
        // this fragment share one instance; requireActivity throws unless the fragment is
        // attached.
        return MvRxViewModelProvider.get(
            viewModelClass.java,
            OrderState::class.java,
            FragmentViewModelContext(
                fragment.requireActivity(),
                fragment._fragmentArgsProvider(),
                fragment
            ),
            keyClass.java.name
        ).apply {
            // The fragment must implement MvRxView; each state change calls its M().
            subscribe(fragment) { (fragment as MvRxView).postInvalidate() }
        }
    }
}
