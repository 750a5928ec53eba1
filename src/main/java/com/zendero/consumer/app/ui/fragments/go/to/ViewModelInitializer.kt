/*
 * Builds a MvRx view model for MenuTagCheckState from the fragment's activity and arguments,
 * stores it under a class-name key, and subscribes the fragment before returning it.
 */
package com.zendero.consumer.app.ui.fragments.go.to

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.zendero.consumer.app.ui.fragments.discover.MenuTagCheckState
import kotlin.jvm.functions.Function0
import kotlin.reflect.KClass

// Creates the fragment-scoped view model and redraws the fragment on every state change.
class ViewModelInitializer(
    private val fragment: Fragment,
    private val viewModelKClass: KClass<out BaseMvRxViewModel<MenuTagCheckState>>,
    private val viewModelClass: KClass<*>
) : Function0<BaseMvRxViewModel<MenuTagCheckState>> {
    override fun invoke(): BaseMvRxViewModel<MenuTagCheckState> {
        // viewModelKClass chooses the class to instantiate, while viewModelClass only supplies the
        // key name.
        val viewModelJavaClass = viewModelKClass.java
        // requireActivity throws IllegalStateException if the fragment is not attached, so invoke
        // only after attachment.
        val activity = fragment.requireActivity()
        // The fragment's MvRx arguments are passed on so that initial state creation can use them.
        val fragmentArgs = fragment._fragmentArgsProvider()
        val viewModelContext = FragmentViewModelContext(activity, fragmentArgs, fragment)
        // A fixed key means repeated calls from the same fragment get back the instance already
        // stored under it.
        val key = viewModelClass.java.name
        val viewModel = MvRxViewModelProvider.get(
            viewModelJavaClass,
            MenuTagCheckState::class.java,
            viewModelContext,
            key
        )
        // The fragment is the lifecycle owner of the subscription, and the cast throws
        // ClassCastException on the first update if the fragment is not an MvRxView.
        viewModel.subscribe(fragment) {
            (fragment as MvRxView).postInvalidate()
        }
        return viewModel
    }
}
