/*
 * Emits, as a one-item Observable, whether the last restaurant in the list with the stored id has
 * exactly one menu.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.model.Restaurant
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class CheckLikeAndLastFoodHasSingleMenu(val restaurantId: String) : Function1<List<Restaurant>, ObservableSource<Boolean>> {
	public override fun invoke(it: List<Restaurant>): ObservableSource<Boolean> {
		// Last restaurant in the list with the requested id
		var restaurant: Restaurant? = null
		for (item in it.asReversed()) {
			if (item.id == this@CheckLikeAndLastFoodHasSingleMenu.restaurantId) {
				restaurant = item
				break
			}
		}
		// False when no restaurant matches or its menus are null, since null == 1 is false; a
		// restaurant with two menus also gives false.
		var singleMenu: Boolean = restaurant?.menus?.size == 1
		return Observable.just<Boolean>(singleMenu)
	}
}
