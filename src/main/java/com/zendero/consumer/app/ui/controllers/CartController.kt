/*
 * Builds the cart list with Epoxy from the state of a RestaurantMenuItemViewModel: one row per
 * order entry, then a points row, then optional hint rows. Row callbacks send quantity, removal,
 * note and edit actions either to the view model or to listener lambdas that the host registers
 * through the setters, and most are ignored unless enableEdit is true. A quantity increase first
 * passes a limit check and, when the restaurant is open, a menu check. That check's result either
 * goes to the alert listener or raises the row's own counter. Each flag setter rebuilds the
 * models; isRestaurantOpen and deleted do not.
 */
package com.zendero.consumer.app.ui.controllers

import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.withState
import com.zendero.consumer.app.data.repositories.LiveCheckRepository
import com.zendero.consumer.app.data.view_model.RestaurantMenuItemViewModel
import com.zendero.consumer.app.order.CacheMenu
import com.zendero.consumer.app.ui.fragments.cart.AlertType
import com.zendero.consumer.app.ui.viewholder.ItemPlaceOrderRestaurantHintModel
import com.zendero.consumer.app.ui.viewholder.ItemShoppingCartDinnPointsHolderModel
import com.zendero.consumer.app.ui.viewholder.ItemShoppingCartHolder
import com.zendero.consumer.app.ui.viewholder.ItemShoppingCartHolderModel
import com.zendero.consumer.app.ui.viewholder.PlaceOrderHintModel
import kotlin.math.ceil

/**
 * isRestaurantOpen is a plain var, so changing it does not rebuild. Row callbacks read it when
 * they fire, so the limit and menu checks use the current value.
 */
class CartController(
    private val itemMenuViewModel: RestaurantMenuItemViewModel,
    var isRestaurantOpen: Boolean
) : EpoxyController() {

    /**
     * Listeners are nullable and called with ?., so events arriving before a setter has run are
     * dropped silently.
     */
    private var showEditFoodDetailModelListener: ((CacheMenu, Int) -> Unit)? = null
    private var showReplaceFoodDetailModelListener: ((CacheMenu, Int) -> Unit)? = null
    private var showOver8LimitListener: (() -> Unit)? = null
    private var showOver2LimitListener: (() -> Unit)? = null
    private var showRunningOutListener: (() -> Unit)? = null
    private var showOrderAlertListener: ((AlertType) -> Unit)? = null
    private var onChangeNoteListener: ((String) -> Unit)? = null

    var enableEdit: Boolean = true
        set(value) {
            // The field is assigned before requestModelBuild, so buildModels reads the newly
            // assigned value even when the first build runs at once. The same holds for the flags below.
            field = value; requestModelBuild()
        }
    var canEarn: Boolean = true
        set(value) {
            field = value; requestModelBuild()
        }

    var enableRunningOutRule: Boolean = true
        set(value) {
            field = value; requestModelBuild()
        }
    var enableRestaurantHint: Boolean = false
        set(value) {
            field = value; requestModelBuild()
        }
    var enableOrderHint: Boolean = false
        set(value) {
            field = value; requestModelBuild()
        }

    /**
     * Set to true when a row is dismissed while editing is enabled; nothing in this class sets it
     * back to false.
     */
    var deleted: Boolean = false

    fun setShowEditFoodDetailModelListener(listener: (CacheMenu, Int) -> Unit) {
        showEditFoodDetailModelListener = listener
    }

    fun setShowReplaceFoodDetailModelListener(listener: (CacheMenu, Int) -> Unit) {
        showReplaceFoodDetailModelListener = listener
    }

    fun setShowOver8LimitListener(listener: () -> Unit) {
        showOver8LimitListener = listener
    }

    fun setShowOver2LimitListener(listener: () -> Unit) {
        showOver2LimitListener = listener
    }

    fun setRunningOutListener(listener: () -> Unit) {
        showRunningOutListener = listener
    }

    fun setShowOrderAlertListener(listener: (AlertType) -> Unit) {
        showOrderAlertListener = listener
    }

    fun setOnChangeNoteListener(listener: (String) -> Unit) {
        onChangeNoteListener = listener
    }

    /**
     * A running-out item skips the full check and reports not full. Otherwise the view model
     * decides from isRestaurantOpen, and its answer is passed straight to callBack.
     */
    private fun checkIsFullItem(isItemRunningOut: Boolean, callBack: (Boolean) -> Unit) {
        if (isItemRunningOut) callBack(false)
        else
            itemMenuViewModel.isFullItem(isRestaurantOpen) {
                callBack(it)
            }
    }


    override fun buildModels() {
        withState(itemMenuViewModel) {
            val orderList = it.order.data.toMutableList()
            // Sums price times quantity over entries that pass the availability filter below; the
            // points row uses the sum.
            var total = 0.0
            orderList.forEachIndexed { index, item ->
                // Filled in once the row is bound, used to change the shown quantity
                var holder: ItemShoppingCartHolder.CartItemViewHolder? = null
                ItemShoppingCartHolderModel().apply {
                    // Each row is keyed by its entry uuid, so entries need distinct uuids for
                    // Epoxy to tell rows apart across rebuilds.
                    id(item.uuid)
                    setEnabled3(!isRestaurantOpen)
                    setShowDivider(enableEdit)
                    setMenu(item)
                    setOrder(it.cacheOrder)
                    setExpanded(enableRunningOutRule)
                    // Increases go through checkIsFullItem. If the item is full, the over-8
                    // listener fires. If it is not full and the restaurant is open, checkMenuItems
                    // runs, and a null alert type means the bound row increments its count. If the
                    // restaurant is closed, the row increments directly. Decreases decrement with
                    // no checks. Every path dereferences holder, so it relies on the row having
                    // been bound first.
                    setOnConfirm { menu: CacheMenu, newVal: Int, isPlus: Boolean?, isItemRunningOut: Boolean? ->
                    if (enableEdit)
                        if (isPlus!!) {
                            checkIsFullItem(isItemRunningOut!!) { isFull ->
                                if (isFull) {
                                    showOver8LimitListener?.invoke()
                                } else {
                                    if (isRestaurantOpen) {
                                        itemMenuViewModel.checkMenuItems(
                                            menu.uuid,
                                            menu.menu,
                                            menu.selectedOption,
                                            menu.selectedIngredient,
                                            newVal,
                                            isPlus
                                        ) { alertType ->
                                            if (alertType != null)
                                                showOrderAlertListener?.invoke(alertType)
                                            else holder!!.incrementQuantity()
                                        }
                                    } else holder!!.incrementQuantity()
                                }
                            }
                        } else holder!!.decrementQuantity()
                    }
                    // Forwards the tapped index and direction to updateQtyOfMenu, but only while
                    // editing is enabled.
                    setOnSelect { menu: CacheMenu, index: Int?, increase: Boolean?, menuItem: Boolean? ->
                    if (enableEdit)
                        itemMenuViewModel.updateQtyOfMenu(
                            menu.uuid,
                            menu.menu,
                            menu.selectedOption,
                            menu.selectedIngredient,
                            index!!,
                            increase!!
                        )}
                    // The deleted flag is raised before removeMenu runs, so a reader sees it even
                    // if removal triggers a rebuild.
                    setOnDismiss { menu: CacheMenu, index: Int? ->
                    if (enableEdit) {
                        deleted = true
                        itemMenuViewModel.removeMenu(
                            menu.uuid,
                            menu.menu,
                            menu.selectedOption,
                            menu.selectedIngredient,
                            index!!
                        )
                    }}
                    setOnItemClick { menuItem: CacheMenu?, i: Int? ->
                        if (enableEdit) {
                            showEditFoodDetailModelListener?.invoke(menuItem!!, i!!)
                        }
                    }
                    setOnCancel { menu: CacheMenu?, index: Int? ->
                        if (enableEdit) {
                            showReplaceFoodDetailModelListener?.invoke(menu!!, index!!)
                        }
                    }
                    // Unlike the other actions, note edits are not gated on enableEdit and go
                    // straight to setMenuNote.
                    setOnChange { menu: CacheMenu, note: String? ->
                        itemMenuViewModel.setMenuNote(
                            menu.uuid,
                            menu.menu,
                            menu.selectedOption,
                            note!!
                        )
                    }
                    setOnClick { _: Any? -> }
                    // Binding turns swiping off and captures the row's view holder. Because holder
                    // is declared inside each loop pass, each row's confirm callback reaches only
                    // its own holder.
                    setOnBound { _, view, _ ->
                        (view as ItemShoppingCartHolder.CartItemViewHolder).swipeLayout.setSwipeEnabled(false)
                        holder = view
                    }

                    this.addTo(this@CartController)

                    // An entry counts toward the total only if it is enabled, available and passes
                    // the live menu check. For example, price 3.5 with qty 2 adds 7.0, and a
                    // failing entry adds 0.0.
                    val filterCard =
                        item.menu.enabled && item.menu.isAvailable() && LiveCheckRepository.isMenuAvailable(item)
                    total += if (filterCard) item.price * item.qty else 0.0
                }
            }
            ItemShoppingCartDinnPointsHolderModel().apply {
                id("itemShoppingCartDinnPoints")
                withEnabled(canEarn)
                // Points are the total times five, rounded up. For example, a total of 7.3 gives
                // 36.5, shown as "37", and an empty cart shows "0".
                withTitle(ceil(total.times(5)).toInt().toString())
            }.addTo(this@CartController)
            // The hint rows come after the points row, with the order hint always before the
            // restaurant hint when both are enabled.
            if (enableOrderHint)
                PlaceOrderHintModel().apply {
                    id("itemPlaceOrderOrderHintHolder")
                }.addTo(this@CartController)
            if (enableRestaurantHint)
                ItemPlaceOrderRestaurantHintModel().apply {
                    id("itemPlaceOrderRestaurantHintHolder")
                }.addTo(this@CartController)
        }
    }


}
