/*
 * Resolves an MvRx view model holding AuthenticationState in the fragment's own scope rather than
 * the activity's, keyed by the key class's JVM name, and subscribes the fragment to it so each
 * state change posts an invalidate. The fragment must also implement MvRxView.
 */
package app.fragment

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.zendero.consumer.app.data.state.AuthenticationState
import kotlin.reflect.KClass

class AuthenticationStateViewModelProvider(
    private val fragment: Fragment,
    private val viewModelClass: KClass<out BaseMvRxViewModel<AuthenticationState>>,
    private val keyClass: KClass<*>,
) : () -> BaseMvRxViewModel<AuthenticationState> {
    override fun invoke(): BaseMvRxViewModel<AuthenticationState> {
        val stateStore: BaseMvRxViewModel<AuthenticationState> =
            MvRxViewModelProvider.get(
                viewModelClass.java,
                AuthenticationState::class.java,
                FragmentViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider(), fragment),
                keyClass.java.name,
            )
        // The subscription uses the fragment as lifecycle owner; the cast throws
        // ClassCastException if the fragment is not an MvRxView.
        stateStore.subscribe(fragment) {
            (fragment as MvRxView).postInvalidate()
        }
        return stateStore
    }
}
