/*
 * Looks up the LocationState view model kept in the host activity's scope under the key from
 * keyProvider and couples the fragment's redraws to it. The private method builds the activity
 * context from requireActivity() and the fragment's arguments and passes it with both classes to
 * MvRxViewModelProvider.get. It then subscribes with the fragment as lifecycle owner.
 */
package com.zendero.consumer.app.ui.fragments.discover

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.zendero.consumer.app.gps.state.LocationState
import kotlin.reflect.KClass

/**
 * requireActivity() throws if the fragment is detached, and the cast in the subscriber throws if
 * the fragment is not an MvRxView.
 */
internal class LocationStateViewModelProvider(
    private val fragment: Fragment,
    private val viewModelClass: KClass<out BaseMvRxViewModel<LocationState>>,
    private val keyProvider: () -> String
) : Function0<BaseMvRxViewModel<LocationState>> {
    /**
     * keyProvider is read again on every call, and each call subscribes once more.
     */
    override operator fun invoke(): BaseMvRxViewModel<LocationState> =
        provideLocationStateViewModel()

    // Activity-scoped view model; the fragment is invalidated on every state change.
    private fun provideLocationStateViewModel(): BaseMvRxViewModel<LocationState> =
        MvRxViewModelProvider.get(
            viewModelClass = viewModelClass.java,
            stateClass = LocationState::class.java,
            viewModelContext = ActivityViewModelContext(
                fragment.requireActivity(),
                fragment._fragmentArgsProvider()
            ),
            key = keyProvider()
        ).apply { subscribe(fragment) { (fragment as MvRxView).postInvalidate() } }
}
