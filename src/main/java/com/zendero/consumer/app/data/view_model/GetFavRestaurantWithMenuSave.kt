/*
 * Handles a fresh RestaurantResponse: marks the repository not live, stores a FoodStatus for each
 * recorded menu whose enabled flag changed, then saves the response data as favorite and local
 * restaurant and re-emits it unchanged. The recorded restaurant comes through a shared Ref, so it
 * is whatever the caller placed there before this step.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.model.Menu
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.model.RestaurantResponse
import com.zendero.consumer.app.data.state.FoodStatus
import io.reactivex.Observable
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

internal class GetFavRestaurantWithMenuSave(val `$receiver`: FavoriteViewModel, val recordRestaurant: Ref.ObjectRef<Restaurant>, val restaurantId: String) : Function1<RestaurantResponse, ObservableSource<RestaurantResponse>> {
	public override fun invoke(it: RestaurantResponse): ObservableSource<RestaurantResponse> {
		this@GetFavRestaurantWithMenuSave.`$receiver`.favoriteRepository.setNotLive()
		val recorded: Restaurant? = this@GetFavRestaurantWithMenuSave.recordRestaurant.element
		if (recorded != null) {
			val recordedMenus = recorded.menus
			if (recordedMenus != null) {
				// it.data is asserted non-null on every iteration, so a response without data
				// throws here, or at updateLocalFavRestaurant when nothing was recorded.
				for (menu in recordedMenus) {
					// Look for the same menu in the fresh response with a changed enabled flag
					val newMenus = it.data!!.menus
					var changedMenu: Menu? = null
					if (newMenus != null) {
						for (candidate in newMenus) {
							// Only the first fresh menu with the same id and a different enabled
							// value counts; recorded true and fresh false yields a FoodStatus,
							// equal values yield none.
							if (candidate.id == menu.id && candidate.enabled != menu.enabled) {
								changedMenu = candidate
								break
							}
						}
					}

					if (changedMenu != null) {
						val timestamp: Long = System.currentTimeMillis()
						val favourite: Int? = changedMenu.isFavourite
						// Liked is true only when isFavourite equals 1; null or any other value
						// gives false.
						val status: FoodStatus = FoodStatus(
							this@GetFavRestaurantWithMenuSave.restaurantId, changedMenu.id,
							favourite == 1,
							changedMenu.enabled,
							changedMenu.isLive, timestamp)
						this@GetFavRestaurantWithMenuSave.`$receiver`.favoriteRepository.addLocalLikeFoods(status)
					}
				}
			}
		}

		this@GetFavRestaurantWithMenuSave.`$receiver`.favoriteRepository.updateLocalFavRestaurant(
			it.data!!)
		this@GetFavRestaurantWithMenuSave.`$receiver`.favoriteRepository.addLocalRestaurant(
			it.data)
		return Observable.just<RestaurantResponse>(it)
	}
}
