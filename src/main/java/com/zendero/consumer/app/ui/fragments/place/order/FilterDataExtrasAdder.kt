/*
 * Puts the fragment's restaurant, converted by convertMapRestaurant, into an intent under
 * FILTER_DATA; putExtras merges it with extras already present.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import android.content.Intent
import androidx.core.os.bundleOf
import com.zendero.consumer.app.data.model.convertMapRestaurant

internal class FilterDataExtrasAdder constructor(
    private val fragment: PlaceOrderFragment
) : (Intent) -> Unit {
  override fun invoke(intent: Intent) {
    val bundle = bundleOf("FILTER_DATA" to fragment.getRestaurant().convertMapRestaurant())
    intent.putExtras(bundle)
  }
}
