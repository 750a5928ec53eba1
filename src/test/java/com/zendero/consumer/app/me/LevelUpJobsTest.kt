/*
 * These Robolectric tests drive the real app against a stub backend on port 8089 to check e-mail
 * verification from the Me tab's profile. Each test first prepares state through the API: it signs
 * a customer up, completes the profile and, when asked, sets a level on the stub server. It then
 * saves that session on the device and walks the screens to the verify dialog, entering the code
 * the server issued. Afterwards it checks the backend through the customer and settings endpoints.
 * The backend is started before each test and stopped after it, and Koin is stopped too, so each
 * test starts with a fresh server and dependency container.
 */
package com.zendero.consumer.app.me

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.SessionStore
import com.zendero.consumer.app.R
import com.zendero.consumer.app.start.AppDriver
import com.zendero.consumer.app.start.call
import com.zendero.consumer.app.start.pickOneRafflesPlace
import com.zendero.consumer.app.start.signUp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** Verifying the e-mail from the Me tab's profile: the verify dialog records the level reached (its burst setting) and closes; at level 2 it first shows the level-2 celebration. */
@RunWith(RobolectricTestRunner::class)
class LevelUpJobsTest {
    private lateinit var server: BackendServer
    private val driver = AppDriver()
    private val phone = "+65 91234567"
    /**
     * Set only by openVerifyDialogWithTheCode, so a test has to call it before setting() or the
     * assertions read these values.
     */
    private lateinit var id: String
    private lateinit var token: String

    @Before fun startBackend() { server = BackendServer.start(8089) }
    @After fun stop() { server.stop(); stopKoin() }

    /**
     * The open dialog is searched before the activity, and the result is null when neither holds
     * the view.
     */
    private fun find(id: Int): View? = driver.dialog()?.findViewById(id) ?: driver.current.findViewById(id)
    /**
     * On failure the message names the resource entry and dumps the screen, which helps when a
     * wait times out silently.
     */
    private fun view(id: Int): View = find(id) ?: error("no view ${driver.current.resources.getResourceEntryName(id)} on screen:\n" + driver.describe())
    /**
     * Takes the first entry of the settings page whose setting name matches and throws if there is
     * none. A JSON null value comes back as Kotlin null, which lets the level-2 test assert that
     * nothing was recorded.
     */
    private fun setting(name: String) = call("GET", "customers/settings/page?token=$token").getAsJsonArray("data")
        .map { it.asJsonObject }.first { it.getAsJsonObject("setting").get("name").asString == name }.get("value")
        .let { if (it.isJsonNull) null else it.asString }

    /** A customer with a completed profile whose e-mail is not verified yet, at the verify dialog of the Me tab's profile, the code entered. */
    private fun openVerifyDialogWithTheCode(level: Int? = null) {
        val account = signUp(server, phone)
        id = account.get("id").asString
        token = account.get("token").asString
        call("POST", "customers/$id/complete?token=$token",
            "full_name=Ann&email=ann%40example.com&email_confirmation=ann%40example.com&password=123456&password_confirmation=123456")
        // Only a given level changes the stub customer. Without one, the session below stores
        // level 0.
        if (level != null) server.setCustomer(phone, null, null, level)
        SessionStore.saveUserSession(token, id, level ?: 0, "Ann", false)

        // the location picked earlier (J6): a customer below level 1 starts on Discover, which lists restaurants near it
        pickOneRafflesPlace()
        // Waits until NavigationFragment is attached and more than two fragments exist, meaning
        // the main tabs have loaded.
        driver.launch().run(30) { d -> d.fragments().any { it.javaClass.simpleName == "NavigationFragment" } && d.fragments().size > 2 }
        driver.tap(view(R.id.navigation_profile))
        driver.run(30) { it.texts().contains("Settings") }
        // A depth-first search for the first shown TextView whose text is exactly "Profile".
        fun findText(v: View): View? = if (v is TextView && v.isShown && v.text.toString() == "Profile") v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findText(g.getChildAt(it)) } }
        // Returns the first view in the subtree that has a click listener, or null if none does.
        fun clickable(v: View): View? = if (v.hasOnClickListeners()) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
        var row = findText(driver.current.window.decorView) ?: error(driver.describe())
        // Climbs from the label until an ancestor has a click listener. It stops at a RecyclerView
        // child so that it never climbs into the list itself.
        while (!row.hasOnClickListeners() && row.parent is View && row.parent !is RecyclerView) row = row.parent as View
        driver.tap(clickable(row) ?: row)
        driver.run(30) { driver.shown("UpdateProfileFragment") && (view(R.id.editName) as EditText).text.toString() == "Ann" }
        driver.tap(view(R.id.tvVerifyEmail))
        driver.run(10) { driver.shown("PasscodeDialogFragment") }
        (view(R.id.editPasscode) as EditText).setText("123456")
        // Both the dialog and its OTP field must be shown, because the code cannot be typed any
        // earlier.
        driver.run(30) { driver.shown("VerifyEmailDialogFragment") && find(R.id.otp)?.isShown == true }
        assertTrue(driver.describe(), driver.shown("VerifyEmailDialogFragment"))
        (view(R.id.otp) as EditText).setText(server.lastCode("ann@example.com"))
        // The verify button enables only once the code has been entered.
        driver.run(5) { view(R.id.tvVerifyEmail).isEnabled }
        driver.tap(view(R.id.tvVerifyEmail))
    }

    @Test
    fun verifyingTheEmailRecordsLevelOneAndClosesTheDialog() {
        openVerifyDialogWithTheCode()
        driver.run(30) { !driver.shown("VerifyEmailDialogFragment") }
        assertFalse("the verify dialog closes:\n" + driver.describe(), driver.shown("VerifyEmailDialogFragment"))
        assertTrue(call("GET", "customers/$id?token=$token").getAsJsonObject("data").get("email_verified").asBoolean)
        assertEquals("true", setting("favorites_level_one"))
    }

    @Test
    fun atLevelTwoTheDialogCelebratesFirstAndItsButtonRecordsLevelTwo() {
        openVerifyDialogWithTheCode(level = 2)
        // At level 2 the celebration's button appears inside the still-open verify dialog.
        driver.run(30) { find(R.id.tvLevel2Okay)?.isShown == true }
        assertEquals("Hi Ann", (view(R.id.tvLevel2Title) as TextView).text.toString())
        // The level-two setting stays null until the celebration's button is tapped.
        assertEquals("nothing is recorded before the button", null, setting("favorites_level_two"))
        driver.tap(view(R.id.tvLevel2Okay))
        driver.run(30) { !driver.shown("VerifyEmailDialogFragment") }
        assertFalse("the verify dialog closes:\n" + driver.describe(), driver.shown("VerifyEmailDialogFragment"))
        assertEquals("true", setting("favorites_level_two"))
    }
}
