/*
 * Factory that, when invoked, gets or creates an activity-scoped view model keyed by
 * nameProvider's string. It also subscribes the fragment so the fragment redraws on each state
 * change. The state class is always RestaurantMenuItemState, whatever viewModelClass is.
 */
package app.ui.dialog

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.zendero.consumer.app.data.state.RestaurantMenuItemState
import kotlin.reflect.KClass

class ViewModelInitializer(
    private val fragment: Fragment,
    private val viewModelClass: KClass<*>,
    private val nameProvider: () -> String
) : () -> BaseMvRxViewModel<*> {

    override fun invoke(): BaseMvRxViewModel<*> {
        // Throws if the fragment is not attached, so invoke must run while it is.
        val activity = fragment.requireActivity()

        // Class objects carry no generic type, so this cast checks nothing at runtime.
        @Suppress("UNCHECKED_CAST")
        val viewModelJavaClass =
            viewModelClass.java as Class<out BaseMvRxViewModel<RestaurantMenuItemState>>

        // The same activity and key return the same instance.
        return MvRxViewModelProvider.get(
            viewModelJavaClass,
            RestaurantMenuItemState::class.java,
            ActivityViewModelContext(activity, fragment._fragmentArgsProvider()),
            nameProvider()
        ).apply {
            // Redraw the host view on every state change
            this.subscribe(fragment) {
                (fragment as MvRxView).postInvalidate()
            }
        }
    }

}
