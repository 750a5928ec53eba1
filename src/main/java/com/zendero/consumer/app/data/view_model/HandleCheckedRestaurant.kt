/*
 * Merges the state's currentRestaurant with the response data through mappingRestaurant and stores
 * the merged restaurant with the SetCheckedRestaurant reducer.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.model.RestaurantResponse
import com.zendero.consumer.app.data.state.RestaurantState

class HandleCheckedRestaurant(
    private val model: RestaurantViewModel,
    private val response: RestaurantResponse
) : (RestaurantState) -> Unit {
    override fun invoke(state: RestaurantState) {
        // response.data is forced non-null while the arguments are built, so null data throws
        // before setState runs.
        model.setState(
            SetCheckedRestaurant(
                model.mappingRestaurant(
                    state.currentRestaurant,
                    response.data!!
                )
            ),
        )
    }
}
