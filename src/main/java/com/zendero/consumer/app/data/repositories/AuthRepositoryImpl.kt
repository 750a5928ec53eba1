/*
 * Implements AuthRepository by sending most account, login, password and recovery calls straight
 * to authApi, while session, location and cache work is done locally. Session state lives in
 * SessionStore: clearAuth writes logged-out values there and getAuthenticationInfo builds its
 * result from it, while updateAuthentication writes to the Room database. Location checks use
 * LocationHelper and LocationStore and treat a manually entered location as usable when GPS is off
 * or not permitted. Some methods act as soon as they are called and others only when the returned
 * Completable is subscribed, which decides when their side effects happen.
 */
package com.zendero.consumer.app.data.repositories

import android.annotation.SuppressLint
import android.content.Context

import com.zendero.consumer.app.data.api.AuthApi
import com.zendero.consumer.app.data.local.LocalData
import com.zendero.consumer.app.data.model.AppVersionResponse
import com.zendero.consumer.app.data.model.Authentication
import com.zendero.consumer.app.data.model.DeleteAccountResponse
import com.zendero.consumer.app.data.model.EmptyResponse
import com.zendero.consumer.app.data.model.FcmTokenResponse
import com.zendero.consumer.app.data.model.GoogleMerchantIdResponse
import com.zendero.consumer.app.data.model.Level
import com.zendero.consumer.app.data.model.MultipleLoginResponse
import com.zendero.consumer.app.data.model.PasswordResponse
import com.zendero.consumer.app.data.model.ProfileResponse
import com.zendero.consumer.app.data.model.RecoveryPhoneResponse
import com.zendero.consumer.app.data.model.RecoveryResponse
import com.zendero.consumer.app.gps.EnterLocationStatus
import com.zendero.consumer.app.room.ZendeRoDatabase
import com.google.android.gms.auth.api.phone.SmsRetrieverClient

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import app.location.state.LocationStore
import app.util.LocationHelper
import app.util.SessionStore

import org.threeten.bp.LocalDateTime

/**
 * The context also goes to BaseRepositoryImpl and is what LocationHelper reads location status
 * from.
 */
class AuthRepositoryImpl constructor(private val context: Context,
        private val authApi: AuthApi,
        private val localData: LocalData,
        private val database: ZendeRoDatabase
) : BaseRepositoryImpl(context), AuthRepository {

    /**
     * This and the next two methods pass their arguments to authApi and return its stream
     * unchanged.
     */
    override fun checkPhoneNumber(phone: String): Observable<EmptyResponse> = authApi.checkPhoneNumber(phone)

    override fun checkAppVersion(version: String): Observable<AppVersionResponse> = authApi.checkVersion(version)

    override fun logout(): Observable<EmptyResponse> = authApi.logout()

    /**
     * Builds the response locally without calling authApi.
     */
    override fun getGoogleMerchantId(): Observable<GoogleMerchantIdResponse> = Observable.create{ emitter ->
        val response = GoogleMerchantIdResponse("")
        emitter.onNext(response)
    }

    @SuppressLint("CheckResult")
    override fun registerSMSReceiver(smsRetrieverClient: SmsRetrieverClient): Single<Boolean> {
        // The retriever starts as soon as this method is called, not when the returned Single is
        // subscribed. Each subscriber gets the result, also one that came before it subscribed.
        val task = smsRetrieverClient.startSmsRetriever()
        return Single.create { emitter ->
            task.addOnSuccessListener { emitter.onSuccess(true) }
            // A failed start resolves with false instead of onError, so callers branch on the
            // boolean.
            task.addOnFailureListener { emitter.onSuccess(false) }
        }
    }

    /**
     * Every method from here through activeAccount passes its arguments straight to authApi and
     * returns its stream unchanged.
     */
    override fun updateFcmToken(fcmToken: String, version: String): Observable<FcmTokenResponse> = authApi.updateFcmToken(fcmToken, version)

    override fun verifyLogin(passCode: String, fcmToken: String): Observable<MultipleLoginResponse>  = authApi.verifyLogin(passCode,fcmToken)

    override fun verifyLogin(): Observable<MultipleLoginResponse>  = authApi.verifyLogin()

    override fun verifyPassword(code: String): Observable<PasswordResponse> = authApi.verifyPassword(code)

    override fun sendResetPasswordEmail(): Observable<MultipleLoginResponse> = authApi.sendResetPasswordEmail()

    override fun resendResetPasswordEmail(): Observable<MultipleLoginResponse> = authApi.resendResetPasswordEmail()

    override fun setPasswordReset(password: String, confirm: String, code: String): Observable<MultipleLoginResponse> = authApi.setPasswordReset(password, confirm, code)

    override fun recoverAccount(phone: String, email: String, password: String): Observable<RecoveryResponse> = authApi.recoverAccount(phone, email, password)

    override fun updatePhoneRecoverAccount(recoveryCode: String, phone: String): Single<RecoveryPhoneResponse> = authApi.updatePhoneRecoverAccount(recoveryCode, phone)

    override fun resetPhoneRecoverAccount(recoveryCode: String): Single<RecoveryPhoneResponse> = authApi.resetPhoneRecoverAccount(recoveryCode)

    override fun verifyPhoneRecoverAccount(recoveryCode: String, deviceToken: String, pinCode: String): Observable<ProfileResponse> = authApi.verifyPhoneRecoverAccount(recoveryCode, deviceToken, pinCode)

    override fun checkDeactivationStatus(userId: String): Observable<DeleteAccountResponse> = authApi.checkDeactivationStatus(userId)

    override fun deactivateAccount(userId: String, latitude: Double, longitude: Double): Observable<EmptyResponse> = authApi.deactivateAccount(userId, latitude, longitude)

    override fun activeAccount(): Observable<ProfileResponse> = authApi.activeAccount()

    /**
     * Reads the status once, when the method is called, and wraps it in a stream. Example: GPS off
     * with a manually entered location stored gives Normal, while GPS off with no manual entry
     * passes NotEnable through.
     */
    override fun checkLocationAvailable(): Observable<LocationStatus> {
        val status = LocationHelper.getLocationStatus(context)
        return when (status.status) {
            Status.Normal -> {
                Observable.just(status)
            }
            Status.NotEnable,Status.NoPermission-> {
                // A manually entered location counts as available.
                if (LocationStore.readLocation() is EnterLocationStatus.ENTER) {
                    // A new LocationStatus carrying only Normal replaces the helper's result.
                    Observable.just(LocationStatus(Status.Normal))
                } else {
                    Observable.just(status)
                }
            }
        }
    }

    override fun clearAuth(auth: Authentication): Completable {
        // Deferred until subscription; the session fields are overwritten first, then the purchase
        // flags are reset. Database Authentication rows are not touched.
        return Completable.fromAction({
            SessionStore.apply {
                saveUserSession(
                    token = "",
                    userId = "",
                    level = Level.NoLogin.value,
                    userName = "",
                    previewMenuOptionImage = false
                )
                resetPurchaseFlags()
            }
        })
    }

    override fun clearAuth(): Completable {
        // Same reset as the overload above, run only when the Completable is subscribed.
        return Completable.fromAction({
            SessionStore.apply {
                saveUserSession(
                    token = "",
                    userId = "",
                    level = Level.NoLogin.value,
                    userName = "",
                    previewMenuOptionImage = false
                )
                resetPurchaseFlags()
            }
        })
    }

    override fun updateAuthentication(auth: Authentication): Completable {
        // Writes to the Room table, which getAuthenticationInfo does not read.
        return database.getAuthenticationDao().updateAuthentication(auth)
    }

    override fun getAuthenticationInfo(): Observable<List<Authentication>> {
        // Checked when the method is called, not on subscription. After clearAuth has run the
        // token is empty, so the list below is empty.
        if (SessionStore.getUserToken().isNotEmpty()) {
            // Builds one entry with id 1 and an expiry one year from now, e.g. a session read at
            // noon today expires at noon on the same date next year.
            return Observable.just(listOf(Authentication(
                userId = SessionStore.getUserId(),
                apiToken = SessionStore.getUserToken(),
                expired = LocalDateTime.now().plusYears(1),
                id = 1)));
        } else {
            return Observable.just(ArrayList())
        }
    }

    override fun clearCache(isOpenGps: Boolean): Completable {
        // These resets run immediately when clearCache is called, even if the returned Completable
        // is never subscribed.
        localData.apply {
            resetLocation(isOpenGps)
            favRestaurantWithFoods.clear()
            menusStatus.clear()
            restaurantAcitve.clear()
            unReadOrders.clear()
            extensionOrders.clear()
        }
        // Only the search-location table clear belongs to the returned Completable.
        return database.getSearchLocationDao().clear()
    }

    override fun splashInitLocation(isOpenGps: Boolean): Completable {
        // Deferred until subscription; sets locationChecked to true only when the stored location
        // was entered by hand, and to false otherwise.
        return Completable.fromAction({
            LocationStore.apply {
                locationChecked = LocationStore.readLocation() is EnterLocationStatus.ENTER
            }
        })
    }

}
