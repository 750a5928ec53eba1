/*
 * Fetches or creates the profile view model scoped to the hosting activity, keyed by the string
 * from keyProvider, and subscribes the fragment so that each state change asks it to redraw. The
 * file-level suppression lets this code call the library's internal fragment arguments accessor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zendero.consumer.app.ui.fragments.dialog

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.zendero.consumer.app.data.state.ProfileState
import kotlin.reflect.KClass

/**
 * Creates the profile view model for the fragment's activity and invalidates the fragment on state changes.
 */
class ProfileViewModelProvider(
  private val fragment: Fragment,
  private val viewModelClass: KClass<out BaseMvRxViewModel<ProfileState>>,
  private val keyProvider: () -> String
) : () -> BaseMvRxViewModel<ProfileState> {

  override operator fun invoke(): BaseMvRxViewModel<ProfileState> {
    val viewModelClass = viewModelClass.java
    val viewModelContext = ActivityViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider())
    val viewModel =
        MvRxViewModelProvider.get(viewModelClass, ProfileState::class.java, viewModelContext, keyProvider(), false)
    // The fragment must implement MvRxView, or this cast fails when the callback runs.
    viewModel.subscribe(fragment) { (fragment as MvRxView).postInvalidate() }
    return viewModel
  }
}
