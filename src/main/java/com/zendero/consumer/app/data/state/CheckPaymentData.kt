/*
 * Pairs a profile-setting list with a private timestamp, which still counts in equals and
 * hashCode.
 */
package com.zendero.consumer.app.data.state

import com.zendero.consumer.app.data.model.ProfileSettingResponse

data class CheckPaymentData(
    val checkPayment: List<ProfileSettingResponse.ProfileSetting>,
    private val timestamp: Long)
