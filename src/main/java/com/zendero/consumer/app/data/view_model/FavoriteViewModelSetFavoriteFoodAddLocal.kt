/*
 * Runs after a successful favourite response: it records the given restaurant and menu as liked in
 * local storage, then passes the same response on unchanged.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.model.RestaurantsResponse
import com.zendero.consumer.app.data.state.FoodStatus
import io.reactivex.Observable
import io.reactivex.ObservableSource

class FavoriteViewModelSetFavoriteFoodAddLocal(
    private val restaurantId: String,
    private val menuId: Int,
    private val model: FavoriteViewModel
) : Function1<RestaurantsResponse, ObservableSource<out RestaurantsResponse>> {
    override fun invoke(response: RestaurantsResponse): ObservableSource<out RestaurantsResponse> {
        // The third argument true marks the food as liked, and the last argument is the current
        // time in milliseconds.
        val likeFood = FoodStatus(
            restaurantId,
            menuId,
            true,
            null,
            null,
            System.currentTimeMillis()
        )
        // 点击收藏成功后直接添加
        model.favoriteRepository.addLocalLikeFoods(likeFood)

        // Wrapping the response in a one-item Observable lets this function return an
        // ObservableSource, so the chain continues with the same response.
        return Observable.just(response)
    }
}
