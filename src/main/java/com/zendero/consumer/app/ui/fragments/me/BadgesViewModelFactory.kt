/*
 * Builds a badges view model scoped to the given fragment and keyed by the Java class name of
 * nameClass, then subscribes the fragment so each state change triggers postInvalidate. The key
 * comes from nameClass, not viewModelClass, so the two may differ.
 */
package com.zendero.consumer.app.ui.fragments.me

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.zendero.consumer.app.data.state.BadgesState
import kotlin.reflect.KClass

class BadgesViewModelFactory(
    private val fragment: Fragment,
    private val viewModelClass: KClass<out BaseMvRxViewModel<BadgesState>>,
    private val nameClass: KClass<out BaseMvRxViewModel<*>>
) : () -> BaseMvRxViewModel<BadgesState> {
    override fun invoke(): BaseMvRxViewModel<BadgesState> {
        // Fragment scope gives each fragment its own instance, even when two fragments use the
        // same key.
        val viewModel = MvRxViewModelProvider.get(
            viewModelClass.java,
            BadgesState::class.java,
            FragmentViewModelContext(
                fragment.requireActivity(),
                fragment._fragmentArgsProvider(),
                fragment
            ),
            key = nameClass.java.name
        )
        // The cast throws unless the fragment also implements MvRxView.
        viewModel.subscribe(fragment) { (fragment as MvRxView).postInvalidate() }
        return viewModel
    }
}
