/*
 * Supplies a fragment-scoped MvRx view model holding CompleteProfileState. Invoking it gets the
 * view model from MvRxViewModelProvider in a FragmentViewModelContext of the fragment's activity,
 * arguments and fragment, keyed by the name class's JVM name, and subscribes the fragment to post
 * an invalidate on every state change.
 */
package com.zendero.consumer.app.ui.fragments.me

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.reflect.KClass

class ProfileStateViewModelProvider<VM : BaseMvRxViewModel<CompleteProfileState>>(
    private val fragment: Fragment,
    private val viewModelClass: KClass<VM>,
    private val nameClass: KClass<*>
) : () -> VM {
    /**
     * Each invoke adds a subscription, and the fragment must implement MvRxView or the cast throws
     * ClassCastException.
     */
    override fun invoke(): VM {
        return MvRxViewModelProvider
            .get(
                viewModelClass.java,
                CompleteProfileState::class.java,
                FragmentViewModelContext(
                    fragment.requireActivity(),
                    fragment._fragmentArgsProvider(),
                    fragment
                ),
                nameClass.java.name
            ).apply { subscribe(fragment) { (fragment as MvRxView).postInvalidate() } }
    }
}
