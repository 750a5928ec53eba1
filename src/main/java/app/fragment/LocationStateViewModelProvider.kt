/*
 * Resolves an MvRx view model holding LocationState in the activity scope, so fragments of one
 * activity that use the same key share an instance. It subscribes the calling fragment so each
 * state change posts an invalidate.
 */
package app.fragment

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.zendero.consumer.app.gps.state.LocationState
import kotlin.reflect.KClass

class LocationStateViewModelProvider(
    private val fragment: Fragment,
    private val viewModelClass: KClass<out BaseMvRxViewModel<LocationState>>,
    private val keyProvider: () -> String,
) : () -> BaseMvRxViewModel<LocationState> {
    override fun invoke(): BaseMvRxViewModel<LocationState> {
        val stateStore: BaseMvRxViewModel<LocationState> =
            MvRxViewModelProvider.get(
                viewModelClass.java,
                LocationState::class.java,
                ActivityViewModelContext(
                    fragment.requireActivity(),
                    fragment._fragmentArgsProvider(),
                ),
                keyProvider(),
            )
        // The cast requires the fragment to implement MvRxView.
        stateStore.subscribe(fragment) {
            (fragment as MvRxView).postInvalidate()
        }
        return stateStore
    }
}
