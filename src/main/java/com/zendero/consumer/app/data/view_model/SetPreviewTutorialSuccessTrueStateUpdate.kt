/*
 * State reducer with the same effect as SetPreviewTutorialSuccessStateUpdate:
 * doneSetPreviewTutorial becomes Success(true) and every other field is kept.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.state.RestaurantMenuItemState

internal object SetPreviewTutorialSuccessTrueStateUpdate : (RestaurantMenuItemState) -> RestaurantMenuItemState {
    override fun invoke(state: RestaurantMenuItemState): RestaurantMenuItemState {
        return state.copy(
            doneSetPreviewTutorial = Success(true)
        )
    }
}
