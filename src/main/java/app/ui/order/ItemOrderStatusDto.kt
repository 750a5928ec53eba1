package app.ui.order

import com.zendero.consumer.app.data.model.OrderPayment

/** The order status list dialog's name for its rows. */
typealias OrderItem = ItemOrderStatusDto

/**
 * data class to manage all incoming order status with payment
 */
data class ItemOrderStatusDto constructor(
    val orderNumber: Int,
    val orderName: String,
    val orderSubTitle: String,
    val distanceLabel: String,
    val orderId: String,
    val orderDate: String,
    val pickupWaitingTimeLeftAt: String?,
    val closingTime: String?,
    val pickupCodeRequired: Boolean,
    val total: Float,
    val paymentType: String,
    val payment: OrderPayment
)
