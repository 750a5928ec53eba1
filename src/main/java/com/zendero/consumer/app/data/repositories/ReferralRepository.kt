/*
 * Declares the referral operations: listing, detail, generating, replacing, removing and rewarding
 * referrals, reminder lists, paged history and QR code scanning, each returning an Observable.
 * Unlike ProfileRepository, it does not extend BaseRepository and declares its own synchronous
 * connectivity check.
 */
package com.zendero.consumer.app.data.repositories

import com.zendero.consumer.app.data.model.EmptyResponse
import com.zendero.consumer.app.data.model.ReferralDetailResponse
import com.zendero.consumer.app.data.model.ReferralExpiredResponse
import com.zendero.consumer.app.data.model.ReferralGenerateResponse
import com.zendero.consumer.app.data.model.ReferralListResponse
import com.zendero.consumer.app.data.model.ReferralReminderListResponse
import com.zendero.consumer.app.data.model.ReferralResponse

import io.reactivex.Observable

interface ReferralRepository {
    fun getReferralList(): Observable<ReferralListResponse>
    fun getReferralDetail(id: Int): Observable<ReferralDetailResponse>
    fun generate(
        nickname: String,
        phone: String,
        order: Int
    ): Observable<ReferralGenerateResponse>

    fun setReplace(nickname: String, order: Int): Observable<ReferralGenerateResponse>
    fun remove(id: Int): Observable<ReferralGenerateResponse>
    fun getReward(id: Int): Observable<ReferralGenerateResponse>
    fun getReferralReminderList(id: String): Observable<ReferralReminderListResponse>
    /**
     * Takes one string id and a list of referral ids in a single call. The implementation passes
     * an empty list through unchanged.
     */
    fun readReferralReminderList(
        id: String,
        referralIds: List<Int>
    ): Observable<EmptyResponse>

    fun getHistory(page: Int): Observable<ReferralExpiredResponse>
    fun scanQrcode(token: String, qrcode: String): Observable<ReferralResponse>

    /**
     * Returns at once rather than as a stream, so it reflects connectivity only at the moment of
     * the call.
     */
    fun isNetworkConnected(): Boolean
}
