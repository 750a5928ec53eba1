/*
 * Handles the yes/no result of an order-status list dialog. On true it opens OrderDetailActivity
 * for the held order, with its id under ORDER_ID and request code 6. On false nothing is started,
 * and in both cases the dialog is then dismissed.
 */
package com.zendero.consumer.app.ui.activities

import android.content.Intent
import app.ui.order.OrderItem
import com.zendero.consumer.app.ui.fragments.dialog.OrderStatusListDialogFragment

internal class OrderStatusListResultHandler(
    private val activity: BaseActivity,
    private val fragment: OrderStatusListDialogFragment,
    private val orderItem: OrderItem,
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            val intent = Intent(activity, OrderDetailActivity::class.java)
                .apply { OrderIdExtraWriter(orderItem)(this) }
            activity.startActivityForResult(intent, 6, null)
        }
        fragment.dismiss()
    }
}
