/*
 * Supplies an activity-scoped view model over AuthenticationState for a fragment. Each invoke asks
 * MvRxViewModelProvider for the instance under the key from keyProvider, subscribes the fragment
 * to it and returns it.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.zendero.consumer.app.data.state.AuthenticationState
import kotlin.reflect.KClass

// Resolves the activity-scoped view model and redraws the fragment on every state change.
class AuthenticationViewModelLazy(
    private val fragment: Fragment,
    private val viewModelKClass: KClass<out BaseMvRxViewModel<AuthenticationState>>,
    private val keyProvider: () -> String
) : () -> BaseMvRxViewModel<AuthenticationState> {

    override fun invoke(): BaseMvRxViewModel<AuthenticationState>  {
        // Building the context from requireActivity ties the instance to the activity, not the
        // fragment; requireActivity throws IllegalStateException if the fragment is not attached.
        val viewModel = MvRxViewModelProvider.get(
            viewModelClass = viewModelKClass.java,
            AuthenticationState::class.java,
            viewModelContext = ActivityViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider()),
            keyProvider.invoke()
        )
        // The cast requires the fragment to implement MvRxView, or the first state emission throws
        // ClassCastException.
        viewModel.subscribe(fragment) {
            (fragment as MvRxView).postInvalidate()
        }
        return viewModel
    }

}
