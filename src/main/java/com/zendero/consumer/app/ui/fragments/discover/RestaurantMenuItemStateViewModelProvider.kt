/*
 * Obtains the RestaurantMenuItemState view model from the host activity's scope, keyed by
 * keyProvider's string, and makes the fragment re-render from it. Its private lookup combines
 * requireActivity(), the fragment's arguments, the view model class and the state class into a
 * MvRxViewModelProvider.get call. It then subscribes on the returned model with the fragment as
 * owner, so the fragment's lifecycle bounds the subscription.
 */
package com.zendero.consumer.app.ui.fragments.discover

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.zendero.consumer.app.data.state.RestaurantMenuItemState
import kotlin.reflect.KClass

/**
 * Needs an attached fragment that implements MvRxView; otherwise requireActivity() or the cast
 * throws.
 */
internal class RestaurantMenuItemStateViewModelProvider(
    private val fragment: Fragment,
    private val viewModelClass: KClass<out BaseMvRxViewModel<RestaurantMenuItemState>>,
    private val keyProvider: () -> String
) : Function0<BaseMvRxViewModel<RestaurantMenuItemState>> {
    /**
     * Calling it twice performs the lookup twice and leaves two subscriptions.
     */
    override operator fun invoke(): BaseMvRxViewModel<RestaurantMenuItemState> =
        provideRestaurantMenuItemStateViewModel()

    // Activity-scoped view model; the fragment is invalidated on every state change.
    private fun provideRestaurantMenuItemStateViewModel(): BaseMvRxViewModel<RestaurantMenuItemState> =
        MvRxViewModelProvider.get(
            viewModelClass = viewModelClass.java,
            stateClass = RestaurantMenuItemState::class.java,
            viewModelContext = ActivityViewModelContext(
                fragment.requireActivity(),
                fragment._fragmentArgsProvider()
            ),
            key = keyProvider()
        ).apply { subscribe(fragment) { (fragment as MvRxView).postInvalidate() } }
}
