/*
 * Resolves the activity-scoped MvRx view model holding FavoriteState, under the key from
 * viewModelKey. It subscribes so that each state emission calls postInvalidate on the fragment.
 */
package com.zendero.consumer.app.ui.fragments.go.to

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.zendero.consumer.app.data.state.FavoriteState
import kotlin.reflect.KClass

/**
 * Gets the activity-scoped view model for [FavoriteState] and invalidates
 * the fragment's view on each state change.
 */
class FavoriteStateViewModelProvider(
    private val fragment: Fragment,
    private val viewModelClass: KClass<out BaseMvRxViewModel<FavoriteState>>,
    private val viewModelKey: () -> String
) : () -> BaseMvRxViewModel<FavoriteState> {
    /**
     * requireActivity throws if the fragment is detached. The subscriber's cast fails unless the
     * fragment is an MvRxView. Repeated calls add duplicate subscriptions.
     */
    override fun invoke(): BaseMvRxViewModel<FavoriteState> {
        val host = fragment.requireActivity()
        val owner = fragment._fragmentArgsProvider()
        val viewModel = MvRxViewModelProvider.get(
            viewModelClass.java,
            FavoriteState::class.java,
            ActivityViewModelContext(host, owner),
            viewModelKey()
        )
        // The subscription uses the fragment as its lifecycle owner.
        viewModel.subscribe(fragment) { (fragment as MvRxView).postInvalidate() }
        return viewModel
    }
}
