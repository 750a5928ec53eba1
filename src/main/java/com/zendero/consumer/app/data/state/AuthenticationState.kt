/*
 * Holds the immutable MvRx state for login, logout, passcode, phone, account-deletion,
 * reactivation and force-update flows. Each request result is an Async field that starts as
 * Uninitialized, and most of them have a separate Boolean loading flag beside them. Events meant
 * to be handled once are wrapped in GlobalState.OneTime.
 */
package com.zendero.consumer.app.data.state

import app.util.SessionStore
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.model.AppUpdateObject
import com.zendero.consumer.app.data.model.Attempt
import com.zendero.consumer.app.data.model.Authentication
import com.zendero.consumer.app.data.model.DeleteAccountResponse
import com.zendero.consumer.app.data.model.Level
import com.zendero.consumer.app.data.model.Profile
import org.threeten.bp.LocalDateTime
import java.util.UUID

/**
 * Defaults are evaluated at each construction. level reads SessionStore.instance.userLevel at that
 * moment, and stateId gets a fresh random UUID. The copy() method keeps the existing stateId
 * unless one is passed, so a state and its copies share an id. Because equality covers every
 * field, two separately constructed default states never compare equal.
 */
data class AuthenticationState(
    val auth: Async<Pair<AuthResult, Profile>> = Uninitialized,
    val authenticationToken: String? = null,
    val authLoading: Boolean = false,
    val stateId: UUID = UUID.randomUUID(),
    val facebookToken : Pair<String, LocalDateTime?>? = null,
    val userId : String? = null,
    val level : Level = SessionStore.instance.userLevel,
    val tryLogin : Boolean = false,
    val authenticationInfo : Async<List<Authentication>> = Uninitialized,
    val logOut : Async<Boolean> = Uninitialized,
    val logOutLoading: Boolean = false,
    val notAMemberLogOut : Async<Boolean> = Uninitialized,
    val multipleLogin : Async<Profile> = Uninitialized,
    val multipleLoading: Boolean = false,
    val passcodeEmail : Async<Attempt> = Uninitialized,
    val passcodeEmailLoading: Boolean = false,
    val resetPasscode : Async<VerifyProfile> = Uninitialized,
    val resetPasscodeLoading: Boolean = false,
    val passcodeHash : Async<PasscodeHash> = Uninitialized,
    val passcodeHashLoading : Boolean = false,
    val recovery : Async<String> = Uninitialized,
    val recoveryLoading: Boolean = false,
    val updatePhone : Async<Attempt> = Uninitialized,
    val updatePhoneLoading: Boolean = false,
    val resendPhone : Async<Attempt> = Uninitialized,
    val resendPhoneLoading : Boolean = false,
    val verifyProfile : Async<VerifyProfile> = Uninitialized,
    val cleanLocation: GlobalState.OneTime<Boolean>? = null,
    val checkAccount : Async<DeleteAccountResponse.Data> = Uninitialized,
    val deleteAccount : Async<Boolean> = Uninitialized,
    val deleteAccountLoading : Boolean = false,
    val showDeleteAccountWarning : GlobalState.OneTime<DeleteAccountResponse.Data>? = null,
    val verifyActiveAccount : Async<Profile> = Uninitialized,
    val verifyActiveAccountLoading: Boolean = false,
    val activeAccount : Async<Profile> = Uninitialized,
    val activeAccountLoading: Boolean = false,
    val forceUpdate : Async<AppUpdateObject> = Uninitialized,
    val forceUpdating : Boolean = false,
    val checkPhoneNumber : Async<Boolean> = Uninitialized,
    val isCheckPhoneNumberLoading : Boolean = false
): MvRxState {

    // Paired with the Profile in auth, this tells the caller whether the account still needs
    // registration or has finished logging in.
    enum class AuthResult{
        /**
         * The user still has to register.
         */
        REGISTRATION_REQUIRED,
        /**
         * Login finished.
         */
        LOGIN_SUCCESSFUL
    }
}
