/*
 * Runs after a successful unfavourite response: it records the given restaurant and menu as not
 * liked in local storage, then passes the same response on unchanged.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.model.RestaurantsResponse
import com.zendero.consumer.app.data.state.FoodStatus
import io.reactivex.Observable
import io.reactivex.ObservableSource

class FavoriteViewModelSetUnFavoriteFoodRemoveLocal(
    private val restaurantId: String,
    private val menuId: Int,
    private val model: FavoriteViewModel
) : Function1<RestaurantsResponse, ObservableSource<out RestaurantsResponse>> {
    override fun invoke(response: RestaurantsResponse): ObservableSource<out RestaurantsResponse> {
        // The flag false marks the food as unliked. The record is written through the same
        // addLocalLikeFoods call that the favourite path uses, not through a separate removal
        // call.
        val likeFood = FoodStatus(
            restaurantId,
            menuId,
            false,
            null,
            null,
            System.currentTimeMillis()
        )
        // 点击取消收藏成功后直接移除
        model.favoriteRepository.addLocalLikeFoods(likeFood)

        return Observable.just(response)
    }
}
