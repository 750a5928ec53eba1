/*
 * Builds an authentication view model scoped to the fragment's activity each time it is invoked,
 * keyed by the string nameProvider returns at that moment. It then subscribes the fragment so
 * every state change asks it to redraw.
 */
package com.zendero.consumer.app.ui.fragments.me

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.zendero.consumer.app.data.state.AuthenticationState
import kotlin.reflect.KClass

class AuthenticationViewModelFactory(
    private val fragment: Fragment,
    private val viewModelClass: KClass<out BaseMvRxViewModel<AuthenticationState>>,
    private val nameProvider: () -> String
) : () -> BaseMvRxViewModel<AuthenticationState> {
    override fun invoke(): BaseMvRxViewModel<AuthenticationState> {
        // Activity scope means fragments in one activity that pass the same key share a single
        // instance.
        val viewModel = MvRxViewModelProvider.get(
            viewModelClass.java,
            AuthenticationState::class.java,
            ActivityViewModelContext(
                fragment.requireActivity(),
                fragment._fragmentArgsProvider()
            ),
            key = nameProvider.invoke()
        )
        // The fragment must implement MvRxView or this cast throws; the subscription is tied to
        // the fragment as lifecycle owner.
        viewModel.subscribe(fragment) { (fragment as MvRxView).postInvalidate() }
        return viewModel
    }
}
