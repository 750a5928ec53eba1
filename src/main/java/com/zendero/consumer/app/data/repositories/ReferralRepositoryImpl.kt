/*
 * Implements ReferralRepository by handing every referral request to ReferralApi and returning its
 * Observable as is, adding no caching, retry or argument checks. The only logic of its own is
 * isNetworkConnected, which queries the system ConnectivityManager through the stored Context. It
 * extends no base repository class, so the Context serves only that check.
 */
package com.zendero.consumer.app.data.repositories

import android.content.Context
import android.net.ConnectivityManager

import com.zendero.consumer.app.data.api.ReferralApi
import com.zendero.consumer.app.data.model.EmptyResponse
import com.zendero.consumer.app.data.model.ReferralDetailResponse
import com.zendero.consumer.app.data.model.ReferralExpiredResponse
import com.zendero.consumer.app.data.model.ReferralGenerateResponse
import com.zendero.consumer.app.data.model.ReferralListResponse
import com.zendero.consumer.app.data.model.ReferralReminderListResponse
import com.zendero.consumer.app.data.model.ReferralResponse

import io.reactivex.Observable

class ReferralRepositoryImpl(private val context: Context, private val referralApi: ReferralApi) : ReferralRepository {

    override fun getReferralList(): Observable<ReferralListResponse> {
        return referralApi.getReferralList()
    }

    override fun getReferralDetail(id: Int): Observable<ReferralDetailResponse> {
        return referralApi.getReferralDetail(id)
    }

    override fun generate(
        nickname: String,
        phone: String,
        order: Int
    ): Observable<ReferralGenerateResponse> {
        return referralApi.generate(nickname, phone, order)
    }

    override fun setReplace(
        nickname: String,
        order: Int
    ): Observable<ReferralGenerateResponse> {
        return referralApi.setReplace(nickname, order)
    }

    override fun remove(id: Int): Observable<ReferralGenerateResponse> {
        return referralApi.remove(id)
    }

    override fun getReward(id: Int): Observable<ReferralGenerateResponse> {
        return referralApi.getReward(id)
    }

    override fun getReferralReminderList(id: String): Observable<ReferralReminderListResponse> {
        return referralApi.getReferralReminderList(id)
    }

    override fun readReferralReminderList(
        id: String,
        referralIds: List<Int>
    ): Observable<EmptyResponse> {
        // The id list is forwarded in the order given, with duplicates or an empty list left as
        // they are.
        return referralApi.readReferralReminderList(id, referralIds)
    }

    override fun getHistory(page: Int): Observable<ReferralExpiredResponse> {
        // The page number goes straight to the API, and no lower bound is enforced here.
        return referralApi.getHistory(page)
    }

    override fun scanQrcode(token: String, qrcode: String): Observable<ReferralResponse> {
        return referralApi.scanQrcode(token, qrcode)
    }

    override fun isNetworkConnected(): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when the device has no default network, and the return line
        // treats that case as offline.
        val activeNetwork = cm.activeNetworkInfo

        // Both checks are needed because a network can exist without being connected yet, and then
        // this returns false.
        return activeNetwork != null && activeNetwork.isConnected
    }


}
