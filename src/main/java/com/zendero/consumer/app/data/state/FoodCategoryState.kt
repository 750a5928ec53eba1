/*
 * Holds the MvRx state for a food category screen: the categories wrapped in a OneTime, plus the
 * menus and food items, all starting empty.
 */
package com.zendero.consumer.app.data.state

import com.airbnb.mvrx.MvRxState
import com.zendero.consumer.app.data.model.Menu
import com.zendero.consumer.app.data.model.Restaurant

data class FoodCategoryState(
    val category: GlobalState.OneTime<List<Restaurant.Category>> = GlobalState.OneTime(listOf()),
    val menus: List<Menu> = listOf(),
    val foodItems: List<FoodItem> = listOf()
) : MvRxState
