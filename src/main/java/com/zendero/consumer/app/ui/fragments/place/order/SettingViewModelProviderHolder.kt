/*
 * Gets or creates an activity-scoped MvRx view model of the class in kc, with SettingState as its
 * state type and keyProvider's string as the key. It then subscribes the fragment so that every
 * state change calls postInvalidate on it. The fragment's activity and arguments form the context,
 * so the fragment must be attached when invoke runs.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.zendero.consumer.app.data.state.SettingState
import kotlin.reflect.KClass

class SettingViewModelProviderHolder(
    private val fragment: Fragment,
    private val kc: KClass<*>,
    private val keyProvider: () -> String
) {
    /**
     * kc is cast to a view model class over SettingState, so kc must name such a class. The key is
     * taken fresh from keyProvider on each call.
     */
    operator fun invoke(): BaseMvRxViewModel<*> {
        // The fragment must be an MvRxView, or the state callback throws ClassCastException.
        val viewModel: BaseMvRxViewModel<*> = MvRxViewModelProvider.get(
            kc.java as Class<out BaseMvRxViewModel<SettingState>>,
            SettingState::class.java,
            ActivityViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider()),
            keyProvider()
        )
        (viewModel as BaseMvRxViewModel<SettingState>).subscribe(fragment) { (fragment as MvRxView).postInvalidate() }
        return viewModel
    }
}
