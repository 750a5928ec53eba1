package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.RestaurantMenuItemState

/**
 * Only turns isPreviewTutorialLoading on; copy keeps every other field.
 */
internal object SetPreviewTutorialOnStateUpdate : (RestaurantMenuItemState) -> RestaurantMenuItemState {
    override fun invoke(state: RestaurantMenuItemState): RestaurantMenuItemState {
        return state.copy(
            isPreviewTutorialLoading = true
        )
    }
}
