/*
 * Both methods copy the input list and check every restaurant against every stored LocalData
 * record with the same restaurantId. They raise a shared isUpdate flag whenever a value differs.
 * Menu records are applied twice: once to the restaurant's flat menus list and once to the menus
 * nested in each category. Each call returns a Single that has already completed.
 */
package com.zendero.consumer.app.ui.fragments.discover

import com.zendero.consumer.app.data.local.LocalData
import com.zendero.consumer.app.data.model.Restaurant
import io.reactivex.Single

/**
 * Applies menu and restaurant status changes kept in LocalData to copies of the given restaurants.
 * Each method emits an empty list when nothing had to be changed.
 */
class RestaurantStatusMerger(private val localData: LocalData) : DiscoverDataSource {

    override fun loadOpenRestaurants(restaurants: List<Restaurant>): Single<List<Restaurant>> {
        val temp = restaurants.map { it.copy() }.toMutableList()
        var isUpdate = false

        temp.forEachIndexed { index, restaurant ->
            localData.menusStatus.forEach {
                if (restaurant.id == it.restaurantId) {
                    // Menus are read from temp[index], not from the loop's restaurant. A second
                    // record for the same restaurant therefore builds on changes made by an
                    // earlier one.
                    val menus = temp[index].menus?.map { menu -> menu.copy() }?.toMutableList()
                    menus?.forEachIndexed { index2, menu ->
                        val like = it.like?.let { liked -> if (liked) 1 else 0 }
                        val soldOut = it.soldOut
                        if (like != null && menu.id == it.menuId && menu.isFavourite != like) {
                            menus[index2] = menu.copy(isFavourite = like)
                            isUpdate = true
                        }
                        if (soldOut != null && menu.id == it.menuId && menu.enabled != it.soldOut) {
                            // menus[index2] is used instead of menu, so a favourite change made
                            // just above in the same pass is kept.
                            menus[index2] = menus[index2].copy(enabled = soldOut)
                            isUpdate = true
                        }
                    }

                    val filterMenus = menus?.toMutableList()
                    var category = temp[index].category?.map { c -> c.copy() }?.toMutableList()
                    category?.forEachIndexed { index3, cat ->
                        val categoryMenu = cat.menus.map { m -> m.copy() }.toMutableList()
                        categoryMenu.forEachIndexed { index4, menu ->
                            val like = it.like?.let { liked -> if (liked) 1 else 0 }
                            val soldOut = it.soldOut
                            if (like != null && menu.id == it.menuId && menu.isFavourite != like) {
                                categoryMenu[index4] = menu.copy(isFavourite = like)
                                isUpdate = true
                            }
                            if (soldOut != null && menu.id == it.menuId && menu.enabled != it.soldOut) {
                                categoryMenu[index4] = categoryMenu[index4].copy(enabled = soldOut)
                                isUpdate = true
                            }
                        }
                        category[index3] = cat.copy(menus = categoryMenu.toMutableList())
                    }

                    // Only category and menus are replaced here; every other field comes from the
                    // loop's restaurant.
                    temp[index] = restaurant.copy(category = category, menus = filterMenus)
                }
            }
        }

        val returnData = temp.toMutableList()
        // Any single changed field in any restaurant makes the whole copied list the result.
        return if (isUpdate) Single.just(returnData) else Single.just(emptyList())
    }

    override fun loadAvailableRestaurants(restaurants: List<Restaurant>): Single<List<Restaurant>> {
        val temp = restaurants.map { it.copy() }.toMutableList()
        var isUpdate = false

        temp.forEachIndexed { index, restaurant ->
            localData.restaurantAcitve.forEach {
                if (restaurant.id == it.restaurantId) {
                    if (restaurant.active != it.active) {
                        // Copying from temp[index] keeps an active change when status is also
                        // changed on the next step.
                        temp[index] = temp[index].copy(active = it.active)
                        isUpdate = true
                    }
                    if (restaurant.status != it.status) {
                        temp[index] = temp[index].copy(status = it.status)
                        isUpdate = true
                    }
                }
            }
        }

        val returnData = temp.toMutableList()
        return if (isUpdate) Single.just(returnData) else Single.just(emptyList())
    }
}
