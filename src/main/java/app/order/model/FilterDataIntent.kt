/*
 * Adds a FILTER_DATA extra to an intent, holding the fragment's restaurant converted by
 * convertMapRestaurant at the moment of each call.
 */
package app.order.model

import android.content.Intent
import androidx.core.os.bundleOf
import com.zendero.consumer.app.data.model.convertMapRestaurant

  internal class FilterDataIntent(
    private val fragment: PlaceOrderFragment
  ) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
      intent.putFilterData()
    }

    private fun Intent.putFilterData() {
      val filter = fragment.restaurant.convertMapRestaurant()
      putExtras(bundleOf("FILTER_DATA" to filter))
    }
  }
