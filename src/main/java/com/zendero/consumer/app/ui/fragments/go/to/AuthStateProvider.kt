/*
 * Resolves the activity-scoped MvRx view model holding AuthenticationState and ties the fragment's
 * redraw to it. invoke looks up or creates the instance under the key from viewModelKey, then
 * subscribes so that each state emission calls postInvalidate on the fragment.
 */
package com.zendero.consumer.app.ui.fragments.go.to

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.zendero.consumer.app.data.state.AuthenticationState
import kotlin.reflect.KClass

/**
 * Gets the activity-scoped view model for [AuthenticationState] and invalidates
 * the fragment's view on each state change.
 */
class AuthStateProvider(
    private val fragment: Fragment,
    private val viewModelClass: KClass<out BaseMvRxViewModel<AuthenticationState>>,
    private val viewModelKey: () -> String
) : () -> BaseMvRxViewModel<AuthenticationState> {
    /**
     * The fragment must be attached, because requireActivity throws otherwise. It must also
     * implement MvRxView, or the cast in the subscriber fails. Each call registers one more
     * subscription.
     */
    override fun invoke(): BaseMvRxViewModel<AuthenticationState> {
        val host = fragment.requireActivity()
        val owner = fragment._fragmentArgsProvider()
        val viewModel = MvRxViewModelProvider.get(
            viewModelClass.java,
            AuthenticationState::class.java,
            ActivityViewModelContext(host, owner),
            viewModelKey()
        )
        viewModel.subscribe(fragment) { (fragment as MvRxView).postInvalidate() }
        return viewModel
    }
}
