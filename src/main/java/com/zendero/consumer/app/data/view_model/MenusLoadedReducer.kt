/*
 * Reducer that takes the current RestaurantState and an Async result of menu lists keyed by Long
 * and returns a copy with only restaurantMenus replaced, whatever the Async's status.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Async
import com.zendero.consumer.app.data.dto.RestaurantMenuDto

object MenusLoadedReducer : (com.zendero.consumer.app.data.state.RestaurantState, Async<Map<Long, List<RestaurantMenuDto>>>) -> com.zendero.consumer.app.data.state.RestaurantState {
    override fun invoke(state: com.zendero.consumer.app.data.state.RestaurantState, menus: Async<Map<Long, List<RestaurantMenuDto>>>)
            : com.zendero.consumer.app.data.state.RestaurantState {
        return state.copy(restaurantMenus = menus)
    }
}
