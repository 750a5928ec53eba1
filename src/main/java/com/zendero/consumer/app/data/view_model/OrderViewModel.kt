/*
 * Runs order-related requests and keeps their results in OrderState. Most public methods build an
 * RxJava chain over OrderRepository, or also ProfileRepository for the combined profile call, wrap
 * it with ioToMainThread, and pass its start, finish, success and failure to setState through
 * reducer objects. The location-dependent methods share one prelude: check that location is
 * available, pass the result through a per-method check, request a fix with a 7-second timeout,
 * and use LocationHelper.dummyLocation for known GPS errors. Chains held with scopeBindView call
 * clearScopeRx after success; the others use bindView. Outside OrderState the class also keeps
 * mutable lists: a private order list, public history lists with page counters, and a cache that
 * batches order events for upload.
 */
package com.zendero.consumer.app.data.view_model

import android.location.Location
import androidx.fragment.app.FragmentActivity
import app.util.LocationHelper
import app.util.bindView
import app.util.ioToMainThread
import app.util.scopeBindView
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.DeclineData
import analytics.OrderEvent
import com.zendero.consumer.app.core.BaseViewModel
import com.zendero.consumer.app.data.model.Order
import com.zendero.consumer.app.data.model.OrderDetail
import com.zendero.consumer.app.data.model.OrderDetailsResponse
import com.zendero.consumer.app.data.model.OrderEventBulk
import com.zendero.consumer.app.data.model.EventBulk
import com.zendero.consumer.app.data.model.OrderRequest
import com.zendero.consumer.app.data.model.OrderResponse
import com.zendero.consumer.app.data.model.OrdersResponse
import com.zendero.consumer.app.data.model.ProfileResponse
import com.zendero.consumer.app.data.repositories.OrderRepository
import com.zendero.consumer.app.data.repositories.ProfileRepository
import com.zendero.consumer.app.data.state.OrderState
import com.zendero.consumer.app.data.state.OrdersWithProfileData
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject

class OrderViewModel(
  initialState: OrderState,
  private val orderRepository: OrderRepository,
  private val profileRepository: ProfileRepository
) : BaseViewModel<OrderState>(initialState) {
  /**
   * The fallback Observable turns a fix slower than 7000 ms into an error whose message is exactly
   * the timeout entry in gpsFallbackMessages, so callers using that set go on with dummyLocation
   * instead of failing.
   */
  private fun requestLocation(): Observable<Location> {
    return orderRepository.getLocation()
        .timeout(7000L, TimeUnit.MILLISECONDS,
            Observable.error<Location>(Throwable("Require Gps Timed out. Please try again.")))
  }

  /**
   * Matched by exact equality against the error's localizedMessage, so any change in wording here
   * or where these errors are raised turns a fallback into a failure.
   */
  private val gpsFallbackMessages = setOf(
      "Cannot get a GPS signal",
      "Require Gps Timed out. Please try again.",
      "Location service permission denied",
      "Location service is turned off"
  )

  /**
   * The set difference leaves three messages: in createOrder a GPS timeout is not replaced by
   * dummyLocation and the order fails, while a denied permission, a disabled service or no signal
   * still proceed.
   */
  private val createOrderFallbackMessages = gpsFallbackMessages - "Require Gps Timed out. Please try again."

  // Known location errors continue with a placeholder location; anything else is rethrown.
  private fun locationFallback(e: Throwable, messages: Set<String>): Observable<Location> {
    // A null localizedMessage is never in the set, so such errors are rethrown and reach the
    // subscriber's error branch.
    return if (e.localizedMessage in messages) {
      Observable.just(LocationHelper.dummyLocation)
    } else {
      throw e
    }
  }

  /**
   * The START event is sent before subscribing; SUCCESS or FAILURE comes from the callbacks, and
   * the finish reducer runs after either one through doFinally.
   */
  fun cancelPlaceOrder(orderId: String) {

    orderRepository.sendEvent(OrderEvent.CANCEL_PLACE_ORDER_START)
    // The 4000 ms timeout goes to the repository as an argument rather than as an Rx timeout here.
    ioToMainThread(orderRepository.cancelOrder(orderId, timeout = 4000L))
        .doOnSubscribe { setState { CancelPlaceOrderStarted(this) } }
        .doFinally { setState { CancelPlaceOrderFinished(this) } }
        .subscribe({
          orderRepository.sendEvent(OrderEvent.CANCEL_PLACE_ORDER_SUCCESS)
          setState { CancelPlaceOrderSuccess(it)(this) }
        }) {
          orderRepository.sendEvent(OrderEvent.CANCEL_PLACE_ORDER_FAILURE)
          setState { CancelPlaceOrderFailure(it)(this) }
        }
        .bindView(this)
  }

  /**
   * Same start, finish, success and failure reducer pattern as the other single-request methods,
   * but no analytics events are sent.
   */
  fun checkAllowCreateOrder(restaurantId: String) {
    ioToMainThread(orderRepository.checkAllowToPlaceOrder(restaurantId))
        .doOnSubscribe { setState { CheckAllowCreateOrderStarted(this) } }
        .doFinally { setState { CheckAllowCreateOrderFinished(this) } }
        .subscribe({
          setState { CheckAllowCreateOrderSuccess(it)(this) }
        }) {
          setState { CheckAllowCreateOrderFailure(it)(this) }
        }
        .bindView(this)
  }

  /**
   * allOrders lives on the view model, not in OrderState, so it is emptied as a side effect inside
   * the reducer, next to the state fields being reset.
   */
  fun clearOrders() {
    setState {
      allOrders.clear()
      copy(
          ordersRequest = Uninitialized,
          orders = emptyList(),
          acceptedOrderStatuses = emptyMap()
      )
    }
  }

  fun collectOrder(orderId: String) {
    ioToMainThread(orderRepository.collectOrder(orderId))
        .doOnSubscribe { setState { CollectOrderStarted(this) } }
        .doFinally { setState { CollectOrderFinished(this) } }
        .subscribe({
          setState { CollectOrderSuccess(it)(this) }
        }) {
          setState { CollectOrderFailure(it)(this) }
        }
        .bindView(this)
  }

  /**
   * onErrorResumeNext sits inside the inner chain, so only location errors can be replaced by
   * dummyLocation; a failure or timeout of the order request itself goes straight to
   * CreateOrderErrorReducer.
   */
  fun createOrder(order: OrderRequest) {
    ioToMainThread(ioToMainThread(orderRepository.checkLocationAvailable())
        .concatMap { LocationStatusCheck(it) }
        .concatMap { requestLocation() }
        .onErrorResumeNext { e: Throwable ->
          locationFallback(e, createOrderFallbackMessages)
        })
        .concatMap {

          // START is sent only once a location is available, so a location failure produces a
          // FAILURE event with no START before it.
          orderRepository.sendEvent(OrderEvent.CREATE_ORDER_START)
          // Coordinates from the fix overwrite whatever lat and lng the caller put in the request;
          // the 40000 ms Rx timeout turns a slow response into an error with a fixed message.
          orderRepository.createOrder(order.copy(lat = it.latitude, lng = it.longitude))
              .timeout(40000L, TimeUnit.MILLISECONDS,
                  Observable.error<OrderResponse>(Throwable("Timed out. Please try again.")))
        }
        .doOnSubscribe { setState { CreateOrderStarted(this) } }
        .doFinally { setState { CreateOrderFinished(this) } }
        .subscribe({
          orderRepository.sendEvent(OrderEvent.CREATE_ORDER_SUCCESS)
          setState {

            // The reducer gets the caller's original request, not the copy that carries the
            // coordinates.
            CreateOrderSuccess(it, order)(this)
          }
          // Only the success branch calls clearScopeRx; after a failure the scoped subscription is
          // left as it is.
          clearScopeRx()
        }) {
          orderRepository.sendEvent(OrderEvent.CREATE_ORDER_FAILURE)
          setState { CreateOrderErrorReducer(it, order)(this) }
        }
        .scopeBindView(this)
  }

  /**
   * Kept outside OrderState; within this class only clearOrders touches it.
   */
  private val allOrders: MutableList<Order> = arrayListOf()

  /**
   * Public history state held outside OrderState; reset() leaves these lists and page counters
   * unchanged.
   */
  val _historyCompleteOrders: MutableList<Order> = arrayListOf()
  val _historyInCompleteOrders: MutableList<Order> = arrayListOf()
  /**
   * Read as the page argument of getCompleteOrders; this class never changes it, so a load-more
   * request asks for whatever page the value holds at that moment.
   */
  var _historyCompletePage: Int = 1
  var _historyInCompletePage: Int = 1
  /**
   * The no-argument variants start a fresh load and the getMore variants ask for an extra page;
   * both call the same private method, which only passes loadMore on to the reducer and the
   * response handler.
   */
  fun getCompletedOrders() {
    getCompletedOrders(loadMore = false)
  }

  fun getInCompletedOrders() {
    getInCompletedOrders(loadMore = false)
  }

  fun getMoreCompletedOrders() {
    getCompletedOrders(loadMore = true)
  }

  fun getMoreInCompletedOrders() {
    getInCompletedOrders(loadMore = true)
  }

  /**
   * showLoading only affects what the start reducer records; NextOrdersCleared runs on every
   * termination.
   */
  fun getNextOrders(showLoading: Boolean) {
    ioToMainThread(orderRepository.checkLocationAvailable())
        .concatMap { NextOrdersLocationCheck(it) }
        .concatMap { requestLocation() }
        .onErrorResumeNext { e: Throwable ->
          locationFallback(e, gpsFallbackMessages)
        }
        .concatMap {

          // Uses the fix or dummyLocation coordinates; errors from this request are not covered by
          // the location fallback above.
          orderRepository.getOrders(it.latitude, it.longitude, timeout = 40000L)
              .timeout(40000L, TimeUnit.SECONDS)
        }
        .doOnSubscribe { setState { NextOrdersLoadingReducer(showLoading)(this) } }
        .doFinally { setState { NextOrdersCleared(this) } }
        .subscribe({
          setState { NextOrdersLoaded(it)(this) }
          clearScopeRx()
        }) {
          setState { NextOrdersFailed(it)(this) }
        }
        .scopeBindView(this)
  }

  /**
   * Skips the location prelude and sends a fixed latitude and longitude pair; the result goes to
   * callback through OrderDetailCallback and is not set into state here, and errors go to
   * OrderDetailErrorHandler.
   */
  fun getOrderDetail(id: String, callback: (OrderDetail) -> Unit) {
    ioToMainThread(orderRepository.getOrderDetail(id, 1.3267363, 103.8775921)).subscribe(
        OrderDetailCallback(callback)::invoke,
        OrderDetailErrorHandler::invoke
    ).isDisposed
  }

  /**
   * Same location prelude as getNextOrders; the loading reducers bracket the whole chain,
   * including the location lookup.
   */
  fun getOrderDetails(orderId: String) {
    ioToMainThread(orderRepository.checkLocationAvailable())
        .concatMap { OrderDetailsLocationCheck(it) }
        .concatMap { requestLocation() }
        .onErrorResumeNext { e: Throwable ->
          locationFallback(e, gpsFallbackMessages)
        }
        .concatMap {
          orderRepository.getOrderDetail(orderId, it.latitude, it.longitude)
              .timeout(40000L, TimeUnit.SECONDS)
        }
        .doOnSubscribe { setState { OrderDetailsLoadingStarted(this) } }
        .doFinally { setState { OrderDetailsLoadingStopped(this) } }
        .subscribe(

            {
              setState { OrderDetailsLoaded(it)(this) }
              clearScopeRx()
            }
        ) {
          setState { OrderDetailsFailed(it)(this) }
        }
        .scopeBindView(this)
  }

  /**
   * Unlike getOrderDetails, no loading reducers bracket this chain and the detail request gets no
   * Rx timeout; results go to the OrderIsReady reducers.
   */
  fun getOrderIsReady(orderId: String) {
    ioToMainThread(orderRepository.checkLocationAvailable())
        .concatMap { OrderIsReadyLocationCheck(it) }
        .concatMap { requestLocation() }
        .onErrorResumeNext { e: Throwable ->
          locationFallback(e, gpsFallbackMessages)
        }
        .concatMap {
          orderRepository.getOrderDetail(orderId, it.latitude, it.longitude)
        }
        .subscribe(

            {
              setState { OrderIsReadyLoaded(it)(this) }
              clearScopeRx()
            }
        ) {
          setState { OrderIsReadyFailed(it)(this) }
        }
        .bindView(this)
  }

  /**
   * The profile and order requests start together once the location is known; zip waits for one
   * item from each and pairs them.
   */
  fun getOrdersWithProfile(userId: String, showLoading: Boolean) {
    ioToMainThread(orderRepository.checkLocationAvailable())
        .concatMap { OrdersWithProfileLocationCheck(it) }
        .concatMap { requestLocation() }
        .onErrorResumeNext { e: Throwable ->
          locationFallback(e, gpsFallbackMessages)
        }
        .concatMap {
          val getProfile = profileRepository.getProfile(userId)
          val getOrders = orderRepository
              .getOrders(it.latitude, it.longitude, 40000L)
              .timeout(40000L, TimeUnit.SECONDS)
          // Both data fields are asserted non-null; a null throws inside the zipper, which ends
          // the chain in OrdersWithProfileFailed.
          Observable.zip(getProfile, getOrders) { profile: ProfileResponse,
                                                  orders: OrdersResponse ->
            OrdersWithProfileData(
                orders = orders.data!!,
                profile = profile.data!!,
                badges = profile.badges
            )
          }
        }
        .doOnSubscribe { setState { OrdersWithProfileLoadingChanged(showLoading)(this) } }
        .doFinally { setState { OrdersWithProfileCleared(this) } }
        .subscribe({

          setState { OrdersWithProfileLoaded(it)(this) }
          clearScopeRx()
        }) {
          setState { OrdersWithProfileFailed(it)(this) }
        }
        .scopeBindView(this)
  }

  /**
   * Unlike the other location methods, this calls getLocation directly, with no 7-second timeout
   * and no dummyLocation fallback, so any location error ends in UnreadOrdersFailure.
   */
  fun getUnreadOrders() {
    ioToMainThread(orderRepository.checkLocationAvailable())
        .concatMap { UnreadLocationCheck(it) }
        .concatMap { orderRepository.getLocation() }
        .concatMap {
          orderRepository.getUnreadOrders(latitude = it.latitude, longitude = it.longitude)
        }
        .doOnNext {
          // Saved before the success reducer runs; a null data fails the chain and nothing is
          // saved.
          orderRepository.saveUnreadOrders(it.data!!)
        }
        .subscribe({
          setState { UnreadOrdersSuccess(it)(this) }
          clearScopeRx()
        }) {
          setState { UnreadOrdersFailure(it)(this) }
        }
        .scopeBindView(this)
  }

  fun notifyRestaurant(orderId: String) {
    ioToMainThread(orderRepository.notifyRestaurant(orderId))
        .subscribe({
          setState { NotifyRestaurantSuccess(it)(this) }
        }) {
          setState { NotifyRestaurantFailure(it)(this) }
        }
        .bindView(this)
  }

  /**
   * Loading is marked by PlaceOrderLoading and PlaceOrderCleared; resetPlaceOrder later returns
   * placeOrder to Uninitialized.
   */
  fun placeOrder(orderId: String) {
    ioToMainThread(orderRepository.placeOrder(orderId))
        .doOnSubscribe { setState { PlaceOrderLoading(this) } }
        .doFinally { setState { PlaceOrderCleared(this) } }
        .subscribe({
          setState { PlaceOrderSuccess(it)(this) }
        }) {
          setState { PlaceOrderFailure(it)(this) }
        }
        .bindView(this)
  }

  /**
   * Replaces state with OrderState() defaults, not the initialState this view model was built
   * with, and leaves allOrders, the history lists, the page counters and the event cache as they
   * are.
   */
  fun reset() {
    setState { OrderState() }
  }

  fun resetAllowCreateOrder() {
    setState { ResetAllowCreateOrder(this) }
  }

  fun resetCancelOrder() {
    setState {

      ResetCancelOrder(this)
    }
  }

  fun resetCheckOrder() {
    setState { ResetCheckOrder(this) }
  }

  fun resetCollectOrder() {
    setState { ResetCollectOrder(this) }
  }

  fun resetExtension() {
    setState { ResetExtension(this) }
  }

  fun resetIsMe() {
    setState { ResetIsMe(this) }
  }

  fun resetIsReadyOrder() {
    setState { ResetIsReadyOrder(this) }
  }

  fun resetNotifyOrder() {
    setState { ResetNotifyOrder(this) }
  }

  fun resetOrder() {
    setState { ResetOrderState(this) }
  }

  fun resetOrderCompleteHistory() {
    setState { CompletedOrdersResetReducer(this) }
  }

  /**
   * The copy-based resets return one Async field to Uninitialized; the named reducers above reset
   * whatever their objects define.
   */
  fun resetOrderDetail() {
    setState { copy(orderDetail = Uninitialized) }
  }

  fun resetOrderInCompleteHistory() {
    setState { InCompletedOrdersResetReducer(this) }
  }

  fun resetOrdersWithProfile() {
    setState { copy(ordersWithProfile = Uninitialized) }
  }

  fun resetPlaceOrder() {
    setState { copy(placeOrder = Uninitialized) }
  }

  fun resetSeenOrder() {
    setState { copy(seenOrder = Uninitialized) }
  }

  fun resetUnreadOrders() {
    setState { copy(unReadOrders = Uninitialized) }
  }

  /**
   * isSeenOrderLoading brackets the request; on success only the response's status.success flag is
   * stored, wrapped in Success.
   */
  fun seenOrder(ids: List<String>) {
    ioToMainThread(orderRepository.seenOrder(ids))
        .doOnSubscribe { setState { copy(isSeenOrderLoading = true) } }
        .doFinally { setState { copy(isSeenOrderLoading = false) } }
        .subscribe({
          setState { copy(seenOrder = Success(it.status.success)) }
        }) {
          setState { copy(seenOrder = Fail(it)) }
        }
        .bindView(this)
  }

  /**
   * Orders waiting for the next batched upload; its size decides whether sendOrderEvent schedules
   * one.
   */
  private var cacheOrders: MutableList<Order> = arrayListOf()

  // Orders are batched: only the first queued order schedules the upload of the whole cache.
  fun sendOrderEvent(order: Order) {
    cacheOrders.add(order)
    if (cacheOrders.size > 1) {
      return
    }

    // The 2-second timer lets later calls add to the cache before buildEventBulks reads it. For
    // example, three orders queued within two seconds, one of them acknowledged, produce one
    // request with two EventBulk entries.
    ioToMainThread(Observable.timer(2, TimeUnit.SECONDS)
        .concatMap {
          buildEventBulks()
        }
        .concatMap {
          orderRepository.sendOrderEvent(OrderEventBulk(it))
        })
        .subscribe({
          withState {
            setState {
              this
            }
          }
          // The cache is emptied on both success and failure, so the next call schedules a new
          // upload; failed events are not retried.
          cacheOrders.clear()
        }, {
          cacheOrders.clear()
        })
        .bindView(this)
  }

  /**
   * Works on a copy, so adds made during the mapping don't change this batch; acknowledged orders
   * are dropped, and an all-acknowledged cache yields an empty list that is still sent.
   */
  private fun buildEventBulks() =
      cacheOrders.toList().filter { !it.acknowledged }.let { orders ->
        Observable
            .fromIterable(orders)
            .map { EventBulk(it.id, data = EventBulk.Data(it.orderStatus)) }
            .toList()
            .toObservable()
      }

  /**
   * Reuses SetExtension1_1 and SetExtension2_1 as its start and finish reducers; the result is
   * stored as DeclineData with orderId and lastOrder.
   */
  fun setDecline(orderId: String, lastOrder: Boolean) {
    orderRepository.sendEvent(OrderEvent.DECLINE_ORDER_START)
    ioToMainThread(orderRepository.setDeclineExtension(orderId.toString()))
        .doOnSubscribe { setState { SetExtension1_1(this) } }
        .doFinally { setState { SetExtension2_1(this) } }
        .subscribe({
          orderRepository.sendEvent(OrderEvent.DECLINE_ORDER_SUCCESS)
          setState { copy(decline = Success(DeclineData(orderId, lastOrder))) }
        }) {
          orderRepository.sendEvent(OrderEvent.DECLINE_ORDER_FAILURE)
          setState { copy(decline = Fail(it)) }
        }
        .bindView(this)
  }

  /**
   * Both orderId and lastOrder are passed to the success reducer.
   */
  fun setExtension(orderId: String, lastOrder: Boolean) {

    orderRepository.sendEvent(OrderEvent.EXTEND_ORDER_START)
    ioToMainThread(orderRepository.setExtension(orderId))
        .doOnSubscribe { setState { SetExtension1_1(this) } }
        .doFinally { setState { SetExtension2_1(this) } }
        .subscribe({
          orderRepository.sendEvent(OrderEvent.EXTEND_ORDER_SUCCESS)
          setState { SetExtension3_1(orderId, lastOrder)(this) }
        }) {
          orderRepository.sendEvent(OrderEvent.EXTEND_ORDER_FAILURE)
          setState { SetExtension4_1(it)(this) }
        }
        .bindView(this)
  }

  /**
   * Same START, SUCCESS and FAILURE analytics pattern as setIsNotMe, with its own set of reducers.
   */
  fun setIsMe(orderId: String) {
    orderRepository.sendEvent(OrderEvent.IS_ME_START)
    ioToMainThread(orderRepository.isMe(orderId))
        .doOnSubscribe { setState { SetIsMe1_1(this) } }
        .doFinally { setState { SetIsMe2_1(this) } }
        .subscribe({
          orderRepository.sendEvent(OrderEvent.IS_ME_SUCCESS)
          setState { SetIsMe3_1(it)(this) }
        }) {
          orderRepository.sendEvent(OrderEvent.IS_ME_FAILURE)
          setState { SetIsMe4_1(it)(this) }
        }
        .bindView(this)
  }

  fun setIsNotMe(orderId: String) {

    orderRepository.sendEvent(OrderEvent.IS_NOT_ME_START)
    ioToMainThread(orderRepository.isNotMe(orderId))
        .doOnSubscribe { setState { SetIsNotMe1_1(this) } }
        .doFinally { setState { SetIsNotMe2_1(this) } }
        .subscribe({
          orderRepository.sendEvent(OrderEvent.IS_NOT_ME_SUCCESS)
          setState { SetIsNotMe3_1(it)(this) }
        }) {
          orderRepository.sendEvent(OrderEvent.IS_NOT_ME_FAILURE)
          setState { SetIsNotMe4_1(it)(this) }
        }
        .bindView(this)
  }

  fun setReadOrders(orders: List<OrderDetail>, callback: (() -> Unit)? = null) {
    // Builds one id string: joinToString separates each OrderIdText result with a comma and a
    // space, then every space is removed, so a1 and b2 become a1,b2; spaces inside an id are
    // stripped too.
    ioToMainThread(orderRepository.setReadOrder(orders.joinToString(transform = OrderIdText)
        .replace(" ", "")))
        .doOnSubscribe { setState { SetReadOrders2_1(this) } }
        .doFinally { setState { SetReadOrders3_1(this) } }
        .doOnNext { orderRepository.saveUnreadOrders(arrayListOf()) }
        .subscribe({
          // Runs after doOnNext has cleared the saved unread orders; callback runs only on
          // success, after the state update.
          setState { SetReadOrders5_1(this) }
          callback?.invoke()
        }) {
          setState { SetReadOrders6_1(it)(this) }
        }
        .bindView(this)
  }

  /**
   * The status check gets a 10000 ms timeout and then passes through OrderProcessingFilter; any
   * error goes to starOrderFlowRecover. doFinally sits above concatMap and onErrorResumeNext, so
   * StarOrderFlow2_1 follows the status check's own termination, not the end of the recovery
   * requests.
   */
  fun starOrderFlow(orderId: String) {
    ioToMainThread(orderRepository.checkOrderStatus(orderId)
        .timeout(10000L, TimeUnit.MILLISECONDS,
            Observable.error(Throwable("Timed out. Please try again."))))
        .doOnSubscribe { setState { StarOrderFlow1_1(this) } }
        .doFinally { setState { StarOrderFlow2_1(this) } }
        .concatMap { OrderProcessingFilter(it) }
        .onErrorResumeNext { e: Throwable -> starOrderFlowRecover(orderId, e) }
        .subscribe({
          setState { SetOrderDetailState(it)(this) }
        }) {
          setState { SetOrderFailState(it)(this) }
        }
        .bindView(this)
  }

  // While the order is still processing or the status check timed out, ask once for the final status.
  private fun starOrderFlowRecover(orderId: String, it: Throwable): Observable<out OrderDetailsResponse>? =
      if (
      it.localizedMessage == "ORDER_PROCESSING" ||
      it.localizedMessage == "Timed out. Please try again."
      ) {
        // The final status request gets 4000 ms, and its timeout carries the marker message
        // "Ignore error" so starOrderFlowRetry can tell it apart from other failures.
        ioToMainThread(orderRepository.checkFinalOrderStatus(orderId))
            .timeout(4000L, TimeUnit.MILLISECONDS,
                Observable.error<OrderDetailsResponse>(Throwable("Ignore error")))
            .onErrorResumeNext { e: Throwable -> starOrderFlowRetry(orderId, e) }
      } else {
        // Any other error passes through unchanged to SetOrderFailState.
        Observable.error<OrderDetailsResponse>(it)
      }

  // If the final status check timed out, fall back to the order details.
  private fun starOrderFlowRetry(orderId: String, it: Throwable): Observable<out OrderDetailsResponse>? =
      if (
      it.localizedMessage == "Ignore error"
      ) {
        // LocationHelper.dummyLocation is used because this flow never requests the device
        // location.
        val dummyLocation = LocationHelper.dummyLocation

        // Worst case for the whole flow is 10 s for the status check, 4 s for the final status and
        // 4 s for the details; here both the repository argument and the Rx timeout are 4000 ms.
        ioToMainThread(orderRepository.getOrderDetail(
            orderId,
            dummyLocation.latitude,
            dummyLocation.longitude,
            4000L
        ))
            .timeout(4000L, TimeUnit.MILLISECONDS,
                Observable.error<OrderDetailsResponse>(Throwable("Timed out. Please try again.")))
      } else {
        Observable.error<OrderDetailsResponse>(it)
      }

  /**
   * History requests get no Rx timeout, and doFinally's setState { this } changes nothing, so no
   * finish reducer runs in this method.
   */
  private fun getCompletedOrders(loadMore: Boolean) {

    ioToMainThread(orderRepository.checkLocationAvailable())
        .concatMap { CompletedOrdersLocationCheck(it) }
        .concatMap { requestLocation() }
        .onErrorResumeNext { e: Throwable ->
          locationFallback(e, gpsFallbackMessages)
        }
        .concatMap {
          // The page comes from _historyCompletePage when the location arrives, not when the
          // method was called.
          orderRepository.getCompleteOrders(it.latitude, it.longitude, _historyCompletePage)
        }
        .doOnSubscribe { setState { CompletedOrdersLoadingReducer(loadMore)(this) } }
        .doFinally { setState { this } }
        .subscribe({

          // this is the view model here, as with the explicit this@OrderViewModel in the
          // incomplete variant; the handler is called directly, not inside setState.
          CompletedOrdersResponseHandler(loadMore, this)(it)
        }) {
          setState { CompletedOrdersFailReducer(it)(this) }
        }
        .scopeBindView(this)
  }

  private fun getInCompletedOrders(loadMore: Boolean) {
    ioToMainThread(orderRepository.checkLocationAvailable())
        .concatMap {
          InCompletedOrdersLocationCheck(it)
        }
        .concatMap { requestLocation() }
        .onErrorResumeNext { e: Throwable ->
          locationFallback(e, gpsFallbackMessages)
        }
        .concatMap {
          // Reads _historyInCompletePage when the location arrives, like the completed variant.
          orderRepository.getIncompleteOrders(it.latitude, it.longitude, _historyInCompletePage)
        }
        .doOnSubscribe { setState { InCompletedOrdersLoadingReducer(loadMore)(this) } }
        .doFinally { setState { this } }
        .subscribe({
          InCompletedOrdersResponseHandler(loadMore, this@OrderViewModel)(it)
        }) {
          setState { InCompletedOrdersFailReducer(it)(this) }
        }
        .scopeBindView(this)
  }

  companion object : MvRxViewModelFactory<OrderViewModel, OrderState> {
    /**
     * Both repositories are resolved through Koin's inject on the hosting FragmentActivity; the
     * lazy delegates are read at once when they are passed to the constructor.
     */
    override fun create(viewModelContext: ViewModelContext, state: OrderState): OrderViewModel {
      val orderRepository: OrderRepository by viewModelContext.activity<FragmentActivity>().inject()
      val profileRepository: ProfileRepository by viewModelContext.activity<FragmentActivity>().inject()
      return OrderViewModel(
          state,
          orderRepository,
          profileRepository
      )
    }
  }
}
