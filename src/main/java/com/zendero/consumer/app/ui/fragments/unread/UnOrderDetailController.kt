package com.zendero.consumer.app.ui.fragments.unread

import com.airbnb.epoxy.TypedEpoxyController
import com.zendero.consumer.app.data.model.OrderDetail
import com.zendero.consumer.app.ui.viewholder.OrderInfoClickableModel

/**
 * The items of one unread order, one clickable row a menu.
 */
class UnOrderDetailController : TypedEpoxyController<OrderDetail>() {

    private var onItemClickListener: ((OrderDetail.Menu) -> Unit)? = null

    override fun buildModels(order: OrderDetail?) {
        order?.menus?.forEachIndexed { ind, item ->
            OrderInfoClickableModel()
                .id("$ind-${item.id}")
                .menu(item)
                .onClickListener { menu: OrderDetail.Menu -> onItemClickListener?.invoke(menu) }
                .addTo(this)
        }
    }

    fun setOnItemClickListener(listener: (OrderDetail.Menu) -> Unit) {
        onItemClickListener = listener
    }
}
