/*
 * Copies SettingState with addCreditCardLoading set true; the addCreditCard result keeps its
 * earlier value.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.SettingState

private object AddCreditCardSetTrue : (SettingState) -> SettingState {
    override fun invoke(p1: SettingState): SettingState {
        return p1.copy(addCreditCardLoading = true)
    }
}
