/*
 * Builds the food items shown for a restaurant menu by merging each menu with the cart entries
 * (CacheMenu) that share its id. The summed cart quantity becomes the item's count, and any
 * disabled cart entry disables the item. setMenus merges a list it is given. getMenus instead
 * reads a category from the list stored by setCategory, so setCategory must run first or getMenus
 * returns without change.
 */
package com.zendero.consumer.app.data.view_model

import app.util.toOneTimeList
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.zendero.consumer.app.core.BaseViewModel
import com.zendero.consumer.app.data.model.Menu
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.state.FoodCategoryState
import com.zendero.consumer.app.data.state.FoodItem
import com.zendero.consumer.app.order.CacheMenu

class FoodCategoryViewModel(initialState: FoodCategoryState) : BaseViewModel<FoodCategoryState>(initialState) {

    fun setCategory(categories: List<Restaurant.Category>) {
        // The categories are stored as a one-time list, and getMenus later picks a category from
        // this stored data by index.
        setState { copy(category = categories.toOneTimeList()) }
    }

    fun setMenus(newMenu: List<Menu>, cacheMenus: List<CacheMenu>) {
        withState { state ->
            val menuList = ArrayList<FoodItem>()
            newMenu.forEach { menu ->
                val con = cacheMenus.filter { it.menu.id == menu.id }
                var isEnabled = menu.enabled
                var isSelected = 0
                if (con.isNotEmpty()) {
                    // For example, entries with qty 2 and 1 give quality 3, and a single disabled
                    // entry among them disables the whole item.
                    isSelected = con.sumOf { it.qty }
                    if (con.filter { !it.menu.enabled }.isNotEmpty()) isEnabled = false
                }
                // copy produces a new Menu carrying the merged enabled flag, so the menu objects
                // passed in are not changed.
                menuList.add(FoodItem(menu.copy(enabled = isEnabled), quality = isSelected))
            }
            // menus keeps the raw input list, while foodItems holds the merged copies.
            setState { copy(menus = newMenu, foodItems = menuList) }
        }
    }

    fun getMenus(index: Int, menus: List<CacheMenu>) {
        withState { state ->
            if (index >= state.category.data.size) return@withState
            val menuList = ArrayList<FoodItem>()
            // Unavailable menus are dropped unless the category name starts with "Go-to", ignoring
            // case; a category named "go-to picks" keeps them all.
            state.category.data[index].menus.filter {
                it.isAvailable() || (!it.isAvailable() && state.category.data[index].name.startsWith(
                    "Go-to",
                    true
                ))
            }.forEach { menu ->
                val con = menus.filter { it.menu.id == menu.id }
                var isEnabled = menu.enabled
                var isSelected = 0

                if (con.isNotEmpty()) {
                    isSelected = con.sumOf { it.qty }
                    if (con.filter { !it.menu.enabled }.isNotEmpty()) isEnabled = false
                }
                menuList.add(FoodItem(menu.copy(enabled = isEnabled), quality = isSelected))
            }
            if (index < state.category.data.size) {
                setState {
                    copy(
                        menus = state.category.data[index].menus,
                        foodItems = menuList
                    )
                }
            }
        }
    }

    companion object : MvRxViewModelFactory<FoodCategoryViewModel, FoodCategoryState> {

        override fun create(
            viewModelContext: ViewModelContext,
            state: FoodCategoryState
        ): FoodCategoryViewModel {
            return FoodCategoryViewModel(
                state
            )
        }

    }

}
