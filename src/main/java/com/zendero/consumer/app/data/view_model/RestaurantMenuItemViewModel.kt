/*
 * Drives a menu item detail screen and the shared cart kept in cacheOrder. It loads a menu item,
 * optionally with its restaurant found through the device position, folds the fresh menu data back
 * into matching cart lines, and publishes the cart as state.order.data. Every cart change follows
 * the same order: mutate cacheOrder, persist it through temporaryOrderRepository, then copy
 * CacheOrder.menus into state, either directly (checkCacheOrder) or after a server check
 * (checkOrder). Stock checks compare each menu's and ingredient's dailyQtyLeft with the running
 * totals in selectedMenuItems and selectedIngredients. Results produced inside withState blocks
 * are posted through handler, and pending ones are dropped in onCleared.
 */
package com.zendero.consumer.app.data.view_model

import android.location.Location
import android.os.Handler
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.zendero.consumer.app.core.BaseViewModel
import com.zendero.consumer.app.data.model.CheckMenusResponse
import com.zendero.consumer.app.data.model.Menu
import com.zendero.consumer.app.data.model.NewMenuItemResponse
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.model.RestaurantResponse
import com.zendero.consumer.app.data.repositories.FavoriteRepository
import com.zendero.consumer.app.data.repositories.LiveCheckRepository
import com.zendero.consumer.app.data.repositories.ProfileRepository
import com.zendero.consumer.app.data.repositories.RestaurantsRepository
import com.zendero.consumer.app.data.repositories.TemporaryOrderRepository
import com.zendero.consumer.app.data.state.FoodStatus
import com.zendero.consumer.app.data.repositories.Status
import com.zendero.consumer.app.data.state.MenuItem
import com.zendero.consumer.app.data.state.RestaurantMenuItemState
import com.zendero.consumer.app.order.CacheMenu
import com.zendero.consumer.app.order.CacheOrder
import com.zendero.consumer.app.ui.dialog.FoodDetailDialogFragment
import com.zendero.consumer.app.ui.fragments.cart.AlertType
import com.zendero.consumer.app.ui.fragments.cart.PlaceOrderAlertType
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject
import app.util.LocationHelper
import app.util.SessionStore
import app.util.bindView
import app.util.ioToMainThread
import app.util.scopeBindView

/**
 * Holds no cart of its own: all cart data lives in cacheOrder, which the factory below sets to the
 * CacheOrder object, so every view model built by that factory works on the same cart.
 */
class RestaurantMenuItemViewModel(
    initialState: RestaurantMenuItemState,
    internal val restaurantsRepository: RestaurantsRepository,
    private val favoriteRepository: FavoriteRepository,
    internal val cacheOrder: CacheOrder,
    internal val temporaryOrderRepository: TemporaryOrderRepository,
    private val profileRepository: ProfileRepository,
) : BaseViewModel<RestaurantMenuItemState>(initialState) {

    /**
     * Flattens the keys of every selected option map into one list and keeps duplicates;
     * selectedOption [{11:1},{12:1,13:2}] gives [11,12,13]. Paired with optionItemIds in
     * containsAll checks, so a line whose selection names an option item the menu no longer has is
     * left out.
     */
    private fun CacheMenu.selectedKeys(): List<Int> {
        val result = mutableListOf<Int>()
        selectedOption.forEach { map ->
            result += map.keys
        }

        return result
    }

    /**
     * Lists every option item id across all the menu's options. A menu with null menuOptions gives
     * an empty list, so only lines with no selected options pass a containsAll check against it.
     */
    private fun CacheMenu.optionItemIds(): List<Int> {
        val result = mutableListOf<Int>()
        menu.menuOptions?.forEach { menuOption ->
            menuOption.menuOptionItems.forEach { menuOptionItem ->
                result += menuOptionItem.id
            }
        }
        return result
    }

    /**
     * Empties the note of the first cart line equal to cacheMenu; nothing changes when no line is
     * equal. The cart is then republished but not persisted.
     */
    fun updateNote(cacheMenu: CacheMenu) {
        cacheOrder.menus.firstOrNull { it == cacheMenu }?.apply {
            note = ""
        }
        setState { copy(order = order.copy(data = CacheOrder.menus.toList())) }
    }

    /**
     * Appends a new line with quantity 1 at the given amount and raises the per-menu counter. It
     * records restaurantId as the cart's restaurant without comparing it to the current one. The
     * server check in checkOrder runs afterwards, and successListener is called only if that check
     * succeeds.
     */
    fun addToCacheOrder(
        restaurantId: String,
        menu: Menu,
        options: List<Map<Int, Int>>,
        ingredients: Map<Int, Int>,
        amount: Double,
        note: String = "",
        successListener: () -> Unit
    ) {
        cacheOrder.restaurantId = restaurantId
        cacheOrder.menus.add(
            CacheMenu(
                menu,
                options,
                ingredients,
                1,
                amount,
                note = note
            )
        )
        cacheOrder.plusMenuItem(menu.id)
        checkOrder(successListener)
    }

    /**
     * Hands the change to the line identified by uuid to cacheOrder.editMenu, then revalidates the
     * whole cart with the server.
     */
    fun editCacheOrder(
        uuid: String,
        oldMenu: Menu,
        oldOptions: List<Map<Int, Int>>,
        oldIngredients: Map<Int, Int>,
        menu: Menu,
        options: List<Map<Int, Int>>,
        ingredients: Map<Int, Int>,
        amount: Double,
        successListener: () -> Unit
    ) {
        cacheOrder.editMenu(uuid, oldMenu, oldOptions, menu, options, ingredients, amount)
        checkOrder(successListener)
    }

    /**
     * Same flow as editCacheOrder but through cacheOrder.replaceMenu; which lines change is
     * decided there.
     */
    fun replaceCacheOrder(
        uuid: String,
        oldMenu: Menu,
        oldOptions: List<Map<Int, Int>>,
        oldIngredients: Map<Int, Int>,
        menu: Menu,
        options: List<Map<Int, Int>>,
        ingredients: Map<Int, Int>,
        amount: Double,
        successListener: () -> Unit
    ) {
        cacheOrder.replaceMenu(uuid, oldMenu, oldOptions, menu, options, ingredients, amount)
        checkOrder(successListener)
    }

    /**
     * Appends the line with quantity 1 exactly as addToCacheOrder does. replaceCacheOrder calls it
     * once any previous cart has been cleared.
     */
    private fun afterCleanAddToCart(
        restaurantId: String,
        menu: Menu,
        options: List<Map<Int, Int>>,
        ingredients: Map<Int, Int>,
        amount: Double,
        note: String = "",
        successListener: () -> Unit
    ) {
        cacheOrder.restaurantId = restaurantId
        cacheOrder.menus.add(
            CacheMenu(
                menu,
                options,
                ingredients,
                1,
                amount,
                note = note
            )
        )
        cacheOrder.plusMenuItem(menu.id)
        checkOrder(successListener)
    }

    /**
     * Starts a fresh cart for restaurantId. When items exist, the persisted order and cacheOrder
     * are cleared first, and the ingredient totals are reset to this item's ingredients before it
     * is added. With an empty cart the item is added straight away. In both cases the add finishes
     * with the server check.
     */
    fun replaceCacheOrder(
        restaurantId: String,
        menu: Menu,
        options: List<Map<Int, Int>>,
        ingredients: Map<Int, Int>,
        amount: Double,
        note: String = "",
        successListener: () -> Unit
    ) {
        if (cacheOrder.menus.isNotEmpty()) {
            clearTemporaryOrder {
                // Runs inside clearTemporaryOrder's callback, so it comes after cacheOrder.clear()
                // and works on an empty cart.
                cacheOrder.setNewIngredient(HashMap(ingredients))
                afterCleanAddToCart(restaurantId, menu, options, ingredients, amount, note, successListener)
            }
        } else {
            afterCleanAddToCart(restaurantId, menu, options, ingredients, amount, note, successListener)
        }
    }

    /**
     * Sends every cart menu id and the keys of every selected option map, one entry per selection
     * with duplicates kept, to checkMenus. Line A with [{11:1}] and line B with [{11:1},{20:1}]
     * send [11,11,20]. The response refreshes the cached menus, and they are persisted before any
     * state changes.
     */
    private fun checkOrder(successListener: () -> Unit) {
        val menus = cacheOrder.menus
        val menuIds = menus.map { it.menu.id }
        val option = mutableListOf<Map<Int, Int>>().apply { menus.forEach { addAll(it.selectedOption) } }
        val ingredients = mutableListOf<Int>().apply { option.forEach { addAll(it.keys) } }

        restaurantsRepository
            .checkMenus(menuIds.toMutableList(), ingredients)
            .flatMap { refreshCacheMenus(it) }
            .doOnSubscribe { setState { copy(addToCartRequest = Loading()) } }
            .doFinally { setState { copy(addToCartRequest = Uninitialized) } }
            .ioToMainThread()
            .subscribe(
                {
                    // Success is requested before the CheckOrderApplyCachedMenus reducer and
                    // before successListener, so the listener runs after both state updates have
                    // been requested.
                    setState { copy(addToCartRequest = Success(Unit)) }
                    setState(CheckOrderApplyCachedMenus)
                    successListener()
                },
                { setState { copy(addToCartRequest = Fail(it)) } }
            )
            .bindView(this)
    }

    // Replaces cached menus and their option items with the fresh ones from the check response, then persists the order
    private fun refreshCacheMenus(response: CheckMenusResponse): Observable<CheckMenusResponse> {
        // Lines are overwritten by index; no line is added or removed here.
        cacheOrder.menus.forEachIndexed { index, cacheMenu ->
            val menuId = cacheMenu.menu.id
            // Option lists and items are copied before editing, so the option list held by the old
            // line is not written to.
            val newMenuOptions = cacheMenu.menu.menuOptions?.map { it.copy() }
                ?.toMutableList()
                ?.apply {
                    forEachIndexed { menuOptionIndex, menuOption ->
                        val newMenuOptionItems = menuOption.menuOptionItems.map {
                            it.copy()
                        }.toMutableList()
                        newMenuOptionItems.forEachIndexed { menuOptionItemIndex, menuOptionItem ->
                            val freshMenuOption = response.data!!.menuOption.firstOrNull { it.id == menuOptionItem.id }
                            freshMenuOption?.let { newMenuOptionItems[menuOptionItemIndex] = it }
                        }
                        this[menuOptionIndex] = menuOption.copy(menuOptionItems = newMenuOptionItems)
                    }
                }
            // A menu missing from the response leaves its line as it was. A found menu takes all
            // its fields from the response except menuOptions, which come from the rebuilt cached
            // list.
            val newResponseMenu = response.data!!.menu.firstOrNull { it.id == menuId }
            val newMenu = newResponseMenu?.copy(menuOptions = newMenuOptions)
            newMenu?.let { cacheOrder.menus[index] = cacheMenu.copy(menu = newMenu) }
        }
        // Persisting completes first; only then is the original response emitted downstream.
        return temporaryOrderRepository.updateTemporaryOrder(cacheOrder).andThen(Observable.just(response))
    }

    fun updateOrder(errorMenus: List<Menu>) {
        val errorItems = mutableListOf<Menu.MenuOption.MenuOptionItem>().apply {
            errorMenus.forEach {
                addAll(it.menuOptions?.flatMap { m -> m.menuOptionItems } ?: emptyList())
            }
        }
        // Both passes work on copies of the lines, and cacheOrder is not touched until both have
        // finished.
        val newMenuOrder = cacheOrder.menus.map { it.copy() }.toMutableList().apply {
            forEachIndexed { menusIndex, cacheMenu ->
                val menuOptions = cacheMenu.menu.menuOptions?.map { it.copy() }?.toMutableList()?.apply {
                    forEachIndexed { index, menuOption ->
                        val newMenuOptionItems = menuOption.menuOptionItems.map { it.copy() }.toMutableList().apply {
                            forEachIndexed { itsIndex, menuOptionItem ->
                                val freshItem = errorItems.firstOrNull {
                                    // An item without an ingredient matches one without.
                                    menuOptionItem.id == it.id && menuOptionItem.ingredient?.id == it.ingredient?.id
                                }
                                freshItem?.let { this[itsIndex] = it }
                            }
                        }
                        this[index] = menuOption.copy(menuOptionItems = newMenuOptionItems)
                    }
                }
                val freshMenu = errorMenus.firstOrNull { it.id == cacheMenu.menu.id }
                freshMenu?.let {
                    this[menusIndex] = cacheMenu.copy(
                        menu = cacheMenu.menu.copy(isLive = it.isLive, menuOptions = menuOptions, dailyQtyLeft = it.dailyQtyLeft)
                    )
                } ?: run {
                    this[menusIndex] = cacheMenu.copy(menu = cacheMenu.menu.copy(isLive = 0, menuOptions = menuOptions))
                }
            }
        }.map { it.copy() }.toMutableList().apply {
            forEachIndexed { index, cacheMenu ->
                val freshMenu = errorMenus.firstOrNull { cacheMenu.menu.id == it.id }
                freshMenu?.let {
                    this[index] = cacheMenu.copy(menu = cacheMenu.menu.copy(enabled = it.enabled, dailyQtyLeft = it.dailyQtyLeft))
                }
            }
        }
        // The contents of cacheOrder.menus are swapped in place rather than assigning a new list.
        // checkCacheOrder then persists and republishes the cart.
        cacheOrder.menus.clear()
        cacheOrder.menus.addAll(newMenuOrder)
        checkCacheOrder()
    }

    /**
     * Persists the cart and, once that completes, republishes CacheOrder.menus into
     * state.order.data. If persisting does not complete, the state is not updated.
     */
    private fun checkCacheOrder() {
        temporaryOrderRepository.updateTemporaryOrder(cacheOrder)
            .ioToMainThread()
            .subscribe {
                setState { copy(order = order.copy(data = CacheOrder.menus.toList())) }
            }
            .bindView(this)
    }

    /**
     * Reports synchronously whether the cart has any line and whether it belongs to restaurantId.
     * Both facts come from cacheOrder, not from state.
     */
    fun isAnyTemporaryOrder(restaurantId: String, callBack: (Boolean, Boolean) -> Unit) {
        callBack(cacheOrder.menus.isNotEmpty(), cacheOrder.restaurantId == restaurantId)
    }

    /**
     * Answers true only when a published line with the same menu id and an equal option list has
     * qty exactly 2. Qty 1, qty 3, or no such line gives false. The answer is posted through
     * handler.
     */
    fun isOver2Item(menu: Menu, options: List<Map<Int, Int>>, callback: (Boolean) -> Unit) {
        withState { state ->
            handler.post { callback(state.order.data.find { it.menu.id == menu.id && it.selectedOption == options }?.qty == 2) }
        }
    }

    /**
     * Counts published lines that are enabled (or any line while the restaurant is closed), still
     * hold all their selected option items, and are available. It then reports whether one more
     * would pass 8: a total of 7 gives false because 8 > 8 is false, and a total of 8 gives true.
     */
    fun isFullItem(isRestaurantOpen: Boolean, callback: (Boolean) -> Unit) {
        withState {
            val restaurantSpecificCacheMenu =
                it.order.data.filter { m -> (m.menu.enabled || !isRestaurantOpen) && m.optionItemIds().containsAll(m.selectedKeys()) && m.menu.isAvailable() }
            val qtyCount = restaurantSpecificCacheMenu.sumOf { ct -> ct.qty }
            handler.post { callback((qtyCount + 1) > 8) }
        }
    }

    /**
     * Same filter as isFullItem with the restaurant taken as open. It reads cacheOrder directly
     * and returns the sum synchronously.
     */
    fun getCacheQtyCount(): Int {
        val restaurantSpecificCacheMenu: List<CacheMenu> =
            cacheOrder.menus.filter { m -> m.menu.enabled && m.optionItemIds().containsAll(m.selectedKeys()) && m.menu.isAvailable() }
        return restaurantSpecificCacheMenu.sumOf { it.qty }
    }

    /**
     * Loads a menu item and its restaurant. The four location messages matched below, including
     * the GPS timeout, fall back to LocationHelper.dummyLocation; any other error ends the stream
     * in Fail. The item and restaurant requests are zipped, so the result needs both.
     */
    fun getMenuItemWithRestaurant(menItemId: Int, restaurantId: String) {
        restaurantsRepository
            .checkLocationAvailable()
            .ioToMainThread()
            .concatMap { isAvailable ->
                if (isAvailable.status == Status.Normal) Observable.just(isAvailable)
                else Observable.error(Throwable("Location service is turned off"))
            }
            .concatMap {
                // The location stream must emit within 7000 ms, or it is replaced by an error
                // carrying the timeout message handled below.
                restaurantsRepository.getLocation()
                    .timeout(7000L, TimeUnit.MILLISECONDS, Observable.error(Throwable("Require Gps Timed out. Please try again.")))
            }
            .onErrorResumeNext(Function<Throwable, Observable<Location>> {
                val localizedMessage = it.localizedMessage
                when (localizedMessage) {
                    "Location service permission denied" -> Observable.just(LocationHelper.dummyLocation)
                    "Location service is turned off" -> Observable.just(LocationHelper.dummyLocation)
                    "Cannot get a GPS signal" -> Observable.just(LocationHelper.dummyLocation)
                    "Require Gps Timed out. Please try again." -> Observable.just(LocationHelper.dummyLocation)
                    else -> throw it
                }
            })
            .concatMap { location ->
                Observable.zip(
                    restaurantsRepository.getNewMenuItem(menItemId),
                    restaurantsRepository.getRestaurant(restaurantId, location.latitude, location.longitude),
                    BiFunction<NewMenuItemResponse, RestaurantResponse, MenuAndRestaurant> { t1, t2 ->
                        with(restaurantsRepository.timestamp) {
                            // As a side effect of combining, the item's enabled and live flags are
                            // recorded in the local like store with the repository timestamp. The
                            // same timestamp goes into MenuItem. A null data in either response
                            // throws.
                            favoriteRepository.addLocalLikeFoods(FoodStatus(restaurantId, menItemId, null, t1.data!!.enabled, t1.data.isLive, this))

                            MenuAndRestaurant(MenuItem(t1.data, this), t2.data!!)
                        }
                    }
                )
            }
            .flatMap {
                // Every cart line for this menu takes the freshly loaded menu, including its
                // options, before the order is persisted.
                cacheOrder.menus.forEachIndexed { index, cacheMenu ->
                    if (cacheMenu.menu.id == it.menuItem.menu.id) cacheOrder.menus[index] = cacheMenu.copy(menu = it.menuItem.menu)
                }
                temporaryOrderRepository.updateTemporaryOrder(cacheOrder).andThen(Observable.just(it))
            }
            .flatMap {
                Observable.zip(
                    getIsPreviewMenuOptionImage(),
                    Observable.just(it),
                    BiFunction<Boolean, MenuAndRestaurant, CombinePreviewAndMenuRestaurant> { previewTutorial, menuAndRestaurant ->
                        CombinePreviewAndMenuRestaurant(previewTutorial, menuAndRestaurant.menuItem, menuAndRestaurant.restaurant)
                    }
                )
            }.doOnSubscribe {
                // doOnSubscribe sits after the flatMaps, so Loading is set when the whole chain is
                // subscribed.
                setState { copy(menuItemData = Loading(), restaurant = Loading(), menuItemLoading = true) }
            }
            .doFinally { setState { copy(menuItemLoading = false) } }
            .ioToMainThread()
            .subscribe(
                {
                    setState {
                        copy(
                            restaurantId = restaurantId,
                            restaurant = Success(it.restaurant),
                            menuItemData = Success(it.menuItem),
                            isPreviewTutorial = it.preview
                        )
                    }
                    // clearScopeRx runs only on success, after the state update has been
                    // requested.
                    clearScopeRx()
                },
                {
                    setState {
                        copy(menuItemData = Fail(it))
                    }
                }
            ).scopeBindView(this)
    }

    /**
     * Resets the item to Uninitialized so observers no longer see the previous result.
     */
    fun clearMenuItemData() = setState { copy(menuItemData = Uninitialized) }

    /**
     * For a new item, meaning any mode other than Edit, Recreate or Replace, each selected amount
     * is subtracted from the ingredient totals: {5:2} calls updateIngredient(5, -2). The three
     * editing modes leave the totals unchanged.
     */
    fun clearSelectedIngredient(mode: FoodDetailDialogFragment.Mode, selectOptions: Map<Int, Int>) {
        when (mode) {
            is FoodDetailDialogFragment.Mode.Edit, is FoodDetailDialogFragment.Mode.Recreate, is FoodDetailDialogFragment.Mode.Replace -> {}
            else -> selectOptions.forEach { cacheOrder.updateIngredient(it.key, it.value * -1) }
        }
    }

    /**
     * Hands cacheOrder a copy of the map rather than the caller's map itself.
     */
    fun setNewIngredient(ingredients: Map<Int, Int>) {
        cacheOrder.setNewIngredient(HashMap(ingredients))
    }

    /**
     * Skips lines that are disabled while the restaurant is open, unavailable, or rejected by
     * LiveCheckRepository.isMenuAvailable; a disabled line still counts while the restaurant is
     * closed. Lines priced 4.5 × 2 and 3.0 × 1 give count 3 and amount 12.0.
     */
    fun calculateTotalItemsAndAmount(isRestaurantOpen: Boolean, result: (totalCount: Int, totalAmount: Double) -> Unit) {
        withState {
            val restaurantSpecificCacheMenu =
                it.order.data.filterNot { m ->
                    ((!m.menu.enabled && isRestaurantOpen) || !m.menu.isAvailable() || !LiveCheckRepository.isMenuAvailable(m))
                }
            val qtyCount = restaurantSpecificCacheMenu.sumOf { ct -> ct.qty }
            val totalAmount = restaurantSpecificCacheMenu.sumOf { ct -> ct.price * ct.qty }
            setState {
                copy(
                    itemsCount = qtyCount,
                    allAmount = totalAmount
                )
            }

            // The totals are requested into state first and then posted to result through handler.
            handler.post { result(qtyCount, totalAmount) }
        }
    }

    /**
     * Adds price to the running item amount but never lets it go below zero: 5.0 plus -7.0 gives
     * 0.0. A price of 0 marks the change as a decrease, since isIncreaseMenuOption is true only
     * for positive prices.
     */
    fun addExtraPriceToTempOrder(price: Double) {
        withState { state ->
            var newTotalAmount = state.menuItemAmount + price

            if (newTotalAmount < 0) {
                newTotalAmount = 0.0
            }
            setState {
                copy(
                    menuItemAmount = newTotalAmount,
                    currentAmountToChange = price,
                    isIncreaseMenuOption = if (price > 0) true else false
                )
            }
        }
    }

    /**
     * Same update as addExtraPriceToTempOrder without the zero floor, so the amount may become
     * negative.
     */
    fun addMenuOptionItemAmountToTempOrder(price: Double) {
        withState { state ->
            val newTotalAmount = state.menuItemAmount + price
            setState {
                copy(
                    menuItemAmount = newTotalAmount,
                    currentAmountToChange = price,
                    isIncreaseMenuOption = if (price > 0) true else false
                )
            }
        }
    }

    /**
     * Subtracts price from the amount read in withState. Neither the floor nor the change markers
     * are touched.
     */
    fun removePriceToTempOrder(price: Double) {
        withState { state ->
            setState { copy(menuItemAmount = state.menuItemAmount - price) }
        }
    }

    fun setPriceToTempOrder(price: Double) {
        setState { copy(menuItemAmount = price) }
    }

    /**
     * Clears the persisted order first. cacheOrder is emptied and callback runs only after that
     * completes, so a clear that does not complete leaves the in-memory cart as it was and skips
     * the callback.
     */
    fun clearTemporaryOrder(callback: () -> Unit) {
        temporaryOrderRepository.clearTemporaryOrder()
            .ioToMainThread()
            .subscribe {
                cacheOrder.clear()
                callback()
            }.bindView(this)
    }

    /**
     * Returns every cart line whose menu id appears in order, including all lines of a matching
     * menu. An empty list returns nothing.
     */
    fun getNoLongItemFromCache(order: List<Menu>): List<CacheMenu> = cacheOrder.menus.filter { order.any { dd -> dd.id == it.menu.id } }

    /**
     * With an empty cart, successListener runs at once. Otherwise the persisted order and
     * cacheOrder are cleared, and isRestaurantOpen is reset to null before the listener runs.
     */
    fun clearCart(successListener: () -> Unit) = withState {
        if (cacheOrder.menus.isNotEmpty()) {
            temporaryOrderRepository.clearTemporaryOrder()
                .ioToMainThread()
                .subscribe {
                    cacheOrder.clear()
                    setState { copy(isRestaurantOpen = null) }
                    successListener()
                }
        } else {
            successListener()
        }
    }

    /**
     * Empties the cart. The two flags are computed first, and only published when isNeedToCheck
     * is true.
     */
    fun clearCart(isNeedToCheck: Boolean = true) = withState { state ->
        if (cacheOrder.menus.isNotEmpty()) {
            // A line counts as new when its menu is no longer live (isLive 0) or
            // LiveCheckRepository rejects it.
            val isHasNewOrderItem = state.order.data.any {
                it.menu.isLive == 0 || !LiveCheckRepository.isMenuAvailable(it)
            }
            // An option update is flagged when any line's menu is disabled or unavailable.
            val isHasUpdateOption = state.order.data.any {
                !it.menu.enabled || !it.menu.isAvailable()
            }
            if (isNeedToCheck) {
                setState {
                    copy(
                        isHasNewOrderItem = isHasNewOrderItem,
                        isHasUpdateOption = isHasUpdateOption
                    )
                }
            }
            // ClearCartIfNeeded is built from the flag and this view model, then applied to the
            // state read above. An empty cart skips this whole block.
            ClearCartIfNeeded(isNeedToCheck, this)(state)
        }
    }

    /**
     * Sets the line's quantity through cacheOrder, moves the menu counter by one, and shifts each
     * ingredient total by its amount: {3:2} with isPlus false calls updateIngredient(3, -2). The
     * cart is then persisted and republished without a server check.
     */
    fun updateQtyOfMenu(uuid: String, menu: Menu, options: List<Map<Int, Int>>, ingredients: Map<Int, Int>, qty: Int, isPlus: Boolean) {
        cacheOrder.updateQtyOfMenu(uuid, menu, options, ingredients, qty)
        if (isPlus) {
            cacheOrder.plusMenuItem(menu.id)
        } else {
            cacheOrder.minusMenuItem(menu.id)
        }
        ingredients.forEach {
            cacheOrder.updateIngredient(it.key, it.value * if (isPlus) 1 else -1)
        }
        checkCacheOrder()
    }

    /**
     * Removes the line and takes its whole qty off the menu counter. It then rebuilds the
     * ingredient totals by summing each remaining line's selectedIngredient: lines {4:1} and {4:2}
     * give {4:3}.
     */
    fun removeMenu(uuid: String, menu: Menu, options: List<Map<Int, Int>>, ingredients: Map<Int, Int>, qty: Int) {
        cacheOrder.removeMenu(uuid, menu, options)
        cacheOrder.updateMenuItem(menu.id, qty * -1)
        val ing = HashMap<Int, Int>().apply {
            cacheOrder.menus.forEach {
                it.selectedIngredient.forEach { entry ->
                    this[entry.key] = (this[entry.key] ?: 0) + entry.value
                }
            }
        }
        cacheOrder.setNewIngredient(ing)
        checkCacheOrder()
    }

    /**
     * Each sold-out entry removes at most one line: the first with the same menu id and an equal
     * option list. Entries with no match are ignored. The work is done on copies and swapped into
     * cacheOrder afterwards.
     */
    fun removeMenus(soldOutMenus: List<CacheMenu>) {
        val newMenuOrder = cacheOrder.menus.map { it.copy() }.toMutableList().apply {
            soldOutMenus.forEach { soldMenu ->
                val selectIndex = firstOrNull {
                    soldMenu.menu.id == it.menu.id && soldMenu.selectedOption == it.selectedOption
                }
                if (selectIndex != null) {
                    this.remove(selectIndex)
                }
            }
        }

        cacheOrder.menus.clear()
        cacheOrder.menus.addAll(newMenuOrder)
        checkCacheOrder()
    }

    /**
     * Result of getMenuItem: the preview-image flag paired with the loaded item.
     */
    class CombinePreviewAndMenuData(val preview: Boolean, val menuItem: MenuItem)

    /**
     * Result of getMenuItemWithRestaurant, which also carries the restaurant.
     */
    class CombinePreviewAndMenuRestaurant(val preview: Boolean, val menuItem: MenuItem, val restaurant: Restaurant)

    /**
     * Pair built by the zip in getMenuItemWithRestaurant before the preview flag is fetched.
     */
    class MenuAndRestaurant(val menuItem: MenuItem, val restaurant: Restaurant)

    /**
     * Delegates the note change to cacheOrder, then persists and republishes the cart.
     */
    fun setMenuNote(uuid: String, menu: Menu, options: List<Map<Int, Int>>, note: String) {
        cacheOrder.setMenuNote(uuid, menu, options, note)
        checkCacheOrder()
    }

    /**
     * Only publishes restaurantId; the cart is unchanged.
     */
    fun notifyCartController(restaurantId: String) {
        setState { copy(restaurantId = restaurantId) }
    }

    /**
     * Applies the quantity change to cacheOrder itself, so the counts below describe the cart as
     * it would be after the change. Only lines that are enabled, available and still hold all
     * their selected option items are counted. hasWarning receives whatever
     * PlaceOrderAlertType.create builds from the six counts.
     */
    fun checkMenuItems(uuid: String, menu: Menu, options: List<Map<Int, Int>>, ingredients: Map<Int, Int>, qty: Int, isPlus: Boolean, hasWarning: (AlertType?) -> Unit) {
        withState {
            // Snapshot of the cart, restored after the simulated change has been evaluated
            val preMenus = ArrayList(cacheOrder.menus)
            // The counters are read from CacheOrder and copied into new maps, so the saved values
            // are separate maps from the ones the updates below work on.
            val preMenuItems = HashMap(CacheOrder.selectedMenuItems)
            val preSelectedIngredients = HashMap(CacheOrder.selectedIngredients)

            cacheOrder.updateQtyOfMenu(uuid, menu, options, ingredients, qty)
            if (isPlus) cacheOrder.plusMenuItem(menu.id) else cacheOrder.minusMenuItem(menu.id)
            ingredients.forEach {
                cacheOrder.updateIngredient(it.key, it.value * if (isPlus) 1 else -1)
            }

            val restaurantSpecificCacheMenu =
                cacheOrder.menus.filter { it.menu.enabled && it.menu.isAvailable() && it.optionItemIds().containsAll(it.selectedKeys()) }

            var totalMenuGreaterThan = 0
            var totalMenuOptionGreaterThan = 0
            var totalOutOfStockMenuOption = 0
            var currentQtyFreshCacheMap = 0

            val restaurantSpecificCacheMenuSize = restaurantSpecificCacheMenu.size
            // Counts selected option entries across the filtered lines without weighting by qty:
            // lines [{11:1},{12:1}] and [{11:1}] give 3.
            val totalCacheMenuOptions = restaurantSpecificCacheMenu.sumOf { it.selectedOption.sumOf { map -> map.size } }

            val menuIdAndTotalQtyCacheMap = HashMap<Int, Int>()
            val ingredientIdAndTotalQtyFreshIngredientMap = HashMap<Int, Int>()
            val ingredientIdAndLiveIngredient = HashMap<Int, Boolean>()
            val outOfStockMenuOptionItemIds = HashSet<Int>()
            val menuOptionItemIdAndTotalQtyFreshIngredientMap = HashMap<Int, Int>()
            val ingredientIdAndTotalQtyCacheIngredientMap = HashMap<Int, Int>()
            val soldOutIngredientIds = HashSet<Int>()

            restaurantSpecificCacheMenu.forEach { cacheMenu ->
                val key = cacheMenu.menu.id
                menuIdAndTotalQtyCacheMap[key] = (menuIdAndTotalQtyCacheMap[key] ?: 0) + cacheMenu.qty
            }
            // Per-menu totals sum qty across lines. Two lines of menu 5 with qty 2 and 3 and
            // dailyQtyLeft 4 make a total of 5, which is over 4, so both lines count
            // (totalMenuGreaterThan 2) and currentQtyFreshCacheMap takes 4 from the first. Every
            // filtered line's id was inserted above, so the lookup finds a value.
            totalMenuGreaterThan = restaurantSpecificCacheMenu.filter { menuIdAndTotalQtyCacheMap[it.menu.id]!! > it.menu.dailyQtyLeft }.size
            currentQtyFreshCacheMap = restaurantSpecificCacheMenu.firstOrNull { menuIdAndTotalQtyCacheMap[it.menu.id]!! > it.menu.dailyQtyLeft }?.menu?.dailyQtyLeft ?: 0

            restaurantSpecificCacheMenu.forEach { cacheMenu ->
                cacheMenu.menu.menuOptions?.forEach { menuOption ->
                    menuOption.menuOptionItems.forEach { menuOptionItem ->
                        options.firstOrNull { it.containsKey(menuOptionItem.id) }?.let {
                            // Only option items present in the options passed in are examined,
                            // although every counted line's menu is walked. A disabled item is
                            // marked out of stock.
                            if (menuOptionItem.enable == false) outOfStockMenuOptionItemIds.add(menuOptionItem.id)
                            // An item without an ingredient has no daily quantity to run out of.
                            val ingredient = menuOptionItem.ingredient ?: return@let
                            ingredientIdAndTotalQtyFreshIngredientMap[ingredient.id] = ingredient.dailyQtyLeft
                            ingredientIdAndLiveIngredient[ingredient.id] = ingredient.isEnable
                            // An ingredient is mapped to its option item only when the item is
                            // explicitly enabled; an item with enable null is left out of this
                            // map.
                            if (menuOptionItem.enable == true) menuOptionItemIdAndTotalQtyFreshIngredientMap[menuOptionItem.id] = ingredient.id
                        }
                    }
                }
            }

            // Ingredient demand is summed only when the new qty is positive. At qty 0 the map
            // stays empty and no ingredient can be sold out.
            if (qty > 0) {
                restaurantSpecificCacheMenu.forEach { cacheMenu ->
                    cacheMenu.selectedIngredient.forEach { entry ->
                        val key = entry.key
                        // Demand is weighted by line qty: {7:1} on a line of qty 3 plus {7:2} on a
                        // line of qty 1 makes 5.
                        ingredientIdAndTotalQtyCacheIngredientMap[key] = (ingredientIdAndTotalQtyCacheIngredientMap[key] ?: 0) + entry.value * cacheMenu.qty
                    }
                }
            }
            ingredientIdAndTotalQtyCacheIngredientMap.forEach {
                // With that demand of 5 and dailyQtyLeft 4, ingredient 7 is sold out. An
                // ingredient with no fresh value compares against Int.MAX_VALUE, and one reported
                // as disabled is skipped.
                if ((ingredientIdAndTotalQtyFreshIngredientMap[it.key] ?: Int.MAX_VALUE) < it.value && ingredientIdAndLiveIngredient[it.key] != false) {
                    soldOutIngredientIds.add(it.key)
                }
            }
            // Counts are per selected option key across every counted line, so the same option
            // item selected on two lines counts twice.
            restaurantSpecificCacheMenu.forEach { cacheMenu ->
                cacheMenu.selectedOption.forEach { selectMap ->
                    selectMap.keys.forEach { selectOptionItemId ->
                        if (outOfStockMenuOptionItemIds.contains(selectOptionItemId)) totalOutOfStockMenuOption++
                        menuOptionItemIdAndTotalQtyFreshIngredientMap[selectOptionItemId]?.let {
                            if (soldOutIngredientIds.contains(it)) {
                                totalMenuOptionGreaterThan++
                            }
                        }
                    }
                }
            }

            // The setters replace the live menus, counters and ingredient totals with the saved
            // copies.
            cacheOrder.setNewMenus(preMenus)
            cacheOrder.setNewMenuItems(preMenuItems)
            cacheOrder.setNewIngredient(preSelectedIngredients)

            // Called back with or without a warning: without one, the change may go ahead.
            handler.post {
                hasWarning(PlaceOrderAlertType.create(totalOutOfStockMenuOption, totalMenuGreaterThan, totalMenuOptionGreaterThan, totalCacheMenuOptions, restaurantSpecificCacheMenuSize, currentQtyFreshCacheMap))
            }
        }
    }

    /**
     * For the cart's own restaurant, the option flag is raised and the cart is published, which
     * shows the place-order screen. For any other restaurant, the open status and both flags are reset.
     */
    fun checkCacheOrder(restaurantId: String) = if (cacheOrder.restaurantId == restaurantId) setState { copy(isHasNewOrderItem = false, isHasUpdateOption = true) }.also { checkCacheOrder() }
    else setState { copy(isRestaurantOpen = null, isHasNewOrderItem = false, isHasUpdateOption = false) }

    /**
     * like is the current state. False adds the menu to favourites and sets isLike true; true
     * removes it with saveParent false and sets isLike false. Errors are ignored and isLike stays
     * as it was. With no loaded item, nothing happens.
     */
    fun updateMenuItemLike(like: Boolean) = withState { state ->
        val menuId = state.menuItemData()?.menu?.id ?: return@withState
        if (!like) {
            favoriteRepository.setFavMenu(menuId)
                .ioToMainThread()
                .subscribe({ setState { copy(isLike = true) } }, {})
                .bindView(this)
        } else {
            favoriteRepository.removeFavMenu(menuId, saveParent = false)
                .ioToMainThread()
                .subscribe({ setState { copy(isLike = false) } }, {})
                .bindView(this)
        }
    }

    fun resetPreviewTutorial() {
        setState { copy(isPreviewTutorial = false) }
    }

    /**
     * doneSetPreviewTutorial is Loading while the request runs and returns to Uninitialized when
     * it ends. Success also sets isPreviewTutorial true, and failure sets it false.
     */
    fun setPreviewTutorial() {
        profileRepository
            .setPreviewFoodDetailTutorial()
            .ioToMainThread()
            .doOnSubscribe { setState { copy(doneSetPreviewTutorial = Loading()) } }
            .doFinally { setState { copy(doneSetPreviewTutorial = Uninitialized) } }
            .subscribe({ setState { copy(isPreviewTutorial = true, doneSetPreviewTutorial = Success(true)) } }, { setState { copy(isPreviewTutorial = false) } })
            .bindView(this)
    }

    /**
     * A signed-in user, one with a non-empty userId, gets the flag from the profile, where only an
     * explicit true counts. Otherwise the locally stored flag is used.
     */
    private fun getIsPreviewMenuOptionImage(): Observable<Boolean> =
        if (SessionStore.userId.isNotEmpty()) profileRepository.getProfile(SessionStore.userId).map { it.data?.previewMenuOptionImage == true }
        else Observable.just(SessionStore.isLocalPreviewMenuOptionImage())

    /**
     * Same load as getMenuItemWithRestaurant without location or restaurant. The fresh item is
     * recorded in the like store, copied into matching cart lines, persisted, and paired with the
     * preview flag. Restaurant state is untouched.
     */
    fun getMenuItem(menItemId: Int, restaurantId: String) {
        restaurantsRepository.getNewMenuItem(menItemId)
            .concatMap { fresh ->
                val newTimeStamp = restaurantsRepository.timestamp
                favoriteRepository.addLocalLikeFoods(FoodStatus(restaurantId, menItemId, null, fresh.data!!.enabled, fresh.data.isLive, newTimeStamp))
                Observable.just(MenuItem(fresh.data, newTimeStamp))
            }
            .flatMap {
                cacheOrder.menus.forEachIndexed { index, cacheMenu ->
                    if (cacheMenu.menu.id == it.menu.id) cacheOrder.menus[index] = cacheMenu.copy(menu = it.menu)
                }
                temporaryOrderRepository.updateTemporaryOrder(cacheOrder).andThen(Observable.just(it))
            }
            .flatMap {
                Observable.zip(
                    getIsPreviewMenuOptionImage(),
                    Observable.just(it),
                    BiFunction<Boolean, MenuItem, CombinePreviewAndMenuData> { preview, menuItem -> CombinePreviewAndMenuData(preview, menuItem) }
                )
            }
            .doOnSubscribe { setState { copy(menuItemData = Loading(), menuItemLoading = true) } }
            .doFinally { setState { copy(menuItemLoading = false) } }
            .ioToMainThread()
            .subscribe(
                {
                    setState {
                        copy(
                            restaurantId = restaurantId,
                            menuItemData = Success(it.menuItem),
                            isPreviewTutorial = it.preview
                        )
                    }
                },
                { setState { copy(menuItemData = Fail(it)) } }
            )
            .bindView(this)
    }

    /**
     * Uses the filter of calculateTotalItemsAndAmount without the live check. It counts lines
     * whose menu, or an option's ingredient, is over its daily quantity, and checks whether any
     * selected option is sold out. The callback runs inside withState rather than through handler.
     */
    fun orderItemHasProblem(
        isRestaurantOpen: Boolean,
        callBack: (totalMenuGreaterThan: Int, totalMenuOptionGreaterThan: Int, isMenuOptionSoldOut: Boolean, isEmpty: Boolean) -> Unit
    ) {
        withState { state ->
            val restaurantSpecificCacheMenu =
                state.order.data.filterNot { (!it.menu.enabled && isRestaurantOpen) || !it.menu.isAvailable() }
            val totalMenuGreaterThan = restaurantSpecificCacheMenu.count { menuItemRunningOut(it.menu, cacheOrder) }
            val totalMenuOptionGreaterThan = restaurantSpecificCacheMenu.count { menuOptionRunningOut(it, cacheOrder) }
            val isMenuOptionSoldOut = restaurantSpecificCacheMenu.any { menuOptionSoldOutOut(it, cacheOrder) }

            callBack(totalMenuGreaterThan, totalMenuOptionGreaterThan, isMenuOptionSoldOut, restaurantSpecificCacheMenu.isEmpty())
        }
    }

    /**
     * A menu is over-ordered when the cart's total for it exceeds what is left: 3 left and 4
     * selected gives -1, so true. A menu with no counter uses 0.
     */
    internal fun menuItemRunningOut(menu: Menu, cacheOrder: CacheOrder): Boolean =
        menu.dailyQtyLeft - (cacheOrder.selectedMenuItems[menu.id] ?: 0) < 0

    /**
     * Matches selections to options by position: selectedOption[i] is looked up in menuOptions[i],
     * and indexes past the end are skipped. Disabled items are ignored. An item without an
     * ingredient, or one not found, compares against Int.MAX_VALUE. Ingredient 7 with 2 left and a
     * cart total of 3 gives true.
     */
    internal fun menuOptionRunningOut(cacheMenu: CacheMenu, cacheOrder: CacheOrder): Boolean {
        var isRunningOut = false
        cacheMenu.selectedOption.forEachIndexed { index, selectMap ->
            for (menuOptionItemId in selectMap.keys) {
                if ((cacheMenu.menu.menuOptions?.size ?: 0) > index) {
                    val menuOptionItem = cacheMenu.menu.menuOptions!![index].menuOptionItems.firstOrNull { it.id == menuOptionItemId }
                    val ingredientId = menuOptionItem?.ingredient?.id ?: 0
                    if (menuOptionItem?.enable != false) {
                        val dailyQtyLeft = menuOptionItem?.ingredient?.dailyQtyLeft ?: Int.MAX_VALUE
                        val selectedQty = cacheOrder.selectedIngredients[ingredientId] ?: 0
                        if (dailyQtyLeft - selectedQty < 0) {
                            isRunningOut = true
                        }
                    }
                }
            }
        }
        return isRunningOut
    }

    /**
     * Uses the same positional matching. Returns true when any selected item still in the menu is
     * disabled or has a disabled ingredient. A selection not found in its option is not counted as
     * sold out.
     */
    internal fun menuOptionSoldOutOut(cacheMenu: CacheMenu, cacheOrder: CacheOrder): Boolean {
        var isSoldOut = false
        cacheMenu.selectedOption.forEachIndexed { index, selectMap ->
            for (menuOptionItemId in selectMap.keys) {
                if ((cacheMenu.menu.menuOptions?.size ?: 0) > index) {
                    val menuOptionItem = cacheMenu.menu.menuOptions!![index].menuOptionItems.firstOrNull { it.id == menuOptionItemId }
                    if (menuOptionItem?.enable == false || menuOptionItem?.ingredient?.isEnable == false) {
                        isSoldOut = true
                    }
                }
            }
        }
        return isSoldOut
    }

    /**
     * Builds the view model with repositories injected lazily from the hosting activity through
     * Koin, and with the CacheOrder object as the cart.
     */
    companion object : MvRxViewModelFactory<RestaurantMenuItemViewModel, RestaurantMenuItemState> {
        override fun create(viewModelContext: ViewModelContext, state: RestaurantMenuItemState): RestaurantMenuItemViewModel {
            val restaurantsRepository: RestaurantsRepository by viewModelContext.activity.inject()
            val favoriteRepository: FavoriteRepository by viewModelContext.activity.inject()
            val temporaryOrderRepository: TemporaryOrderRepository by viewModelContext.activity.inject()
            val profileRepository: ProfileRepository by viewModelContext.activity.inject()
            val cacheOrder = CacheOrder

            return RestaurantMenuItemViewModel(state, restaurantsRepository, favoriteRepository, cacheOrder, temporaryOrderRepository, profileRepository)
        }
    }

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the view model. Results from withState blocks are delivered through it.
     */
    internal val handler = Handler()

    /**
     * Passing null removes every pending callback and message, so no posted result is delivered
     * after the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        handler.removeCallbacksAndMessages(null)
    }
}
