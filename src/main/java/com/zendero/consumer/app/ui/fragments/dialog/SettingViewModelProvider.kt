/*
 * Fetches or creates the setting view model scoped to the hosting activity under the key from
 * keyProvider, then subscribes the fragment so that every state change posts an invalidate. The
 * suppression at the top lets this code reach the library-internal fragment arguments accessor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zendero.consumer.app.ui.fragments.dialog

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.zendero.consumer.app.data.state.SettingState
import kotlin.reflect.KClass

/**
 * Creates the setting view model for the fragment's activity and invalidates the fragment on state changes.
 */
class SettingViewModelProvider(
  private val fragment: Fragment,
  private val viewModelClass: KClass<out BaseMvRxViewModel<SettingState>>,
  private val keyProvider: () -> String
) : () -> BaseMvRxViewModel<SettingState> {

  override operator fun invoke(): BaseMvRxViewModel<SettingState> {
    val viewModelClass = viewModelClass.java
    val viewModelContext = ActivityViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider())
    val viewModel =
        MvRxViewModelProvider.get(viewModelClass, SettingState::class.java, viewModelContext, keyProvider(), false)
    // The subscription is tied to the fragment, and the cast needs that fragment to implement
    // MvRxView.
    viewModel.subscribe(fragment) { (fragment as MvRxView).postInvalidate() }
    return viewModel
  }
}
