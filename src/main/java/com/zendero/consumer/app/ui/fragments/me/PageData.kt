/*
 * Groups a profile, its list of profile settings and token payment data into one value; only
 * settings is public, the other two are private.
 */
package com.zendero.consumer.app.ui.fragments.me

import com.zendero.consumer.app.data.model.Profile
import com.zendero.consumer.app.data.model.ProfileSettingResponse
import com.zendero.consumer.app.data.model.TokenPaymentResponse

data class PageData(private val profile: Profile, val settings: List<ProfileSettingResponse.ProfileSetting>, private val payment: TokenPaymentResponse.Data) {
}
