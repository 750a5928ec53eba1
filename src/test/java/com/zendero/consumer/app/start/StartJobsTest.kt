/*
 * Runs the first-start journeys through AppDriver, each from the launcher. Every test launches the
 * app and waits with run for a condition on the current activity, its fragments, dialog or texts.
 * It then asserts what it waited for, so a condition that never arrives fails there. BackendServer
 * is started before each test and stopped after it, along with stopKoin. Activities and fragments
 * are matched by simple class name only.
 */
package com.zendero.consumer.app.start

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import app.util.SessionStore
import com.zendero.consumer.app.R
import org.junit.After
import org.koin.core.context.stopKoin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** J1, J2 and J27, each from the launcher, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    private lateinit var server: BackendServer
    private val driver = AppDriver()

    @Before fun startBackend() { server = BackendServer.start(8089) }
    /**
     * stopKoin clears Koin's global context, so the next test's launch does not meet a context
     * that is still running, which Koin rejects when started again.
     */
    @After fun stop() { server.stop(); stopKoin() }

    /**
     * Only the simple name is compared, so classes of the same name in different packages are not
     * told apart.
     */
    private fun runUntilActivity(name: String) = driver.run(30) { it.current.javaClass.simpleName == name }

    @Test
    fun j1_withoutSessionTheSplashOpensTheTutorial() {
        driver.launch()
        runUntilActivity("TutorialActivity")
        assertEquals("TutorialActivity", driver.current.javaClass.simpleName)
        assertTrue(driver.fragments().any { it.javaClass.simpleName == "TutorialFragment" })
    }

    @Test
    fun j1_storedSessionOpensMainActivityOnItsFirstTab() {
        val phone = "+65 91234567"
        val profile = signUp(server, phone)
        // The session is stored before launch so the splash finds it. Its token and id come from
        // the sign-up reply, and the token is checked again once the app has started, to show it
        // was kept.
        SessionStore.saveUserSession(profile.get("token").asString, profile.get("id").asString, 0, "", false)

        driver.launch()
        // The extra count holds the wait until fragments besides NavigationFragment are attached,
        // so the DiscoverFragment check does not race the first tab.
        driver.run(30) { d -> d.fragments().any { it.javaClass.simpleName == "NavigationFragment" } && d.fragments().size > 2 }
        assertEquals("MainActivity", driver.current.javaClass.simpleName)
        assertTrue(driver.fragments().any { it.javaClass.simpleName == "DiscoverFragment" })
        assertEquals(profile.get("token").asString, SessionStore.userToken)
    }

    @Test
    fun j1_forcedVersionShowsTheUpdateDialog() {
        // The server is told to demand an update before launch, so the splash stops on its dialog
        // and stays the current activity.
        server.setForceUpdate(true, false)
        driver.launch()
        driver.run(30) { it.dialog() != null }
        assertEquals("SplashScreenActivity", driver.current.javaClass.simpleName)
        assertTrue(driver.texts().contains("Update required"))
    }

    @Test
    fun j2_skippingTheTutorialOpensMainActivity() {
        driver.launch()
        runUntilActivity("TutorialActivity")
        // The tutorial is left through the view with id viewPrivacyPolicy, and the app goes on to
        // MainActivity as a guest.
        driver.tap(driver.current.findViewById<android.view.View>(R.id.viewPrivacyPolicy))
        runUntilActivity("MainActivity")
        assertEquals("MainActivity", driver.current.javaClass.simpleName)
        // a guest lands on Go-to, which asks them to sign in
        driver.run(30) { it.shown("GoToFragment") && "Log in or Sign up" in it.texts() }
        assertTrue(driver.describe(), "Log in or Sign up" in driver.texts())
        // no location picked, no permission: Discover shows its location hint, not the error dialog
        driver.run(30) { it.shown("NavigationFragment") && it.fragments().size > 2 }.tap(R.id.navigation_discover)
        val hint = driver.app.getString(R.string.we_are_not_able_to_show_you_the_available_restaurants_that_are_close_to_you_turn_on_your_location_service_or_enter_your_location_to_see_the_available_restaurants_near_you)
        // The first wait ends on either a dialog or the hint. The extra 3 seconds then give a
        // dialog arriving just after the hint time to show, so the assertion below can rule it
        // out.
        driver.run(30) { it.dialog() != null || hint in it.texts() }.run(3) { it.dialog() != null }
        assertTrue(driver.describe(), driver.dialog() == null && hint in driver.texts())
    }

    @Test
    fun j27_losingTheConnectionOpensNoInternetActivity() {
        driver.launch()
        runUntilActivity("TutorialActivity")
        val connectivity = driver.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Changing the shadow's network info sends nothing by itself; the broadcast is what lets
        // the app's connectivity receiver see that there is no active network.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        driver.app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        runUntilActivity("NoInternetActivity")
        assertEquals("NoInternetActivity", driver.current.javaClass.simpleName)
    }

}
