/*
 * A Room entity keeps an in-progress order, with menus and selections stored as JSON strings.
 * convertToCacheOrder parses the menus into CacheMenu objects and refreshes each one's menu and
 * price from current restaurant data. It then sets them on a CacheOrder, recalculates quantities
 * and restores the keep-order flag.
 */
package com.zendero.consumer.app.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.zendero.consumer.app.order.CacheMenu
import com.zendero.consumer.app.order.CacheOrder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

@Entity
class TemporaryOrder(
    @PrimaryKey @SerializedName("id") @ColumnInfo(name = "id") val id: Int,
    @SerializedName("restaurantId") @ColumnInfo(name = "restaurantId") val restaurantId: String,
    @SerializedName("selectedIngredients") @ColumnInfo(name = "selectedIngredients") val selectedIngredients: String,
    @SerializedName("selectedMenuItems") @ColumnInfo(name = "selectedMenuItems") val selectedMenuItems: String,
    @SerializedName("menus") @ColumnInfo(name = "menus") val menus: String,
    @SerializedName("askedToKeepOrder") @ColumnInfo(name = "askedToKeepOrder")  val askedToKeepOrder: Int
)

/**
 * Mutates the given cacheOrder in place and returns nothing; the refreshed menus are set before
 * the quantity recalculation is called.
 */
fun TemporaryOrder.convertToCacheOrder(restaurant: Restaurant, cacheOrder: CacheOrder) {
    cacheOrder.apply {
        val gson = Gson()
        val type =
            object : TypeToken<HashMap<Int, Int>>() {}.type
        val type2 =
            object : TypeToken<List<CacheMenu>>() {}.type
        restaurantId = this@convertToCacheOrder.restaurantId
        val cacheMenuList: List<CacheMenu> = gson.fromJson(this@convertToCacheOrder.menus, type2)
        setNewMenus(replaceNewDataToCacheMenu(restaurant, cacheMenuList))
        CacheOrder.calculateSelectedIngredientAndMenuQty()
        // Only the stored value 1 maps to true; any other value gives false.
        askedToKeepOrder = this@convertToCacheOrder.askedToKeepOrder == 1
    }
}

// Replace old data with new data function
private fun replaceNewDataToCacheMenu(
    restaurant: Restaurant,
    menus: List<CacheMenu>
): List<CacheMenu> {
    // Each result is written back by index, so the output keeps the input's order and length.
    val newCacheMenuList = menus.map { it.copy() }.toMutableList()
    newCacheMenuList.forEachIndexed { index, menu ->
        val newMenu = restaurant.category?.flatMap { menuCategory ->
            menuCategory.menus
        }?.find { tempMenu ->
            tempMenu.id == menu.menu.id
        }

        // A null category list, or no current menu with the same id, falls to the else branch.
        if (newMenu != null) {
            var optionIngredientTotalPrice = 0.0

            // Find valid group
            val validOptionGroup = mutableListOf<Menu.MenuOption>()

            // A group counts only if one of its enabled items has an id that is a key in any
            // selected-option map.
            newMenu.menuOptions?.forEach { newMenuOptionGroup ->
                val hasValidIngredient = newMenuOptionGroup.menuOptionItems.any {
                    menu.selectedOption.any { selectedOption -> selectedOption.containsKey(it.id) }
                            && it.enable == true
                }
                if (hasValidIngredient) {
                    validOptionGroup.add(newMenuOptionGroup)
                }
            }


            // Sum up price of all valid ingredient group
            validOptionGroup.forEach {
                var totalSelectedOptionPrice = 0.0
                // Every selected ingredient is priced against this group, and ids not in it add
                // nothing. For example, ingredient 5 at qty 2 with beforeGst 1.5 adds 3.0.
                menu.selectedOption.forEach { selectedOption ->
                    selectedOption.keys.forEach { ingredientId ->
                        val qty = selectedOption[ingredientId] ?: 0
                        val ingredientPrice =
                            it.menuOptionItems.filter { ingredient ->
                                ingredient.id == ingredientId
                            }.sumOf { ingredient -> ingredient.beforeGst * qty }
                        totalSelectedOptionPrice += ingredientPrice
                    }
                }

                optionIngredientTotalPrice += totalSelectedOptionPrice
            }

            // Base 10 plus options 3.0 gives 13.0; with no valid groups or null menuOptions it is
            // the base alone. When newMenu.isLive is 0, the stored price is kept instead.
            val menuPrice = (newMenu.beforeGst.toDouble() + optionIngredientTotalPrice)

            // Item remove from menu or belum live
            val menuPriceToRow = if (newMenu.isLive == 0) menu.price else menuPrice

            // Only menu and price are replaced; the selected options are carried over from the
            // cached item.
            val newItem = menu.copy(
                menu = newMenu, // Replace with new menu data
                price = menuPriceToRow, // Replace with new menu price
            )

            newCacheMenuList[index] = newItem
        } else {
            // Update menu isLive
            val oldMenu = menu.menu
            // An item whose menu is no longer found is marked not live, keeping its old menu data.
            oldMenu.isLive = 0
            val newItem = menu.copy(
                menu = oldMenu
            )

            newCacheMenuList[index] = newItem
        }
    }

    // Return result
    return newCacheMenuList
}
