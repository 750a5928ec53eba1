/*
 * Resolves an MvRx view model holding EnterLocationState in the activity scope, so fragments of
 * one activity that pass the same key get one shared instance. It then subscribes the calling
 * fragment so every state change posts an invalidate.
 */
package app.fragment

import androidx.fragment.app.Fragment
import app.location.state.EnterLocationState
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.reflect.KClass

class EnterLocationStateViewModelProvider(
    private val fragment: Fragment,
    private val viewModelClass: KClass<out BaseMvRxViewModel<EnterLocationState>>,
    private val keyProvider: () -> String,
) : () -> BaseMvRxViewModel<EnterLocationState> {
    override fun invoke(): BaseMvRxViewModel<EnterLocationState> {
        val stateStore: BaseMvRxViewModel<EnterLocationState> =
            MvRxViewModelProvider.get(
                viewModelClass.java,
                EnterLocationState::class.java,
                ActivityViewModelContext(
                    fragment.requireActivity(),
                    fragment._fragmentArgsProvider(),
                ),
                keyProvider(),
            )
        // The fragment must implement MvRxView, or the cast throws ClassCastException when a state
        // arrives.
        stateStore.subscribe(fragment) {
            (fragment as MvRxView).postInvalidate()
        }
        return stateStore
    }
}
