/*
 * Builds one clickable row per menu of the order detail held in OrderViewModel's state and sends
 * each click to the item listener. State is read only inside buildModels, so new state shows only
 * after another build is requested.
 */
package com.zendero.consumer.app.ui.controllers

import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.withState
import com.zendero.consumer.app.data.model.OrderDetail
import com.zendero.consumer.app.data.state.OrderState
import com.zendero.consumer.app.data.view_model.OrderViewModel
import com.zendero.consumer.app.ui.viewholder.OrderInfoClickableModel

class OrderDetailController(
    private val orderViewModel: OrderViewModel
) : EpoxyController() {

    private var onItemClickListener: ((OrderDetail.Menu) -> Unit)? = null

    /**
     * If orderDetail holds no value or its menus is null, no rows are built.
     */
    override fun buildModels() {
        withState(orderViewModel) { data: OrderState ->
            data.orderDetail()?.menus?.forEachIndexed { ind, item ->
                OrderInfoClickableModel().apply {
                    // The index prefix keeps ids unique even when two menus share an id.
                    id("$ind-${item.id}")
                    menu(item)
                    // The listener is read at click time, so one set after the build is still
                    // used.
                    onClickListener {
                        onItemClickListener?.invoke(item)
                    }
                }.addTo(this)
            }
        }
    }

    fun setOnItemClickListener(listener: (OrderDetail.Menu) -> Unit) {
        onItemClickListener = listener
    }
}
