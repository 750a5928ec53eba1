/*
 * Lazy factory for a CompleteProfileState view model scoped to one fragment. invoke builds a
 * FragmentViewModelContext from the activity, the fragment's arguments and the fragment itself. It
 * then fetches the model keyed by nameClass's JVM name and subscribes the fragment so that it
 * posts an invalidate on each change.
 */
package com.zendero.consumer.app.ui.fragments.me

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.reflect.KClass

// Resolves the fragment-scoped view model and redraws the fragment on every state change.
class ReferralViewModelProvider(private val fragment: Fragment, private val viewModelClass: KClass<out BaseMvRxViewModel<CompleteProfileState>>, private val nameClass: KClass<*>) : Function0<BaseMvRxViewModel<CompleteProfileState>> {
  override fun invoke(): BaseMvRxViewModel<CompleteProfileState> {
    val activity = fragment.requireActivity()
    val args = fragment._fragmentArgsProvider()
    // Passing the fragment binds the model to this fragment, so another fragment that uses the
    // same key gets its own instance.
    val viewModelContext = FragmentViewModelContext(activity, args, fragment)
    val viewModelJavaClass = viewModelClass.java
    val stateClass = CompleteProfileState::class.java
    // The JVM binary name is fully qualified, and a nested class yields Outer$Inner.
    val name = nameClass.java.name
    val mvRxViewModel = MvRxViewModelProvider.get(viewModelJavaClass, stateClass, viewModelContext, name, false)
    // The cast throws ClassCastException if the fragment does not implement MvRxView.
    mvRxViewModel.subscribe(fragment) {
      (fragment as MvRxView).postInvalidate()
    }
    return mvRxViewModel
  }
}
