/*
 * Turns a page of order-history data into Epoxy list rows. Each order's orderStatus is matched
 * against the OrderStatus values to choose a row model and the status enum it shows. Every row's
 * clicks are routed into the controller's order and restaurant listeners. When the loadMore flag
 * is true, a final row asks for the next page as it binds. Data comes in through
 * Typed2EpoxyController's setData with the list and flag, which runs buildModels. The listeners
 * are set separately, through the setters, and are read only when a click or bind happens.
 */
package com.zendero.consumer.app.ui.controllers

import com.airbnb.epoxy.Typed2EpoxyController
import com.zendero.consumer.app.data.model.Order
import com.zendero.consumer.app.data.repositories.CancelStatus
import com.zendero.consumer.app.data.repositories.CollectStatus
import com.zendero.consumer.app.data.repositories.OrderStatus
import com.zendero.consumer.app.data.repositories.RejectStatus
import com.zendero.consumer.app.data.repositories.RejectWithDinnPointStatus
import com.zendero.consumer.app.ui.viewholder.OrderCanceledHolder
import com.zendero.consumer.app.ui.viewholder.OrderCollectedHolderModel
import com.zendero.consumer.app.ui.viewholder.OrderRejectHolderModel
import com.zendero.consumer.app.ui.viewholder.OrderRejectNoCompensatedHolderModel
import com.zendero.consumer.app.ui.viewholder.OrderRejectWithPointHolder_
import com.zendero.consumer.app.ui.viewholder.LoadMoreHolder_

/**
 * Two-typed Epoxy controller: the first type is the orders to show and the second is whether more
 * pages can be loaded. The controller holds no list of its own, so every rebuild starts again from
 * the arguments passed to buildModels.
 */
class OrdersHistoryController(
) : Typed2EpoxyController<List<Order>, Boolean>() {


    /**
     * Null until setOnClickListener runs. Every row reads it with a safe call, so an order click
     * before it is set does nothing.
     */
    private var onClickListener: ((Order) -> Unit)? = null
    /**
     * Called each time the load-more row is bound. It is null, and so skipped, until
     * setOnLoadMoreListener runs.
     */
    private var onLoadMoreListener: (() -> Unit)? = null
    /**
     * Receives the order's Restaurant from the status or map part of any row. It is null, and so
     * ignored, until setOnMapClickListener runs.
     */
    private var onMapClickListener: ((Order.Restaurant) -> Unit)? = null


    /**
     * Adds at most one model per order, in list order, and then the optional load-more row last.
     * An empty list with loadMore false builds no rows at all.
     */
    override fun buildModels(orders: List<Order>, loadMore: Boolean) {
        // The when has no else branch, so an order whose orderStatus equals none of the listed
        // OrderStatus values gets no row and is left out of the list.
        orders.forEach { order ->

            when (order.orderStatus) {
                // A failed payment is shown as a cancelled order. It uses the same holder as
                // ExtensionUserDeclined but a different CancelStatus.
                OrderStatus.PaymentFailed.value -> OrderCanceledHolder().apply {
                    // Adding the status name makes the id differ from other rows for the same
                    // order. For example, reference "A12" becomes the id "A12PaymentFailed".
                    id(order.orderReferenceNumber + "PaymentFailed")
                    order(order)
                    cancelStatus(
                            CancelStatus.PaymentFailed
                    )
                    // The receiver name is qualified because inside apply the model is the
                    // receiver. A member on the model with the same name would otherwise take its
                    // place. The lambda's order is the one the holder hands back.
                    onCancel { order -> this@OrdersHistoryController.onClickListener?.invoke(order) }
                    onClick { restaurant -> onMapClickListener?.invoke(restaurant) }
                    // This also uses the qualified receiver, because a bare this here is the model
                    // and not the controller.
                    addTo(this@OrdersHistoryController)
                }

                // Done, DoneWithoutPickUpCode and NoShow all share OrderCollectedHolderModel. Only
                // the CollectStatus passed to status and the id suffix differ between them.
                OrderStatus.Done.value -> OrderCollectedHolderModel().apply {
                    id(order.orderReferenceNumber + "Done")
                    order(order)
                    status(CollectStatus.Done)
                    // This lambda reads onClickListener at click time, not at build time. A
                    // listener set after the list is built is therefore still used.
                    onOrderClickListener {  order->
                        this@OrdersHistoryController.onClickListener?.invoke(order)
                    }
                    onStatusClickListener { restaurant ->
                        onMapClickListener?.invoke(restaurant)
                    }
                    addTo(this@OrdersHistoryController)
                }

                OrderStatus.DoneWithoutPickUpCode.value -> OrderCollectedHolderModel().apply {
                    id(order.orderReferenceNumber + "DoneWithoutPickUpCode")
                    order(order)
                    status(CollectStatus.DoneWithoutPickUpCode)
                    // Same routing as the Done branch, with the implicit it standing for the order
                    // the holder passes back.
                    onOrderClickListener {
                        this@OrdersHistoryController.onClickListener?.invoke(it)
                    }
                    onStatusClickListener { restaurant ->
                        onMapClickListener?.invoke(restaurant)
                    }
                    addTo(this@OrdersHistoryController)
                }

                OrderStatus.NoShow.value -> OrderCollectedHolderModel().apply {
                    id(order.orderReferenceNumber + "NoShow")
                    order(order)
                    status(CollectStatus.NoShow)
                    onOrderClickListener { order->
                        this@OrdersHistoryController.onClickListener?.invoke(order)
                    }
                    onStatusClickListener { restaurant ->
                        onMapClickListener?.invoke(restaurant)
                    }
                    addTo(this@OrdersHistoryController)
                }

                // Automatic rejection uses the plain reject holder, which has no compensation
                // branch, unlike the Unfulfilled group below.
                OrderStatus.AutoReject.value -> OrderRejectHolderModel().apply {
                    id(order.orderReferenceNumber + "AutoReject")
                    order(order)
                    rejectStatus(
                            RejectStatus.AutoReject
                    )
                    onOrderClick { order -> this@OrdersHistoryController.onClickListener?.invoke(order) }
                    onMapClick { restaurant -> onMapClickListener?.invoke(restaurant) }
                    addTo(this@OrdersHistoryController)
                }

                OrderStatus.Unfulfilled.value -> {
                    // The check is an exact comparison with 1. So compensated 1 selects the point
                    // holder, and 0, 2 or any other value falls through to the no-compensation
                    // holder.
                    if (order.compensated == 1)
                        OrderRejectWithPointHolder_().apply {
                            id(order.orderReferenceNumber + "Unfulfilled")
                            order(order)
                            rejectStatus(RejectWithDinnPointStatus.Unfulfilled)
                            onOrderClick { order -> this@OrdersHistoryController.onClickListener?.invoke(order) }
                            onMapClick { restaurant -> onMapClickListener?.invoke(restaurant) }
                            addTo(this@OrdersHistoryController)
                        }
                    else
                        OrderRejectNoCompensatedHolderModel().apply {
                            // The extra "compensated" prefix keeps this id apart from the
                            // compensated branch's id. For "A12", the two ids are
                            // "A12compensatedUnfulfilled" and "A12Unfulfilled".
                            id(order.orderReferenceNumber + "compensatedUnfulfilled")
                            order(order)
                            rejectStatus(RejectWithDinnPointStatus.Unfulfilled)
                            // On this holder, onAccept is routed to the order listener and
                            // onDecline to the map listener, which receives a Restaurant.
                            onAccept { order -> this@OrdersHistoryController.onClickListener?.invoke(order) }
                            onDecline { restaurant -> onMapClickListener?.invoke(restaurant) }
                            addTo(this@OrdersHistoryController)
                        }
                }

                // Same two-way choice on compensated as Unfulfilled. Both models get
                // RejectWithDinnPointStatus.RejectAfterManualExtend, and the ids are suffixed the
                // same way.
                OrderStatus.RejectAfterManualExtend.value -> {
                    if (order.compensated == 1)
                        OrderRejectWithPointHolder_().apply {
                            id(order.orderReferenceNumber + "RejectAfterManualExtend")
                            order(order)
                            rejectStatus(RejectWithDinnPointStatus.RejectAfterManualExtend)
                            onOrderClick { order -> this@OrdersHistoryController.onClickListener?.invoke(order) }
                            onMapClick { restaurant -> onMapClickListener?.invoke(restaurant) }
                            addTo(this@OrdersHistoryController)
                        }
                    else
                        OrderRejectNoCompensatedHolderModel().apply {
                            id(order.orderReferenceNumber + "compensatedRejectAfterManualExtend")
                            order(order)
                            rejectStatus(RejectWithDinnPointStatus.RejectAfterManualExtend)
                            onAccept { order -> this@OrdersHistoryController.onClickListener?.invoke(order) }
                            onDecline { restaurant -> onMapClickListener?.invoke(restaurant) }
                            addTo(this@OrdersHistoryController)
                        }
                }

                // From here through UnfulfilledAfterManualExtension, both models in a branch use
                // the bare orderReferenceNumber as id, with no suffix. Only the
                // RejectWithDinnPointStatus value changes from one branch to the next.
                OrderStatus.RejectDuringAutoExtend.value -> {
                    if (order.compensated == 1)
                        OrderRejectWithPointHolder_().apply {
                            id(order.orderReferenceNumber)
                            order(order)
                            rejectStatus(RejectWithDinnPointStatus.RejectDuringAutoExtend)
                            onOrderClick { order -> this@OrdersHistoryController.onClickListener?.invoke(order) }
                            onMapClick { restaurant -> onMapClickListener?.invoke(restaurant) }
                            addTo(this@OrdersHistoryController)
                        }
                    else
                        OrderRejectNoCompensatedHolderModel().apply {
                            id(order.orderReferenceNumber)
                            order(order)
                            rejectStatus(RejectWithDinnPointStatus.RejectDuringAutoExtend)
                            onAccept { order -> this@OrdersHistoryController.onClickListener?.invoke(order) }
                            onDecline { restaurant -> onMapClickListener?.invoke(restaurant) }
                            addTo(this@OrdersHistoryController)
                        }
                }

                // Rejection after acceptance follows the same compensated split as the other
                // RejectWithDinnPointStatus cases.
                OrderStatus.RejectAfterAccepted.value -> {
                    if (order.compensated == 1)
                        OrderRejectWithPointHolder_().apply {
                            id(order.orderReferenceNumber)
                            order(order)
                            rejectStatus(RejectWithDinnPointStatus.RejectAfterAccepted)
                            onOrderClick { order -> this@OrdersHistoryController.onClickListener?.invoke(order) }
                            onMapClick { restaurant -> onMapClickListener?.invoke(restaurant) }
                            addTo(this@OrdersHistoryController)
                        }
                    else
                        OrderRejectNoCompensatedHolderModel().apply {
                            id(order.orderReferenceNumber)
                            order(order)
                            rejectStatus(RejectWithDinnPointStatus.RejectAfterAccepted)
                            onAccept { order -> this@OrdersHistoryController.onClickListener?.invoke(order) }
                            onDecline { restaurant -> onMapClickListener?.invoke(restaurant) }
                            addTo(this@OrdersHistoryController)
                        }
                }

                // Unfulfilled after an automatic extension. Here compensated == 1 again chooses
                // the point holder.
                OrderStatus.UnfulfilledAfterAutoExtension.value -> {
                    if (order.compensated == 1)
                        OrderRejectWithPointHolder_().apply {
                            id(order.orderReferenceNumber)
                            order(order)
                            rejectStatus(RejectWithDinnPointStatus.UnfulfilledAfterAutoExtension)
                            onOrderClick { order -> this@OrdersHistoryController.onClickListener?.invoke(order) }
                            onMapClick { restaurant -> onMapClickListener?.invoke(restaurant) }
                            addTo(this@OrdersHistoryController)
                        }
                    else
                        OrderRejectNoCompensatedHolderModel().apply {
                            id(order.orderReferenceNumber)
                            order(order)
                            rejectStatus(RejectWithDinnPointStatus.UnfulfilledAfterAutoExtension)
                            onAccept { order -> this@OrdersHistoryController.onClickListener?.invoke(order) }
                            onDecline { restaurant -> onMapClickListener?.invoke(restaurant) }
                            addTo(this@OrdersHistoryController)
                        }
                }

                // Unfulfilled after a manual extension. It uses the same holders and wiring as the
                // auto-extension branch.
                OrderStatus.UnfulfilledAfterManualExtension.value -> {
                    if (order.compensated == 1)
                        OrderRejectWithPointHolder_().apply {
                            id(order.orderReferenceNumber)
                            order(order)
                            rejectStatus(RejectWithDinnPointStatus.UnfulfilledAfterManualExtension)
                            onOrderClick { order -> this@OrdersHistoryController.onClickListener?.invoke(order) }
                            onMapClick { restaurant -> onMapClickListener?.invoke(restaurant) }
                            addTo(this@OrdersHistoryController)
                        }
                    else
                        OrderRejectNoCompensatedHolderModel().apply {
                            id(order.orderReferenceNumber)
                            order(order)
                            rejectStatus(RejectWithDinnPointStatus.UnfulfilledAfterManualExtension)
                            onAccept { order -> this@OrdersHistoryController.onClickListener?.invoke(order) }
                            onDecline { restaurant -> onMapClickListener?.invoke(restaurant) }
                            addTo(this@OrdersHistoryController)
                        }
                }

                // Rejection before acceptance goes back to the plain reject holder with
                // RejectStatus, so compensated is not consulted here.
                OrderStatus.RejectBeforeAccepted.value -> OrderRejectHolderModel().apply {
                    id(order.orderReferenceNumber)
                    order(order)
                    rejectStatus(RejectStatus.RejectBeforeAccepted)
                    onOrderClick { order -> this@OrdersHistoryController.onClickListener?.invoke(order) }
                    onMapClick { restaurant -> onMapClickListener?.invoke(restaurant) }
                    addTo(this@OrdersHistoryController)
                }

                // A declined extension is shown as a cancellation, in the same holder that
                // PaymentFailed uses.
                OrderStatus.ExtensionUserDeclined.value -> OrderCanceledHolder().apply {
                    id(order.orderReferenceNumber)
                    order(order)
                    cancelStatus(
                            CancelStatus.ExtensionUserDeclined
                    )
                    onCancel { order -> this@OrdersHistoryController.onClickListener?.invoke(order) }
                    onClick { restaurant -> onMapClickListener?.invoke(restaurant) }
                    addTo(this@OrdersHistoryController)
                }

            }

        }

        // The caller sets this flag. When it is false, no load-more row is added and
        // onLoadMoreListener is never called from this controller.
        if (loadMore) {
            // The load-more row is always added after all the order rows, so it sits last in the
            // list.
            LoadMoreHolder_().apply {
                // A fixed id gives the row the same identity in every rebuild that includes it.
                id("loadmore")
                // Binding the load-more row requests the next page
                onBind { model, view, position ->
                    onLoadMoreListener?.invoke()
                }
                addTo(this@OrdersHistoryController)
            }
        }
    }

    /**
     * Replaces any earlier listener. Because the rows read the field on each click, rows already
     * built start using the new listener without a rebuild.
     */
    fun setOnClickListener(listener: (Order) -> Unit) {
        onClickListener = listener
    }

    /**
     * The listener runs from onBind, so it fires each time the load-more row is bound and not only
     * once per page.
     */
    fun setOnLoadMoreListener(listener: () -> Unit) {
        onLoadMoreListener = listener
    }

    /**
     * Shared by every row type's map or status or decline action. It receives the Restaurant
     * chosen by the holder, not the whole Order.
     */
    fun setOnMapClickListener(listener: (Order.Restaurant) -> Unit) {
        onMapClickListener = listener
    }
}
