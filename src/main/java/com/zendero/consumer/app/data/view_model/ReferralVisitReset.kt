package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.SettingState

internal object ReferralVisitReset : Function1<SettingState, SettingState> {
    /**
     * Sets firstVisitLoading back to false; isReferralFirstTime is left untouched.
     */
    override fun invoke(state: SettingState): SettingState =
        state.copy(firstVisitLoading = false)
}
