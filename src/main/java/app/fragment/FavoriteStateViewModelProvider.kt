/*
 * Resolves an MvRx view model holding FavoriteState in the activity scope, so fragments of one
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
import com.zendero.consumer.app.data.state.FavoriteState
import kotlin.reflect.KClass

class FavoriteStateViewModelProvider(
    private val fragment: Fragment,
    private val viewModelClass: KClass<out BaseMvRxViewModel<FavoriteState>>,
    private val keyProvider: () -> String,
) : () -> BaseMvRxViewModel<FavoriteState> {
    override fun invoke(): BaseMvRxViewModel<FavoriteState> {
        val stateStore: BaseMvRxViewModel<FavoriteState> =
            MvRxViewModelProvider.get(
                viewModelClass.java,
                FavoriteState::class.java,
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
