/*
 * Finishes the current activity, then opens the restaurant screen with extras from
 * RestaurantExtrasBuilder under request code 6.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import android.content.Intent
import com.zendero.consumer.app.ui.activities.RestaurantActivity

internal class RestaurantScreenOpener(
    private val order: BasePlaceOrder
) : () -> Unit {

    override fun invoke() {
        order.requireActivity().finish()
        val intent = Intent(order.requireContext(), RestaurantActivity::class.java)
        RestaurantExtrasBuilder(order).invoke(intent)
        order.startActivityForResult(intent, 6, null)
    }
}
