/*
 * Intent-filling function that stores the fragment's restaurant, converted by
 * convertMapRestaurant, under the FILTER_DATA extra.
 */
package app.fragment

import android.content.Intent
import androidx.core.os.bundleOf
import com.zendero.consumer.app.data.model.convertMapRestaurant

internal class FilterDataExtras(private val fragment: RestaurantDetailFragment2) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        putFilterData(intent)
    }

    fun putFilterData(intent: Intent) {
        // The restaurant is read when this runs, not at construction.
        intent.putExtras(bundleOf("FILTER_DATA" to fragment.restaurant.convertMapRestaurant()))
    }
}
