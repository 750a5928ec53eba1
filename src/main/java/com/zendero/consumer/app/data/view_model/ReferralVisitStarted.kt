package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.SettingState

internal object ReferralVisitStarted : Function1<SettingState, SettingState> {
    /**
     * Sets only firstVisitLoading; isReferralFirstTime keeps its previous value.
     */
    override fun invoke(state: SettingState): SettingState =
        state.copy(firstVisitLoading = true)
}
