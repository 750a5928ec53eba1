package com.zendero.consumer.app.location

import android.app.Activity
import android.location.Address
import android.location.Geocoder
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.location.state.LocationStore
import app.util.SessionStore
import com.zendero.consumer.app.R
import com.zendero.consumer.app.start.call
import com.zendero.consumer.app.gps.EnterLocationStatus
import com.zendero.consumer.app.gps.ZendeRoLocationManager
import com.zendero.consumer.app.start.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import stubs.backend.BackendServer
import java.net.URLEncoder
import java.util.Locale

/**
 * J6: the tutorial's "Enter location" opens the picker; a place found by its postal code becomes the app's location.
 * Without Play services (as here) the picker uses the Geocoding API and the device's geocoder.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LocationJobsTest.DeviceGeocoder::class])
class LocationJobsTest {
    private lateinit var server: BackendServer
    private val driver = AppDriver()

    @Before fun startBackend() { server = BackendServer.start(8089) }
    @After fun stop() { server.stop(); stopKoin() }

    /** Every view under [root] (shown or not) that satisfies [test]. */
    private fun find(root: View, test: (View) -> Boolean): List<View> {
        val found = mutableListOf<View>()
        fun walk(view: View) {
            if (test(view)) found += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return found
    }

    private fun textView(root: View, text: String) = find(root) { it is TextView && it.text.toString() == text }.firstOrNull()

    /** The device's geocoder: knows where postal code 078884 lies. */
    @Implements(Geocoder::class)
    class DeviceGeocoder {
        @Implementation
        fun getFromLocationName(name: String, maxResults: Int): List<Address> =
            if (name != "078884") emptyList() else listOf(Address(Locale.US).apply { latitude = 1.2764; longitude = 103.84583 })
    }

    /** From [screen]'s "Enter location" row: the picker, a search by postal code, its one result picked, back on [screen]. */
    private fun pickPostalCode(screen: Activity) {
        screen.findViewById<View>(R.id.ellLocation).findViewById<View>(R.id.clBackground).performClick()
        driver.run(30) { d -> d.fragments().any { it.javaClass.simpleName == "EnterLocationFragment3" } }
        val picker = driver.current
        assertEquals("EnterLocationActivity", picker.javaClass.simpleName)
        val search = picker.findViewById<EditText>(R.id.editLocation)
        search.setText("078884")
        search.onEditorAction(EditorInfo.IME_ACTION_DONE)
        driver.run(30) { textView(picker.window.decorView, "7 Wallich Street") != null }
        var row: View = textView(picker.window.decorView, "7 Wallich Street")!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        driver.run(30) { picker.isFinishing }
        assertTrue(picker.isFinishing)
        driver.back()
        driver.run(10) { textView(screen.window.decorView, "7 Wallich Street")?.isShown == true }
        assertTrue(textView(screen.window.decorView, "7 Wallich Street")!!.isShown)
        assertEquals("place-2", (LocationStore.readLocation() as EnterLocationStatus.ENTER).searchLocation.id)
        assertEquals(ZendeRoLocationManager.Type.ENTER, ZendeRoLocationManager.type)
        assertEquals(1.2764, ZendeRoLocationManager.getLocation()!!.latitude, 1e-4)
    }

    @Test
    fun j6_discoversEnterLocationPicksAPlace() {
        val phone = "+65 91234567"
        val uuid = call("GET", "customers/mobile/verify?phone=" + URLEncoder.encode(phone, "UTF-8"))
            .getAsJsonObject("data").getAsJsonObject("details").get("verify_uuid").asString
        val profile = call("POST", "customers/mobile/verify", "phone=" + URLEncoder.encode(phone, "UTF-8") +
            "&verify_uuid=$uuid&2fa_code=" + server.lastCode(phone)).getAsJsonObject("data")
        SessionStore.saveUserSession(profile.get("token").asString, profile.get("id").asString, 0, "", false)
        driver.launch().run(30) { d -> d.fragments().any { it.javaClass.simpleName == "DiscoverFragment" } }
        pickPostalCode(driver.current)
    }

    @Test
    fun j6_theTutorialsEnterLocationPicksAPlace() {
        driver.launch().run(30) { d -> d.fragments().any { it.javaClass.simpleName == "LocationFragment" } }
        pickPostalCode(driver.current)
    }

}
