/*
 * Gets the AuthenticationState view model from the MvRx provider under the key that keyFactory
 * returns, then subscribes the fragment to it. Each invocation runs keyFactory again and adds
 * another subscription.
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

class ViewModelFactory(
    private val fragment: Fragment,
    private val viewModelClass: KClass<out BaseMvRxViewModel<AuthenticationState>>,
    private val keyFactory: Function0<String>
) : Function0<BaseMvRxViewModel<AuthenticationState>> {

    /**
     * Throws if the fragment is not attached to an activity, since requireActivity is called.
     */
    override fun invoke(): BaseMvRxViewModel<AuthenticationState> {
        // Activity-scoped view model; the fragment is invalidated on every state change
        val modelInstance = MvRxViewModelProvider.get(
            viewModelClass.java,
            AuthenticationState::class.java,
            ActivityViewModelContext(
                fragment.requireActivity(),
                fragment._fragmentArgsProvider()),
            keyFactory()
        )
        // The subscription follows the fragment's lifecycle, and the cast throws
        // ClassCastException unless the fragment implements MvRxView.
        modelInstance.subscribe(fragment) { (fragment as MvRxView).postInvalidate() }
        return modelInstance
    }
}
