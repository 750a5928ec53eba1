package state

import com.airbnb.mvrx.MvRxState
import com.zendero.consumer.app.R

/**
 * The selected bottom-navigation destination (a menu item id; -1 closes the screen), the one the
 * screen began with, a re-selection of the current one, and whether the switch animates.
 */
data class NavigationState(
    val currentIndex: Int = R.id.navigation_discover,
    val initialIndex: Int = R.id.navigation_discover,
    val pendingIndex: Int? = null,
    val animate: Boolean = false
) : MvRxState
