/*
 * Builds an explicit intent to RestaurantActivity carrying the restaurant, its id and a FROM_PAGE
 * marker, then starts it for a result. The two launchers differ only in the FROM_PAGE value, and
 * both use request code 6, so a result handler cannot tell them apart by request code alone.
 */
package app.restaurant

import android.content.Intent
import androidx.core.os.bundleOf
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.ui.activities.RestaurantActivity
import com.zendero.consumer.app.ui.fragments.BaseFragment
import com.zendero.consumer.app.ui.fragments.place.order.BasePlaceOrder

/**
 * Base fragment that opens [RestaurantActivity] for a restaurant, telling it which page it was opened from.
 */
abstract class RestaurantLauncherFragment : BaseFragment() {

    fun startCurrentOrderActivity(restaurant: Restaurant) {
        val i = Intent(requireContext(), RestaurantActivity::class.java)
        // Combining CLEAR_TOP with SINGLE_TOP means that if a RestaurantActivity is already in the
        // task, the activities above it are finished and that instance receives the intent in
        // onNewIntent instead of being recreated.
        i.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP

        // The whole restaurant object is passed along with its id, so bundleOf requires Restaurant
        // to be a type Bundle accepts, such as Parcelable or Serializable; otherwise it throws
        // IllegalArgumentException at runtime.
        i.putExtras(
            bundleOf(
                        Pair("FROM_PAGE", BasePlaceOrder.FROM.CURRENT_ORDER.value),
                        Pair("restaurant_id", restaurant.id),
                        Pair("restaurant", restaurant)
                    ))
        // onActivityResult must match request code 6 to pick up the result from this launch.
        startActivityForResult(i, 6, null)
    }

    fun startDiscoverActivity(restaurant: Restaurant) {
        val i = Intent(requireContext(), RestaurantActivity::class.java)
        i.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
        i.putExtras(
            bundleOf(
                Pair(
                    "FROM_PAGE",
                    BasePlaceOrder.FROM.DISCOVER.value),
                Pair("restaurant_id", restaurant.id),
                Pair("restaurant", restaurant)
            )
        )
        startActivityForResult(i, 6, null)
    }
}
