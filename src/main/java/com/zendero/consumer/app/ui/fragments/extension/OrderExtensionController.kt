/*
 * Builds the Epoxy rows for an order: one clickable row per menu item, followed by a single row
 * showing the order's subtotal.
 */
package com.zendero.consumer.app.ui.fragments.extension

import com.airbnb.epoxy.TypedEpoxyController
import com.zendero.consumer.app.data.model.OrderDetail
import com.zendero.consumer.app.ui.viewholder.ExtensionOrderInfoHolder
import com.zendero.consumer.app.ui.viewholder.OrderTotalPriceViewHolder

class OrderExtensionController : TypedEpoxyController<OrderDetail>() {
    /**
     * Read when a row is clicked, so it can be set after the models are built. With no listener, a
     * click does nothing.
     */
    private var onItemClickListener: ((OrderDetail.Menu) -> Unit)? = null

    fun setOnItemClickListener(listener: (OrderDetail.Menu) -> Unit) {
        onItemClickListener = listener
    }

    override fun buildModels(detail: OrderDetail?) {
        detail?.menus?.let { menus ->
            for (menu in menus) {
                ExtensionOrderInfoHolder().apply {
                    // Row ids come from menu.id so that Epoxy can match rows across rebuilds.
                    withIds(menu.id)
                    withMenu(menu)
                    withClickListener {
                        onItemClickListener?.invoke(menu)
                    }
                    addTo(this@OrderExtensionController)
                }
            }
        }

        // A null detail yields no rows. A detail with null menus still gets the total row, which
        // uses a fixed id because there is only one.
        detail?.let {
            OrderTotalPriceViewHolder().apply {
                id("OrderTotalPriceViewHolder")
                total(it.subTotal)
                addTo(this@OrderExtensionController)
            }
        }

    }
}
