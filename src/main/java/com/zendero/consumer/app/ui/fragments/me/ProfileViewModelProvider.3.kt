/*
 * Lazy factory for a ProfileState view model that is shared across the hosting activity. invoke
 * builds an ActivityViewModelContext from the activity and the fragment's arguments. It then asks
 * MvRxViewModelProvider for the model under the key from nameProvider and subscribes the fragment
 * before returning the model.
 */
package com.zendero.consumer.app.ui.fragments.me

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.zendero.consumer.app.data.state.ProfileState
import kotlin.reflect.KClass

// Resolves the activity-scoped view model and redraws the fragment on every state change.
class ProfileViewModelProvider(private val fragment: Fragment, private val viewModelClass: KClass<out BaseMvRxViewModel<ProfileState>>, private val nameProvider: Function0<String>) : Function0<BaseMvRxViewModel<ProfileState>> {
  override fun invoke(): BaseMvRxViewModel<ProfileState> {
    val activity = fragment.requireActivity()
    val args = fragment._fragmentArgsProvider()
    val viewModelContext = ActivityViewModelContext(activity, args)
    val viewModelJavaClass = viewModelClass.java
    val stateClass = ProfileState::class.java
    // The key selects the stored view model, so callers passing equal keys within one activity get
    // the same instance.
    val key = nameProvider.invoke()
    val mvRxViewModel = MvRxViewModelProvider.get(viewModelJavaClass, stateClass, viewModelContext, key, false)
    // The subscription follows the fragment's lifecycle; the cast throws ClassCastException if the
    // fragment does not implement MvRxView.
    mvRxViewModel.subscribe(fragment) {
      (fragment as MvRxView).postInvalidate()
    }
    return mvRxViewModel
  }
}
