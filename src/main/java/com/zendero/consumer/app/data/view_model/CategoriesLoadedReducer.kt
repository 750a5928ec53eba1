/*
 * Reducer that takes the current RestaurantState and an Async category result and returns a copy
 * with only restaurantCategories replaced, so Loading, Success and Fail all pass straight through.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Async
import com.zendero.consumer.app.data.dto.RestaurantCategoryDto

object CategoriesLoadedReducer : (com.zendero.consumer.app.data.state.RestaurantState, Async<List<RestaurantCategoryDto>>) -> com.zendero.consumer.app.data.state.RestaurantState {
    override fun invoke(state: com.zendero.consumer.app.data.state.RestaurantState, categories: Async<List<RestaurantCategoryDto>>) : com.zendero.consumer.app.data.state.RestaurantState{
        return state.copy(restaurantCategories = categories)
    }
}
