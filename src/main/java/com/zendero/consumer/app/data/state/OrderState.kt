/*
 * Holds the order screens' data as one immutable MvRx state. Each request result is an Async value
 * that stays Uninitialized until set, usually next to its own Boolean loading flag, while plain
 * lists and maps keep results already gathered. Completed and incomplete history keep separate
 * responses, order lists and load-more flags, so one tab's paging leaves the other's alone. Since
 * all properties are vals of a data class, any change means building a new instance, for example
 * with copy().
 */
package com.zendero.consumer.app.data.state

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.model.Order
import com.zendero.consumer.app.data.model.OrderDetail
import com.zendero.consumer.app.data.model.OrderHistoryResponse
import com.zendero.consumer.app.data.model.OrderRequest
import com.zendero.consumer.app.data.model.OrdersResponse
import com.zendero.consumer.app.data.model.Status

/**
 * Every property has a default, so OrderState() is the empty state: all Async fields
 * Uninitialized, flags false, collections empty, orderTotal and currentOrderRequest null. In
 * acceptedOrderStatuses, get returns null both for an absent key and for a key stored with a null
 * value, so a caller cannot tell these apart without containsKey.
 */
data class OrderState(
    val order : Async<String> = Uninitialized,
    val orderLoading: Boolean = false,
    val ordersRequest : Async<Pair<Int, List<Order>>> = Uninitialized,
    val orderDetails : Async<Order> = Uninitialized,
    val orders : List<Order> = listOf(),
    val acceptedOrderStatuses: Map<Int, String?> = mapOf(),
    val orderTotal: Double? = null,
    val newOrdersRequest : Async<OrdersResponse> = Uninitialized,
    val newOrderLoading: Boolean = false,
    val orderDetail: Async<OrderDetail> = Uninitialized,
    val orderDetailLoading: Boolean = false,
    val orderCompleteHistory : Async<OrderHistoryResponse> = Uninitialized,
    val orderInCompleteHistory : Async<OrderHistoryResponse> = Uninitialized,
    val historyCompletedOrders : List<Order> = listOf(),
    val historyInCompletedOrders : List<Order> = listOf(),
    val completeOrderLoadMore : Boolean = false,
    val inCompleteOrderLoadMore : Boolean = false,
    val orderHistoryLoading : Boolean = false,
    val unReadOrders : Async<List<OrderDetail>> = Uninitialized,
    val unReadOrdersLoading: Boolean = false,
    val extension : Async<ExtensionData> = Uninitialized,
    val decline : Async<DeclineData> = Uninitialized,
    val placeOrder : Async<OrderDetail> = Uninitialized,
    val placeOrderLoading: Boolean = false,
    val cancelOrder : Async<OrderDetail> = Uninitialized,
    val cancelOrderLoading: Boolean = false,
    val checkOrder : Async<OrderDetail> = Uninitialized,
    val checkOrderLoading: Boolean = false,
    val acknowledgeOrders : List<Int> = listOf(),
    val isReadyOrder : Async<OrderDetail> = Uninitialized,
    val currentOrderRequest: OrderRequest? = null,
    val isMe : Async<OrderDetail> = Uninitialized,
    val isNotMe : Async<OrderDetail> = Uninitialized,
    val isMeLoading: Boolean = false,
    val allowCreateOrder : Async<Status> = Uninitialized,
    val isAllowCreateOrderLoading: Boolean = false,
    val ordersWithProfile : Async<OrdersWithProfileData> = Uninitialized,
    val isOrderWithProfileLoading: Boolean = false,
    val seenOrder : Async<Boolean> = Uninitialized,
    val isSeenOrderLoading: Boolean = false,
    val notifyOrder : Async<Boolean> = Uninitialized,
    val collectOrder : Async<Boolean> = Uninitialized
) : MvRxState
