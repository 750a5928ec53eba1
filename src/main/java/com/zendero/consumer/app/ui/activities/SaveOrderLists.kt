package com.zendero.consumer.app.ui.activities

import com.zendero.consumer.app.data.model.OrderDetail
import com.zendero.consumer.app.data.repositories.OrderStatus

internal class SaveOrderLists(
    private val activity: BaseActivity
) : (BaseActivity.CombineDataStep2) -> Unit {
    override fun invoke(combinedData: BaseActivity.CombineDataStep2) {
        // Orders that are neither auto-extension requests nor ready.
        val handledOrders = combinedData.unreadOrder.data?.filter { orderDetail: OrderDetail ->
            orderDetail.orderStatus != OrderStatus.ExtensionAutoRequested.value &&
                    orderDetail.orderStatus != OrderStatus.Ready.value
        }
        // A null data list skips saving; an empty filtered list is still passed on and saved.
        handledOrders?.run {
            BaseActivity.getOrderFor(activity)
                .saveUnreadOrders(this)
        }
        // Orders waiting on an extension: auto-requested, or ready with a sent request.
        val extensionOrders = combinedData.unreadOrder.data?.filter { orderDetail: OrderDetail ->
            orderDetail.orderStatus == OrderStatus.ExtensionAutoRequested.value ||
                    (orderDetail.orderStatus == OrderStatus.Ready.value &&
                            orderDetail.cwopcStatus == "request_sent")
        }
        // The two lists never overlap. A Ready order whose cwopcStatus is anything other than
        // request_sent is in neither list and is not saved here.
        extensionOrders?.run {
            BaseActivity.getOrderFor(activity)
                .saveExtensionOrders(this)
        }
    }
}
