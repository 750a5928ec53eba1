/*
 * Resolves the activity-scoped MvRx view model whose state is EnterLocationState. It looks up or
 * creates the instance under the key from viewModelKey, then redraws the fragment on each state
 * change.
 */
package com.zendero.consumer.app.ui.fragments.go.to

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import app.location.state.EnterLocationState
import kotlin.reflect.KClass

/**
 * Gets the activity-scoped view model for [EnterLocationState] and invalidates
 * the fragment's view on each state change.
 */
class FavoriteStateProvider(
    private val fragment: Fragment,
    private val viewModelClass: KClass<out BaseMvRxViewModel<EnterLocationState>>,
    private val viewModelKey: () -> String
) : () -> BaseMvRxViewModel<EnterLocationState> {
    /**
     * The fragment must be attached and must implement MvRxView. Each call registers another
     * subscription.
     */
    override fun invoke(): BaseMvRxViewModel<EnterLocationState> {
        val host = fragment.requireActivity()
        val owner = fragment._fragmentArgsProvider()
        val viewModel = MvRxViewModelProvider.get(
            viewModelClass.java,
            EnterLocationState::class.java,
            ActivityViewModelContext(host, owner),
            viewModelKey()
        )
        // The subscription is bound to the fragment as its lifecycle owner.
        viewModel.subscribe(fragment) { (fragment as MvRxView).postInvalidate() }
        return viewModel
    }
}
