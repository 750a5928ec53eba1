/*
 * Checks a restaurant and the cached order against live server data, then derives error flags and
 * alert counts from that order. Every check method first clears the shared composite, so starting
 * one check cancels any chain still running. Results arrive through ioToMainThread, with
 * loadingStatus switched on at subscribe and off when the chain ends or fails. Several chains
 * overwrite entries of cacheOrder.menus with server menu and option data and persist the order
 * through temporaryOrderRepository before emitting. The read-only properties and getAlertType read
 * that same cacheOrder, so they reflect whatever the last refresh wrote into it.
 */
package com.zendero.consumer.app.data.repositories

import android.content.Context

import app.util.LocationHelper
import app.util.ioToMainThread

import com.zendero.consumer.app.data.api.RestaurantsApi
import com.zendero.consumer.app.data.model.CheckMenusParams
import com.zendero.consumer.app.data.model.CheckMenusResponse
import com.zendero.consumer.app.data.model.Menu
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.order.CacheMenu
import com.zendero.consumer.app.order.CacheOrder
import com.zendero.consumer.app.ui.fragments.cart.AlertType

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

class LiveCheckRepositoryImpl(private val context: Context,
                              val restaurantAPI: RestaurantsApi,
                              val temporaryOrderRepository: TemporaryOrderRepository,
                              val cacheOrder: CacheOrder): BaseRepositoryImpl(context), LiveCheckRepository {

  /**
   * Holds the one running check chain; clear() disposes what it holds but leaves it usable, so
   * later checks can still add to it.
   */
  var composite = CompositeDisposable()

  override fun checkRestaurantStatus(restaurant: Restaurant, loadingStatus: (Boolean) -> Unit, callback: (Restaurant) -> Unit, error: (Throwable) -> Unit) {
    // Cancels any check already running, whichever method started it.
    clear()
    composite.add(
        restaurantAPI.getRestaurantStatus(restaurant.id)
            .ioToMainThread()
            .doOnSubscribe { disposable ->
              loadingStatus.invoke(true)
            }
            .doFinally { loadingStatus.invoke(false) }
            .subscribe(
                {

              // The restaurant passed in takes the reported status; without data it is returned as-is.
              callback.invoke(it.data?.let { data -> restaurant.copy(active = data.active, status = data.status) } ?: restaurant)

            },
                {
              loadingStatus.invoke(false)
              // handleError clears the composite before the error is passed on.
              error.invoke(handleError(it))
            }
            )
    )
  }

  /**
   * Gets a location, fetches the restaurant with it, and when the restaurant is available
   * refreshes the cached menus and persists the order before emitting the fetched restaurant.
   */
  override fun checkRestaurantStatusForCurrentOrder(restaurantID: String, loadingStatus: (Boolean) -> Unit, callback: (Restaurant) -> Unit, error: (Throwable) -> Unit) {
    clear()

    // A location that takes over 7000 ms becomes an error whose message is matched below. The four
    // listed messages fall back to the placeholder location, and any other error is rethrown and
    // ends the chain.
    composite.add(
        checkLocationAvailable()
            .concatMap { Observable.just(it) }
            .concatMap { isLocationAvailable -> getLocation()
                .timeout(7000, TimeUnit.MILLISECONDS, Observable.error(Throwable("Require Gps Timed out. Please try again.")))
            }
            .onErrorResumeNext { throwable: Throwable ->
              // fall back to a placeholder location when no real position can be obtained
              when (throwable.localizedMessage) {
                "Cannot get a GPS signal" -> Observable.just(LocationHelper.dummyLocation)
                "Require Gps Timed out. Please try again." -> Observable.just(LocationHelper.dummyLocation)
                "Location service permission denied" -> Observable.just(LocationHelper.dummyLocation)
                "Location service is turned off" -> Observable.just(LocationHelper.dummyLocation)
                else -> throw throwable
              }
            }
            .concatMap { location ->
              restaurantAPI.fetchRestaurant(restaurantID
                  , if(LocationHelper.isDummyLocation(location.latitude, location.longitude)) null else location.latitude
                  , if(LocationHelper.isDummyLocation(location.latitude, location.longitude)) null else location.longitude)
            }
            .flatMap {
              // Menus are rechecked only when the fetched restaurant reports itself available;
              // otherwise its data is emitted without touching the order.
              if (it.data?.isAvailable == true) {
                // The request carries the keys of every selected-option map, which are option item
                // ids, plus the id of each cached menu.
                restaurantAPI.checkMenus(CheckMenusParams(
                    cacheOrder.menus.flatMap { m -> m.selectedOption }.flatMap { it.keys }
                    , cacheOrder.menus.map { it -> it.menu.id }
                ))
                    .flatMap { response ->
                      cacheOrder.menus.forEachIndexed { index, menu ->
                        if (menu.menu.enabled && response.data!!.menu.any { m -> m.id == menu.menu.id }) {
                          // Only enabled cached menus that appear in the response are replaced.
                          // The server menu is kept, but the cached option structure is put back,
                          // with each option item swapped for the server version of the same id,
                          // or copied when the server lacks it.
                          cacheOrder.menus[index] = menu.copy(menu = response.data!!.menu.find { m -> m.id == menu.menu.id }!!.run {
                            copy(menuOptions = menu.menu.menuOptions?.map { it.copy() }
                                ?.toMutableList()?.apply {
                                  forEachIndexed { i, v ->
                                    set(i, v.copy(
                                        menuOptionItems = v.menuOptionItems.map { m ->
                                          response.data!!.menuOption.find {  o -> o.id == m.id }?.copy() ?: m.copy()
                                        }
                                    ))
                                  }
                                })
                          })
                        }
                      }
                      // This blocks on the IO thread so the order is persisted before the quantities
                      // are recounted
                      // and before the result is emitted.
                      temporaryOrderRepository.updateTemporaryOrder(cacheOrder).blockingGet()
                      cacheOrder.calculateSelectedIngredientAndMenuQty()
                      // Emits the restaurant from fetchRestaurant, not the menu check response.
                      Observable.just(it.data)
                    }
              } else {
                Observable.just(it.data)
              }
            }
            .ioToMainThread()
            .doOnSubscribe { disposable ->
              loadingStatus.invoke(true)
            }
            .doFinally { loadingStatus.invoke(false) }
            .subscribe(
                {
                  callback.invoke(it!!)
                },
                {
                  loadingStatus.invoke(false)
                  error.invoke(handleError(it))
                }
            ))
  }

  /**
   * Reports the restaurant with its refreshed status and a flag that is true when the order has
   * problems or the restaurant is unavailable.
   */
  override fun checkCurrentOrderHasNoLongerItem(restaurant: Restaurant, loadingStatus: (Boolean) -> Unit, callback: (Restaurant, Boolean) -> Unit, error: (Throwable) -> Unit) {
    clear()

    composite.add(restaurantAPI.getRestaurantStatus(restaurant.id)
        .map { it.data?.let { data -> restaurant.copy(active = data.active, status = data.status) } ?: restaurant }
        .flatMap {
          if (it.isAvailable) {
            restaurantAPI.checkMenus(CheckMenusParams(
                cacheOrder.menus.flatMap { m -> m.selectedOption }.flatMap { it.keys }
                , cacheOrder.menus.map { it -> it.menu.id }
            )).map<Pair<Restaurant, CheckMenusResponse?>> { response -> it to response }
          } else {
            // A null response marks an unavailable restaurant, which is reported below as an error
            // without touching the order.
            Observable.just<Pair<Restaurant, CheckMenusResponse?>>(it to null)
          }
        }
        .flatMap { (restaurant, response) ->

          if (response != null) {
            // Unlike the check for the current order, this refresh also covers disabled menus.
            // Each option item is replaced by the server item with the same id, and the cached
            // copy is kept when no match exists.
            cacheOrder.menus.forEachIndexed { index, menu ->
              val menuId = menu.menu.id

              // refresh the cached option items with the latest data from the server
              val menuOptions = menu.menu.menuOptions?.map { it.copy() }
                  ?.toMutableList()?.apply {
                    forEachIndexed { i, v ->
                      val menuOptionItems = v.menuOptionItems.map { it.copy() }.toMutableList()
                      menuOptionItems.forEachIndexed { itemIndex, m ->
                        val latestItem = response.data!!.menuOption.find { o -> o.id == m.id }
                        if (latestItem != null) {
                          menuOptionItems[itemIndex] = latestItem
                        }
                      }
                      set(i, v.copy(menuOptionItems = menuOptionItems))
                    }
                  }

              // A cached menu that the server does not return keeps its old data, including its
              // old option items.
              val newMenu = response.data!!.menu.find { m -> m.id == menuId }?.copy(menuOptions = menuOptions)

              if (newMenu != null) {
                cacheOrder.menus[index] = menu.copy(menu = newMenu)
              }
            }

            // isHasError is read while the chain is built, after the menus above are rewritten, so
            // the flag reflects the refreshed data. The pair is emitted once the order has been
            // saved.
            temporaryOrderRepository.updateTemporaryOrder(cacheOrder).andThen(Observable.just(restaurant to isHasError))
          } else {
            Observable.just(restaurant to true)
          }
        }
        .ioToMainThread()
        .doOnSubscribe { loadingStatus.invoke(true) }
        .doFinally { loadingStatus.invoke(false) }
        .subscribe({

          callback.invoke(it.first, it.second)
        },
            {
              loadingStatus.invoke(false)
              error.invoke(handleError(it))
            })
    )
  }

  /**
   * Delegates to checkMenuItemStatus and turns it off loadingStatus itself. An available item
   * gives the unchanged restaurant and the fetched menu; otherwise the error names the menu id.
   */
  override fun checkItemStatus(restaurant: Restaurant, menuID: Int, loadingStatus: (Boolean) -> Unit, callback: (Restaurant, Menu?) -> Unit, error: (Throwable) -> Unit) {
    checkMenuItemStatus(
        menuID,
        loadingStatus,
        { isAvailable, menu ->
          loadingStatus.invoke(false)
          if (isAvailable) {

            callback.invoke(restaurant, menu)
          } else {

            error.invoke(Throwable("Menu Item is not available menuId=$menuID"))
          }

        },
        {
          error.invoke(it)
        })
  }

  override val currentOrderSize: Int
    get() = cacheOrder.menus.size

  /**
   * A menu counts as no longer available when its isAvailable() is false; the two properties below
   * match disabled menus and zero quantities.
   */
  override val noLongerItemFromCurrentOrder: List<CacheMenu>
    get() = cacheOrder.menus.filter { !it.menu.isAvailable() }

  override val soldOutItemFromCurrentOrder: List<CacheMenu>
    get() = cacheOrder.menus.filter { !it.menu.enabled }

  override val zeroQtyItemFromCurrentOrder: List<CacheMenu>
    get() = cacheOrder.menus.filter { it.qty == 0 }

  /**
   * Combines the per-check flags, and each check scans cacheOrder.menus again on every read.
   */
  override val isHasError: Boolean
    get() = noLongerItemFromCurrentOrder.isNotEmpty() || soldOutItemFromCurrentOrder.isNotEmpty()
        || isHasNoLongerMenuOptionFromCurrentOrder
        || isHasSoldOutMenuOptionFromCurrentOrder
        || isHasItemRunningOutFromCurrentOrder
        || isHasRunningOutMenuOptionFromCurrentOrder

  override val isHasNoLongerMenuOptionFromCurrentOrder: Boolean
    get() {
      // Any option item with deletedAt set, in any cached menu, makes this true even if that item
      // was not selected.
      if (cacheOrder.menus.any { m ->
            m.menu.menuOptions
                ?.any { it.menuOptionItems.any { it.deletedAt != null } } == true
          }) {
        return true
      }

      // For each menu, every selected option item id must still exist among its option items; only
      // then are the selection limits checked.
      cacheOrder.menus.forEach { m ->
        m.selectedOption.flatMap { it.keys }
            .let { selectedIds ->
              var hasNoLongerMenuOption =
                  !(m.menu.menuOptions?.flatMap { v -> v.menuOptionItems.map { it.id } } ?: emptyList())
                      .containsAll(selectedIds)
              if(!hasNoLongerMenuOption){
                m.menu.menuOptions?.forEachIndexed { index, menuOption ->
                  if (menuOption.restrictionValue > 0) {

                    // selectedOption is read by the option's position, so it must line up with
                    // menuOptions. An empty selection against an option whose restrictionValue is
                    // above 0 counts as invalid.
                    hasNoLongerMenuOption = hasNoLongerMenuOption || if(m.selectedOption.isNotEmpty()){
                      val selectedQty = m.selectedOption[index].map { it.value }.sum()
                      when(menuOption.restrictionType){
                        "exactly" -> {
                          // For example, with "exactly" 2, a selected quantity of 1 or 3 is
                          // invalid.
                          menuOption.restrictionValue != selectedQty
                        }
                        "between" -> {
                          if(selectedQty < menuOption.restrictionValue){
                            true
                          }else{
                            // With "between" 1 and 3, a quantity of 4 is invalid. A null maximum
                            // counts as 0, so any quantity that reaches the minimum is then
                            // invalid, and other restriction types never fail.
                            selectedQty > (menuOption.maximumRestrictionValue ?: 0)
                          }
                        }
                        else -> false
                      }
                    }else{
                      true
                    }
                  }
                }
              }
              if (hasNoLongerMenuOption) {
                // Returns from the getter itself because forEach is inline.
                return true
              }

            }
      }

      return false
    }

  /**
   * True when a selected option item has enable equal to false; a null enable is not counted.
   */
  override val isHasSoldOutMenuOptionFromCurrentOrder: Boolean
      get() = cacheOrder.menus.any { m ->
        m.menu.menuOptions?.any { menuOption ->
          menuOption.menuOptionItems.filter { item -> m.selectedOption.flatMap { it.keys }.contains(item.id) }
              .any { it.enable == false }
        } == true
      }

  /**
   * Subtracts the total selected for the menu id across the order from the menu's daily quantity
   * left. For example, 3 left and 5 selected gives -2, which is running out.
   */
  override val isHasItemRunningOutFromCurrentOrder: Boolean
    get() = cacheOrder.menus.any { cacheMenu -> cacheMenu.menu.dailyQtyLeft - (cacheOrder.selectedMenuItems[cacheMenu.menu.id] ?: 0) < 0 }

  override val isHasRunningOutMenuOptionFromCurrentOrder: Boolean
    get() = cacheOrder.menus.any { cacheMenu ->
      cacheMenu.selectedOption.flatMap { it.keys }
          .let { selectedIds ->
            val menuOptionItems =
                cacheMenu.menu.menuOptions?.flatMap { it.menuOptionItems }
                    ?.filter { it.id in selectedIds }

            // selectedIngredients maps an ingredient id to the quantity used across the order. An
            // ingredient not found among this menu's selected items counts as Int.MAX_VALUE in
            // stock, so it never flags.
            cacheOrder.selectedIngredients.any {
              (menuOptionItems?.find { item -> item.ingredient?.id == it.key }?.ingredient?.dailyQtyLeft ?: Int.MAX_VALUE) - it.value < 0
            }
          }
    }

  /**
   * Type 1 keeps menus that are running out, type 2 keeps menus with a disabled option item, and
   * type 3 keeps menus with no ingredient shortfall. Any other type applies the type 2 and type 3
   * filters together.
   */
  override fun getAlertType(type: Int): AlertType? {

    val totalOutOfStockMenuItem = cacheOrder.menus

        .filter { cacheMenu ->
          if (type == 1) (cacheMenu.menu.dailyQtyLeft - (cacheOrder.selectedMenuItems[cacheMenu.menu.id] ?: 0) < 0)
          else true
        }

        .filter { cacheMenu ->
          if (type == 1 || type == 3) true
          else cacheMenu.menu.menuOptions?.any { it.menuOptionItems.any { it.enable == false } } ?: false
        }

        .filter { cacheMenu ->
          if (type == 1 || type == 2) true
          else cacheMenu.selectedOption.flatMap { it.keys }
              .let { selectedIds ->
                val menuOptionItems =
                    cacheMenu.menu.menuOptions?.flatMap { it.menuOptionItems }
                        ?.filter { it.id in selectedIds }

                !cacheOrder.selectedIngredients.any {
                  (menuOptionItems?.find { item -> item.ingredient?.id == it.key }?.ingredient?.dailyQtyLeft ?: Int.MAX_VALUE) - it.value < 0
                }
              }
        }.map { it.menu }

    // Cart entries whose menu passed the filters but is disabled are treated as sold out.
    val soldOutMenuItem = cacheOrder.menus.filter { cacheMenu -> totalOutOfStockMenuItem.find { it.id == cacheMenu.menu.id && !it.enabled } != null }

    // All counting below uses only cart entries that are not sold out.
    val validMenu = cacheOrder.menus.filter { cacheMenu -> soldOutMenuItem.find { sm -> sm.menu.id == cacheMenu.menu.id } == null }

    // Counts the selected option entries, which are map sizes, across the valid entries.
    val totalSelectedMenuOption = validMenu.sumOf { selectedMenu -> selectedMenu.selectedOption.sumOf { it.size } }

    val qtyPerMenu = hashMapOf<Int, Int>()
    val menuQty = hashMapOf<Int, Int>()
    val ingredientDailyQuantity = hashMapOf<Int, Int>()
    val ingredientEnable = hashMapOf<Int, Boolean?>()
    val outOfStockMenuItems = hashSetOf<Int>()
    val deletedMenuItem = hashSetOf<Int>()
    val ingredientIdPerMenuOptionItem = hashMapOf<Int, Int?>()
    val outOfStockIngredientId = hashSetOf<Int>()
    var menuOptionItemOutOfStock = 0
    var itemRunOutOfStock = 0
    var menuOptionItemRunOutOfStock = 0

    // Sums qty over cart entries that share a menu id, so one menu added twice is judged by its
    // combined quantity.
    validMenu.forEach { cacheMenu ->
      qtyPerMenu.set(cacheMenu.menu.id, (qtyPerMenu.get(cacheMenu.menu.id) ?: 0) + cacheMenu.qty)
    }

    // Ingredient stock and enable state come only from the filtered menus, and disabled option
    // item ids are collected for the count below.
    totalOutOfStockMenuItem.forEach { menu ->
      menu.menuOptions?.forEach { menuOption ->
        menuOption.menuOptionItems.forEach { item ->
          if (item.ingredient != null) {
            ingredientDailyQuantity[item.ingredient!!.id] = item.ingredient!!.dailyQtyLeft
            ingredientEnable[item.ingredient!!.id] = item.ingredient!!.isEnable
          }

          if (item.enable == false) {
            outOfStockMenuItems.add(item.id)
          }
        }
      }
      // deletedMenuItem only records visited ids, so each menu id is counted once. For example,
      // two entries of one menu with qty 2 and 3 and 4 left give 5 > 4, which adds 2.
      if (!deletedMenuItem.contains(menu.id)) {
        itemRunOutOfStock += validMenu.filter { it.menu.id == menu.id && menu.dailyQtyLeft < qtyPerMenu[it.menu.id]!! }.size
      }
      deletedMenuItem.add(menu.id)
    }


    // Ingredient use is the per-item selectedIngredient amount times the entry's qty, and entries
    // with qty 0 add nothing.
    validMenu.forEach { cacheMenu ->
      if (cacheMenu.qty > 0) {
        cacheMenu.selectedIngredient.forEach { (k, v) ->
          menuQty.set(k, (menuQty.get(k) ?: 0) + (v*cacheMenu.qty))
        }
      }



      cacheMenu.menu.menuOptions?.forEach { menuOption ->
        menuOption.menuOptionItems.forEach { item ->
          if (item.ingredient != null) {
            ingredientIdPerMenuOptionItem.set(item.id, item.ingredient!!.id)
          }
        }
      }
    }


    // An ingredient is short when its use exceeds the daily quantity left, unless it is explicitly
    // disabled. Ingredients missing from the filtered menus default to Int.MAX_VALUE and never
    // qualify.
    menuQty.forEach { (k, v) ->
      if ((ingredientDailyQuantity[k] ?: Int.MAX_VALUE) < v && ingredientEnable[k] != false) {
        outOfStockIngredientId.add(k)
      }
    }

    validMenu.forEach { cacheMenu ->
      cacheMenu.selectedOption.forEach { menuSelectedOptionItem ->
        menuSelectedOptionItem.keys.forEach { k ->
          if (k in outOfStockMenuItems) {
            menuOptionItemOutOfStock++
          }
          // Option items without an ingredient look up null, which is never in the set.
          if (ingredientIdPerMenuOptionItem[k] in outOfStockIngredientId) {
            menuOptionItemRunOutOfStock++
          }
        }
      }
    }

    // These counts are passed to AlertType.resolveAlertType, which turns them into the returned
    // alert type.
    return AlertType.resolveAlertType(
        menuOptionItemOutOfStock
        , itemRunOutOfStock
        , menuOptionItemRunOutOfStock
        , totalSelectedMenuOption
        , validMenu.size
    )

  }

  override fun clear() {
    composite.clear()
  }

  /**
   * Ends the running checks and hands the error on unchanged.
   */
  private fun handleError(throwable: Throwable): Throwable = throwable.also { clear() }

  /**
   * Fetches the menu item and its status together, marks matching cached entries live or not,
   * persists the order, then reports the status availability and the menu.
   */
  private  fun checkMenuItemStatus(menuID: Int, loadingStatus: (Boolean) -> Unit, callback: (Boolean, Menu?) -> Unit, error: (Throwable) -> Unit) {
    clear()
    val menuItem = restaurantAPI.getMenuItem(menuID)
    val menuStatus = restaurantAPI.getMenuStatus(menuID)

    composite.add(
        Observable.zip(menuItem, menuStatus) { menu, status ->
          // reinitialize menu available status
          cacheOrder.menus.forEachIndexed { index, cacheMenu ->
            if(cacheMenu.menu.id == menuID){
              // apply changes isLive on the existing menu object before the entry is copied;
              // isLive is 1 only when isAvailable() returns true, and 0 for false or null.
              cacheOrder.menus[index] = cacheMenu.copy(menu = cacheMenu.menu.apply { isLive = menu.data?.isAvailable().run { if(this == true) 1 else 0 } })
            }
          }
          // Availability comes from the status response, while the menu comes from the item
          // response.
          status.isAvailableRes() to menu.data
        }
            .flatMap {
              // The pair is emitted only after the order has been saved.
              val tempRepo = temporaryOrderRepository.updateTemporaryOrder(cacheOrder).andThen(Observable.just(it))
              tempRepo
            }
            .ioToMainThread()
            .doOnSubscribe { loadingStatus.invoke(true) }
            .subscribe(
                { callback.invoke(it.first, it.second) },
                {
                  // No doFinally exists here, so loadingStatus is turned off in this handler and
                  // in the success callback of checkItemStatus.
                  loadingStatus.invoke(false)
                  error.invoke(handleError(it))
                })

    )

  }
}
