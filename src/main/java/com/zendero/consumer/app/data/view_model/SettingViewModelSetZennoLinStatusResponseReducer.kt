/*
 * Copies isClickedDinnCash in and fills setFirstVisit from the response, which needs a non-null
 * response.data or !! throws.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.SettingResponse
import com.zendero.consumer.app.data.state.SettingState

class SettingViewModelSetZennoLinStatusResponseReducer(private val response: SettingResponse, private val isClickedDinnCash: Boolean) :
    (SettingState) -> SettingState {
    /**
     * parseBoolean turns "TRUE" into true, while "yes" or null give false.
     */
    override fun invoke(s: SettingState) = s.copy(
        setFirstVisit = Success(java.lang.Boolean.parseBoolean(response.data!!.value)),
        isClickedDinnCash = isClickedDinnCash)
}
