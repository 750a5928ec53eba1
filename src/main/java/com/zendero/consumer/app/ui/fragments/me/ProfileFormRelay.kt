/*
 * Contract for a relay between form sections: callers push a profile, settings and payment token
 * and set per-section ready flags, while observers receive the combined PageData and one ready
 * signal.
 */
package com.zendero.consumer.app.ui.fragments.me

import com.zendero.consumer.app.data.model.Profile
import com.zendero.consumer.app.data.model.ProfileSettingResponse.ProfileSetting
import com.zendero.consumer.app.data.model.TokenPaymentResponse
import io.reactivex.Observable

interface ProfileFormRelay {

    fun observeCompleteData(): Observable<PageData>

    fun submitProfile(profile: Profile)

    fun setSettingsReady(loading: Boolean)

    fun observeReady(): Observable<Boolean>

    fun resetReady()

    fun submitPaymentToken(data: TokenPaymentResponse.Data)

    fun setProfileReady(loading: Boolean)

    fun setPaymentReady(loading: Boolean)

    fun submitSettings(settings: List<ProfileSetting>)
}
