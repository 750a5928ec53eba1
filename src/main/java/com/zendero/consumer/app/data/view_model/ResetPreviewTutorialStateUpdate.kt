/*
 * State reducer that resets doneSetPreviewTutorial to Uninitialized and leaves every other field
 * unchanged.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.RestaurantMenuItemState

internal object ResetPreviewTutorialStateUpdate : (RestaurantMenuItemState) -> RestaurantMenuItemState {
    override fun invoke(state: RestaurantMenuItemState): RestaurantMenuItemState {
        return state.copy(
            doneSetPreviewTutorial = Uninitialized
        )
    }
}
