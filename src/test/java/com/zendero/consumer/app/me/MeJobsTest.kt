/*
 * These Robolectric tests cover the Me tab's jobs and the restaurant-page jobs end to end, against
 * a stub backend on port 8089. Every test first creates its customer through the API with signIn,
 * which stores the account and writes the session to SessionStore. Only then does it launch the
 * app through AppDriver. Results are checked both on screen and on the backend through profile().
 * The checks also use the codes the stub server issued, and the intents the app sent outside
 * itself. Each test gets a fresh server and stops Koin afterwards, so no state carries over
 * between tests.
 */
package com.zendero.consumer.app.me

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.SessionStore
import com.google.gson.JsonObject
import com.hbb20.CountryCodePicker
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.mvrx.withState
import com.zendero.consumer.app.R
import com.zendero.consumer.app.ui.fragments.me.CompleteProfileFragment
import com.zendero.consumer.app.ui.viewholder.NotificationContentModel
import com.zendero.consumer.app.start.call
import com.zendero.consumer.app.start.pickOneRafflesPlace
import com.zendero.consumer.app.start.signUp
import com.zendero.consumer.app.start.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.net.HttpURLConnection
import java.net.URL

/** The Me tab's jobs (J18 profile, email, sign-out, deletion; J22 inbox; J23 feedback; J24 settings) from MainActivity's last tab, and J20 restaurant report and J26 support contact from a go-to restaurant's page on its first tab, by a signed-in customer. */
@RunWith(RobolectricTestRunner::class)
class MeJobsTest {
    private lateinit var server: BackendServer
    private val driver = AppDriver()
    private val phone = "+65 91234567"
    /**
     * Reassigned by every signIn. profile() and the tests always use the customer signed in last.
     */
    private lateinit var account: JsonObject

    @Before fun startBackend() { server = BackendServer.start(8089) }
    @After fun stop() { server.stop(); stopKoin() }

    /**
     * setText fires the field's text watchers, so the form reacts as if the user had typed the
     * text.
     */
    private fun enter(id: Int, text: String) = (driver.view(id) as EditText).setText(text)

    /** A customer signed up through the API (with a completed profile and verified email unless [complete] is false), signed in on this device. */
    private fun signIn(phone: String = this.phone, complete: Boolean = true) {
        account = signUp(server, phone)
        val customer = "customers/${account.get("id").asString}"
        val token = account.get("token").asString
        if (complete) {
            call("POST", "$customer/complete?token=$token",
                "full_name=Ann&email=ann%40example.com&email_confirmation=ann%40example.com&password=123456&password_confirmation=123456")
            // Verifies the e-mail with the code the stub server last issued for that address.
            call("POST", "$customer/verify-email?token=$token", "pin_code=" + server.lastCode("ann@example.com"))
        }
        // The level saved in the session is read back from the backend. This must come after the
        // account is stored, because profile() reads it.
        SessionStore.saveUserSession(token, account.get("id").asString, profile().get("level").asInt, "Ann", false)
    }

    /** Signed in (unless done already), on the Me tab. */
    private fun openMeTab(signedIn: Boolean = false) {
        // Callers that already called signIn pass true, so the second account they set up is kept.
        if (!signedIn) signIn()
        // the location picked earlier (J6): a customer below level 1 starts on Discover, which lists restaurants near it
        pickOneRafflesPlace()
        driver.launch().run(30) { d -> d.fragments().any { it.javaClass.simpleName == "NavigationFragment" } && d.fragments().size > 2 }
        driver.tap(R.id.navigation_profile)
        driver.run(30) { it.texts().contains("Settings") }
    }

    /**
     * Fetches the current account's customer record afresh on every call, so polling it sees
     * backend changes.
     */
    private fun profile() = call("GET", "customers/${account.get("id").asString}?token=${account.get("token").asString}").getAsJsonObject("data")

    private fun openProfileDetails() {
        driver.tap("Profile")
        // Waiting for the name "Ann" ensures the screen has loaded the profile before a test edits
        // it.
        driver.run(30) { driver.shown("UpdateProfileFragment") && (driver.view(R.id.editName) as EditText).text.toString() == "Ann" }
    }

    @Test
    fun j18_theProfileIsCompletedAndAnEmailInUseIsRefusedOnItsField() {
        signIn("+65 98765432") // another customer holds ann@example.com
        // Overwrites the account and the session with a second, incomplete customer, whose
        // completion then collides on the e-mail.
        signIn(complete = false)
        openMeTab(signedIn = true)
        driver.tap("Profile")
        driver.run(30) { driver.shown("CompleteProfileFragment") }
        enter(R.id.editName, "Ben")
        enter(R.id.editEmail, "ann@example.com")
        enter(R.id.editVerify6digit, "123456")
        enter(R.id.edit6digit, "123456")
        driver.run(5) { driver.view(R.id.tvComplete).isEnabled }
        driver.tap(R.id.tvComplete)
        driver.run(30) { (driver.view(R.id.editEmail) as EditText).error != null }
        assertEquals("The email has already been taken.", (driver.view(R.id.editEmail) as EditText).error?.toString())
        // The refused submission leaves the profile incomplete on the backend.
        assertFalse(profile().get("complete_profile").asBoolean)

        enter(R.id.editEmail, "")
        enter(R.id.editEmail, "ben@example.com")
        // Reads the fragment's Mavericks view model, so the test waits until the form state itself
        // holds the new address before submitting.
        val form = (driver.fragments().first { it is CompleteProfileFragment } as CompleteProfileFragment).completeProfileViewModel
        driver.run(5) { withState(form) { it.combineData?.emailData?.email } == "ben@example.com" } // the form holds the new address
        driver.run(5) { driver.view(R.id.tvComplete).isEnabled }
        assertTrue(driver.describe(), driver.view(R.id.tvComplete).isEnabled)
        driver.tap(R.id.tvComplete)
        // Finishing the activity is the sign that completion succeeded.
        driver.run(30) { it.current.isFinishing }
        assertTrue(driver.describe(), driver.current.isFinishing)
        assertEquals(listOf("Ben", true), profile().let { p -> listOf(p.get("full_name").asString, p.get("complete_profile").asBoolean) })
        // Completing with a new address makes the server issue a verification code to it.
        assertTrue(server.lastCode("ben@example.com") != null)
    }

    @Test
    fun j18_editedNameIsSavedToTheBackend() {
        openMeTab()
        openProfileDetails()
        enter(R.id.editName, "Ann Lee")
        driver.tap(R.id.tvSave)
        // The save is asynchronous, so the test polls the backend until the name arrives.
        driver.run(30) { profile().get("full_name").asString == "Ann Lee" }
        assertEquals("Ann Lee", profile().get("full_name").asString)
    }

    @Test
    fun j18_emailChangeIsConfirmedWithThePasscodeAndTheCodeSentToTheNewAddress() {
        openMeTab()
        openProfileDetails()
        driver.tap(R.id.tvEmail)
        driver.run(10) { driver.shown("PasscodeDialogFragment") }
        enter(R.id.editPasscode, "123456")
        driver.run(30) { driver.shown("EmailVerifyFragment") }
        enter(R.id.editStep1, "ann.lee@example.com")
        driver.tap(R.id.viewStep1Next)
        // Waits for both the issued code and the visible OTP field before entering the code.
        driver.run(30) { server.lastCode("ann.lee@example.com") != null && driver.view(R.id.otp).isShown }
        enter(R.id.otp, server.lastCode("ann.lee@example.com"))
        driver.tap(R.id.tvUpdateEmail)
        driver.run(30) { !driver.shown("EmailVerifyFragment") }
        assertEquals("ann.lee@example.com", profile().get("email").asString)
        assertTrue(profile().get("email_verified").asBoolean)
    }

    @Test
    fun j18_signingOutReturnsToTheTutorialSignedOut() {
        openMeTab()
        driver.tap("Logout")
        driver.run(10) { it.dialog() != null }
        // The confirming button of the sign-out dialog.
        driver.tap(R.id.viewRight)
        driver.run(30) { it.current.javaClass.simpleName == "TutorialActivity" }
        assertEquals("TutorialActivity", driver.current.javaClass.simpleName)
        // After signing out, the session token is the empty string.
        assertEquals("", SessionStore.userToken)
    }

    @Test
    fun j18_deletingTheAccountDeactivatesItAndSignsOut() {
        openMeTab()
        openProfileDetails()
        driver.tap(R.id.tvDelete)
        driver.run(30) { it.dialog() != null }
        driver.tap(R.id.viewRight)
        driver.run(30) { it.current.javaClass.simpleName == "TutorialActivity" }
        assertEquals("TutorialActivity", driver.current.javaClass.simpleName)
        assertEquals("", SessionStore.userToken)
        // A raw connection bypasses the call helper, so the HTTP status can be read directly.
        val answer = URL("http://127.0.0.1:8089/api/customers/${account.get("id").asString}?token=${account.get("token").asString}")
            .openConnection() as HttpURLConnection
        // The deactivated account's token is refused with 401.
        assertEquals(401, answer.responseCode)
    }

    @Test
    fun j22_inboxReadAllMarksTheNotificationsRead() {
        openMeTab()
        // The stub gives a new customer exactly one unread notification.
        assertEquals(1, profile().get("unread_notifications").asInt)
        driver.tap("Clipboard")
        driver.run(30) { driver.shown("ClipboardFragment") && driver.view(R.id.rvClipboard).let { it is RecyclerView && it.childCount > 0 } }
        assertFalse("read actions show only in select mode", driver.view(R.id.tvStatus).isShown)
        // Select mode turns the status action into "Read all".
        driver.tap(R.id.viewSelect)
        driver.run(5) { (driver.view(R.id.tvStatus) as TextView).text == "Read all" }
        driver.tap(R.id.tvStatus)
        driver.run(30) { profile().get("unread_notifications").asInt == 0 }
        assertEquals(0, profile().get("unread_notifications").asInt)
        // The rows are redrawn read.
        val rows = (driver.view(R.id.rvClipboard) as RecyclerView).adapter as EpoxyControllerAdapter
        fun notifications() = rows.copyOfModels.filterIsInstance<NotificationContentModel>().map { it.notification }
        driver.run(10) { notifications().isNotEmpty() && notifications().all { it.read } }
        assertTrue(notifications().isNotEmpty() && notifications().all { it.read })
    }

    /** The switches only mirror the system's state: a tap opens this app's notification or details settings. */
    @Test
    fun j24_settingsSwitchesOpenTheSystemSettingsOfThisApp() {
        openMeTab()
        driver.tap("Settings")
        driver.run(30) { driver.shown("SettingFragment") }
        listOf(R.id.switchButton, R.id.switchLocationButton).forEach { id ->
            driver.tap(id)
            driver.run(5) { false }
        }
        // Exactly one notification-settings intent must have been sent, and it must carry this
        // app's package.
        val notifications = driver.outsideIntents.single { it.action == Settings.ACTION_APP_NOTIFICATION_SETTINGS }
        assertEquals(driver.app.packageName, notifications.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        // The location switch opens this app's details page, addressed as a package URI.
        assertTrue(driver.outsideIntents.any { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS && it.data.toString() == "package:" + driver.app.packageName })
    }

    @Test
    fun j23_appFeedbackIsSent() {
        openMeTab()
        driver.tap("Send us feedback")
        driver.run(30) { driver.shown("SendFeedbackFragment") }
        enter(R.id.editComment, "More noodles please")
        driver.run(5) { driver.view(R.id.tvFeedback).isEnabled }
        driver.tap(R.id.tvFeedback)
        driver.run(30) { it.texts().contains("Feedback sent") }
        assertTrue(driver.texts().contains("Feedback sent"))
    }

    /** Signed in with a go-to dish of restaurant 1: MainActivity opens on the Go-to tab, showing that restaurant's page; its menu sheet opened. */
    private fun openGoToPageMenu() {
        signIn()
        // Saving menu item 101 as a favorite makes MainActivity open on the Go-to tab with that
        // restaurant's page.
        call("POST", "v3/customers/favorites?id=101&type=menu&token=${account.get("token").asString}")
        driver.launch().run(30) { driver.shown("RestaurantDetailFragment2") }
        val page = driver.fragments().firstOrNull { it.javaClass.simpleName == "RestaurantDetailFragment2" } ?: error(driver.describe())
        val goTo = driver.fragments().first { it.javaClass.simpleName == "GoToFragment" }.requireView()
        driver.run(10) { !goTo.findViewById<View>(R.id.viewLoading).isShown } // the tab's loading cover has gone
        // Opens the page's menu sheet.
        driver.tap(page.requireView().findViewById<View>(R.id.viewMenu))
        driver.run(10) { driver.shown("RestaurantSaveFragment") }
    }

    @Test
    fun j20_aRestaurantReportIsSentFromItsPage() {
        openGoToPageMenu()
        driver.tap(R.id.tvReportAProblem)
        driver.run(30) { driver.shown("ReportFragment") && it.texts().contains("Staff") }
        // Sending stays disabled until a report category is chosen.
        assertFalse(driver.view(R.id.tvSendReport).isEnabled)
        driver.tap("Staff")
        driver.run(5) { driver.view(R.id.tvSendReport).isEnabled }
        driver.tap(R.id.tvSendReport)
        driver.run(30) { it.texts().contains("Report sent") }
        assertTrue(driver.describe(), driver.texts().contains("Report sent"))
    }

    /** J26: with no WhatsApp installed the page's WhatsApp row shows the fallback dialog, whose "Call us" dials. */
    @Test
    fun j26_withoutWhatsAppTheFallbackDialogDialsSupport() {
        val dial = Intent(Intent.ACTION_DIAL, Uri.parse("tel:+6500000000"))
        // Registers a dialer activity for this dial intent in Robolectric's package manager, so
        // dialing resolves while no WhatsApp app is installed.
        shadowOf(driver.app.packageManager).addResolveInfoForIntent(dial, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "dialer"; name = "dialer.Dial" } })
        openGoToPageMenu()
        driver.tap(R.id.tvWhatsApp)
        driver.run(10) { it.texts().contains("Call us") }
        assertTrue(driver.describe(), driver.texts().contains("WhatsApp is not there.\nWould you like to call us instead?"))
        driver.tap(R.id.viewRight)
        driver.run(5) { it.outsideIntents.isNotEmpty() }
        // Exactly one intent left the app, the dial to the same number.
        assertEquals(listOf(Intent.ACTION_DIAL to dial.data), driver.outsideIntents.map { it.action to it.data })
        // A second offer is the same dialog shown again: its buttons still answer.
        driver.tap(driver.fragments().first { it.javaClass.simpleName == "RestaurantDetailFragment2" }.requireView().findViewById<View>(R.id.viewMenu))
        driver.run(10) { driver.shown("RestaurantSaveFragment") }
        driver.tap(R.id.tvWhatsApp)
        driver.run(10) { it.dialog() != null && it.texts().contains("Call us") }
        driver.tap(R.id.viewRight)
        driver.run(5) { it.outsideIntents.size == 2 }
        // Each offer dials once, so there are two identical intents in order.
        assertEquals(listOf(Intent.ACTION_DIAL to dial.data, Intent.ACTION_DIAL to dial.data), driver.outsideIntents.map { it.action to it.data })
    }

    /** J22: in select mode, tapping an unread message chooses it, and "Mark as read" reads it. */
    @Test
    fun j22_aChosenMessageIsMarkedRead() {
        openMeTab()
        driver.tap("Clipboard")
        driver.run(30) { driver.shown("ClipboardFragment") && driver.view(R.id.rvClipboard).let { it is RecyclerView && it.childCount > 0 } }
        driver.tap(R.id.viewSelect)
        driver.run(5) { (driver.view(R.id.tvStatus) as TextView).text == "Read all" }
        val list = driver.view(R.id.rvClipboard) as RecyclerView
        // Finds the first attached row whose Epoxy model is an unread notification, or null when
        // every visible row is read.
        fun unread() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row ->
            (list.getChildViewHolder(row) as com.airbnb.epoxy.EpoxyViewHolder).model.let { it is NotificationContentModel && !it.notification.read } }
        // In select mode the rows are rebound with a checkbox, so the test waits for it before
        // tapping.
        driver.run(10) { unread()?.findViewById<View>(R.id.imgCb)?.isShown == true } // redrawn with its checkbox
        // Tapping the row background chooses the message.
        driver.tap(unread()!!.findViewById<View>(R.id.clBackground))
        // With a message chosen, the status action changes from "Read all" to "Mark as read".
        driver.run(5) { (driver.view(R.id.tvStatus) as TextView).text == "Mark as read" }
        assertEquals("Mark as read", (driver.view(R.id.tvStatus) as TextView).text.toString())
        driver.tap(R.id.tvStatus)
        driver.run(30) { profile().get("unread_notifications").asInt == 0 }
        assertEquals(0, profile().get("unread_notifications").asInt)
    }

    /** Details as given (birthday, gender, phone, e-mail state), the e-mail verified there, then the phone changed (another account's number refused first) and the profile saved, then the delete dialog. */
    @Test
    fun j18_profileDetailsShowTheAccountAndThePhoneChangesAfterTheEmailIsVerified() {
        signIn(complete = false)
        // Completes the profile with a birthdate and gender but leaves the e-mail unverified, so
        // the verify row is shown.
        call("POST", "customers/${account.get("id").asString}/complete?token=${account.get("token").asString}", "full_name=Ann&birthdate=1992-02-14&gender=Female" +
            "&email=ann%40example.com&email_confirmation=ann%40example.com&password=123456&password_confirmation=123456")
        openMeTab(signedIn = true)
        openProfileDetails()
        // The birthdate is shown day first, so 1992-02-14 appears as 14-02-1992.
        assertEquals("14-02-1992", (driver.view(R.id.editDateOfBirth) as EditText).text.toString())
        // The phone is shown without the space given at sign-up.
        assertEquals("+6591234567", (driver.view(R.id.tvPhoneNumber) as TextView).text.toString())
        assertEquals("Female", (driver.view(R.id.spGentle) as Spinner).selectedItem)

        driver.tap(R.id.tvVerifyEmail)
        driver.run(10) { driver.shown("PasscodeDialogFragment") }
        enter(R.id.editPasscode, "123456")
        driver.run(30) { driver.shown("VerifyEmailDialogFragment") && driver.view(R.id.otp).isShown }
        enter(R.id.otp, server.lastCode("ann@example.com"))
        driver.run(5) { driver.view(R.id.tvVerifyEmail).isEnabled }
        driver.tap(R.id.tvVerifyEmail)
        // Once verified, the verify row disappears from the profile.
        driver.run(30) { !driver.shown("VerifyEmailDialogFragment") && !driver.view(R.id.tvVerifyEmail).isShown }
        assertFalse(driver.describe(), driver.view(R.id.tvVerifyEmail).isShown)

        driver.tap(R.id.tvPhoneNumber)
        driver.run(10) { driver.shown("UpdatePhoneDialogFragment") }
        // Signs up a second customer with this number, so the phone change is refused.
        signUp(server, "+65 98887777")
        enter(R.id.phoneNumber, "98887777")
        driver.tap(R.id.viewStep1Next)
        val error = "This phone number belongs to another account."
        driver.run(30) { it.texts().contains(error) }
        enter(R.id.phoneNumber, "98765432")
        // Builds the number the way the stub records it: the picker's selected country code with
        // plus, then the digits.
        val newPhone = (driver.view(R.id.countryCodeContainer) as CountryCodePicker).selectedCountryCodeWithPlus + "98765432"
        driver.tap(R.id.viewStep1Next)
        driver.run(30) { server.lastCode(newPhone) != null && !it.texts().contains(error) }
        assertTrue(driver.describe(), driver.shown("UpdatePhoneDialogFragment") && !driver.texts().contains(error))
        // Entering the code alone completes the change, and the dialog closes without a tap.
        enter(R.id.otp, server.lastCode(newPhone))
        driver.run(30) { !driver.shown("UpdatePhoneDialogFragment") }
        assertEquals(newPhone, profile().get("phone").asString)
        assertEquals(newPhone, (driver.view(R.id.tvPhoneNumber) as TextView).text.toString())

        enter(R.id.editName, "Ann Lee")
        driver.tap(R.id.tvSave)
        driver.run(30) { profile().get("full_name").asString == "Ann Lee" }
        // Saving the name leaves the birthdate and gender as given.
        assertEquals(listOf("1992-02-14", "Female"), listOf(profile().get("birthdate").asString, profile().get("gender").asString))

        driver.tap(R.id.tvDelete)
        driver.run(30) { it.dialog() != null }
        assertTrue(driver.describe(), driver.texts().containsAll(listOf("Continue", "Maybe later")))
        // The dialog states a deletion date as two digits, two digits and four digits, and the
        // text may continue after it.
        assertTrue(driver.describe(), driver.texts().any { Regex("Your account will be deleted on \\d{2}-\\d{2}-\\d{4}\\.[\\s\\S]*").matches(it) })
    }

}
