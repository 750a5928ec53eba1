package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.RestaurantMenuItemState

/**
 * Only turns isPreviewTutorialLoading off; copy keeps every other field.
 */
internal object SetPreviewTutorialOffStateUpdate : (RestaurantMenuItemState) -> RestaurantMenuItemState {
    override fun invoke(state: RestaurantMenuItemState): RestaurantMenuItemState {
        return state.copy(
            isPreviewTutorialLoading = false
        )
    }
}
