package com.zendero.consumer.app.ui.fragments.unread

import com.zendero.consumer.app.data.model.OrderDetail

/**
 * Any menu item passed here is dropped without effect.
 */
internal object IgnoreMenuItemClick : (OrderDetail.Menu) -> Unit {
    override fun invoke(menu: OrderDetail.Menu) {
    }
}
