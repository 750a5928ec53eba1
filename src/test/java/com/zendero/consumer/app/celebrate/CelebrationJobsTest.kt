/*
 * Drives the app end to end under Robolectric against a local BackendServer to check the level-2
 * celebration. The customer is signed up, completed and e-mail verified through the API, set to
 * level 2 and given a false favorites_level_two setting before the session is stored. Only then is
 * the app launched. After the button tap, the test reads the setting back from the server rather
 * than trusting the screen. A fresh server is started before each test, and the server and Koin
 * are stopped after it, so no state or dependency graph carries over between tests.
 */
package com.zendero.consumer.app.celebrate

import android.view.View
import app.util.SessionStore
import com.zendero.consumer.app.R
import com.zendero.consumer.app.start.AppDriver
import com.zendero.consumer.app.start.call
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

/** The level-2 celebration at start: shown while the customer's `favorites_level_two` page setting is false; its button records the setting, closes the dialog and opens DinnCash. */
@RunWith(RobolectricTestRunner::class)
class CelebrationJobsTest {
    private lateinit var server: BackendServer
    private val driver = AppDriver()
    private val phone = "+65 91234567"

    @Before fun startBackend() { server = BackendServer.start(8089) }
    @After fun stop() { server.stop(); stopKoin() }

    /**
     * Matches the dialog's fragment by simple class name, so any fragment of that name counts,
     * whether or not it is visible.
     */
    private fun celebrating() = driver.fragments().any { it.javaClass.simpleName == "ZennoLinFragment" }

    @Test
    fun levelTwoCelebrationButtonRecordsTheSettingClosesAndOpensDinnCash() {
        val account = signUp(server, phone)
        val id = account.get("id").asString
        val token = account.get("token").asString
        call("POST", "customers/$id/complete?token=$token",
            "full_name=Ann&email=ann%40example.com&email_confirmation=ann%40example.com&password=123456&password_confirmation=123456")
        // The PIN is the one the server last issued for that e-mail address, so verification needs
        // the completion call above to have run first.
        call("POST", "customers/$id/verify-email?token=$token", "pin_code=" + server.lastCode("ann@example.com"))
        server.setCustomer(phone, 0.0, 0, 2)
        call("POST", "customers/settings/page?token=$token", "name=favorites_level_two&value=0")
        // The session is saved last, so the launch starts from a completed, level-2 customer whose
        // setting is still false on the server.
        SessionStore.saveUserSession(token, id, 2, "Ann", false)

        driver.launch().run(30) { celebrating() }
        assertTrue("the celebration opens at start", celebrating())
        // The button is looked up inside the celebration fragment's own view, not the activity,
        // since the dialog has its own window.
        driver.tap(driver.fragments().first { it.javaClass.simpleName == "ZennoLinFragment" }.requireView()
            .findViewById<View>(R.id.tvLevel2Okay))
        driver.run(30) { it.current.javaClass.simpleName == "DinnCashActivity" }
        assertEquals("DinnCashActivity", driver.current.javaClass.simpleName)
        assertFalse("the celebration is closed", celebrating())
        // The setting is fetched from the server and picked out by name. A value of "true" shows
        // the tap wrote it back, not just closed the dialog.
        val setting = call("GET", "customers/settings/page?token=$token").getAsJsonArray("data")
            .map { it.asJsonObject }.first { it.getAsJsonObject("setting").get("name").asString == "favorites_level_two" }
        assertEquals("true", setting.get("value").asString)
    }
}
