/*
 * Implements the settings repository by forwarding every call, with its arguments unchanged, to
 * SettingApi and returning that Observable. No caching, mapping or threading is added here.
 */
package com.zendero.consumer.app.data.repositories

import android.content.Context

import com.zendero.consumer.app.data.api.SettingApi
import com.zendero.consumer.app.data.model.ProfileSettingResponse
import com.zendero.consumer.app.data.model.SettingPaymentResponse
import com.zendero.consumer.app.data.model.SettingResponse
import com.zendero.consumer.app.data.model.SettingsResponse

import io.reactivex.Observable

/**
 * The context is handed only to BaseRepositoryImpl, and this class keeps just settingApi as a
 * field.
 */
class SettingRepositoryImpl(context: Context, private val settingApi: SettingApi) : BaseRepositoryImpl(context),
    SettingRepository {

    override fun getPageSetting(): Observable<SettingsResponse> {
        return settingApi.getPageSetting()
    }

    override fun getProfileSetting(): Observable<ProfileSettingResponse> {
        return settingApi.getProfileSetting()
    }

    override fun setPageSetting(name: String, value: Int): Observable<SettingResponse> {
        return settingApi.setPageSetting(name, value)
    }

    /**
     * Returns the profile response type, the same type that getProfileSetting returns.
     */
    override fun setDefaultCreditCard(nonce: String, overrideCard: Boolean): Observable<ProfileSettingResponse> {
        return settingApi.setDefaultCreditCard(nonce, overrideCard)
    }

    override fun setPayment(name: String, value: String): Observable<SettingPaymentResponse> {
        return settingApi.setPayment(name, value)
    }

}
