/*
 * Gets or creates an activity-scoped MvRx view model over ProfileState, using a key from the
 * lambda, and subscribes the fragment so that each state change posts an invalidate.
 */
package com.zendero.consumer.app.ui.fragments.dinn.cash

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.zendero.consumer.app.data.state.ProfileState
import kotlin.reflect.KClass

class ProfileViewModelProvider(
    private val fragment: Fragment,
    private val viewModelClass: KClass<out BaseMvRxViewModel<ProfileState>>,
    private val key: () -> String
) : () -> BaseMvRxViewModel<ProfileState> {
    override operator fun invoke(): BaseMvRxViewModel<ProfileState> {
        val viewModel = MvRxViewModelProvider.get(
            viewModelClass.java,
            ProfileState::class.java,
            ActivityViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider()),
            key()
        )

        // The cast throws if the fragment is not an MvRxView. The subscription follows the
        // fragment's lifecycle.
        viewModel.subscribe(fragment) { (fragment as MvRxView).postInvalidate() }

        return viewModel
    }
}
