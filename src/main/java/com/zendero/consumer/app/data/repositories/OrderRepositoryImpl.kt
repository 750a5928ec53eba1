/*
 * Adapts the order endpoints, the event endpoint and local location state to the OrderRepository
 * contract. Most methods pass their arguments straight to OrderApi and return its Observable
 * unchanged, so subscription, threading and error handling stay with the caller. Location-based
 * queries first check the coordinates with LocationHelper.isDummyLocation and send nulls in place
 * of a placeholder position. Two save methods replace the contents of lists held on LocalData, and
 * checkLocationAvailable combines the device location status with a location the user entered by
 * hand.
 */
package com.zendero.consumer.app.data.repositories

import android.content.Context

import com.zendero.consumer.app.data.api.EventApi
import com.zendero.consumer.app.data.api.OrderApi
import com.zendero.consumer.app.data.local.LocalData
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
import com.zendero.consumer.app.gps.EnterLocationStatus

import app.location.state.LocationStore

import app.util.LocationHelper

import io.reactivex.Observable

class OrderRepositoryImpl(
        private val context: Context,
        private val localData: LocalData,
        private val orderApi: OrderApi,
        private val eventApi: EventApi
) : BaseRepositoryImpl(context), OrderRepository {
    override fun notifyRestaurant(orderId: String): Observable<EmptyResponse> =
            orderApi.notifyRestaurant(orderId)

    override fun setDeclineExtension(id: String): Observable<EmptyResponse> =
            orderApi.setDeclineExtension(id)

    /**
     * Sends the "decline" action through setCwopcAction; isMe below differs only in sending
     * "approve".
     */
    override fun isNotMe(id: String): Observable<OrderDetailsResponse> =
            orderApi.setCwopcAction(id, "decline")

    override fun isMe(id: String): Observable<OrderDetailsResponse> =
            orderApi.setCwopcAction(id, "approve")

    override fun setReadOrder(id: String): Observable<ReadOrderResponse> =
            orderApi.setReadOrder(id)

    /**
     * Both coordinates are dropped together: when isDummyLocation reports the pair as a
     * placeholder, lat and lon are both null, otherwise both are sent as given. The one timeout
     * value is passed for all three timeout arguments of retrieveOrder.
     */
    override fun getOrderDetail(orderId: String, latitude: Double, longitude: Double, timeout: Long): Observable<OrderDetailsResponse> {

        val lat = if (LocationHelper.isDummyLocation(latitude, longitude)) null else latitude
        val lon = if (LocationHelper.isDummyLocation(latitude, longitude)) null else longitude

        return orderApi.retrieveOrder(orderId, lat, lon, timeout, timeout, timeout)

    }

    override fun setExtension(id: String): Observable<EmptyResponse> =
            orderApi.setExtension(id)


    /**
     * Argument order differs from retrieveOrder: the three timeouts come before orderId here.
     */
    override fun cancelOrder(orderId: String, timeout: Long): Observable<OrderDetailsResponse> =
            orderApi.cancelOrder(timeout, timeout, timeout, orderId)

    override fun seenOrder(ids: List<String>): Observable<EmptyResponse> {
        return orderApi.seenOrder(ids)
    }

    /**
     * The status is read synchronously when this method is called, not when the result is
     * subscribed, and the Observable emits exactly that one value.
     */
    override fun checkLocationAvailable(): Observable<LocationStatus> {
        val ev = LocationHelper.getLocationStatus(context)
        return when (ev.status) {
            Status.Normal -> {
                Observable.just(ev)
            }
            Status.NoPermission, Status.NotEnable -> {
                // A manually entered location counts as available
                val location = LocationStore.readLocation()
                // Example: status NotEnable with a stored ENTER location yields a new
                // LocationStatus(Status.Normal), hiding the original reason; without an ENTER
                // value the NotEnable status is emitted as read.
                if (location is EnterLocationStatus.ENTER) {
                    Observable.just(LocationStatus(Status.Normal))
                } else {
                    Observable.just(ev)
                }
            }
        }
    }


    /**
     * Pages come back ten orders at a time; page is passed through unchanged, so its starting
     * number is whatever OrderApi uses.
     */
    override fun getCompleteOrders(
            latitude: Double,
            longitude: Double,
            page: Int
    ): Observable<OrderHistoryResponse> {

        val lat = if (LocationHelper.isDummyLocation(latitude, longitude)) null else latitude
        // Written with not() and swapped branches, but gives the same result as the line above, so
        // both coordinates are null together.
        val lon = if (LocationHelper.isDummyLocation(latitude, longitude).not()) longitude else null

        return orderApi.getComplete(lat, lon, page = page, limit = 10)
    }

    override fun placeOrder(orderId: String): Observable<OrderDetailsResponse> =
            orderApi.placeOrder(orderId)

    override fun sendOrderEvent(data: OrderEventBulk): Observable<EmptyResponse> =
            eventApi.sendEvents(data)

    override fun checkFinalOrderStatus(id: String): Observable<OrderDetailsResponse> =
            orderApi.checkFinalOrderStatus(id)


    override fun getIncompleteOrders(
            latitude: Double,
            longitude: Double,
            page: Int
    ): Observable<OrderHistoryResponse> {

        val lat = if (LocationHelper.isDummyLocation(latitude, longitude)) null else latitude
        val lon = if (LocationHelper.isDummyLocation(latitude, longitude).not()) longitude else null

        return orderApi.getIncomplete(lat, lon, page = page, limit = 10)
    }

    /**
     * Unlike the other location queries, these nullable coordinates are sent as given, with no
     * placeholder check.
     */
    override fun getUnreadOrders(latitude: Double?, longitude: Double?): Observable<UnreadOrderResponse> =
            orderApi.getUnreadOrders(latitude, longitude)


    override fun getOrders(
            latitude: Double,
            longitude: Double,
            timeout: Long
    ): Observable<OrdersResponse> {
        val lat = if (LocationHelper.isDummyLocation(latitude, longitude)) null else latitude
        val lon = if (LocationHelper.isDummyLocation(latitude, longitude).not()) longitude else null
        return orderApi.getOrders(timeout, timeout, timeout, lat, lon)
    }

    override fun createOrder(order: OrderRequest): Observable<OrderResponse> =
            orderApi.createOrder(order)

    override fun checkOrderStatus(id: String): Observable<OrderDetailsResponse> = orderApi.checkOrderStatus(id)

    override fun checkAllowToPlaceOrder(restaurantId: String): Observable<EmptyResponse> =
            orderApi.checkAllowCreateOrder(restaurantId)

    /**
     * Replaces rather than appends: afterwards LocalData.unReadOrders holds exactly data, so an
     * empty list clears it and duplicates in data are kept.
     */
    override fun saveUnreadOrders(data: List<OrderDetail>) {
        LocalData.unReadOrders.clear()
        LocalData.unReadOrders.addAll(data)
    }

    /**
     * Same replace behaviour as saveUnreadOrders, applied to LocalData.extensionOrders.
     */
    override fun saveExtensionOrders(data: List<OrderDetail>) {
        LocalData.extensionOrders.clear()
        LocalData.extensionOrders.addAll(data)
    }

    override fun collectOrder(orderId: String): Observable<CollectOrderResponse> = orderApi.collectOrder(orderId)

    override fun timeout(): Observable<OrderDetailsResponse> = orderApi.timeout()
}
