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
import analytics.OrderEvent
import com.zendero.consumer.app.core.BaseViewModel
import com.zendero.consumer.app.data.model.Order
import com.zendero.consumer.app.data.model.OrderDetail
import com.zendero.consumer.app.data.model.OrderDetailsResponse
import com.zendero.consumer.app.data.model.OrderEventBulk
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
   * The error message must match the entry in gpsFallbackMessages exactly, because
   * locationFallback compares messages by string. After 7 s the request fails with it instead of
   * hanging.
   */
  private fun requestLocation(): Observable<Location> {
    return orderRepository.getLocation()
        .timeout(7000L, TimeUnit.MILLISECONDS,
            Observable.error<Location>(Throwable("Require Gps Timed out. Please try again.")))
  }

  /**
   * Matched against localizedMessage by exact string equality. Any change to these texts, or to
   * the messages raised upstream, turns that error from "use placeholder location" into a hard
   * failure.
   */
  private val gpsFallbackMessages = setOf(
      "Cannot get a GPS signal",
      "Require Gps Timed out. Please try again.",
      "Location service permission denied",
      "Location service is turned off"
  )

  /**
   * Order creation drops the timeout message, so a GPS timeout here fails the create. The other
   * flows carry on with the placeholder location.
   */
  private val createOrderFallbackMessages = gpsFallbackMessages - "Require Gps Timed out. Please try again."

  // Known location errors continue with a placeholder location; anything else is rethrown.
  private fun locationFallback(e: Throwable, messages: Set<String>): Observable<Location> {
    // A null message is never in the set, so such errors are rethrown.
    return if (e.localizedMessage in messages) {
      Observable.just(LocationHelper.dummyLocation)
    } else {
      throw e
    }
  }

  /**
   * The start event is sent before subscribing. The success or failure event is sent before the
   * matching reducer runs.
   */
  fun cancelPlaceOrder(orderId: String) {

    orderRepository.sendEvent(OrderEvent.CANCEL_PLACE_ORDER_START)
    // The cancel request is given a 4 s timeout.
    ioToMainThread(orderRepository.cancelOrder(orderId, requestTimeOut = 4000L))
        .doOnSubscribe { setState { cancelPlaceOrderLoadingReducer() } }
        .doFinally { setState { cancelPlaceOrderFinallyReducer() } }
        .subscribe({
          orderRepository.sendEvent(OrderEvent.CANCEL_PLACE_ORDER_SUCCESS)
          setState { cancelPlaceOrderSuccessReducer(it) }
        }) {
          orderRepository.sendEvent(OrderEvent.CANCEL_PLACE_ORDER_FAILURE)
          setState { cancelPlaceOrderErrorReducer(it) }
        }
        .bindView(this)
  }

  fun checkAllowCreateOrder(restaurantId: String) {
    ioToMainThread(orderRepository.checkAllowToPlaceOrder(restaurantId))
        .doOnSubscribe { setState { checkAllowCreateOrderLoadingReducer() } }
        .doFinally { setState { checkAllowCreateOrderFinallyReducer() } }
        .subscribe({
          setState { checkAllowCreateOrderSuccessReducer(it) }
        }) {
          setState { checkAllowCreateOrderErrorReducer(it) }
        }
        .bindView(this)
  }

  fun clearOrders() {
    setState {
      // allOrders is held outside OrderState, so it is emptied here together with the state fields
      // to keep them in step.
      allOrders.clear()
      copy(
          ordersRequest = Uninitialized,
          orders = emptyList(),
          repositoryCheckOrdersLoadings = emptyMap()
      )
    }
  }

  fun collectOrder(orderId: String) {
    ioToMainThread(orderRepository.collectOrder(orderId))
        .doOnSubscribe { setState { collectOrderLoadingReducer() } }
        .doFinally { setState { collectOrderFinallyReducer() } }
        .subscribe({
          setState { collectOrderSuccessReducer(it) }
        }) {
          setState { collectOrderErrorReducer(it) }
        }
        .bindView(this)
  }

  fun createOrder(order: OrderRequest) {
    // The fallback covers checkLocationAvailable, createOrderCheckReducer and requestLocation. It
    // sits before createOrder, so a failed create never falls back to a placeholder location.
    ioToMainThread(ioToMainThread(orderRepository.checkLocationAvailable())
        .concatMap { createOrderCheckReducer(it) }
        .concatMap { requestLocation() }
        .onErrorResumeNext { e: Throwable ->
          locationFallback(e, createOrderFallbackMessages)
        })
        .concatMap {

          orderRepository.sendEvent(OrderEvent.CREATE_ORDER_START)
          // Whatever coordinates the request carried are replaced by the fix obtained above, or by
          // the placeholder location.
          orderRepository.createOrder(order.copy(lat = it.latitude, lng = it.longitude))
              .timeout(40000L, TimeUnit.MILLISECONDS,
                  Observable.error<OrderResponse>(Throwable("Timed out. Please try again.")))
        }
        .doOnSubscribe { setState { createOrderLoadingReducer() } }
        .doFinally { setState { createOrderFinallyReducer() } }
        .subscribe({
          orderRepository.sendEvent(OrderEvent.CREATE_ORDER_SUCCESS)
          setState {

            createOrderSuccessReducer(it, order)
          }
          clearScopeRx()
        }) {
          orderRepository.sendEvent(OrderEvent.CREATE_ORDER_FAILURE)
          setState { createOrderErrorReducer(it, order) }
        }
        .scopeBindView(this)
  }

  private val allOrders: MutableList<Order> = arrayListOf()

  val _historyCompleteOrders: MutableList<Order> = arrayListOf()
  val _historyInCompleteOrders: MutableList<Order> = arrayListOf()
  /**
   * Pages start at 1, which is the page requested by both the first load and "load more" until
   * something outside this class changes it.
   */
  var _historyCompletePage: Int = 1
  var _historyInCompletePage: Int = 1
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

  fun getNextOrders(showLoading: Boolean) {
    // Errors from the availability check, the check reducer and the location request all pass
    // through locationFallback. Errors from the orders call below do not.
    ioToMainThread(orderRepository.checkLocationAvailable())
        .concatMap { getNextOrdersCheckReducer(it) }
        .concatMap { requestLocation() }
        .onErrorResumeNext { e: Throwable ->
          locationFallback(e, gpsFallbackMessages)
        }
        .concatMap {

          orderRepository.getOrders(it.latitude, it.longitude, requestTimeOut = 40000L)
              .timeout(40000L, TimeUnit.SECONDS)
        }
        .doOnSubscribe { setState { getNextOrdersLoadingReducer(showLoading) } }
        .doFinally { setState { getNextOrdersFinallyReducer() } }
        .subscribe({
          setState { getNextOrdersSuccessReducer(it) }
          clearScopeRx()
        }) {
          setState { getNextOrdersErrorReducer(it) }
        }
        .scopeBindView(this)
  }

  fun getOrderDetail(id: String, callback: (OrderDetail) -> Unit) {
    ioToMainThread(orderRepository.getOrderDetail(id, 1.3267363, 103.8775921)).subscribe(
        getOrderDetailCallbackReducer(callback),
        getOrderDetailErrorReducer()
    ).isDisposed
  }

  fun getOrderDetails(orderId: String) {
    ioToMainThread(orderRepository.checkLocationAvailable())
        .concatMap { getOrderDetailsCheckReducer(it) }
        .concatMap { requestLocation() }
        .onErrorResumeNext { e: Throwable ->
          locationFallback(e, gpsFallbackMessages)
        }
        .concatMap {
          orderRepository.getOrderDetail(orderId, it.latitude, it.longitude)
              .timeout(40000L, TimeUnit.SECONDS)
        }
        .doOnSubscribe { setState { getOrderDetailsLoadingReducer() } }
        .doFinally { setState { getOrderDetailsFinallyReducer() } }
        .subscribe(

            {
              setState { getOrderDetailsSuccessReducer(it) }
              clearScopeRx()
            }
        ) {
          setState { getOrderDetailsErrorReducer(it) }
        }
        .scopeBindView(this)
  }

  fun getOrderIsReady(orderId: String) {
    ioToMainThread(orderRepository.checkLocationAvailable())
        .concatMap { getOrderIsReadyCheckReducer(it) }
        .concatMap { requestLocation() }
        .onErrorResumeNext { e: Throwable ->
          locationFallback(e, gpsFallbackMessages)
        }
        .concatMap {
          orderRepository.getOrderDetail(orderId, it.latitude, it.longitude)
        }
        .subscribe(

            {
              setState { getOrderIsReadySuccessReducer(it) }
              clearScopeRx()
            }
        ) {
          setState { getOrderIsReadyErrorReducer(it) }
        }
        .bindView(this)
  }

  fun getOrdersWithProfile(userId: String, showLoading: Boolean) {
    ioToMainThread(orderRepository.checkLocationAvailable())
        .concatMap { getOrdersWithProfileCheckReducer(it) }
        .concatMap { requestLocation() }
        .onErrorResumeNext { e: Throwable ->
          locationFallback(e, gpsFallbackMessages)
        }
        .concatMap {
          val getProfile = profileRepository.getProfile(userId)
          val getOrders = orderRepository
              .getOrders(it.latitude, it.longitude, 40000L)
              .timeout(40000L, TimeUnit.SECONDS)
          // Zip emits only when both the profile and the orders emit. A null data in either
          // response throws in the zipper and ends in the error reducer.
          Observable.zip(getProfile, getOrders) { profile: ProfileResponse,
                                                  orders: OrdersResponse ->
            OrdersWithProfileData(
                orders = orders.data!!,
                profile = profile.data!!,
                badges = profile.badges
            )
          }
        }
        .doOnSubscribe { setState { getOrdersWithProfileLoadingReducer(showLoading) } }
        .doFinally { setState { getOrdersWithProfileFinallyReducer() } }
        .subscribe({

          setState { getOrdersWithProfileSuccessReducer(it) }
          clearScopeRx()
        }) {
          setState { getOrdersWithProfileErrorReducer(it) }
        }
        .scopeBindView(this)
  }

  fun getUnreadOrders() {
    ioToMainThread(orderRepository.checkLocationAvailable())
        .concatMap { getUnreadOrdersCheckReducer(it) }
        .concatMap { orderRepository.getLocation() }
        .concatMap {
          orderRepository.getUnreadOrders(latitude = it.latitude, longitude = it.longitude)
        }
        .doOnNext {
          // Unread orders are saved before the success reducer runs. A null data throws here and
          // skips the success path.
          orderRepository.saveUnreadOrders(it.data!!)
        }
        .subscribe({
          setState { getUnreadOrdersSuccessReducer(it) }
          clearScopeRx()
        }) {
          setState { getUnreadOrdersErrorReducer(it) }
        }
        .scopeBindView(this)
  }

  fun notifyRestaurant(orderId: String) {
    ioToMainThread(orderRepository.notifyRestaurant(orderId))
        .subscribe({
          setState { notifyRestaurantSuccessReducer(it) }
        }) {
          setState { notifyRestaurantErrorReducer(it) }
        }
        .bindView(this)
  }

  fun placeOrder(orderId: String) {
    ioToMainThread(orderRepository.placeOrder(orderId))
        .doOnSubscribe { setState { placeOrderLoadingReducer() } }
        .doFinally { setState { placeOrderFinallyReducer() } }
        .subscribe({
          setState { placeOrderSuccessReducer(it) }
        }) {
          setState { placeOrderErrorReducer(it) }
        }
        .bindView(this)
  }

  fun reset() {
    setState { resetReducer() }
  }

  fun resetAllowCreateOrder() {
    setState { resetAllowCreateOrderReducer() }
  }

  fun resetCancelOrder() {
    setState {

      resetCancelOrderReducer()
    }
  }

  fun resetCheckOrder() {
    setState { resetCheckOrderReducer() }
  }

  fun resetCollectOrder() {
    setState { resetCollectOrderReducer() }
  }

  fun resetExtension() {
    setState { resetExtensionReducer() }
  }

  fun resetIsMe() {
    setState { resetIsMeReducer() }
  }

  fun resetIsReadyOrder() {
    setState { resetIsReadyOrderReducer() }
  }

  fun resetNotifyOrder() {
    setState { resetNotifyOrderReducer() }
  }

  fun resetOrder() {
    setState { resetOrderReducer() }
  }

  fun resetOrderCompleteHistory() {
    setState { resetOrderCompleteHistoryReducer() }
  }

  fun resetOrderDetail() {
    setState { resetOrderDetailReducer() }
  }

  fun resetOrderInCompleteHistory() {
    setState { resetOrderInCompleteHistoryReducer() }
  }

  fun resetOrdersWithProfile() {
    setState { resetOrdersWithProfileReducer() }
  }

  fun resetPlaceOrder() {
    setState { resetPlaceOrderReducer() }
  }

  fun resetSeenOrder() {
    setState { resetSeenOrderReducer() }
  }

  fun resetUnreadOrders() {
    setState { resetUnreadOrdersReducer() }
  }

  fun seenOrder(ids: List<String>) {
    ioToMainThread(orderRepository.seenOrder(ids))
        .doOnSubscribe { setState { seenOrderLoadingReducer() } }
        .doFinally { setState { seenOrderFinallyReducer() } }
        .subscribe({
          setState { seenOrderSuccessReducer(it) }
        }) {
          setState { seenOrderErrorReducer(it) }
        }
        .bindView(this)
  }

  private var cacheOrders: MutableList<Order> = arrayListOf()

  // Orders are batched: only the first queued order schedules the upload of the whole cache.
  fun sendOrderEvent(order: Order) {
    cacheOrders.add(order)
    // A size above 1 means an earlier call already started the 2 s timer. This order just joins
    // that batch.
    if (cacheOrders.size > 1) {
      return
    }

    // Orders queued within the 2 s after the first one are sent together in one OrderEventBulk.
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
              sendOrderEventSuccessReducer(it)
            }
          }
          // The cache is cleared on success and on failure, so the next queued order starts a new
          // batch. A failed batch is not retried.
          cacheOrders.clear()
        }, {
          cacheOrders.clear()
        })
        .bindView(this)
  }

  /**
   * The snapshot is taken when the timer fires, not when the first order is queued. Acknowledged
   * orders are skipped. If all are acknowledged, toList still emits an empty list and an empty
   * bulk is sent.
   */
  private fun buildEventBulks() =
      cacheOrders.toList().filter { !it.acknowledged }.let { orders ->
        Observable
            .fromIterable(orders)
            .map { orderToEventBulk(it) }
            .toList()
            .toObservable()
      }

  fun setDecline(orderId: String, lastOrder: Boolean) {
    orderRepository.sendEvent(OrderEvent.DECLINE_ORDER_START)
    ioToMainThread(orderRepository.setDeclineExtension(orderId.toString()))
        .doOnSubscribe { setState { setDeclineLoadingReducer() } }
        .doFinally { setState { setDeclineFinallyReducer() } }
        .subscribe({
          orderRepository.sendEvent(OrderEvent.DECLINE_ORDER_SUCCESS)
          setState { setDeclineSuccessReducer(orderId, lastOrder) }
        }) {
          orderRepository.sendEvent(OrderEvent.DECLINE_ORDER_FAILURE)
          setState { setDeclineErrorReducer(it) }
        }
        .bindView(this)
  }

  fun setExtension(orderId: String, lastOrder: Boolean) {

    orderRepository.sendEvent(OrderEvent.EXTEND_ORDER_START)
    ioToMainThread(orderRepository.setExtension(orderId))
        .doOnSubscribe { setState { setExtensionLoadingReducer() } }
        .doFinally { setState { setExtensionFinallyReducer() } }
        .subscribe({
          orderRepository.sendEvent(OrderEvent.EXTEND_ORDER_SUCCESS)
          setState { setExtensionSuccessReducer(orderId, lastOrder) }
        }) {
          orderRepository.sendEvent(OrderEvent.EXTEND_ORDER_FAILURE)
          setState { setExtensionErrorReducer(it) }
        }
        .bindView(this)
  }

  fun setIsMe(orderId: String) {
    orderRepository.sendEvent(OrderEvent.IS_ME_START)
    ioToMainThread(orderRepository.isMe(orderId))
        .doOnSubscribe { setState { setIsMeLoadingReducer() } }
        .doFinally { setState { setIsMeFinallyReducer() } }
        .subscribe({
          orderRepository.sendEvent(OrderEvent.IS_ME_SUCCESS)
          setState { setIsMeSuccessReducer(it) }
        }) {
          orderRepository.sendEvent(OrderEvent.IS_ME_FAILURE)
          setState { setIsMeErrorReducer(it) }
        }
        .bindView(this)
  }

  fun setIsNotMe(orderId: String) {

    orderRepository.sendEvent(OrderEvent.IS_NOT_ME_START)
    ioToMainThread(orderRepository.isNotMe(orderId))
        .doOnSubscribe { setState { setIsNotMeLoadingReducer() } }
        .doFinally { setState { setIsNotMeFinallyReducer() } }
        .subscribe({
          orderRepository.sendEvent(OrderEvent.IS_NOT_ME_SUCCESS)
          setState { setIsNotMeSuccessReducer(it) }
        }) {
          orderRepository.sendEvent(OrderEvent.IS_NOT_ME_FAILURE)
          setState { setIsNotMeErrorReducer(it) }
        }
        .bindView(this)
  }

  fun setReadOrders(orders: List<OrderDetail>, callback: (() -> Unit)? = null) {
    // Ids are joined with commas and all spaces are stripped. For example, ids "a1" and "b2"
    // become "a1,b2". An empty list sends "".
    ioToMainThread(orderRepository.setReadOrder(orders.joinToString { it.orderDetailId() }
        .replace(" ", "")))
        .doOnSubscribe { setState { setReadOrdersLoadingReducer() } }
        .doFinally { setState { setReadOrdersFinallyReducer() } }
        .doOnNext { orderRepository.saveUnreadOrders(arrayListOf()) }
        .subscribe({
          setState { setReadOrdersSuccessReducer() }
          callback?.invoke()
        }) {
          setState { setReadOrdersErrorReducer(it) }
        }
        .bindView(this)
  }

  fun starOrderFlow(orderId: String) {
    // The timeout message must equal the one checked in starOrderFlowRecover, or a timeout skips
    // recovery.
    ioToMainThread(orderRepository.checkOrderStatus(orderId)
        .timeout(10000L, TimeUnit.MILLISECONDS,
            Observable.error(Throwable("Timed out. Please try again."))))
        .doOnSubscribe { setState { starOrderFlowLoadingReducer() } }
        .doFinally { setState { starOrderFlowFinallyReducer() } }
        .concatMap { starOrderFlowCheckReducer(it) }
        .onErrorResumeNext { e: Throwable -> starOrderFlowRecover(orderId, e) }
        .subscribe({
          setState { starOrderFlowSuccessReducer(it) }
        }) {
          setState { starOrderFlowErrorReducer(it) }
        }
        .bindView(this)
  }

  // While the order is still processing or the status check timed out, ask once for the final status.
  private fun starOrderFlowRecover(orderId: String, it: Throwable): Observable<out OrderDetailsResponse>? =
      if (
      it.localizedMessage == "ORDER_PROCESSING" ||
      it.localizedMessage == "Timed out. Please try again."
      ) {
        // Allows 4 s for the final status. The "Ignore error" message is the signal
        // starOrderFlowRetry waits for, so the two strings must stay equal.
        ioToMainThread(orderRepository.checkFinalOrderStatus(orderId))
            .timeout(4000L, TimeUnit.MILLISECONDS,
                Observable.error<OrderDetailsResponse>(Throwable("Ignore error")))
            .onErrorResumeNext { e: Throwable -> starOrderFlowRetry(orderId, e) }
      } else {
        // Errors other than processing or timeout reach starOrderFlowErrorReducer unchanged.
        Observable.error<OrderDetailsResponse>(it)
      }

  // If the final status check timed out, fall back to the order details.
  private fun starOrderFlowRetry(orderId: String, it: Throwable): Observable<out OrderDetailsResponse>? =
      if (
      it.localizedMessage == "Ignore error"
      ) {
        // The details call requires coordinates, so the placeholder location is used and no GPS
        // request is made in this last step.
        val dummyLocation = LocationHelper.dummyLocation

        ioToMainThread(orderRepository.getOrderDetail(
            orderId,
            dummyLocation.latitude,
            dummyLocation.longitude,
            4000L
        ))
            .timeout(4000L, TimeUnit.MILLISECONDS,
                Observable.error<OrderDetailsResponse>(Throwable("Timed out. Please try again.")))
      } else {
        // Failures of the final status call other than its timeout are passed on as they are.
        Observable.error<OrderDetailsResponse>(it)
      }

  /**
   * loadMore only changes how the loading and result reducers treat the list. The page sent is
   * always _historyCompletePage, which nothing in this class changes.
   */
  private fun getCompletedOrders(loadMore: Boolean) {

    ioToMainThread(orderRepository.checkLocationAvailable())
        .concatMap { getCompletedOrdersCheckReducer(it) }
        .concatMap { requestLocation() }
        .onErrorResumeNext { e: Throwable ->
          locationFallback(e, gpsFallbackMessages)
        }
        .concatMap {
          orderRepository.getCompleteOrders(it.latitude, it.longitude, _historyCompletePage)
        }
        .doOnSubscribe { setState { getCompletedOrdersLoadingReducer(loadMore) } }
        .doFinally { setState { getCompletedOrdersFinallyReducer() } }
        .subscribe({

          setState { getCompletedOrdersResultReducer(loadMore, it) }
        }) {
          setState { getCompletedOrdersErrorReducer(it) }
        }
        .scopeBindView(this)
  }

  /**
   * Same flow as getCompletedOrders, driven by _historyInCompletePage.
   */
  private fun getInCompletedOrders(loadMore: Boolean) {
    ioToMainThread(orderRepository.checkLocationAvailable())
        .concatMap {
          getInCompletedOrdersCheckReducer(it)
        }
        .concatMap { requestLocation() }
        .onErrorResumeNext { e: Throwable ->
          locationFallback(e, gpsFallbackMessages)
        }
        .concatMap {
          orderRepository.getIncompleteOrders(it.latitude, it.longitude, _historyInCompletePage)
        }
        .doOnSubscribe { setState { getInCompletedOrdersLoadingReducer(loadMore) } }
        .doFinally { setState { getInCompletedOrdersFinallyReducer() } }
        .subscribe({
          setState { getInCompletedOrdersResultReducer(loadMore, it) }
        }) {
          setState { getInCompletedOrdersErrorReducer(it) }
        }
        .scopeBindView(this)
  }

  /**
   * Both repositories are resolved through Koin from the hosting activity. The lazy delegates are
   * read when they are passed to the constructor.
   */
  companion object : MvRxViewModelFactory<OrderViewModel, OrderState> {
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
