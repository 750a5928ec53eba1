/*
 * Declares the account contract: login checks, password reset, account recovery, deactivation,
 * locally stored session data and location setup at startup. Most calls return an Observable or
 * Single of a response model. The session and cache calls return Completable, so whether they run
 * at call time or on subscription depends on the implementation. AuthRepositoryImpl serves remote
 * calls through AuthApi and keeps session state in SessionStore.
 */
package com.zendero.consumer.app.data.repositories

import com.zendero.consumer.app.data.model.AppVersionResponse
import com.zendero.consumer.app.data.model.Authentication
import com.zendero.consumer.app.data.model.DeleteAccountResponse
import com.zendero.consumer.app.data.model.EmptyResponse
import com.zendero.consumer.app.data.model.FcmTokenResponse
import com.zendero.consumer.app.data.model.GoogleMerchantIdResponse
import com.zendero.consumer.app.data.model.MultipleLoginResponse
import com.zendero.consumer.app.data.model.PasswordResponse
import com.zendero.consumer.app.data.model.ProfileResponse
import com.zendero.consumer.app.data.model.RecoveryPhoneResponse
import com.zendero.consumer.app.data.model.RecoveryResponse
import com.google.android.gms.auth.api.phone.SmsRetrieverClient

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface AuthRepository : BaseRepository {

    fun checkPhoneNumber(phone: String): Observable<EmptyResponse>

    fun checkAppVersion(version: String): Observable<AppVersionResponse>

    fun logout(): Observable<EmptyResponse>

    fun getGoogleMerchantId(): Observable<GoogleMerchantIdResponse>

    /**
     * Emits true or false for whether the platform SMS retriever started; in AuthRepositoryImpl a
     * failure is reported as false, not as an error.
     */
    fun registerSMSReceiver(smsRetrieverClient: SmsRetrieverClient): Single<Boolean>

    fun updateFcmToken(fcmToken: String, version: String): Observable<FcmTokenResponse>

    /**
     * Sends the pass code and push token; the overload below sends neither, for a login check that
     * takes no input.
     */
    fun verifyLogin(passCode: String, fcmToken: String): Observable<MultipleLoginResponse>

    fun verifyLogin(): Observable<MultipleLoginResponse>

    fun verifyPassword(code: String): Observable<PasswordResponse>

    fun sendResetPasswordEmail(): Observable<MultipleLoginResponse>

    fun resendResetPasswordEmail(): Observable<MultipleLoginResponse>

    fun setPasswordReset(password: String, confirm: String, code: String): Observable<MultipleLoginResponse>

    fun recoverAccount(phone: String, email: String, password: String): Observable<RecoveryResponse>

    /**
     * Recovery phone steps return Single, unlike most calls here, which return Observable.
     */
    fun updatePhoneRecoverAccount(recoveryCode: String, phone: String): Single<RecoveryPhoneResponse>

    fun resetPhoneRecoverAccount(recoveryCode: String): Single<RecoveryPhoneResponse>

    fun verifyPhoneRecoverAccount(recoveryCode: String, deviceToken: String, pinCode: String): Observable<ProfileResponse>

    fun checkDeactivationStatus(userId: String): Observable<DeleteAccountResponse>

    fun deactivateAccount(userId: String, latitude: Double, longitude: Double): Observable<EmptyResponse>

    fun activeAccount(): Observable<ProfileResponse>

    /**
     * Resets the stored session to logged-out values; in AuthRepositoryImpl the overload that
     * takes an Authentication does the same reset.
     */
    fun clearAuth() : Completable

    fun clearAuth(auth: Authentication) : Completable

    fun updateAuthentication(auth: Authentication) : Completable

    /**
     * Emits a list holding at most one entry, built from the current session, or an empty list
     * when there is no token.
     */
    fun getAuthenticationInfo() : Observable<List<Authentication>>

    /**
     * The GPS flag goes to the location reset before the cached lists are emptied.
     */
    fun clearCache(isOpenGps: Boolean) : Completable

    fun splashInitLocation(isOpenGps: Boolean): Completable
}
