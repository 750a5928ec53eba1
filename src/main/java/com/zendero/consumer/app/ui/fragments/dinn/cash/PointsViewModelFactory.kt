/*
 * Builds or looks up a fragment-scoped MvRx view model over DinnCashState, then subscribes the
 * fragment so each state change calls postInvalidate on it.
 */
package com.zendero.consumer.app.ui.fragments.dinn.cash

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.zendero.consumer.app.ui.fragments.dinn.points.DinnCashState
import kotlin.reflect.KClass

class PointsViewModelFactory<VM : BaseMvRxViewModel<DinnCashState>>(
  private val fragment: Fragment,
  private val viewModelKClass: KClass<VM>,
  private val viewModelClass: KClass<VM>
) : Function0<VM> {
  override fun invoke(): VM {
    // The name of viewModelClass is the key, so calls with the same class reuse one instance;
    // requireActivity throws if detached, and the cast throws unless the fragment is an MvRxView.
    return MvRxViewModelProvider.get(
      viewModelKClass.java,
      DinnCashState::class.java,
      FragmentViewModelContext(
        fragment.requireActivity(),
        fragment._fragmentArgsProvider(),
        fragment
      ),
      viewModelClass.java.name
    ).apply { subscribe(fragment, subscriber = { (fragment as MvRxView).postInvalidate() }) }
  }
}
