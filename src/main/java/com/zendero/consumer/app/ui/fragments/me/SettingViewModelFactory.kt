/*
 * Builds a settings view model scoped to the given fragment and keyed by the Java class name of
 * nameClass, then subscribes the fragment so each state change triggers postInvalidate. The key
 * comes from nameClass, not viewModelClass.
 */
package com.zendero.consumer.app.ui.fragments.me

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.zendero.consumer.app.data.state.SettingState
import kotlin.reflect.KClass

class SettingViewModelFactory(
    private val fragment: Fragment,
    private val viewModelClass: KClass<out BaseMvRxViewModel<SettingState>>,
    private val nameClass: KClass<out BaseMvRxViewModel<*>>
) : () -> BaseMvRxViewModel<SettingState> {
    override fun invoke(): BaseMvRxViewModel<SettingState> {
        // Fragment scope gives each fragment its own instance, even when two fragments share the
        // key.
        val viewModel = MvRxViewModelProvider.get(
            viewModelClass.java,
            SettingState::class.java,
            FragmentViewModelContext(
                fragment.requireActivity(),
                fragment._fragmentArgsProvider(),
                fragment
            ),
            key = nameClass.java.name
        )
        // The cast throws unless the fragment implements MvRxView; the fragment acts as lifecycle
        // owner.
        viewModel.subscribe(fragment) { (fragment as MvRxView).postInvalidate() }
        return viewModel
    }
}
