/*
 * Contract for order operations: listing, history paging, details, creation, cancellation, status
 * checks, extensions, read and seen marking, collection and restaurant notification. Apart from
 * saveUnreadOrders and saveExtensionOrders, which return nothing, every call returns an RxJava
 * Observable of a response model, so nothing happens until a caller subscribes.
 */
package com.zendero.consumer.app.data.repositories

import com.zendero.consumer.app.data.model.CollectOrderResponse
import com.zendero.consumer.app.data.model.EmptyResponse
import com.zendero.consumer.app.data.model.OrderDetail
import com.zendero.consumer.app.data.model.OrderDetailsResponse
import com.zendero.consumer.app.data.model.OrderEventBulk
import com.zendero.consumer.app.data.model.OrderHistoryResponse
import com.zendero.consumer.app.data.model.OrderRequest
import com.zendero.consumer.app.data.model.OrderResponse
import com.zendero.consumer.app.data.model.OrdersResponse
import com.zendero.consumer.app.data.model.ReadOrderResponse
import com.zendero.consumer.app.data.model.UnreadOrderResponse

import io.reactivex.Observable

interface OrderRepository : BaseRepository {
    /**
     * Here the caller must always pass timeout; only getOrderDetail declares a default.
     */
    fun getOrders(latitude: Double, longitude: Double, timeout: Long): Observable<OrdersResponse>
    /**
     * Incomplete and complete history share one response type and are paged by page number.
     */
    fun getIncompleteOrders(latitude: Double, longitude: Double, page: Int): Observable<OrderHistoryResponse>
    fun getCompleteOrders(latitude: Double, longitude: Double, page: Int): Observable<OrderHistoryResponse>
    /**
     * Callers may omit timeout and get 40000; Kotlin applies this interface default to every
     * implementation, which cannot redeclare it.
     */
    fun getOrderDetail(orderId: String, latitude: Double, longitude: Double, timeout: Long = 40000): Observable<OrderDetailsResponse>
    fun sendOrderEvent(data: OrderEventBulk): Observable<EmptyResponse>
    fun saveUnreadOrders(data: List<OrderDetail>)
    /**
     * Both coordinates default to null, so callers without a location can still ask for unread
     * orders.
     */
    fun getUnreadOrders(latitude: Double? = null, longitude: Double? = null): Observable<UnreadOrderResponse>
    fun createOrder(order: OrderRequest): Observable<OrderResponse>
    fun cancelOrder(orderId: String, timeout: Long): Observable<OrderDetailsResponse>
    /**
     * Takes no order id, unlike the other calls returning OrderDetailsResponse.
     */
    fun timeout(): Observable<OrderDetailsResponse>
    fun checkFinalOrderStatus(id: String): Observable<OrderDetailsResponse>
    fun checkOrderStatus(id: String): Observable<OrderDetailsResponse>
    fun placeOrder(orderId: String): Observable<OrderDetailsResponse>
    /**
     * isMe and isNotMe both take an order id and answer with full order details.
     */
    fun isMe(id: String): Observable<OrderDetailsResponse>
    fun isNotMe(id: String): Observable<OrderDetailsResponse>
    /**
     * Accepting and declining an extension return EmptyResponse rather than order details.
     */
    fun setExtension(id: String): Observable<EmptyResponse>
    fun setDeclineExtension(id: String): Observable<EmptyResponse>
    fun saveExtensionOrders(data: List<OrderDetail>)
    fun setReadOrder(id: String): Observable<ReadOrderResponse>
    fun seenOrder(ids: List<String>): Observable<EmptyResponse>
    fun collectOrder(orderId: String): Observable<CollectOrderResponse>
    fun checkAllowToPlaceOrder(restaurantId: String): Observable<EmptyResponse>
    fun notifyRestaurant(orderId: String): Observable<EmptyResponse>
}
