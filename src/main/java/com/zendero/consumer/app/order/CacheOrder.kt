package com.zendero.consumer.app.order

import com.zendero.consumer.app.data.model.Menu
import com.zendero.consumer.app.data.model.TemporaryOrder
import com.google.gson.Gson

/**
 * Used to manage order cache data
 * shareable data among fragments and activities
 * for a restaurant
 */
object CacheOrder {
    // restaurant id of the cached menus, reset once all menus are removed
    var restaurantId = ""

    /**
     * (ingredient id, qty)
     */
    val selectedIngredients = HashMap<Int, Int>()
    /**
     * (menu id, qty)
     */
    val selectedMenuItems = HashMap<Int, Int>()
    val menus = mutableListOf<CacheMenu>()
    var askedToKeepOrder = false

    /**
     * this method used to increase the ingredient in the [main] with specific [qtyOfOther]
     */
    private fun increaseIngredients(
        main: HashMap<Int, Int>,
        other: Map<Int, Int>,
        qtyOfOther: Int
    ) {
        other.forEach { (ingredientID, qty1) ->
            if (main.containsKey(ingredientID)) {
                val qty2 = main[ingredientID]
                main[ingredientID] = qty2!! + qty1 * qtyOfOther
            } else {
                main[ingredientID] = qty1
            }
        }
    }

    /**
     * this method used to reduce the ingredient in the [main] with specific [qtyOfOther]
     */
    private fun reduceIngredients(
        main: HashMap<Int, Int>,
        other: Map<Int, Int>,
        qtyOfOther: Int
    ) {
        val mainIterator = main.iterator()
        while (mainIterator.hasNext()) {
            mainIterator.next().run {
                val ingredientID = key
                val mainQty = value

                if (other.containsKey(ingredientID)) {
                    val otherQty = other[ingredientID]
                    // For example, with 6 in main, 2 per item in other and qtyOfOther 2, this
                    // leaves 2. Any result at or below 0 drops the entry instead.
                    val qtyReduced = mainQty - otherQty!! * qtyOfOther
                    if (qtyReduced > 0) {
                        main[ingredientID] = qtyReduced
                    } else {
                        mainIterator.remove()
                    }
                }
            }
        }
    }

    /**
     * compare two option lists, it return true if these two lists are equal
     */
    private fun theSameOption(
        record: List<Map<Int, Int>>,
        target: List<Map<Int, Int>>
    ): Boolean = record == target

    /**
     * recalculate qty of menu item and ingredients
     */
    fun calculateSelectedIngredientAndMenuQty() {
        // recalculate the ingredients
        selectedIngredients.clear()
        // Menus that are not available or not enabled stay in the list but add nothing to either
        // map.
        menus.forEach { cacheMenu ->
            cacheMenu.selectedIngredient.forEach { (ingredientID, _qty) ->
                // recalculate the ingredients only for available
                if (cacheMenu.menu.isAvailable() && cacheMenu.menu.enabled) {
                    // ingredient qty of one menu item multiplied by the menu qty
                    var _qtyCalculated: Int = _qty
                    // The per-item qty is multiplied by the menu qty. For example, 2 per item with
                    // menu qty 3 adds 6.
                    _qtyCalculated *= cacheMenu.qty
                    if (selectedIngredients.containsKey(ingredientID)) {
                        val qty = selectedIngredients[ingredientID] ?: 0
                        _qtyCalculated = qty + _qtyCalculated
                        selectedIngredients[ingredientID] = _qtyCalculated
                    } else {
                        selectedIngredients[ingredientID] = cacheMenu.qty * _qty
                    }
                }
            }
        }
        // recalculate selected menus
        selectedMenuItems.clear()
        // Entries that share a menu id, such as ones with different options, are summed into one
        // count.
        menus.forEach { cacheMenu ->
            // only get available/enabled menu item
            if (cacheMenu.menu.isAvailable() && cacheMenu.menu.enabled) {
                val menuId = cacheMenu.menu.id
                if (selectedMenuItems.containsKey(menuId)) {
                    val qty = selectedMenuItems[menuId] ?: 0
                    selectedMenuItems[menuId] = qty + cacheMenu.qty
                } else {
                    selectedMenuItems[menuId] = cacheMenu.qty
                }
            }
        }
    }

    /**
     * restaurantId is left as is; only removeMenu resets it, once the list is empty.
     */
    fun clear() {
        selectedIngredients.clear()
        selectedMenuItems.clear()
        menus.clear()
        askedToKeepOrder = false
    }

    /**
     * convert existing cache data to TemporaryOrder
     */
    fun convertToTemporaryOrder(): TemporaryOrder {
        // Every conversion uses id 1.
        val id = 1
        val gson = Gson()
        // The maps and the menu list are stored as Gson JSON, and askedToKeepOrder is stored as 1
        // or 0.
        return TemporaryOrder(
            id,
            restaurantId,
            gson.toJson(selectedIngredients),
            gson.toJson(selectedMenuItems),
            gson.toJson(menus),
            if (askedToKeepOrder) 1 else 0
        )
    }

    /**
     * Used to edit the cache data on count not state
     * replace edit
     */
    fun editMenu(
        uuid: String,
        oldMenu: Menu,
        oldOptions: List<Map<Int, Int>>,
        menu: Menu,
        options: List<Map<Int, Int>>,
        ingredients: Map<Int, Int>,
        amount: Double
    ) {
        val menuEdit = menus.firstOrNull { it.uuid == uuid }
        menuEdit?.let { cacheMenu ->
            val index = menus.indexOf(cacheMenu)
            // because editing will replace old menu item so need to kick out this menu from selected ingredient
            if (cacheMenu.qty >= 2) {
                // This takes away the ingredients of all but one copy. For example, with 2 per
                // item and qty 3, it removes 2 * 2 = 4 and leaves one item's worth. Entries that
                // reach 0 or below are removed from the map.
                reduceIngredients(selectedIngredients, cacheMenu.selectedIngredient, cacheMenu.qty - 1) // minus qty 1 for start edit
            }
            menus[index] = CacheMenu(
                menu = menu,
                options,
                selectedIngredient = ingredients,
                qty = 1, // replace
                price = amount,
                note = cacheMenu.note,
                uuid = cacheMenu.uuid
            )
            // These two calls bring the new menu id's count down by the old qty and then up by 1.
            // For example, a count of 3 with old qty 3 goes to 0 and then to 1. Below-zero results
            // clamp to 0 in updateMenuItem.
            updateMenuItem((menu.id), -cacheMenu.qty)
            updateMenuItem((menu.id), 1)
        }
    }

    /**
     * The lookup is by uuid alone.
     */
    fun isMenuExist(
        uuid: String,
        menu: Menu,
        options: List<Map<Int, Int>>
    ): Boolean = menus.any { it.uuid == uuid }

    fun minusIngredient(id: Int) {
        // A missing id starts at 1, so it ends at 0. The count never goes below 0.
        var qty = selectedIngredients[id] ?: 1
        --qty
        if (qty <= -1) {
            qty = 0
        }
        // do not allow it below 0
        selectedIngredients[id] = qty
    }

    fun minusMenuItem(id: Int) {
        var qty = selectedMenuItems[id] ?: 1
        --qty
        if (qty <= -1) {
            qty = 0
        }
        // do not allow it below 0
        selectedMenuItems[id] = qty
    }

    fun plusIngredient(id: Int) {
        // A missing id becomes 1.
        var qty = selectedIngredients[id] ?: 0
        ++qty
        if (qty <= -1) {
            qty = 0
        }
        // do not allow it below 0
        selectedIngredients[id] = qty
    }

    fun plusMenuItem(id: Int) {
        var qty = selectedMenuItems[id] ?: 0
        ++qty
        if (qty <= -1) {
            qty = 0
        }
        // do not allow it below 0
        selectedMenuItems[id] = qty
    }

    fun removeMenu(
        uuid: String,
        menu: Menu,
        options: List<Map<Int, Int>>
    ) {
        val menuRemove = menus.firstOrNull { it.uuid == uuid }
        menuRemove?.let {
            // The selected ingredient and menu counts are not adjusted here.
            menus.remove(it)
            if (menus.isEmpty()) {
                restaurantId = ""
            }
        }
    }

    /**
     * Used to edit the cache data on count not state
     * replace and reset the copy into original
     */
    fun replaceMenu(
        uuid: String,
        oldMenu: Menu,
        oldOptions: List<Map<Int, Int>>,
        menu: Menu,
        options: List<Map<Int, Int>>,
        ingredients: Map<Int, Int>,
        amount: Double
    ) {
        val menuEdit = menus.firstOrNull { it.uuid == uuid }
        menuEdit?.let { cacheMenu ->
            val index = menus.indexOf(cacheMenu)
            // minus selected ingredients of the intended replace menu, then replace it with a single item
            if (cacheMenu.qty >= 2) {
                reduceIngredients(selectedIngredients, cacheMenu.selectedIngredient, cacheMenu.qty - 1) // minus qty 1 for start edit
            }
            menus[index] = CacheMenu(
                menu = menu,
                options,
                selectedIngredient = ingredients,
                qty = 1, // replace
                price = amount,
                note = cacheMenu.note,
                uuid = cacheMenu.uuid
            )
            // Unlike editMenu, this only adds 1 to the menu id's count and does not first subtract
            // the old qty.
            updateMenuItem((menu.id), 1)
        }
    }

    fun setMenuNote(
        uuid: String,
        menu: Menu,
        options: List<Map<Int, Int>>,
        note: String
    ) {
        val menuWithNote = menus.firstOrNull { it.uuid == uuid }
        // The line is replaced by a copy with the note, so a cart row built from it stays unchanged.
        menuWithNote?.let { menus[menus.indexOf(it)] = it.copy(note = note) }
    }

    fun setNewIngredient(ingredients: HashMap<Int, Int>) {
        selectedIngredients.apply {
            clear()
            putAll(ingredients)
        }
    }

    fun setNewMenuItems(menuItems: HashMap<Int, Int>) {
        selectedMenuItems.apply {
            clear()
            putAll(menuItems)
        }
    }

    /**
     * The same list object is refilled, so anything holding a reference to menus sees the new
     * entries.
     */
    fun setNewMenus(menus: List<CacheMenu>) {
        this.menus.apply {
            this.clear()
            this.addAll(menus)
        }
    }

    fun updateIngredient(id: Int, qty: Int) {
        var changedQty = selectedIngredients[id] ?: 0
        changedQty += qty
        // A negative total clamps to 0 and keeps the entry. For example, 2 plus -5 stores 0.
        if (changedQty > -1) {
            selectedIngredients[id] = changedQty
        } else {
            selectedIngredients[id] = 0
        }
    }

    fun updateMenuItem(id: Int, qty: Int) {
        var changedQty = selectedMenuItems[id] ?: 0
        changedQty += qty
        if (changedQty > -1) {
            selectedMenuItems[id] = changedQty
        } else {
            selectedMenuItems[id] = 0
        }
    }

    fun updateQtyOfMenu(
        uuid: String,
        menu: Menu,
        options: List<Map<Int, Int>>,
        ingredients: Map<Int, Int>,
        number: Int
    ) {
        val menuWithQty = menus.firstOrNull { it.uuid == uuid }
        // The uuid, price and note carry over, so later uuid lookups still find this entry.
        menuWithQty?.let { cacheMenu ->
            menus.set(
                menus.indexOf(
                    cacheMenu
                ),
                CacheMenu(
                    menu = menu,
                    options,
                    selectedIngredient = ingredients,
                    qty = number,
                    price = cacheMenu.price,
                    note = cacheMenu.note,
                    uuid = cacheMenu.uuid
                )
            )
        }
    }
}
