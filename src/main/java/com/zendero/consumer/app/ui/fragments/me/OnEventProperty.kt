package com.zendero.consumer.app.ui.fragments.me

import com.zendero.consumer.app.data.state.ApiButtonState

/**
 * Selector returning the onEvent flag of an ApiButtonState.
 */
internal object OnEventProperty : (ApiButtonState) -> Boolean {
    override fun invoke(data: ApiButtonState): Boolean = data.onEvent
}
