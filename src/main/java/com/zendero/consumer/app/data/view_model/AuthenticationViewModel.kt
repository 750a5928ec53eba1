/*
 * Runs the app's sign-in, account activation, recovery, password reset, sign-out and account
 * deletion flows as RxJava chains against AuthRepository, and reports each step's progress as an
 * Async field of AuthenticationState. Several public entry points first fetch the Firebase
 * messaging token through getFcmToken and hand it, or an empty string when the fetch fails, to a
 * private chain of the same flow. The login chains copy server settings into the SessionStore
 * singleton, then zip getPreviewObservable with an FCM token update before publishing a result.
 * Later steps and other screens read that shared SessionStore state. Most chains pair
 * doOnSubscribe (Loading) with doFinally (Uninitialized), so screens must act on Success or Fail
 * when it arrives and call the matching reset method afterwards.
 */
package com.zendero.consumer.app.data.view_model

import android.location.Location
import android.util.Log
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.zendero.consumer.app.R
import com.zendero.consumer.app.core.BaseViewModel
import com.zendero.consumer.app.data.model.Authentication
import com.zendero.consumer.app.data.model.EmptyResponse
import com.zendero.consumer.app.data.model.FcmTokenResponse
import com.zendero.consumer.app.data.model.Level
import com.zendero.consumer.app.data.model.MultipleLoginResponse
import com.zendero.consumer.app.data.model.Profile
import com.zendero.consumer.app.data.model.ProfileResponse
import com.zendero.consumer.app.data.model.Status
import com.zendero.consumer.app.data.repositories.CheckLocationStatus
import com.zendero.consumer.app.data.repositories.AuthRepository
import com.zendero.consumer.app.data.repositories.BadgesRepository
import com.zendero.consumer.app.data.repositories.ProfileRepository
import com.zendero.consumer.app.data.repositories.TemporaryOrderRepository
import com.zendero.consumer.app.data.state.AuthenticationState
import com.zendero.consumer.app.data.state.GlobalState
import com.zendero.consumer.app.data.state.PasscodeHash
import com.zendero.consumer.app.data.state.VerifyProfile
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import app.util.LocationHelper
import app.util.SessionStore
import app.util.bindView
import app.util.ioToMainThread
import org.threeten.bp.LocalDateTime
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import org.koin.android.ext.android.inject
import java.util.concurrent.TimeUnit

/**
 * Every collaborator arrives through the constructor. MvRx builds the view model through the
 * companion factory below, which supplies Koin-injected repositories and strings backed by the
 * activity.
 */
class AuthenticationViewModel(
    initialState: AuthenticationState,
    internal val authRepository: AuthRepository,
    private val errorMessages: ErrorMessages,
    internal val temporaryOrderRepository: TemporaryOrderRepository,
    private val badgesRepository: BadgesRepository,
    private val profileRepository: ProfileRepository
) : BaseViewModel<AuthenticationState>(initialState) {

    /**
     * MvRx calls create with the initial or restored state. The repositories are resolved from the
     * hosting activity's Koin scope each time a view model is built.
     */
    companion object : MvRxViewModelFactory<AuthenticationViewModel, AuthenticationState> {
        override fun create(viewModelContext: ViewModelContext, state: AuthenticationState): AuthenticationViewModel {
            return AuthenticationViewModel(
                state,
                viewModelContext.activity.inject<AuthRepository>().value,
                object : ErrorMessages {
                    // Each message is looked up with getString on every access rather than cached,
                    // so it follows the activity's current resources.
                    override val fcmTokenEmty: String
                        get() = viewModelContext.activity.getString(R.string.fcm_token_empty)

                    override val invalidEmail: String
                        get() = viewModelContext.activity.getString(R.string.invalid_email)

                    override val invalidName: String
                        get() = viewModelContext.activity.getString(R.string.invalid_name)

                    override val somethingWentWrong: String
                        get() = viewModelContext.activity.getString(R.string.something_went_wrong)

                    override val invalidUsername: String
                        get() = viewModelContext.activity.getString(R.string.invalid_username)
                },
                viewModelContext.activity.inject<TemporaryOrderRepository>().value,
                viewModelContext.activity.inject<BadgesRepository>().value,
                viewModelContext.activity.inject<ProfileRepository>().value
            )
        }
    }

    /**
     * Finishes account activation. The user returned by activeAccount is saved as the session, the
     * preview flag and FCM token are sent, and activeAccount becomes Success with the response
     * data. A null data or token throws in the first flatMap and ends in activeAccount = Fail.
     */
    private fun innerActiveAccount(fcmToken: String, version: String) {
        authRepository.activeAccount()
            .flatMap { login ->
                val user = login.data!!
                // This runs before the zip, so the saved session stays in place even when a later
                // step fails. userName is always written as empty here.
                SessionStore.saveUserSession(
                    token = user.token!!,
                    userId = user.id,
                    level = user.level,
                    userName = "",
                    previewMenuOptionImage = false
                )
                // Re-emits the same response so the zip below can pass it through. zip waits for
                // one item each from getPreviewObservable, updateFcmToken and this value, and its
                // Function3 keeps only the login, so an error from either side call reaches the
                // error handler.
                Observable.just(login)
            }
            .ioToMainThread()
            .flatMap { response ->
                Observable.zip(
                    getPreviewObservable(),
                    authRepository.updateFcmToken(
                        fcmToken = fcmToken,
                        version = version
                    ),
                    Observable.just(response),
                    Function3<EmptyResponse, FcmTokenResponse, ProfileResponse, ProfileResponse> { _, _, login -> login }
                )
            }
            .doOnSubscribe {
                setState { copy(activeAccount = Loading()) }
            }
            .doFinally {
                // doFinally runs after onNext or onError, so the Success or Fail set below is
                // always followed by Uninitialized. Observers must react to the value as it
                // arrives instead of reading it later.
                setState { copy(activeAccount = Uninitialized) }
            }
            .subscribe(
                { response ->
                    setState {
                        // authenticationInfo is cleared so an earlier checkAuthentication result
                        // is not seen next to the activation result.
                        copy(
                            activeAccount = Success(response.data!!),
                            authenticationInfo = Uninitialized
                        )
                    }
                },
                {
                    // A failure also clears authenticationInfo, and doFinally then clears
                    // activeAccount.
                    setState { copy(activeAccount = Fail(it), authenticationInfo = Uninitialized) }
                }
            ).bindView(this)
    }

    /**
     * Second login step when a token is already stored. It copies server settings from data.user
     * and data.profile into SessionStore, updates the FCM token, then publishes verifyProfile.
     * Failures are reported on multipleLogin.
     */
    private fun innerVerifyLogin(fcmToken: String, version: String) {
        // This is only called from the public verifyLogin(token, version), which stores the token
        // with SessionStore.setUserToken just before the FCM fetch.
        authRepository.verifyLogin()
            .flatMap {
                // A missing data throws inside flatMap. Rx turns this into onError, which ends in
                // multipleLogin = Fail.
                with(it.data!!) {
                    // With no user, no session is written. The token stored by the public
                    // multipleLogin stays in place.
                    user?.run {
                        // apiToken and level.value are force-unwrapped while the arguments are
                        // evaluated, so a user missing either fails the chain before this call
                        // saves anything. previewMenuOptionImage falls back to true when the
                        // tutorial flag is absent.
                        SessionStore.saveUserSession(
                            token = apiToken!!,
                            userId = id,
                            level = level?.value!!,
                            userName = "",
                            previewMenuOptionImage = basicInformation?.previewFoodDetailTutorial ?: true
                        )
                    }
                    // The profile block runs whether or not a user was present. Each option falls
                    // back to a fixed default when the server omits it: true for the two preview
                    // flags, false for the other booleans, and an empty string for the contact
                    // fields.
                    profile?.run {
                        SessionStore.setPreviewSecondImageOption(
                            previewSecondImage = basicInformation?.previewFoodDetailTutorial ?: true
                        )
                        SessionStore.setMenuOption(
                            previewDietaryOption = basicInformation?.previewDiningOption ?: true,
                            previewChargeBreakdown = basicInformation?.chargeBreakdownOption
                                ?: false,
                        )
                        SessionStore.setVerifyPhoneStatus(
                            basicInformation?.isAbleChange ?: false
                        )
                        SessionStore.setSupportEmail(basicInformation?.contactUsEmail ?: "")
                        SessionStore.setSupportNumber(basicInformation?.contactUsNumber ?: "")
                        SessionStore.setHelpCenterUrl(basicInformation?.helpCenterUrl ?: "")
                        SessionStore.setRestaurantListMap(
                            basicInformation?.restaurantListMap ?: false
                        )
                        SessionStore.setUpcomingOrderStatus(
                            basicInformation?.showUpcoming ?: false
                        )
                        SessionStore.setInitialSelectedLevel(
                            levelStatus?.initialValue ?: false
                        )
                        SessionStore.setSwitchLevelStatus(levelStatus?.canSwitch ?: false)
                        // hasIncompleteProfile is written only when the server sends it, so a
                        // missing value keeps whatever SessionStore already held.
                        basicInformation?.hasIncompleteProfile?.also { status ->
                            SessionStore.setIncompleteProfileStatus(
                                status = status
                            )
                        }
                        // When isAddressCacheEnabled is absent, the flag becomes true only if
                        // numberOfCachedAddress is non-null. For example, a null flag with a count
                        // of 0 still gives true, and a null flag with a null count gives false.
                        SessionStore.setAddressCache(
                            addressCache = basicInformation?.isAddressCacheEnabled
                                ?: (data?.numberOfCachedAddress != null)
                        )
                        // Both subscription values are updated only when subscriptionObject is
                        // present. Otherwise the stored active flag and delivery fee stay as they
                        // were.
                        subscriptionObject?.let { subscription ->
                            SessionStore.setSubscription(
                                subscription = subscription.active
                            )
                            SessionStore.setSubscriptionDeliveryFee(
                                fee = subscription.orderDeliveryFee
                            )
                        }
                        // clearVersionHighlights runs before any new list is saved, so when
                        // versionHighlights is null only the clear takes effect. Without
                        // appConfigObject none of these app settings change.
                        appConfigObject?.let { app ->
                            SessionStore.clearVersionHighlights()
                            app.versionHighlights?.also { versions ->
                                SessionStore.saveListAppVersion(appVersions = versions)
                            }
                            SessionStore.setUberEmulate(value = app.uberEmulate ?: false)
                            app.paymentMethodGuides?.also { paymentMethodGuide ->
                                SessionStore.setPaymentGuides(
                                    paymentMethodGuide = paymentMethodGuide
                                )
                            }
                        }
                    }
                }
                // Passes the login response on unchanged after the SessionStore side effects
                // above.
                Observable.just(it)
            }
            .flatMap {
                // Here ioToMainThread comes after the zip, while innerActiveAccount places it
                // before. The combiner again drops the preview and FCM results and keeps only the
                // login.
                Observable.zip(
                    getPreviewObservable(),
                    authRepository.updateFcmToken(
                        fcmToken = fcmToken,
                        version = version
                    ),
                    Observable.just(it),
                    Function3<EmptyResponse, FcmTokenResponse, MultipleLoginResponse, MultipleLoginResponse> { _, _, login -> login }
                )
            }
            .ioToMainThread()
            .doOnSubscribe {
                setState { copy(multipleLogin = Loading()) }
            }
            .doFinally {
                setState { copy(multipleLogin = Uninitialized) }
            }
            .subscribe(
                { response ->
                    val customer = response.data!!.customer!!
                    // The saved profile takes previewMenuOptionImage from SessionStore rather than
                    // from the server customer, so it carries the session flag that the user block
                    // above may just have written.
                    val profile = customer.copy(previewMenuOptionImage = SessionStore.isPreviewMenuOptionImage())
                    SessionStore.saveProfile(profile = profile)
                    setState {
                        // multipleLogin itself is never set to Success on this path, so on success
                        // it only moves from Loading to Uninitialized. Screens learn of the result
                        // through verifyProfile.
                        copy(verifyProfile = Success(VerifyProfile(profile, authRepository.timestamp)))
                    }
                },
                {
                    setState {
                        copy(
                            multipleLogin = Fail(error = it),
                            authenticationInfo = Uninitialized
                        )
                    }
                }
            )
            .bindView(this)
    }

    /**
     * Turns the Firebase token Task into two callbacks, and exactly one of them runs per call.
     * fail gets the task's exception, or an Exception carrying fcmTokenEmty when the task failed
     * without one or produced a null token. Listeners added without an executor run on the main
     * thread.
     */
    private fun getFcmToken(fail: (Exception) -> Unit, success: (String) -> Unit) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                val exception: Exception? = task.exception
                fail(exception ?: Exception(errorMessages.fcmTokenEmty))
                return@addOnCompleteListener
            }

            // Get new FCM registration token
            val token: String? = task.result

            // Identity comparison with null behaves the same as != for this check.
            if (token !== null) success(token) else fail(Exception(errorMessages.fcmTokenEmty))
        }
    }

    /**
     * Builds the reducer passed to processAsync. Loading shows progress on auth and clears
     * authenticationInfo and verifyProfile. Fail clears the same fields. With generic = true the
     * real error is replaced by an empty Exception, so no server message reaches the state. Any other value, including Success, returns the state
     * unchanged.
     */
    private fun handler(generic: Boolean = true): (AuthenticationState, Async<Any>) -> AuthenticationState =
        { inState, data ->
            when (data) {
                is Loading -> {
                    // authResponseHandler is the only caller, and it uses the default generic =
                    // true. Loading also resets verifyProfile, so a profile from an earlier
                    // attempt is gone before the new request runs.
                    inState.copy(
                        auth = Loading(),
                        authenticationInfo = Uninitialized,
                        verifyProfile = Uninitialized,
                    )
                }
                is Fail -> {
                    inState.copy(
                        auth = if (generic) Fail(Exception()) else Fail(data.error),
                        verifyProfile = Uninitialized,
                        authenticationInfo = Uninitialized
                    )
                }
                else -> inState
            }
        }

    /**
     * Resets the password, then logs in with the passwordCode the reset returns. It repeats the
     * settings copy and preview/FCM zip of innerVerifyLogin and publishes the profile on both
     * multipleLogin and verifyProfile.
     */
    private fun setPasswordResetAndLogin(
        password: String,
        confirm: String,
        code: String,
        fcmToken: String,
        version: String
    ) {
        authRepository.setPasswordReset(
            password = password, confirm = confirm,
            code = code
        )
            .ioToMainThread()
            .doOnSubscribe {
                // doOnSubscribe and doFinally sit before concatMap. multipleLogin therefore returns
                // to Uninitialized when the reset call completes, which can happen before the
                // login and FCM steps have finished.
                setState { copy(multipleLogin = Loading(), passcodeHash = Uninitialized) }
            }
            .doFinally {
                setState { copy(multipleLogin = Uninitialized) }
            }
            .concatMap {
                // Logs in with the passwordCode returned by the reset and uses the FCM token as
                // deviceId. A missing data or passwordCode throws here and ends in multipleLogin =
                // Fail.
                authRepository.verifyLogin(
                    passCode = it.data!!.passwordCode!!,
                    fcmToken = fcmToken
                )
            }
            .flatMap {
                // Same settings copy as innerVerifyLogin, with the same defaults. A null data,
                // apiToken or level fails the chain with multipleLogin = Fail.
                with(it.data!!) {
                    user?.run {
                        SessionStore.saveUserSession(
                            token = apiToken!!,
                            userId = id,
                            level = level?.value!!,
                            userName = "",
                            previewMenuOptionImage = basicInformation?.previewFoodDetailTutorial ?: true
                        )
                    }
                    profile?.run {
                        SessionStore.setPreviewSecondImageOption(
                            previewSecondImage = basicInformation?.previewFoodDetailTutorial ?: true
                        )
                        SessionStore.setMenuOption(
                            previewDietaryOption = basicInformation?.previewDiningOption ?: true,
                            previewChargeBreakdown = basicInformation?.chargeBreakdownOption
                                ?: false,
                        )
                        SessionStore.setVerifyPhoneStatus(
                            basicInformation?.isAbleChange ?: false
                        )
                        SessionStore.setSupportEmail(basicInformation?.contactUsEmail ?: "")
                        SessionStore.setSupportNumber(basicInformation?.contactUsNumber ?: "")
                        SessionStore.setHelpCenterUrl(basicInformation?.helpCenterUrl ?: "")
                        SessionStore.setRestaurantListMap(
                            basicInformation?.restaurantListMap ?: false
                        )
                        // The same four login chains each repeat this block inline:
                        // innerVerifyLogin, this one, verifyActiveAccount and verifyLogin. A
                        // change to one default has to be made in all four.
                        SessionStore.setUpcomingOrderStatus(basicInformation?.showUpcoming ?: false)
                        SessionStore.setInitialSelectedLevel(
                            levelStatus?.initialValue ?: false
                        )
                        SessionStore.setSwitchLevelStatus(levelStatus?.canSwitch ?: false)
                        basicInformation?.hasIncompleteProfile?.also { status ->
                            SessionStore.setIncompleteProfileStatus(
                                status = status
                            )
                        }
                        SessionStore.setAddressCache(
                            addressCache = basicInformation?.isAddressCacheEnabled
                                ?: (data?.numberOfCachedAddress != null)
                        )
                        subscriptionObject?.let { subscription ->
                            SessionStore.setSubscription(
                                subscription = subscription.active
                            )
                            SessionStore.setSubscriptionDeliveryFee(
                                fee = subscription.orderDeliveryFee
                            )
                        }
                        appConfigObject?.let { app ->
                            SessionStore.clearVersionHighlights()
                            app.versionHighlights?.also { versions ->
                                SessionStore.saveListAppVersion(appVersions = versions)
                            }
                            SessionStore.setUberEmulate(value = app.uberEmulate ?: false)
                            app.paymentMethodGuides?.also { paymentMethodGuide ->
                                SessionStore.setPaymentGuides(
                                    paymentMethodGuide = paymentMethodGuide
                                )
                            }
                        }
                    }
                }
                Observable.just(it)
            }
            .flatMap {
                // A failure in setPreviewFoodDetailTutorial or the FCM update fails the whole
                // login result, even though the session and settings above are already written.
                Observable.zip(
                    getPreviewObservable(),
                    authRepository.updateFcmToken(
                        fcmToken = fcmToken,
                        version = version
                    ),
                    Observable.just(it),
                    Function3<EmptyResponse, FcmTokenResponse, MultipleLoginResponse, MultipleLoginResponse> { _, _, login -> login }
                )
            }
            .subscribe(
                { response ->
                    val customer = response.data!!.customer!!
                    val profile = customer.copy(previewMenuOptionImage = SessionStore.isPreviewMenuOptionImage())
                    // The profile is saved before setState, so screens reacting to multipleLogin
                    // or verifyProfile can already read it from SessionStore.
                    SessionStore.saveProfile(profile = profile)
                    // The passcode dialog that asked for this login reads its answer on multipleLogin.
                    setState {
                        // Unlike innerVerifyLogin, this path puts the profile itself into
                        // multipleLogin as well as into verifyProfile.
                        copy(multipleLogin = Success(profile), verifyProfile = Success(VerifyProfile(profile, authRepository.timestamp)))
                    }
                },
                {
                    setState {
                        copy(multipleLogin = Fail(it), authenticationInfo = Uninitialized)
                    }
                }
            ).bindView(this)
    }

    /**
     * Gives every login zip a first source that emits one EmptyResponse. When the session's
     * preview flag is set, it sends setPreviewFoodDetailTutorial to the server, converted with
     * toObservable. Otherwise it emits a locally built response at once, so the zip is not held
     * up.
     */
    internal fun getPreviewObservable(): Observable<EmptyResponse> {
        return if (SessionStore.isPreviewMenuOptionImage()) {
            profileRepository.setPreviewFoodDetailTutorial()
                .toObservable()
        } else {
            Observable.just(EmptyResponse(status = Status(true, "", 0, 0)))
        }
    }

    /**
     * Exchanges the code for a passwordHash, then logs in with that hash and the FCM token as
     * deviceId. Progress is reported on verifyActiveAccount, and no customer profile is saved.
     */
    private fun verifyActiveAccount(
        token: String,
        code: String,
        fcmToken: String,
        version: String
    ) {
        // A missing data in the verifyPassword response throws in concatMap and ends in
        // verifyActiveAccount = Fail.
        authRepository.verifyPassword(code = code)
            .concatMap { password ->
                authRepository.verifyLogin(
                    passCode = password.data!!.passwordHash,
                    fcmToken = fcmToken
                )
            }
            .flatMap {
                // Identical settings copy to innerVerifyLogin, including its defaults and its
                // force-unwraps of data, apiToken and level.
                with(it.data!!) {
                    user?.run {
                        SessionStore.saveUserSession(
                            token = apiToken!!,
                            userId = id,
                            level = level?.value!!,
                            userName = "",
                            previewMenuOptionImage = basicInformation?.previewFoodDetailTutorial ?: true
                        )
                    }
                    profile?.run {
                        SessionStore.setPreviewSecondImageOption(
                            previewSecondImage = basicInformation?.previewFoodDetailTutorial ?: true
                        )
                        SessionStore.setMenuOption(
                            previewDietaryOption = basicInformation?.previewDiningOption ?: true,
                            previewChargeBreakdown = basicInformation?.chargeBreakdownOption
                                ?: false,
                        )
                        SessionStore.setVerifyPhoneStatus(
                            basicInformation?.isAbleChange ?: false
                        )
                        SessionStore.setSupportEmail(basicInformation?.contactUsEmail ?: "")
                        SessionStore.setSupportNumber(basicInformation?.contactUsNumber ?: "")
                        SessionStore.setHelpCenterUrl(basicInformation?.helpCenterUrl ?: "")
                        SessionStore.setRestaurantListMap(
                            basicInformation?.restaurantListMap ?: false
                        )
                        SessionStore.setUpcomingOrderStatus(basicInformation?.showUpcoming ?: false)
                        SessionStore.setInitialSelectedLevel(
                            levelStatus?.initialValue ?: false
                        )
                        SessionStore.setSwitchLevelStatus(levelStatus?.canSwitch ?: false)
                        basicInformation?.hasIncompleteProfile?.also { status ->
                            SessionStore.setIncompleteProfileStatus(
                                status = status
                            )
                        }
                        SessionStore.setAddressCache(
                            addressCache = basicInformation?.isAddressCacheEnabled
                                ?: (data?.numberOfCachedAddress != null)
                        )
                        subscriptionObject?.let { subscription ->
                            SessionStore.setSubscription(
                                subscription = subscription.active
                            )
                            SessionStore.setSubscriptionDeliveryFee(
                                fee = subscription.orderDeliveryFee
                            )
                        }
                        appConfigObject?.let { app ->
                            SessionStore.clearVersionHighlights()
                            app.versionHighlights?.also { versions ->
                                SessionStore.saveListAppVersion(appVersions = versions)
                            }
                            SessionStore.setUberEmulate(value = app.uberEmulate ?: false)
                            app.paymentMethodGuides?.also { paymentMethodGuide ->
                                SessionStore.setPaymentGuides(
                                    paymentMethodGuide = paymentMethodGuide
                                )
                            }
                        }
                    }
                }
                Observable.just(it)
            }
            .flatMap {
                // The preview and FCM updates must both emit before the login response moves on to
                // the subscriber.
                Observable.zip(
                    getPreviewObservable(),
                    authRepository.updateFcmToken(
                        fcmToken = fcmToken,
                        version = version
                    ),
                    Observable.just(it),
                    Function3<EmptyResponse, FcmTokenResponse, MultipleLoginResponse, MultipleLoginResponse> { _, _, login -> login }
                )
            }
            .ioToMainThread()
            .doOnSubscribe {
                // authenticationInfo is cleared at the start as well as on both outcomes.
                setState { copy(verifyActiveAccount = Loading(), authenticationInfo = Uninitialized) }
            }
            .doFinally {
                setState { copy(verifyActiveAccount = Uninitialized) }
            }
            .subscribe(
                { response ->
                    setState {
                        // Only verifyActiveAccount receives the customer. verifyProfile is not
                        // set, so screens watching it see nothing from this flow.
                        copy(verifyActiveAccount = Success(response.data!!.customer!!), authenticationInfo = Uninitialized)
                    }
                },
                {
                    setState {
                        copy(verifyActiveAccount = Fail(it), authenticationInfo = Uninitialized)
                    }
                }
            )
            .bindView(this)
    }

    /**
     * Same chain as verifyActiveAccount, but it reports on multipleLogin and saves the customer
     * profile on success.
     */
    private fun verifyLogin(
        token: String,
        code: String,
        fcmToken: String,
        version: String
    ) {
        authRepository.verifyPassword(code = code)
            .concatMap { password ->
                authRepository.verifyLogin(
                    passCode = password.data!!.passwordHash,
                    fcmToken = fcmToken
                )
            }
            .flatMap {
                // Same settings copy as the other three login chains. A user without apiToken or
                // level ends in multipleLogin = Fail.
                with(it.data!!) {
                    user?.run {
                        SessionStore.saveUserSession(
                            token = apiToken!!,
                            userId = id,
                            level = level?.value!!,
                            userName = "",
                            previewMenuOptionImage = basicInformation?.previewFoodDetailTutorial ?: true
                        )
                    }
                    profile?.run {
                        SessionStore.setPreviewSecondImageOption(
                            previewSecondImage = basicInformation?.previewFoodDetailTutorial ?: true
                        )
                        SessionStore.setMenuOption(
                            previewDietaryOption = basicInformation?.previewDiningOption ?: true,
                            previewChargeBreakdown = basicInformation?.chargeBreakdownOption
                                ?: false,
                        )
                        SessionStore.setVerifyPhoneStatus(
                            basicInformation?.isAbleChange ?: false
                        )
                        SessionStore.setSupportEmail(basicInformation?.contactUsEmail ?: "")
                        SessionStore.setSupportNumber(basicInformation?.contactUsNumber ?: "")
                        SessionStore.setHelpCenterUrl(basicInformation?.helpCenterUrl ?: "")
                        SessionStore.setRestaurantListMap(
                            basicInformation?.restaurantListMap ?: false
                        )
                        SessionStore.setUpcomingOrderStatus(basicInformation?.showUpcoming ?: false)
                        SessionStore.setInitialSelectedLevel(
                            levelStatus?.initialValue ?: false
                        )
                        SessionStore.setSwitchLevelStatus(levelStatus?.canSwitch ?: false)
                        basicInformation?.hasIncompleteProfile?.also { status ->
                            SessionStore.setIncompleteProfileStatus(
                                status = status
                            )
                        }
                        SessionStore.setAddressCache(
                            addressCache = basicInformation?.isAddressCacheEnabled
                                ?: (data?.numberOfCachedAddress != null)
                        )
                        subscriptionObject?.let { subscription ->
                            SessionStore.setSubscription(
                                subscription = subscription.active
                            )
                            SessionStore.setSubscriptionDeliveryFee(
                                fee = subscription.orderDeliveryFee
                            )
                        }
                        appConfigObject?.let { app ->
                            SessionStore.clearVersionHighlights()
                            app.versionHighlights?.also { versions ->
                                SessionStore.saveListAppVersion(appVersions = versions)
                            }
                            SessionStore.setUberEmulate(value = app.uberEmulate ?: false)
                            app.paymentMethodGuides?.also { paymentMethodGuide ->
                                SessionStore.setPaymentGuides(
                                    paymentMethodGuide = paymentMethodGuide
                                )
                            }
                        }
                    }
                }
                Observable.just(it)
            }
            .flatMap {
                // As in verifyActiveAccount, the zip keeps only the login response, and an error
                // from either update ends the chain in multipleLogin = Fail.
                Observable.zip(
                    getPreviewObservable(),
                    authRepository.updateFcmToken(
                        fcmToken = fcmToken,
                        version = version
                    ),
                    Observable.just(it),
                    Function3<EmptyResponse, FcmTokenResponse, MultipleLoginResponse, MultipleLoginResponse> { _, _, login -> login }
                )
            }
            .ioToMainThread()
            .doOnSubscribe {
                setState { copy(multipleLogin = Loading(), authenticationInfo = Uninitialized) }
            }
            .doFinally {
                setState { copy(multipleLogin = Uninitialized) }
            }
            .subscribe(
                { response ->
                    val customer = response.data!!.customer!!
                    // The preview flag is replaced with the session value before saving, in the
                    // same way as innerVerifyLogin.
                    val profile = customer.copy(previewMenuOptionImage = SessionStore.isPreviewMenuOptionImage())
                    SessionStore.saveProfile(profile = profile)
                    // The passcode dialog that asked for this login reads its answer on multipleLogin.
                    setState {
                        copy(multipleLogin = Success(profile), verifyProfile = Success(VerifyProfile(profile, authRepository.timestamp)))
                    }
                },
                {
                    setState {
                        copy(multipleLogin = Fail(it), authenticationInfo = Uninitialized)
                    }
                }
            )
            .bindView(this)
    }

    /**
     * Lets the view model read user-facing strings without holding a Context. The companion
     * factory backs each string with a string resource.
     */
    interface ErrorMessages {
        val fcmTokenEmty: String

        val invalidEmail: String

        val invalidName: String

        val somethingWentWrong: String

        val invalidUsername: String
    }

    /**
     * A failed token fetch does not stop activation. innerActiveAccount then runs with an empty
     * FCM token, and that empty string is still passed to updateFcmToken.
     */
    fun activeAccount(version: String) {
        getFcmToken(
            { innerActiveAccount(fcmToken = "", version = version) },
            { innerActiveAccount(fcmToken = it, version = version) }
        )
    }

    /**
     * authResponseHandler runs inside the setState reducer. The reducer returns the state with
     * authenticationInfo = Loading, and the profile save and requests are started as side effects.
     */
    fun authenticateByPhone(profile: Profile, version: String) {
        setState { authResponseHandler(this, profile, version) }
    }

    /**
     * Only checks the deactivation status; the deactivation itself happens in deleteAccount.
     * Starting clears any previous deleteAccount result, so the screen does not act on it a second
     * time.
     */
    fun checkAccountAndDelete(
        userId: String
    ) {
        authRepository.checkDeactivationStatus(
            userId = userId
        )
            .ioToMainThread()
            .doOnSubscribe {
                setState { copy(checkAccount = Loading(), deleteAccount = Uninitialized) }
            }
            .doFinally {
                setState { copy(checkAccount = Uninitialized) }
            }
            .subscribe(
                { response ->
                    setState {
                        copy(checkAccount = Success(response.data!!), authenticationInfo = Uninitialized)
                    }
                },
                {
                    setState {
                        copy(checkAccount = Fail(it), authenticationInfo = Uninitialized)
                    }
                }
            ).bindView(this)
    }

    /**
     * The response is mapped to an AppUpdateObject and set as forceUpdate = Success; the stored
     * session is left as it is.
     */
    fun checkAppVersion(version: String) {
        authRepository.checkAppVersion(
            version = version
        )
            .ioToMainThread()
            .concatMap(AppVersionMapper)
            .doOnSubscribe {
                // While the check runs, tryLogin is switched off and forceUpdating on. After
                // either outcome, setState is given AppVersionChecked as its reducer in doFinally.
                setState {
                    copy(
                        tryLogin = false,
                        forceUpdate = Loading(),
                        forceUpdating = true,
                        authenticationInfo = Uninitialized
                    )
                }
            }
            .doFinally {
                setState(AppVersionChecked)
            }
            .subscribe(
                { response ->
                    setState(AppVersionUpdate(response))
                },
                {
                    // The error stays in forceUpdate until resetCheckVersion clears forceUpdate
                    // and authenticationInfo together.
                    setState {
                        copy(forceUpdate = Fail(it), authenticationInfo = Uninitialized)
                    }
                }
            ).bindView(this)
    }

    /**
     * Only the first stored record is used. The user level is kept from SessionStore, not taken
     * from the record. Either way tryLogin turns true; a record also sets userId and that level.
     * Errors set no state, and doFinally returns authenticationInfo to Uninitialized in every case.
     */
    fun checkAuthentication() {
        authRepository.getAuthenticationInfo()
            .ioToMainThread()
            .doOnSubscribe { setState { copy(authenticationInfo = Loading()) } }
            .doFinally { setState { copy(authenticationInfo = Uninitialized) } }
            .subscribe(
                {
                    if (it.isNotEmpty()) {
                        val token = it[0].apiToken
                        val userId = it[0].userId
                        // The level is read from SessionStore before saving, and userName and the
                        // local preview flag are passed back unchanged. As a result, this
                        // saveUserSession call effectively rewrites only the token and userId.
                        val userLevel = SessionStore.getUserLevel()

                        SessionStore.saveUserSession(
                            token = token,
                            userId = userId,
                            level = userLevel.value,
                            userName = SessionStore.getUserName(),
                            previewMenuOptionImage = SessionStore.isLocalPreviewMenuOptionImage()
                        )
                        // This authenticationToken is the value that clearState(skipToken = true)
                        // carries over into a fresh state.
                        setState { copy(authenticationInfo = Success(it), userId = userId, authenticationToken = token, level = userLevel, tryLogin = true) }
                    } else {
                        setState {
                            copy(
                                authenticationInfo = Success(listOf()),
                                tryLogin = true
                            )
                        }
                    }
                },
                { }
            )
            .bindView(this)
    }

    /**
     * No Loading state is published, and the response body is ignored. The field goes straight to
     * Success(true) or Fail and stays there until resetCheckPhoneNumber.
     */
    fun checkPhoneNumber(phone: String) {
        authRepository.checkPhoneNumber(phone = phone)
            .ioToMainThread()
            .subscribe(
                {
                    setState { copy(checkPhoneNumber = Success(true)) }
                },
                {
                    setState { copy(checkPhoneNumber = Fail(it)) }
                }
            ).bindView(this)
    }

    /**
     * Replaces the whole state with a new AuthenticationState, so every field returns to its
     * constructor default. For example, skipToken = true copies the current authenticationToken
     * across, while false leaves it null.
     */
    fun clearState(skipToken: Boolean = false) {
        setState { AuthenticationState(authenticationToken = if (skipToken) authenticationToken else null) }
    }

    /**
     * tryLogin is set to true by checkAuthentication and cleared at the start of checkAppVersion;
     * this clears it on demand.
     */
    fun clearTryLogin() {
        setState { copy(tryLogin = false) }
    }

    /**
     * Gets a location, deactivates the account with its coordinates, then wipes the local session
     * and cache before reporting Success. Each step starts only after the previous one emits, so a
     * failure before deactivateAccount leaves the session as it was.
     */
    fun deleteAccount(userId: String, isOpenGps: Boolean) {
        authRepository.checkLocationAvailable()
            .ioToMainThread()
            .concatMap(CheckLocationStatus)
            .concatMap {
                // A fix that takes longer than 7000 ms is replaced by an error whose message
                // matches the last case below, so a slow GPS also falls back to the placeholder
                // location.
                authRepository.getLocation()
                    .timeout(7000, TimeUnit.MILLISECONDS,
                        Observable.error(Throwable("Require Gps Timed out. Please try again.")))
            }
            // Without a usable GPS fix, continue with a placeholder location
            .onErrorResumeNext(Function<Throwable, ObservableSource<out Location>> {
                // Matching is done on localizedMessage text. The last string must stay identical
                // to the timeout message above, and the others must match the messages the
                // location calls produce. Any other error is rethrown and ends in deleteAccount =
                // Fail.
                when (it.localizedMessage) {
                    "Cannot get a GPS signal",
                    "Location service permission denied",
                    "Location service is turned off",
                    "Require Gps Timed out. Please try again." -> {
                        Observable.just(LocationHelper.dummyLocation)
                    }
                    else -> {
                        throw it
                    }
                }
            })
            .concatMap { location ->
                authRepository.deactivateAccount(
                    userId = userId,
                    latitude = location.latitude,
                    longitude = location.longitude
                )
            }
            .concatMap {
                // Runs only after deactivateAccount emits. The session is overwritten with an
                // empty token and userId at Level.NoLogin, the current preview flag is kept, and
                // the purchase flags are reset.
                SessionStore.saveUserSession(
                    token = "",
                    userId = "",
                    level = Level.NoLogin.value,
                    userName = "",
                    previewMenuOptionImage = SessionStore.isPreviewMenuOptionImage()
                )
                SessionStore.resetPurchaseFlags()
                // andThen waits for clearCache to complete and then re-emits the deactivation
                // response, so deleteAccount = Success is set only after the cache is cleared.
                authRepository.clearCache(
                    isOpenGps = isOpenGps
                ).ioToMainThread().andThen(Observable.just(it))
            }
            .doOnSubscribe {
                setState { copy(deleteAccount = Loading()) }
            }
            .doFinally {
                setState { copy(deleteAccount = Uninitialized) }
            }
            .subscribe(
                {
                    setState { copy(deleteAccount = Success(true)) }
                    clearScopeRx()
                },
                { setState { copy(deleteAccount = Fail(it)) } }
            ).bindView(this)
    }

    /**
     * Either outcome sets cleanLocation, which the splash screen waits on; a failure also clears
     * forceUpdate.
     */
    fun initLocationCache(isOpenGps: Boolean) {
        // No Loading state is published. cleanLocation goes straight to OneTime(true) or
        // OneTime(false).
        authRepository.splashInitLocation(
            isOpenGps = isOpenGps
        )
            .ioToMainThread()
            .subscribe(
                { setState { copy(cleanLocation = GlobalState.OneTime(true)) } },
                { setState { copy(cleanLocation = GlobalState.OneTime(false), forceUpdate = Uninitialized) } }
            ).bindView(this)
    }

    /**
     * Same flow as signOut, reported on notAMemberLogOut. The session is cleared once logout
     * responds, and the cache is cleared before notAMemberLogOut = Success. The local preview flag
     * is kept across sign-out.
     */
    fun notAMemberSignOut(isOpenGps: Boolean) {
        // Inside withState, this is the current state, and it is handed to both
        // ClearTemporaryOrderOnSignOut and ClearSessionOnSignOut.
        withState {
            authRepository.logout()
                .flatMap(ClearTemporaryOrderOnSignOut(this))
                .ioToMainThread()
                .doOnSubscribe {
                    // doOnSubscribe and doFinally sit before ClearSessionOnSignOut.
                    // notAMemberLogOut can therefore return to Uninitialized once the logout call
                    // completes, before the session step has finished.
                    setState { copy(notAMemberLogOut = Loading()) }
                }
                .doFinally {
                    setState { copy(notAMemberLogOut = Uninitialized) }
                }
                .flatMap(ClearSessionOnSignOut(this, isOpenGps))
                .subscribe(
                    { setState { copy(notAMemberLogOut = Success(true)) } },
                    { setState { copy(notAMemberLogOut = Fail(it)) } }
                ).bindView(this)
        }
    }

    /**
     * Sends phone, email and password for recovery and publishes the returned code on recovery.
     * Any previous passcodeHash is cleared at the start, and a missing data ends in recovery =
     * Fail.
     */
    fun recoveryAccount(
        phone: String,
        email: String,
        password: String
    ) {
        authRepository.recoverAccount(
            phone,
            email,
            password
        )
            .ioToMainThread()
            .doOnSubscribe {
                setState { copy(recovery = Loading(), passcodeHash = Uninitialized) }
            }
            .doFinally {
                setState { copy(recovery = Uninitialized) }
            }
            .subscribe(
                {
                    setState { copy(recovery = Success(it.data!!.code)) }
                },
                { setState { copy(recovery = Fail(it)) } }
            ).bindView(this)
    }

    /**
     * The phone update request is sent only after registerSMSReceiver emits. The attempt value
     * from the response becomes updatePhone's Success, and a failed registration ends in
     * updatePhone = Fail.
     */
    fun recoveryUpdatePhone(
        smsRetrieverClient: SmsRetrieverClient,
        recoveryCode: String,
        phone: String
    ) {
        authRepository.registerSMSReceiver(smsRetrieverClient)
            .flatMap {
                authRepository.updatePhoneRecoverAccount(recoveryCode = recoveryCode, phone = phone)
            }
            .ioToMainThread()
            .doOnSubscribe {
                setState { copy(updatePhone = Loading()) }
            }
            .doFinally {
                setState { copy(updatePhone = Uninitialized) }
            }
            .subscribe(
                {
                    setState { copy(updatePhone = Success(it.data!!.attempt)) }
                },
                {
                    setState { copy(updatePhone = Fail(it)) }
                }
            )
            .bindView(this)
    }

    /**
     * Saves the profile with the session's preview flag, then stores an Authentication record that
     * expires one day later: a record written at noon expires at noon the next day. data.token
     * must be non-null, otherwise the !! throws inside the authenticateByPhone reducer. The lambda
     * passed to processAsync calls updateFcmToken, and handler() maps progress onto auth.
     */
    private fun authResponseHandler (
        inState: AuthenticationState,
        data: Profile,
        version: String,
    ): AuthenticationState {
        SessionStore.saveProfile(profile = data.copy(previewMenuOptionImage = SessionStore.isPreviewMenuOptionImage()))
        processAsync(
            authRepository.updateAuthentication(
                auth = Authentication(
                    userId = data.id,
                    apiToken = data.token!!,
                    expired = LocalDateTime.now().plusDays(1L)
                )
            ), handler()
        ) {
            updateFcmToken(
                data = data,
                version = version
            )
        }

        return inState.copy(authenticationInfo = Loading())
    }

    fun resendResetPasswordEmail() {
        // Shares passcodeEmail with sendResetPasswordEmail, so whichever call runs last sets the
        // field. A previous passcodeHash is cleared at the start.
        authRepository.resendResetPasswordEmail()
            .ioToMainThread()
            .doOnSubscribe {
                setState { copy(passcodeEmail = Loading(), passcodeHash = Uninitialized) }
            }
            .doFinally {
                setState { copy(passcodeEmail = Uninitialized) }
            }
            .subscribe(
                {
                    // Success holds the attempt count. A missing data or attempt throws here and
                    // is reported as passcodeEmail = Fail.
                    setState { copy(passcodeEmail = Success(it.data!!.attempt!!)) }
                },
                { setState { copy(passcodeEmail = Fail(it)) } }
            ).bindView(this)
    }

    /**
     * The reset request starts only after registerSMSReceiver emits. A failure in registration
     * ends in resendPhone = Fail.
     */
    fun resendVerifyPhone(smsRetrieverClient: SmsRetrieverClient, recoveryCode: String) {
        authRepository.registerSMSReceiver(smsRetrieverClient)
            .flatMap {
                authRepository.resetPhoneRecoverAccount(recoveryCode = recoveryCode)
            }
            .ioToMainThread()
            .doOnSubscribe {
                setState { copy(resendPhone = Loading()) }
            }
            .doFinally {
                setState { copy(resendPhone = Uninitialized) }
            }
            .subscribe(
                {
                    setState { copy(resendPhone = Success(it.data!!.attempt)) }
                },
                {
                    setState { copy(resendPhone = Fail(it)) }
                }
            ).bindView(this)
    }

    /**
     * Clears the activation result together with authenticationInfo.
     */
    fun resetActiveAccount() {
        setState { copy(verifyActiveAccount = Uninitialized, authenticationInfo = Uninitialized) }
    }

    fun resetCheckAccount() {
        setState { copy(checkAccount = Uninitialized) }
    }

    fun resetCheckPhoneNumber() {
        setState { copy(checkPhoneNumber = Uninitialized) }
    }

    fun resetCheckVersion() {
        setState { copy(forceUpdate = Uninitialized, authenticationInfo = Uninitialized) }
    }

    fun resetDeleteAccount() {
        setState { copy(deleteAccount = Uninitialized) }
    }

    /**
     * logOut is also reset by a successful server call in updateFcmToken.
     */
    fun resetLogout() {
        setState { copy(logOut = Uninitialized) }
    }

    /**
     * Only setPasswordResetAndLogin and the code-based verifyLogin set multipleLogin to Success;
     * this clears their result.
     */
    fun resetMultipleLogin() {
        setState { copy(multipleLogin = Uninitialized) }
    }

    fun resetPasscodeEmail() {
        setState { copy(passcodeEmail = Uninitialized) }
    }

    fun resetRecovery() {
        setState { copy(recovery = Uninitialized) }
    }

    fun resetResendPhone() {
        setState { copy(resendPhone = Uninitialized) }
    }

    fun resetResetPasscode() {
        setState { copy(resetPasscode = Uninitialized) }
    }

    fun resetUpdatePhone() {
        setState { copy(updatePhone = Uninitialized) }
    }

    fun resetVerifyActiveAccount() {
        setState { copy(verifyProfile = Uninitialized) }
    }

    fun resetVerifyProfile() {
        setState { copy(verifyProfile = Uninitialized) }
    }

    /**
     * The first request for the reset email. It uses the same fields and rules as
     * resendResetPasswordEmail.
     */
    fun sendResetPasswordEmail() {
        authRepository.sendResetPasswordEmail()
            .ioToMainThread()
            .doOnSubscribe {
                setState { copy(passcodeEmail = Loading(), passcodeHash = Uninitialized) }
            }
            .doFinally {
                setState { copy(passcodeEmail = Uninitialized) }
            }
            .subscribe(
                {
                    setState { copy(passcodeEmail = Success(it.data!!.attempt!!)) }
                },
                { setState { copy(passcodeEmail = Fail(it)) } }
            ).bindView(this)
    }

    /**
     * Unlike setPasswordResetAndLogin, this writes no session and sends no FCM update. It only
     * saves the returned customer together with the repository timestamp. A missing customer ends
     * in resetPasscode = Fail.
     */
    fun setPasswordReset(
        password: String,
        confirm: String,
        code: String
    ) {
        authRepository.setPasswordReset(
            password = password, confirm = confirm,
            code = code
        )
            .ioToMainThread()
            .doOnSubscribe {
                setState { copy(resetPasscode = Loading(), passcodeHash = Uninitialized) }
            }
            .doFinally {
                setState { copy(resetPasscode = Uninitialized) }
            }
            .concatMap {
                // A missing data or customer throws inside concatMap and ends in resetPasscode =
                // Fail. No profile is saved in that case.
                val profile = it.data!!.customer!!.copy(previewMenuOptionImage = SessionStore.isPreviewMenuOptionImage())
                Observable.just(
                    VerifyProfile(
                        profile, authRepository.timestamp
                    ))
            }
            .subscribe(
                { verify ->
                    SessionStore.saveProfile(profile = verify.profile)
                    setState { copy(resetPasscode = Success(verify)) }
                },
                { setState { copy(resetPasscode = Fail(it)) } }
            ).bindView(this)
    }

    /**
     * Public entry point. It fetches the FCM token and calls the private overload with it, or with
     * an empty string when the fetch fails, so the reset always goes ahead.
     */
    fun setPasswordResetAndLogin(
        password: String,
        confirm: String,
        code: String,
        version: String
    ) {
        getFcmToken(
            { setPasswordResetAndLogin(password, confirm, code, "", version) },
            { setPasswordResetAndLogin(password, confirm, code, it, version) }
        )
    }

    /**
     * Identical chain to notAMemberSignOut apart from reporting on logOut. Here too, logOut can
     * return to Uninitialized before ClearSessionOnSignOut finishes.
     */
    fun signOut(isOpenGps: Boolean) {
        withState {
            authRepository.logout()
                .flatMap(ClearTemporaryOrderOnSignOut(this))
                .ioToMainThread()
                .doOnSubscribe {
                    setState { copy(logOut = Loading()) }
                }
                .doFinally {
                    setState { copy(logOut = Uninitialized) }
                }
                .flatMap(ClearSessionOnSignOut(this, isOpenGps))
                .subscribe(
                    { setState { copy(logOut = Success(true)) } },
                    { setState { copy(logOut = Fail(it)) } }
                ).bindView(this)
        }
    }

    /**
     * A failed token fetch still publishes verifyProfile = Success, so a missing FCM token never
     * blocks login. A failed server update clears multipleLogin and authenticationInfo but never
     * sets verifyProfile.
     */
    fun updateFcmToken(data: Profile, version: String) {
        getFcmToken(
            {
                it.printStackTrace()
                setState {
                    copy(
                        verifyProfile = Success(VerifyProfile(data, authRepository.timestamp)),
                        multipleLogin = Uninitialized,
                        authenticationInfo = Uninitialized
                    )
                }
            },
            { fcmToken ->
                Log.d(AuthenticationViewModel::class.simpleName, "FCM TOKEN: $fcmToken")
                authRepository.updateFcmToken(
                    fcmToken = fcmToken,
                    version = version
                ).subscribe(
                    {
                        // On success this also resets logOut, so an earlier sign-out result does
                        // not linger after a new login.
                        setState {
                            copy(
                                logOut = Uninitialized,
                                verifyProfile = Success(VerifyProfile(data, authRepository.timestamp)),
                                multipleLogin = Uninitialized,
                                authenticationInfo = Uninitialized
                            )
                        }
                    },
                    {
                        setState {
                            copy(
                                multipleLogin = Uninitialized,
                                authenticationInfo = Uninitialized
                            )
                        }
                    }
                )
            }
        )
    }

    /**
     * Stores the token in SessionStore before the FCM fetch, so it is already saved when the
     * private chain starts. A failed fetch passes an empty FCM token.
     */
    fun verifyActiveAccount(
        token: String,
        code: String,
        version: String
    ) {
        SessionStore.setUserToken(token)
        getFcmToken(
            { verifyActiveAccount(token, code, "", version) },
            { verifyActiveAccount(token, code, it, version) }
        )
    }

    /**
     * Overload without a code. After storing the token it goes straight to innerVerifyLogin, which
     * has no password step.
     */
    fun verifyLogin(
        token: String,
        version: String
    ) {
        SessionStore.setUserToken(token)
        getFcmToken(
            { innerVerifyLogin(fcmToken = "", version = version) },
            { innerVerifyLogin(fcmToken = it, version = version) }
        )
    }

    /**
     * Overload with a code. The private verifyLogin first turns the code into a passwordHash and
     * then logs in with it.
     */
    fun verifyLogin(
        token: String,
        code: String,
        version: String
    ) {
        SessionStore.setUserToken(token)
        getFcmToken(
            { verifyLogin(token, code, "", version) },
            { verifyLogin(token, code, it, version) }
        )
    }

    /**
     * Wraps the passwordHash with the repository timestamp. verifyProfile is cleared when the
     * request starts, and a missing data ends in passcodeHash = Fail.
     */
    fun verifyPassword(code: String) {
        authRepository.verifyPassword(code = code)
            .ioToMainThread()
            .doOnSubscribe {
                setState { copy(passcodeHash = Loading(), verifyProfile = Uninitialized) }
            }
            .doFinally {
                setState { copy(passcodeHash = Uninitialized) }
            }
            .concatMap {
                val verify = it.data!!.passwordHash
                Observable.just(PasscodeHash(verify, authRepository.timestamp))
            }
            .subscribe(
                {
                    setState { copy(passcodeHash = Success(it)) }
                },
                { setState { copy(passcodeHash = Fail(it)) } }
            ).bindView(this)
    }

    /**
     * Confirms a recovery phone with the PIN and uses the FCM token as deviceToken. The returned
     * token is stored, the preview and FCM updates run, and verifyLogin() then fetches the
     * customer that is published on verifyProfile.
     */
    fun verifyPhone(
        recoveryCode: String,
        pinCode: String,
        version: String
    ) {
        // Only a success listener is attached. If the token fetch fails, no request is sent and
        // verifyProfile stays unchanged.
        FirebaseMessaging.getInstance().token.addOnSuccessListener {
            val deviceId = it!!
            authRepository.verifyPhoneRecoverAccount(
                recoveryCode = recoveryCode,
                deviceToken = deviceId,
                pinCode = pinCode
            )
                .flatMap { response ->
                    val verify = response.data?.token!!
                    // The new token is stored before the FCM update and the final verifyLogin()
                    // are subscribed. A response without data or token fails with verifyProfile =
                    // Fail.
                    SessionStore.setUserToken(verify)
                    Observable.just(response)
                }
                .ioToMainThread()
                .flatMap { response ->
                    Observable.zip(
                        getPreviewObservable(),
                        authRepository.updateFcmToken(
                            fcmToken = deviceId,
                            version = version
                        ),
                        Observable.just(response),
                        Function3 { _, _, verified -> verified }
                    )
                }
                .doOnSubscribe {
                    // verifyProfile doubles as this flow's progress field: Loading at the start,
                    // Success or Fail at the end, and Uninitialized from doFinally.
                    setState { copy(verifyProfile = Loading()) }
                }
                .doFinally {
                    setState { copy(verifyProfile = Uninitialized) }
                }
                .concatMap {
                    // concatMap waits for the zip to emit, so the login call is made only after
                    // both updates have succeeded.
                    authRepository.verifyLogin()
                }
                .subscribe(
                    { login ->
                        val profile = login.data!!.customer!!.copy()

                        // Unlike the other login paths, the customer is saved as returned, without
                        // replacing previewMenuOptionImage from SessionStore.
                        SessionStore.saveProfile(profile = profile)

                        setState { copy(verifyProfile = Success(VerifyProfile(profile, authRepository.timestamp))) }
                    },
                    { error ->
                        setState { copy(verifyProfile = Fail(error)) }
                    }
                ).bindView(this)
        }
    }

}
