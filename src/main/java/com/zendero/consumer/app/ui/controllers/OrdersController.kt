/*
 * Builds the Epoxy list of a customer's current orders and tracks how far that list has been
 * scrolled. Each call to setData runs buildModels, which caches the orders and purchase flag,
 * resets the scroll offset, and emits a title model, one model per order chosen by its status, and
 * a trailing navigate model. Click callbacks inside the models forward to listener fields that the
 * host sets through the setter methods; none is required, since every call on them is null-safe. A
 * scroll listener added at construction keeps a running vertical offset, which setStatus turns
 * into a 0-to-1 progress value, and it also reports visible positions.
 */
package com.zendero.consumer.app.ui.controllers

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.DateFormatter2
import app.util.DimensionUtils
import app.util.SessionStore
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.Typed2EpoxyController
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.Order
import com.zendero.consumer.app.data.repositories.OrderStatus
import com.zendero.consumer.app.ui.viewholder.extensionOrder
import com.zendero.consumer.app.ui.viewholder.navigate
import com.zendero.consumer.app.ui.viewholder.orderAccepted
import com.zendero.consumer.app.ui.viewholder.orderProcess
import com.zendero.consumer.app.ui.viewholder.orderReady
import com.zendero.consumer.app.ui.viewholder.orderReadyOvertime
import com.zendero.consumer.app.ui.viewholder.orderViewHolder
import com.zendero.consumer.app.ui.viewholder.ordersTitle
import java.util.Calendar

/**
 * The epoxy view passed in must use a LinearLayoutManager, because the scroll listener casts its
 * layout manager to that type on every scroll event.
 */
class OrdersController(
    private val context: Context,
    private val epoxy: EpoxyRecyclerView
) :
    Typed2EpoxyController<List<Order>, Boolean>() {
    /**
     * Holds the last list given to buildModels, so the isLoading setter can rebuild without new
     * data.
     */
    private var orders: List<Order> = emptyList()
    /**
     * Callbacks set by the host; each stays null until its setter runs, and while it is null the
     * matching click or scroll report does nothing.
     */
    private var onClickListener: ((Order) -> Unit)? = null
    private var onClickMapListener: ((Order.Restaurant) -> Unit)? = null
    private var onCollectOrderListener: ((String) -> Unit)? = null
    private var onShowHistoryListener: (() -> Unit)? = null
    private var onNotifyRestaurantListener: ((String) -> Unit)? = null
    private var restaurantListener: ((Order.Restaurant) -> Unit)? = null
    private var firstItemOffsetListener: ((Int, Float) -> Unit)? = null
    private var visibleItemListener: ((Int) -> Unit)? = null
    /**
     * Scroll distance in pixels at which setStatus reports full progress of 1.0.
     */
    private val historyScrollDistance: Int = DimensionUtils.dpToPx(30)
    /**
     * Starts from the session store in init, but the flag passed to each buildModels call replaces
     * it.
     */
    private var purchase :Boolean = false

    /**
     * Accumulated vertical scroll in pixels, kept at zero or above; scrollToTop resets it, and so
     * does every rebuild.
     */
    private var overallYScroll = 0

    init {
        // True if the customer has a first purchase, whether complete or incomplete.
        purchase = SessionStore.isCustomerHasFirstPurchase() || SessionStore
            .isCustomerHasFirstIncompletePurchase()

        epoxy.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Clamps at zero so that scrolling back past the top cannot make the offset
                // negative; for example, 10 plus a dy of -25 gives 0, not -15.
                overallYScroll = if (overallYScroll + dy < 0) 0 else overallYScroll + dy
                setStatus()

                // Both lookups cast to LinearLayoutManager, which throws if the list uses another
                // layout manager.
                val startPos =
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                val endPos =
                    (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

                // At the top every visible item is reported, otherwise only the first one
                if (startPos == 0) {
                    for (i in startPos..endPos)
                        // Positions whose view is not laid out are skipped.
                        if ((recyclerView.layoutManager as LinearLayoutManager).findViewByPosition(i) != null)
                            visibleItemListener?.invoke(i)
                } else {
                    if ((recyclerView.layoutManager as LinearLayoutManager).findViewByPosition(startPos) != null)
                        visibleItemListener?.invoke(startPos)
                }
            }
        })
    }

    // Reports the scroll offset and its progress towards the history threshold, capped at 1
    private fun setStatus() {

        // With a historyScrollDistance of 90 px, an offset of 45 reports 0.5 and an offset of 120
        // reports 1.0; an offset exactly equal to the threshold takes the else branch and also
        // gives 1.0.
        if (historyScrollDistance < overallYScroll) {
            firstItemOffsetListener?.invoke(overallYScroll, 1.0f)
        } else
            firstItemOffsetListener?.invoke(
                overallYScroll,
                overallYScroll.toFloat() / historyScrollDistance
            )
    }


    // Only the title and the trailing model are present
    fun isEmpty() = epoxy.adapter?.itemCount == 2

    /**
     * Only resets the stored offset and tells the offset listener (0, 0f); it does not move the
     * RecyclerView itself.
     */
    fun scrollToTop() {
        overallYScroll = 0
        firstItemOffsetListener?.invoke(0, 0f)
    }

    override fun buildModels(orders: List<Order>, purchase: Boolean) {
        this.orders = orders
        this.purchase = purchase
        // The host sees zero progress after every rebuild, whatever the list's actual scroll
        // position is.
        scrollToTop()

        // The title is hidden when there are no orders, and it offers history only when the
        // customer also has a purchase.
        ordersTitle {
            id("title")
            isHistoryVisible(purchase && !orders.isNullOrEmpty())
            isVisible(!orders.isNullOrEmpty())
            title(context.getString(R.string.page_title_orders))
            onAction {
                onShowHistoryListener?.invoke()
            }
        }

        // Each order gets at most one model, picked by comparing its orderStatus with OrderStatus
        // values in branch order; a status that matches no branch adds nothing for that order.
        for (i in orders.indices) {
            when {
                orders[i].orderStatus == OrderStatus.OrderProcessing.value -> {
                    orderProcess {
                        // Epoxy needs model ids to be unique within a build, so reference numbers
                        // must not repeat across orders.
                        id(orders[i].orderReferenceNumber)
                        order(orders[i])
                        onTrack { order ->
                            onClickListener?.invoke(
                                order!!
                            )
                        }
                        onClick { restaurant -> onClickMapListener?.invoke(restaurant!!) }
                    }
                }

                orders[i].orderStatus == OrderStatus.Pending.value -> {
                    orderViewHolder {
                        id(orders[i].orderReferenceNumber)
                        order(orders[i])
                        clickListener { model -> onClickListener?.invoke(model!!) }
                        secondaryClickListener { model -> onClickMapListener?.invoke(model!!) }
                    }
                }

                // Accepted and ExtensionAutoRequested share one model; accept goes to the order
                // callback and decline goes to the map callback.
                orders[i].orderStatus == OrderStatus.Accepted.value || orders[i].orderStatus == OrderStatus.ExtensionAutoRequested.value -> {
                    orderAccepted {
                        id(orders[i].orderReferenceNumber)
                        order(orders[i])
                        onAccept { order ->
                            onClickListener?.invoke(
                                order!!
                            )
                        }
                        onDecline { order -> onClickMapListener?.invoke(order!!) }
                    }
                }
                orders[i].orderStatus == OrderStatus.Ready.value -> {
                    // When isNotBefore returns true for the pickup waiting end and the restaurant
                    // closing time, the order is shown as ready without checking the clock.
                    val now = DateFormatter2.isNotBefore(
                        orders[i].pickupWaitingTimeLeftAt,
                        orders[i].restaurant.closingTime
                    )
                    if (now) {
                        orderReady {
                            id(orders[i].orderReferenceNumber)
                            order(orders[i])
                            restaurant(orders[i].restaurant)
                            onAddressClickListener { model -> onClickListener?.invoke(model!!) }
                            onMenuClickListener { model -> onClickMapListener?.invoke(model!!) }
                            onRestaurantClickListener { callAction ->
                                onNotifyRestaurantListener?.invoke(
                                    callAction!!
                                )
                            }
                            onCallClickListener { callAction ->
                                onCollectOrderListener?.invoke(
                                    callAction!!
                                )
                            }
                        }
                    } else {
                        // Seconds left until the pickup waiting time ends; negative means overdue
                        val timeLeftDate = if (orders[i].pickupWaitingTimeLeftAt != null)
                            DateFormatter2.parseCalendar(orders[i].pickupWaitingTimeLeftAt!!).time.time
                        else 0L
                        // Milliseconds are divided by 1000 to give seconds: 90 s ahead gives 90
                        // and 5 s past gives -5. Integer division truncates toward zero, so a time
                        // 900 ms overdue gives 0 and still shows orderReady. A missing pickup time
                        // uses 0L, which lies far in the past and so selects the overtime model.
                        val timeLeft = ((timeLeftDate - Calendar.getInstance().time.time) / 1000).toInt()
                        if(timeLeft<0) {
                            // The overtime model routes to the same host callbacks as orderReady,
                            // under different listener names.
                            orderReadyOvertime {
                                id(orders[i].orderReferenceNumber)
                                order(orders[i])
                                restaurant(orders[i].restaurant)
                                onPrimaryClickListener { model -> onClickListener?.invoke(model!!) }
                                onSecondaryClickListener { model ->
                                    onClickMapListener?.invoke(
                                        model!!
                                    )
                                }
                                onQuaternaryClickListener { callAction ->
                                    onNotifyRestaurantListener?.invoke(
                                        callAction!!
                                    )
                                }
                                onQuinaryClickListener { callAction ->
                                    onCollectOrderListener?.invoke(
                                        callAction!!
                                    )
                                }
                            }
                        }else {
                            orderReady {
                                id(orders[i].orderReferenceNumber)
                                order(orders[i])
                                restaurant(orders[i].restaurant)
                                onAddressClickListener { model -> onClickListener?.invoke(model!!) }
                                onMenuClickListener { model -> onClickMapListener?.invoke(model!!) }
                                onRestaurantClickListener { callAction ->
                                    onNotifyRestaurantListener?.invoke(
                                        callAction!!
                                    )
                                }
                                onCallClickListener { callAction ->
                                    onCollectOrderListener?.invoke(
                                        callAction!!
                                    )
                                }
                            }
                        }
                    }
                }

                // Auto-reject and six extension statuses share the extensionOrder model.
                orders[i].orderStatus == OrderStatus.AutoReject.value
                        || orders[i].orderStatus == OrderStatus.ExtensionManualAdded.value
                        || orders[i].orderStatus == OrderStatus.ExtensionBufferLoaded.value
                        || orders[i].orderStatus == OrderStatus.ExtensionUserApproved.value
                        || orders[i].orderStatus == OrderStatus.ExtensionUserAdded.value
                        || orders[i].orderStatus == OrderStatus.ExtensionUserDeclined.value
                        || orders[i].orderStatus == OrderStatus.ExtensionAutoAdded.value -> {

                    extensionOrder {
                        id(orders[i].orderReferenceNumber)
                        order(orders[i])
                        clickListener { model -> onClickListener?.invoke(model!!) }
                        visibilityListener { model -> onClickMapListener?.invoke(model!!) }
                    }
                }
            }
        }
        // Always added last, even when there are no orders, which is why isEmpty counts two items.
        navigate {
            id("OrdersController")
        }
    }


    /**
     * Setters can run before or after a build, because the model lambdas read these fields when
     * clicked, not when built.
     */
    fun setOnClickListener(listener: (item: Order) -> Unit) {
        this.onClickListener = listener
    }

    fun setOnClickMapListener(listener: (item: Order.Restaurant) -> Unit) {
        this.onClickMapListener = listener
    }

    fun setOnCollectOrderListener(listener: (item: String) -> Unit) {
        this.onCollectOrderListener = listener
    }

    fun setOnFirstItemMoveListener(listener: (item: Int, offset: Float) -> Unit) {
        this.firstItemOffsetListener = listener
    }

    fun setOnNotifyRestaurantListener(listener: (item: String) -> Unit) {
        this.onNotifyRestaurantListener = listener
    }

    fun setOnShowHistoryListener(listener: () -> Unit) {
        this.onShowHistoryListener = listener
    }

    fun setVisibleItemListener(listener: (item: Int) -> Unit) {
        this.visibleItemListener = listener
    }

    /**
     * Setting any value stores it and rebuilds from the cached orders and purchase flag, which
     * also resets the scroll progress through buildModels.
     */
    var isLoading: Boolean = true
        set(value) {
            field = value
            setData(orders, purchase)
        }
}
