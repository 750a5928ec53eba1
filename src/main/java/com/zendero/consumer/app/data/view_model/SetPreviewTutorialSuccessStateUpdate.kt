/*
 * State reducer that marks the preview tutorial as set by storing Success(true) in
 * doneSetPreviewTutorial; copy keeps every other field.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.state.RestaurantMenuItemState

internal object SetPreviewTutorialSuccessStateUpdate : (RestaurantMenuItemState) -> RestaurantMenuItemState {
    override fun invoke(state: RestaurantMenuItemState): RestaurantMenuItemState {
        return state.copy(
            doneSetPreviewTutorial = Success(true)
        )
    }
}
