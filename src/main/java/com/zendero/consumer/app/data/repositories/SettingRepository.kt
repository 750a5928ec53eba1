/*
 * Declares the settings operations, each returning an RxJava Observable of a server response:
 * reading profile and page settings, setting a named page value, choosing a default credit card
 * from a nonce, and setting a named payment value.
 */
package com.zendero.consumer.app.data.repositories

import com.zendero.consumer.app.data.model.ProfileSettingResponse
import com.zendero.consumer.app.data.model.SettingPaymentResponse
import com.zendero.consumer.app.data.model.SettingResponse
import com.zendero.consumer.app.data.model.SettingsResponse

import io.reactivex.Observable

interface SettingRepository : BaseRepository {
    fun getProfileSetting(): Observable<ProfileSettingResponse>
    fun getPageSetting(): Observable<SettingsResponse>
    fun setPageSetting(name: String, value: Int): Observable<SettingResponse>
    fun setDefaultCreditCard(nonce: String, overrideCard: Boolean): Observable<ProfileSettingResponse>
    fun setPayment(name: String, value: String): Observable<SettingPaymentResponse>
}
