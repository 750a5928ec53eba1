package com.zendero.consumer.app.data.model

import com.zendero.consumer.app.order.CacheMenu

fun OrderDetail.Menu.convertNewMenu(): Menu {
    return Menu(
            null,
            id = id,
            null,
            name = name,
            null,
            null,
            null,
            null,
            null,
            beforeGstPrice = beforeGstPrice.toString(),
            gstPrice = gstPrice.toString(),
            afterGstPrice = afterGstPrice.toString(),
            estimateTime = estimateTime,
            enable = isEnable,
            1,
            null,
            null,
            null,
            null,
            "",
            null,
            1,
            null,
            "",
            menuOptions = menuOptions.map {
                it.convertToMenuOption()
            },
            dailyQtyLeft = dailyQtyLeft,
            null
    )
}

fun OrderDetail.MenuOption.convertToMenuOption(): Menu.MenuOption {
    return Menu.MenuOption(
            id = id,
            name = name,
            true,
            restrictionType = restrictionType,
            limit = restrictionValue,
            maximumLimit = maximumRestrictionValue,
            true,
            menuOptionItems = menuOptionItems.map {
                it.convertToMenuOptionItem()
            }
    )
}

fun OrderDetail.MenuOptionItem.convertToMenuOptionItem(): Menu.MenuOption.MenuOptionItem {
    // A missing id, name or pre-GST price falls back to -1, "None" and 0.0.
    return Menu.MenuOption.MenuOptionItem(
            id = id ?: -1,
            name = name ?: "None",
            beforeGstPrice = beforeGstPrice ?: 0.0,
            gstPrice = gstPrice,
            afterGstPrice = afterGstPrice,
            sale = isEnable,
            orderLimit = 1,
            activate = true,
            ingredient = ingredient,
            "",
            deletedAt
    )
}

/**
 * Rebuilds a cart selection from a past order. It makes one map per menu option, in option order,
 * from item id to quantity.
 */
fun OrderDetail.Menu.convertToSelectedMenu(): CacheMenu {

    val list = mutableListOf<Map<Int?, Int>>()
    val map = mutableMapOf<Int?, Int>()

    for (indexMenuOption: Int in menuOptions.indices) {
        val tempMap = mutableMapOf<Int?, Int>()
        for (indexMenuOptionItem: Int in menuOptions[indexMenuOption].menuOptionItems.indices) {
            val currentMenuOptionItem =
                    menuOptions[indexMenuOption].menuOptionItems[indexMenuOptionItem]
            when {
                // Items without an id are skipped, and a null qty on an item that has an id
                // throws.
                currentMenuOptionItem.id != null -> {
                    tempMap[currentMenuOptionItem.id] =
                            currentMenuOptionItem.qty!!
                    run {
                        currentMenuOptionItem.ingredient?.let {
                            // Ingredient quantities add up across all options. For example, the
                            // same ingredient at qty 2 and 1 gives 3.
                            map[it.id] = (map[it.id] ?: 0) + currentMenuOptionItem.qty!!
                        }
                    }
                }
            }
        }
        list.add(tempMap)
    }

    // Price is the unit price, total divided by quantity. For example, 12 / 3 gives 4, so quantity
    // must be non-zero.
    return CacheMenu(
            menu = this.convertNewMenu(),
            selectedMenuOptions = list,
            selectedIngredients = map,
            quantity = this.quantity,
            price = this.total / this.quantity,
            orderNote = this.note ?: ""
    )
}
