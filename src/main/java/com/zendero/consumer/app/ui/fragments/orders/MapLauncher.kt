/*
 * Opens MapActivity for a restaurant from the order detail fragment. The restaurant goes in,
 * converted, as the FILTER_DATA extra, and the activity is started for a result with request code
 * 999.
 */
package com.zendero.consumer.app.ui.fragments.orders

import android.content.Intent
import androidx.core.os.bundleOf
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.model.convertMapRestaurant
import com.zendero.consumer.app.ui.activities.MapActivity

private class MapLauncher(
    private val fragment: OrderDetailFragment
) : (Restaurant) -> Unit {

    override fun invoke(restaurant: Restaurant) {
        // requireContext throws when the fragment is not attached, so this must only run while it
        // is.
        val context = fragment.requireContext()
        val intent = Intent(context, MapActivity::class.java)

        val bundle = bundleOf(
            "FILTER_DATA" to restaurant.convertMapRestaurant()
        )

        intent.putExtras(bundle)

        fragment.startActivityForResult(intent, 999, null)
    }
}
