/*
 * Immutable MvRx screen state that gathers one menu item's load results, its price and amount
 * figures, cart and tutorial flags, and a reference to a cached order. Because it is a data class
 * implementing MvRxState, it changes only by copying with new field values, and its defaults form
 * the starting state.
 */
package com.zendero.consumer.app.data.state

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.order.CacheMenu
import com.zendero.consumer.app.order.CacheOrder
import app.util.toOneTimeList

/**
 * Async fields start Uninitialized and numbers start at zero. The nullable OneTime flags use null
 * for no pending value, order starts as an empty list wrapped by toOneTimeList, and cacheOrder
 * points every instance at the single CacheOrder object.
 */
data class RestaurantMenuItemState(
    val menuItemData: Async<MenuItem> = Uninitialized,
    val isPreviewTutorial: Boolean = false,

    val menuItemLoading: Boolean = false,

    val modifyCart: GlobalState.OneTime<Boolean>? = null,
    val isOverLimit: Boolean = false,

    val allAmount: Double = 0.0,
    val itemsCount: Int = 0,

    val runningOut: Boolean = false,

    val restaurant: Async<Restaurant> = Uninitialized,

    val menuItemAmount: Double = 0.0,
    val menuItemPrice: Double = 0.0,

    val menuOptionItemAmount: Double = 0.0,

    val order: GlobalState.OneTime<List<CacheMenu>> = mutableListOf<CacheMenu>().toOneTimeList(),
    val allowAddToOrder: GlobalState.OneTime<Boolean>? = null,
    val cacheOrder: CacheOrder = CacheOrder,

    val isPreviewTutorialLoading: Boolean = false,
    val doneSetPreviewTutorial: Async<Boolean> = Uninitialized,
    val isAddedToCache: Boolean = false,
    val addToCartRequest: Async<Unit> = Uninitialized,
    val restaurantId: String = "",
    val currentAmountToChange: Double = 0.0,
    val isIncreaseMenuOption: Boolean = false,
    val isRestaurantOpen: Boolean? = null,
    val isHasNewOrderItem: Boolean = false,
    val isHasUpdateOption: Boolean = false,
    val isLike: Boolean = false
) : MvRxState
