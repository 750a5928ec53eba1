/*
 * Builds a ReferralProgramState view model scoped to the fragment, keyed by the Java class name of
 * nameClass, and subscribes the fragment so each state change triggers postInvalidate. Each invoke
 * asks the provider again, so the returned instance depends on its scope and key.
 */
package com.zendero.consumer.app.ui.fragments.me

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.reflect.KClass

class OneTimeViewModelFactory(
    private val fragment: Fragment,
    private val viewModelClass: KClass<out BaseMvRxViewModel<ReferralProgramState>>,
    private val nameClass: KClass<out BaseMvRxViewModel<*>>
) : () -> BaseMvRxViewModel<ReferralProgramState> {
    override fun invoke(): BaseMvRxViewModel<ReferralProgramState> {
        // With the same fragment and key, this lookup yields the same scoped instance.
        val viewModel = MvRxViewModelProvider.get(
            viewModelClass.java,
            ReferralProgramState::class.java,
            FragmentViewModelContext(
                fragment.requireActivity(),
                fragment._fragmentArgsProvider(),
                fragment
            ),
            key = nameClass.java.name
        )
        // The fragment must be an MvRxView, or this cast throws.
        viewModel.subscribe(fragment) { (fragment as MvRxView).postInvalidate() }
        return viewModel
    }
}
