/*
 * Declares the Retrofit endpoints for a customer's orders, and each returns an RxJava Observable
 * that the caller subscribes to. An order is built by createOrder from an OrderRequest body. It is
 * then handled by its id through placing, status checks, approving or declining an extension,
 * collection and cancellation. Listing calls take optional coordinates, which Retrofit leaves out
 * of the query when they are null. The history lists page through results with page and limit.
 * Several calls send CONNECT_TIMEOUT, READ_TIMEOUT and WRITE_TIMEOUT headers, whose values come
 * from the caller or from each method's own defaults.
 */
package com.zendero.consumer.app.data.api

import com.zendero.consumer.app.data.model.CollectOrderResponse
import com.zendero.consumer.app.data.model.EmptyResponse
import com.zendero.consumer.app.data.model.OrderDetailsResponse
import com.zendero.consumer.app.data.model.OrderHistoryResponse
import com.zendero.consumer.app.data.model.OrderRequest
import com.zendero.consumer.app.data.model.OrderResponse
import com.zendero.consumer.app.data.model.OrdersResponse
import com.zendero.consumer.app.data.model.ReadOrderResponse
import com.zendero.consumer.app.data.model.UnreadOrderResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface OrderApi {

  @POST("v3/customers/orders/create")
  fun createOrder(
      @Body order: OrderRequest
  ): Observable<OrderResponse>

  /**
   * Posts to a test path with seconds set to 200 by default, and each of the three timeout headers
   * defaults to 10000; the parameter named id is sent as seconds, not as an order id.
   */
  @POST("test/timeout/sleep")
  fun timeout(@Query("seconds") id: Int = 200,
              @Header("CONNECT_TIMEOUT") connectTimeout: Long = 10000,
              @Header("READ_TIMEOUT") readTimeout: Long = 10000,
              @Header("WRITE_TIMEOUT") writeTimeout: Long = 10000
  ): Observable<OrderDetailsResponse>

  /**
   * The order id goes into the path segment, and the request has no body.
   */
  @POST("v3/customers/orders/{id}/place")
  fun placeOrder(
      @Path("id") orderId: String
  ): Observable<OrderDetailsResponse>

  /**
   * Sends the current time as [timestamp] unless one is given.
   */
  @GET("v3/customers/orders/{id}")
  fun retrieveOrder(
      @Path("id") orderId: String,
      @Query("latitude") latitude: Double? = null,
      @Query("longitude") longitude: Double? = null,
      @Header("CONNECT_TIMEOUT") connectTimeout: Long,
      @Header("READ_TIMEOUT") readTimeout: Long,
      @Header("WRITE_TIMEOUT") writeTimeout: Long,
      @Query("timestamp") timestamp: Long = System.currentTimeMillis()
  ): Observable<OrderDetailsResponse>

  /**
   * The timeout headers have no defaults here, so every caller must pass all three; lat and lng
   * are dropped from the query when null, whereas retrieveOrder names its coordinates latitude and
   * longitude.
   */
  @GET("v3/customers/orders/ongoing")
  fun getOrders(
      @Header("CONNECT_TIMEOUT") connectTimeout: Long,
      @Header("READ_TIMEOUT") readTimeout: Long,
      @Header("WRITE_TIMEOUT") writeTimeout: Long,
      @Query("lat") latitude: Double? = null,
      @Query("lng") longitude: Double? = null
  ): Observable<OrdersResponse>

  /**
   * Only the optional lat and lng are sent, so with both null the request carries no query string
   * at all.
   */
  @GET("v3/customers/orders/unread")
  fun getUnreadOrders(
      @Query("lat") latitude: Double? = null,
      @Query("lng") longitude: Double? = null
  ): Observable<UnreadOrderResponse>

  /**
   * Each timeout header defaults to 4000, lower than the 10000 used by checkOrderStatus, and only
   * the id in the path is sent.
   */
  @POST("v3/customers/orders/{id}/check-final-status")
  fun checkFinalOrderStatus(@Path("id") id: String,
                            @Header("CONNECT_TIMEOUT") connectTimeout: Long = 4000,
                            @Header("READ_TIMEOUT") readTimeout: Long = 4000,
                            @Header("WRITE_TIMEOUT") writeTimeout: Long = 4000
  ): Observable<OrderDetailsResponse>

  /**
   * Same shape as checkFinalOrderStatus, but on the pending-status path and with 10000 as each
   * default.
   */
  @POST("v3/customers/orders/{id}/check-pending-status")
  fun checkOrderStatus(@Path("id") id: String,
                       @Header("CONNECT_TIMEOUT") connectTimeout: Long = 10000,
                       @Header("READ_TIMEOUT") readTimeout: Long = 10000,
                       @Header("WRITE_TIMEOUT") writeTimeout: Long = 10000
  ): Observable<OrderDetailsResponse>

  /**
   * The order id travels as the form field order_id in the body rather than in the path, which is
   * why the method is FormUrlEncoded.
   */
  @FormUrlEncoded
  @POST("v3/customers/orders/collect")
  fun collectOrder(
      @Field("order_id") orderID: String
  ): Observable<CollectOrderResponse>

  /**
   * Posts with no body and yields an EmptyResponse.
   */
  @POST("v3/customers/orders/{id}/extension/decline")
  fun setDeclineExtension(
      @Path("id") id: String): Observable<EmptyResponse>

  /**
   * The restaurant_id is sent as a query parameter, and the reply is an EmptyResponse.
   */
  @GET("v3/customers/orders/check-create")
  fun checkAllowCreateOrder(
      @Query("restaurant_id") restaurantId: String
  ): Observable<EmptyResponse>

  /**
   * Takes the order id under the path name order_id rather than id, and uses GET.
   */
  @GET("v3/customers/orders/{order_id}/notify-restaurant")
  fun notifyRestaurant(@Path("order_id") orderId: String): Observable<EmptyResponse>

  /**
   * page and limit are required while lat and lng are optional; for example, page 2 with limit 10
   * and no coordinates sends page=2&limit=10.
   */
  @GET("v3/customers/orders/incomplete")
  fun getIncomplete(
      @Query("lat") latitude: Double? = null,
      @Query("lng") longitude: Double? = null,
      @Query("page") page: Int,
      @Query("limit") limit: Int
  ): Observable<OrderHistoryResponse>

  /**
   * Shares its parameters and response type with getIncomplete and differs only in the completed
   * path.
   */
  @GET("v3/customers/orders/completed")
  fun getComplete(
      @Query("lat") latitude: Double? = null,
      @Query("lng") longitude: Double? = null,
      @Query("page") page: Int,
      @Query("limit") limit: Int
  ): Observable<OrderHistoryResponse>

  /**
   * The id goes in the path and approved_status is sent as a form field exactly as the string is
   * given.
   */
  @FormUrlEncoded
  @POST("v3/customers/orders/{id}/cwopc-user-action")
  fun setCwopcAction(@Path("id") id: String,
                     @Field("approved_status") status: String): Observable<OrderDetailsResponse>

  /**
   * Approve counterpart of setDeclineExtension, also with no body and an EmptyResponse.
   */
  @POST("v3/customers/orders/{id}/extension/approve")
  fun setExtension(@Path("id") id: String): Observable<EmptyResponse>

  /**
   * Unlike the other methods here, the three timeout headers come before the id, so positional
   * calls must pass them first, and none of them has a default.
   */
  @POST("v3/customers/orders/{id}/cancel")
  fun cancelOrder(@Header("CONNECT_TIMEOUT") connectTimeout: Long,
                  @Header("READ_TIMEOUT") readTimeout: Long,
                  @Header("WRITE_TIMEOUT") writeTimeout: Long,
                  @Path("id") orderId: String): Observable<OrderDetailsResponse>

  /**
   * Marks one order by sending its id as the form field id.
   */
  @FormUrlEncoded
  @POST("v3/customers/orders/read")
  fun setReadOrder(@Field("id") id: String): Observable<ReadOrderResponse>

  /**
   * Each list element becomes its own id[] field, so listOf("a", "b") is sent as two id[] entries,
   * a then b, with the brackets URL-encoded.
   */
  @FormUrlEncoded
  @POST("v3/customers/orders/seen")
  fun seenOrder(@Field("id[]") data: List<String>): Observable<EmptyResponse>
}
