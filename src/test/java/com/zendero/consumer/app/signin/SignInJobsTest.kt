/*
 * Drives the sign-in journeys J3, J4 and J5 end to end through AppDriver against a BackendServer
 * on port 8089. They cover phone entry, the notice for new customers, the SMS code, the passcode
 * dialog, a passcode reset by e-mail and moving an account to a new number. Helpers type into
 * views, tap them and wait with driver.run until a fragment, dialog or view state appears. Codes
 * are read from server.lastCode only after the screen that asks for them shows. Some tests first
 * create the account directly through the API with signUp and call, and most finish by fetching
 * the session user's profile to check its phone.
 */
package com.zendero.consumer.app.signin

import android.content.Intent
import android.view.View
import android.widget.EditText
import app.util.SessionStore
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.Status
import com.google.gson.JsonObject
import com.zendero.consumer.app.R
import com.zendero.consumer.app.start.call
import com.zendero.consumer.app.start.signUp
import com.zendero.consumer.app.start.AppDriver
import com.zendero.consumer.app.ui.activities.AuthenticationActivity
import org.junit.After
import org.koin.core.context.stopKoin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** J3, J4 and J5: sign-in opened from the tutorial, against the backend stand-in, with the codes it sent. */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {
    /**
     * A new server is started before each test and stopped after it; its port must match the base
     * URL that call uses.
     */
    private lateinit var server: BackendServer
    private val driver = AppDriver()
    private val digits = "91234567"
    /**
     * The server keys the codes it sends by this form (country prefix, a space, then the digits),
     * while the screen is given only the digits.
     */
    private val phone = "+65 $digits"

    @Before fun startBackend() { server = BackendServer.start(8089) }
    /**
     * stopKoin ends the global Koin context the app started, so the next test's app can start its
     * own.
     */
    @After fun stop() { server.stop(); stopKoin() }

    /**
     * Sets the text directly on the field instead of sending key events.
     */
    private fun enter(id: Int, text: String) = (driver.view(id) as EditText).setText(text)
    private fun click(id: Int) = driver.tap(id)

    /** The tutorial opens sign-in; the phone is typed and Next pressed. */
    private fun enterPhone(number: String = digits) {
        // Waits for TutorialActivity after launch, then starts AuthenticationActivity from it with
        // the TUTORIAL source, as opening sign-in from the tutorial would.
        driver.launch().run(30) { it.current.javaClass.simpleName == "TutorialActivity" }
        driver.current.startActivity(Intent(driver.current, AuthenticationActivity::class.java)
            .putExtra(AuthenticationActivity.getFromPageKey(), AuthenticationActivity.FROM.TUTORIAL))
        driver.run(30) { driver.shown("EnterYourPhoneFragment") }
        enter(R.id.phoneNumber, number)
        // Next is tapped only once it is enabled, because tap does not check whether a view is
        // enabled.
        driver.run(5) { driver.view(R.id.nextButton).isEnabled }
        click(R.id.nextButton)
    }

    /** The code is read once the OTP screen shows, so it is the one the app asked for. */
    private fun enterOtp(code: () -> String) {
        // Waiting for Continue to enable keeps the tap from landing on a disabled button.
        driver.run(30) { driver.shown("EnterOtpFragment") }
        enter(R.id.otp, code())
        driver.run(5) { driver.view(R.id.continueButton).isEnabled }
        click(R.id.continueButton)
    }

    private fun signedInAs(number: String) {
        // Sign-in counts as done when the current activity finishes. The profile is then fetched
        // with the session's id and token, and its phone must match the given number, written
        // without the space.
        driver.run(30) { it.current.isFinishing }
        assertTrue(driver.current.isFinishing)
        val profile = call("GET", "customers/${SessionStore.userId}?token=${SessionStore.userToken}").getAsJsonObject("data")
        assertEquals(number, profile.get("phone").asString)
    }

    @Test
    fun j3_newCustomerConfirmsTheSevenDayNoticeAndSignsInWithTheSmsCode() {
        enterPhone()
        // A new customer first gets a dialog, and its viewRight button confirms the notice before
        // any code screen appears.
        driver.run(30) { it.dialog() != null }
        assertTrue(driver.texts().contains("7 days = MealCredit SGD 5"))
        click(R.id.viewRight)
        driver.run(30) { driver.shown("EnterOtpFragment") }
        // Picks a code that is sure to be wrong: 000000, unless that is the code that was sent, in
        // which case 111111.
        enterOtp { "000000".takeIf { it != server.lastCode(phone) } ?: "111111" }
        // A wrong code shows tvError and leaves the activity open, so the second attempt is made
        // on the same screen.
        driver.run(30) { driver.view(R.id.tvError).visibility == View.VISIBLE }
        assertTrue(driver.texts().contains("The verification code is incorrect."))
        assertFalse(driver.current.isFinishing)
        enterOtp { server.lastCode(phone) }
        signedInAs("+6591234567")
    }

    @Test
    fun j3_knownCustomerGetsTheCodeAtOnceAndItsSmsFillsItIn() {
        // A registered customer gets no notice dialog, so the code screen follows Next directly.
        register()
        enterPhone()
        driver.run(30) { driver.shown("EnterOtpFragment") }
        // Broadcasts an SmsRetriever result with a success status and a message containing the
        // code, so the app fills in the field itself and the test only taps Continue.
        driver.app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtra(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS)
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your code is ${server.lastCode(phone)}"))
        driver.run(5) { driver.view(R.id.continueButton).isEnabled }
        click(R.id.continueButton)
        signedInAs("+6591234567")
    }

    @Test
    fun j4_customerWithAPasscodeConfirmsItOnANewDevice() {
        // complete sets passcode 123456 on the account, so this sign-in asks for it after the SMS
        // code.
        complete(register())
        enterPhone()
        enterOtp { server.lastCode(phone) }
        driver.run(30) { driver.shown("PasscodeDialogFragment") }
        // Nothing is tapped after typing; the test expects the six digits alone to finish sign-in.
        enter(R.id.editPasscode, "123456")
        signedInAs("+6591234567")
    }

    @Test
    fun j4_forgottenPasscodeIsResetWithTheCodeSentToTheEmail() {
        verifiedEmail(register())
        enterPhone()
        enterOtp { server.lastCode(phone) }
        driver.run(30) { driver.shown("PasscodeDialogFragment") }
        click(R.id.viewForgotPassword)
        // run(2) { false } never stops early, so it steps the app for a full two seconds before
        // the next entry.
        driver.run(2) { false }
        // The same new passcode is typed twice, with two seconds of stepping between the entries.
        enter(R.id.editPasscode, "654321")
        driver.run(2) { false }
        enter(R.id.editPasscode, "654321")
        // tvResend showing marks the step that waits for the code sent to the e-mail address, and
        // the server keys that code by the address.
        driver.run(30) { driver.view(R.id.tvResend).isShown }
        enter(R.id.editPasscode, server.lastCode("ann@example.com"))
        signedInAs("+6591234567")
        // Checks through the API that 654321 is now accepted for the signed-in token; call fails
        // the test on an error answer.
        call("POST", "customers/login/verify-password?token=${SessionStore.userToken}", "password=654321")
    }

    @Test
    fun j5_lostPhoneMovesTheAccountToTheNewNumber() {
        // The account gets its e-mail and passcode here, and the recovery form below is given the
        // same pair.
        verifiedEmail(register())
        driver.launch().run(30) { it.current.javaClass.simpleName == "TutorialActivity" }
        // Unlike enterPhone, no FROM extra is passed here.
        driver.current.startActivity(Intent(driver.current, AuthenticationActivity::class.java))
        driver.run(30) { driver.shown("EnterYourPhoneFragment") }
        click(R.id.viewRecoverAccount)
        driver.run(30) { driver.shown("RecoverAccountFragment") }
        enter(R.id.phoneNumber, "98765432")
        enter(R.id.editEmail, "ann@example.com")
        enter(R.id.edit6digit, "123456")
        driver.run(5) { driver.view(R.id.tvNext).isEnabled }
        click(R.id.tvNext)
        driver.run(30) { driver.shown("UpdatePhoneFragment") }
        // The code for the new number is keyed by that number in the same prefixed, spaced form.
        enter(R.id.otp, server.lastCode("+65 98765432"))
        driver.run(30) { driver.shown("UpdateResultFragment") }
        click(R.id.btnUpdateResultContinue)
        signedInAs("+6598765432")
    }

    /** A customer signed up through the API, as another device would: the profile with its token. */
    private fun register(): JsonObject {
        // signUp verifies the phone through the API with the code the server sent and returns the
        // answer's data, which includes the id and token.
        return signUp(server, phone)
    }

    /**
     * Uses the account's own id and token to set a name, an e-mail and passcode 123456. The @ in
     * the e-mail is sent URL-encoded as %40.
     */
    private fun complete(account: JsonObject) {
        call("POST", "customers/${account.get("id").asString}/complete?token=${account.get("token").asString}",
            "full_name=Ann&email=ann%40example.com&email_confirmation=ann%40example.com&password=123456&password_confirmation=123456")
    }

    /** The profile completed with passcode 123456 and its e-mail address confirmed. */
    private fun verifiedEmail(account: JsonObject) {
        complete(account)
        // Confirms the e-mail with the last code the server sent to that address.
        call("POST", "customers/${account.get("id").asString}/verify-email?token=${account.get("token").asString}",
            "pin_code=" + server.lastCode("ann@example.com"))
    }

    @Test
    fun j3_signingInFromTheMeTabShowsTheProfileOnTheMeAndOrdersTabs() {
        // Continue on the tutorial leads to the main screen. The wait needs a NavigationFragment
        // and more than two visible fragments, so that the tabs' own fragments are in place.
        driver.launch().run(30) { it.current.javaClass.simpleName == "TutorialActivity" }
        driver.tap(R.id.tvContinue)
        driver.run(30) { d -> d.fragments().any { it.javaClass.simpleName == "NavigationFragment" } && d.fragments().size > 2 }
        driver.tap(R.id.navigation_profile)
        driver.run(30) { driver.shown("ProfileFragment") && it.texts().contains("Log in or Sign up") }
        // Lets the profile tab settle for two seconds before its label is tapped by text.
        driver.run(2) { false }
        driver.tap("Log in or Sign up")
        driver.run(30) { driver.shown("EnterYourPhoneFragment") }
        enter(R.id.phoneNumber, digits)
        driver.run(5) { driver.view(R.id.nextButton).isEnabled }
        driver.tap(R.id.nextButton)
        driver.run(30) { it.dialog() != null }
        driver.tap(R.id.viewRight)
        driver.run(30) { driver.shown("EnterOtpFragment") }
        enter(R.id.otp, server.lastCode(phone))
        driver.run(5) { driver.view(R.id.continueButton).isEnabled }
        driver.tap(R.id.continueButton)
        // Finishing the authentication activity is not enough here: back() returns to the activity
        // beneath it with its result, before the tabs are checked.
        driver.run(30) { it.current.isFinishing }
        driver.back()
        // Level 0 appears only on the signed-in profile. The Me tab must show it and stop offering
        // Log in or Sign up.
        driver.run(30) { it.texts().contains("Level 0") && !it.texts().contains("Log in or Sign up") }
        // describe() serves as the failure message, listing the activity, fragments, dialog and
        // texts.
        assertTrue(driver.describe(), driver.texts().contains("Level 0") && !driver.texts().contains("Log in or Sign up"))
        driver.tap(R.id.navigation_orders)
        driver.run(30) { driver.shown("OrdersFragment") }
        // Three seconds of stepping let the Orders tab load before the check.
        driver.run(3) { false }
        assertFalse(driver.describe(), driver.texts().contains("Log in or Sign up"))
    }

}
