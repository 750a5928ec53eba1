/*
 * Compares a cart's menus with the menu list from an error response and counts what can no longer
 * be ordered. Cart entries whose menu the response marks disabled are set aside. The remaining
 * entries go through steps that share local maps: stock, enabled flags and disabled option ids are
 * read from the response, ingredient demand is summed over the cart, and selected options are
 * checked against both. The counts and the set-aside entries go into one SoldOutOrRunningOut.
 */
package app.util

import com.zendero.consumer.app.data.model.Menu
import com.zendero.consumer.app.data.model.SoldOutOrRunningOut
import com.zendero.consumer.app.order.CacheMenu
import com.zendero.consumer.app.ui.fragments.cart.AlertType
import com.zendero.consumer.app.ui.fragments.cart.SoldOutItemType

object SoldOutAnalyzer {

    fun analyze(
        errorMenus: List<Menu>,
        orderMenus: List<CacheMenu>
    ): SoldOutOrRunningOut {

        // Total qty per menu id over the remaining entries, so several cart entries of one menu
        // are tested against stock together.
        val qtyPerMenu = mutableMapOf<Int, Int>()
        val ingredientStock = mutableMapOf<Int, Int>()
        val ingredientEnabled = mutableMapOf<Int, Boolean>()
        val disabledOptionIds = mutableSetOf<Int>()
        // Makes sure a menu id that the response lists twice is counted only once in step 2.
        val seenMenus = mutableSetOf<Int>()

        val independentMenus = mutableListOf<CacheMenu>()

        // --- STEP 1: Split the order into disabled and remaining menus ---
        // Order menus whose menu is reported as disabled in the error response.
        val disabledMenus = orderMenus.filter { menu ->
            errorMenus.firstOrNull {
                // A matching id is not enough: the response entry must also have enabled false.
                it.id == menu.menu.id && !it.enabled
            } != null
        }

        // Keeps each order entry whose menu id is not among the disabled ones, in the original
        // order.
        mutableListOf<CacheMenu>().also { appendItems ->
            orderMenus.forEach { menu ->
                if (
                    disabledMenus.none {
                        it.menu.id == menu.menu.id
                    }
                ) {
                    appendItems.add(menu)
                }
            }
            independentMenus.addAll(appendItems)
        }

        val itemsUnavailable = disabledMenus

        // Counts selected option items. Each selectedOption map adds its size, so maps of 2 and 1
        // entries add 3.
        val totalSelectedItemsInSuccessfulMenus = independentMenus.sumOf { menu ->
            menu.selectedOption.sumOf { it.size }
        }

        val totalItems = independentMenus.size

        independentMenus.forEach { menu ->
            qtyPerMenu[menu.menu.id] =
                (qtyPerMenu[menu.menu.id] ?: 0) + menu.qty
        }

        // --- STEP 2: Map Availability (Errors Context) ---
        // Map ingredient stock and disabled options from the error response
        var itemUnavailableCount = 0
        errorMenus.forEach { menu ->

            menu.menuOptions?.forEach { option ->
                option.menuOptionItems.forEach { item ->
                    item.ingredient?.let {
                        // A later response entry with the same ingredient id overwrites the
                        // earlier stock and flag.
                        ingredientStock[it.id] = it.dailyQtyLeft
                        ingredientEnabled[it.id] = it.isEnable
                    }
                    // A null enable does not count as disabled.
                    if (item.enable == false) {
                        disabledOptionIds.add(item.id)
                    }
                }
            }

            // Example: entries of menu 5 with qty 2 and 3 give qtyPerMenu 5. A dailyQtyLeft of 4
            // is below that, so both entries are counted and 2 is added.
            if (menu.id !in seenMenus) {

                val passedMenusForThisMenu =
                    independentMenus.filter {
                        // The id check runs first, so the !! lookup only happens for ids that
                        // qtyPerMenu already holds from the remaining entries.
                        it.menu.id == menu.id &&
                                menu.dailyQtyLeft < qtyPerMenu[it.menu.id]!!
                    }

                itemUnavailableCount += passedMenusForThisMenu.size
            }

            seenMenus.add(menu.id)
        }

        // --- STEP 3: Quantity & Ingredient Logic ---
        val selectedMenuIngredientMap = mutableMapOf<Int, Int>()
        val optionItemIngredientMap = mutableMapOf<Int, Int>() // OptionId -> IngredientId
        val soldOutIngredientIdSet = mutableSetOf<Int>()

        // Populate mapping for successful menus
        independentMenus.forEach { menuItem ->
            if (menuItem.qty > 0) {
                // Demand is the per-unit quantity times the entry qty, so 2 per unit with qty 3
                // needs 6.
                menuItem.selectedIngredient.forEach { (ingId, ingQty) ->
                    selectedMenuIngredientMap[ingId] = (selectedMenuIngredientMap[ingId] ?: 0) + (ingQty * menuItem.qty)
                }
            }
            
            // Map ingredient links from the successful menu's own definition
            menuItem.menu.menuOptions?.forEach { option ->
                option.menuOptionItems.forEach { optionItem ->
                    optionItem.ingredient?.let {
                        // If an option item appears more than once, the last ingredient link seen
                        // wins.
                        optionItemIngredientMap[optionItem.id] = it.id
                    }
                }
            }
        }

        // Identify Sold Out Ingredient IDs
        selectedMenuIngredientMap.forEach { (ingId, requiredQty) ->
            val available = ingredientStock[ingId] ?: Int.MAX_VALUE
            // Insufficient stock, unless the ingredient is explicitly disabled (false)
            if (available < requiredQty && ingredientEnabled[ingId] != false) {
                // An ingredient missing from the response gets Int.MAX_VALUE and never lands here.
                // Stock 5 against demand 6 does.
                soldOutIngredientIdSet.add(ingId)
            }
        }

        // --- STEP 4: Count selected options that are unavailable ---
        var selectedItemsWithDisabledOption = 0
        var selectedItemsWithSoldOutIngredient = 0

        independentMenus.forEach { menu ->
            menu.selectedOption.forEach { option ->
                option.entries.forEach { entry ->
                    val optionItemId = entry.key
                    
                    // Check unavailability type
                    if (optionItemId in disabledOptionIds) {
                        selectedItemsWithDisabledOption++
                    }
                    
                    // An option item adds to both tallies when it is disabled and its ingredient
                    // is sold out. It counts once for each menu entry that selects it.
                    val linkedIngId = optionItemIngredientMap[optionItemId]
                    if (linkedIngId != null && linkedIngId in soldOutIngredientIdSet) {
                        selectedItemsWithSoldOutIngredient++
                    }
                }
            }
        }

        // soldOutItem and runningOut both carry the set-aside entries. The item type comes from
        // the full order size and the number of set-aside entries.
        return SoldOutOrRunningOut(
            soldOutItem = itemsUnavailable,
            runningOut = itemsUnavailable,

            runningOutItem = itemUnavailableCount,
            soldOutOption = selectedItemsWithDisabledOption,
            runningOutOption = selectedItemsWithSoldOutIngredient,
            totalOfItem = totalItems,

            totalOfOption = totalSelectedItemsInSuccessfulMenus,

            alertType = AlertType.resolveAlertType(selectedItemsWithDisabledOption, itemUnavailableCount, selectedItemsWithSoldOutIngredient, totalSelectedItemsInSuccessfulMenus, totalItems),
            soldOutItemType = SoldOutItemType.fromCounts(orderMenus.size, itemsUnavailable.size)

        )
    }
}
