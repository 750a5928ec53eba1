/*
 * Refreshes the repository's cached order with data from a check-menus response, saves it through
 * temporaryOrderRepository, and only after that save completes emits the restaurant from the
 * earlier restaurant response. Each cached menu's options and option items are copied. Each item
 * is swapped for the response option with the same id.
 */
package com.zendero.consumer.app.data.repositories

import com.zendero.consumer.app.data.model.CheckMenusResponse
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.model.RestaurantResponse
import io.reactivex.Observable
import io.reactivex.ObservableSource

private class CurrentOrderMenusMapper(
  private val liveCheckRepository: LiveCheckRepositoryImpl,
  private val restaurantResponse: RestaurantResponse
) : Function1<CheckMenusResponse, ObservableSource<out Restaurant>> {
  override fun invoke(menusResponse: CheckMenusResponse): ObservableSource<out Restaurant> {
    // Swap the cached menus and option items for the refreshed ones from the response
    liveCheckRepository.cacheOrder.menus.forEachIndexed { index, cacheMenu ->
      val menuId = cacheMenu.menu.id
      // This stays null when the cached menu has no options, and the new menu then gets
      // menuOptions = null.
      val menuOptions =
        cacheMenu.menu.menuOptions?.map { menuOption ->
          menuOption.copy()
        }?.toMutableList()
          ?.mapIndexed { i, menuOption ->
            val optionItems =
              menuOption.menuOptionItems.map { menuOptionItem ->
                menuOptionItem.copy()
              }.toMutableList()
                .mapIndexed { j, menuOptionItem ->
                  val newMenuOptionItem =
                    menusResponse.data!!.menuOption.firstOrNull { newMenuOption ->
                      newMenuOption.id == menuOptionItem.id
                    }
                  // For example, an item with id 7 becomes the response option whose id is 7; when
                  // no id matches, the copied item is kept.
                  if (newMenuOptionItem != null) {
                    return@mapIndexed newMenuOptionItem
                  }
                  menuOptionItem
                }
            menuOption.copy(menuOptionItems = optionItems.toMutableList())
          }?.toMutableList()
      // The menu fields come from the response, but the option list is the merged one built above.
      val newMenu = menusResponse.data!!.menu.find { menu -> menu.id == menuId }
        ?.copy(menuOptions = menuOptions)
      // A menu absent from the response leaves its cached entry unchanged, and the options merged
      // for it are discarded.
      if (newMenu != null) {
        liveCheckRepository.cacheOrder.menus[index] = cacheMenu.copy(menu = newMenu)
      }
    }
    return liveCheckRepository.temporaryOrderRepository.updateTemporaryOrder(
        liveCheckRepository.cacheOrder
    )
      .andThen(
        Observable.just(
          restaurantResponse.data
        )
      )
  }
}
