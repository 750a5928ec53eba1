/*
 * Supplies an activity-scoped MvRx view model holding ProfileState. It uses an
 * ActivityViewModelContext, so fragments of one activity asking with the same key get the same
 * instance, and the key comes from calling viewModelName at each invoke. Each invoke subscribes
 * the fragment, which must implement MvRxView, to post an invalidate on state changes.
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

class ProfileViewModelProvider<VM : BaseMvRxViewModel<ProfileState>>(
    private val fragment: Fragment,
    private val viewModelClass: KClass<VM>,
    private val viewModelName: () -> String
) : () -> VM {
    override fun invoke(): VM {
        return MvRxViewModelProvider
            .get(
                viewModelClass.java,
                ProfileState::class.java,
                ActivityViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider()),
                viewModelName.invoke()
            ).apply { subscribe(fragment) { (fragment as MvRxView).postInvalidate() } }
    }
}
