/*
 * Drives location picking end to end under Robolectric against a local BackendServer. Geocoder is
 * replaced by the DeviceGeocoder shadow named in @Config, so the device side resolves a single
 * postal code. pickPostalCode carries the shared flow: it opens the picker from a screen's Enter
 * location row, searches a code, taps the result row, and reads the EnterLocationStatus the picker
 * returns as its activity result. The tests then check LocationStore, ZendeRoLocationManager and
 * the order in which Discover shows restaurant names, and the zones sheet is driven through its
 * rows. The server and Koin are reset after each test.
 */
package com.zendero.consumer.app.location

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.location.state.LocationStore
import app.util.SessionStore
import com.zendero.consumer.app.R
import com.zendero.consumer.app.start.call
import com.zendero.consumer.app.start.pickOneRafflesPlace
import com.zendero.consumer.app.start.signUp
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import stubs.backend.BackendServer
import java.util.Locale

/**
 * J6: Discover's and the tutorial's "Enter location" open the picker, which hands back a place found by its postal code;
 * on Discover it becomes the app's location, and the restaurants nearest it come first.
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

    /**
     * Matches exact text on any TextView, shown or not; callers add isShown where visibility
     * matters.
     */
    private fun textView(root: View, text: String) = find(root) { it is TextView && it.text.toString() == text }.firstOrNull()

    /** The device's geocoder: knows where postal code 078884 lies. */
    @Implements(Geocoder::class)
    class DeviceGeocoder {
        @Implementation
        fun getFromLocationName(name: String, maxResults: Int): List<Address> =
            if (name != "078884") emptyList() else listOf(Address(Locale.US).apply { latitude = 1.2764; longitude = 103.84583 })
    }

    /** From [screen]'s "Enter location" row: the picker ([inPicker] first), a search by postal [code], its result [street] picked and handed back as place [id]. */
    private fun pickPostalCode(screen: Activity, code: String = "078884", street: String = "7 Wallich Street", id: String = "place-2", inPicker: (Activity) -> Unit = {}) {
        // The picker opens from clBackground inside the screen's ellLocation row, not from the row
        // itself.
        driver.tap(screen.findViewById<View>(R.id.ellLocation).findViewById<View>(R.id.clBackground))
        driver.run(30) { d -> d.fragments().any { it.javaClass.simpleName == "EnterLocationFragment3" } }
        // Once the picker's fragment is up, the current activity is taken as the picker and its
        // type checked before anything else runs.
        val picker = driver.current
        assertEquals(driver.describe(), "EnterLocationActivity", picker.javaClass.simpleName)
        // inPicker runs on the fresh picker before the search, so a test can act on it first, for
        // example by trying to leave.
        inPicker(picker)
        val search = picker.findViewById<EditText>(R.id.editLocation)
        driver.tap(search)
        search.setText(code)
        // Sends IME done directly, starting the search as the keyboard's action key would.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE)
        driver.run(30) { textView(picker.window.decorView, street) != null }
        var row: View = textView(picker.window.decorView, street) ?: throw AssertionError("no result row: " + driver.describe())
        // Climbs from the street label to the nearest clickable ancestor, the result's row. The
        // parent cast fails if no ancestor takes clicks.
        while (!row.hasOnClickListeners()) row = row.parent as View
        driver.tap(row)
        driver.run(30) { picker.isFinishing }
        // The result intent's ENTER_LOCATION_TYPE extra holds the picked place. A missing extra or
        // a non-ENTER status gives null and fails the id check.
        val picked = shadowOf(picker).resultIntent?.getParcelableExtra<EnterLocationStatus>("ENTER_LOCATION_TYPE")
        assertEquals(driver.describe(), id, (picked as? EnterLocationStatus.ENTER)?.searchLocation?.id)
        // The picker has finished; going back returns to the screen that opened it.
        driver.back()
    }

    @Test
    fun j6_discoversEnterLocationPicksAPlace() {
        val phone = "+65 91234567"
        val profile = signUp(server, phone)
        SessionStore.saveUserSession(profile.get("token").asString, profile.get("id").asString, 0, "", false)
        // Location services are switched off on the shadow LocationManager, so the app has neither
        // a saved place nor a device location.
        shadowOf(driver.app.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        driver.launch().run(30) { d -> d.fragments().any { it.javaClass.simpleName == "DiscoverFragment" } }
        // No place and no permission: the location hint, and no loader over it, as nothing loads.
        driver.run(30) { it.view(R.id.tvYourLocationSubtitle).isShown }
        // The hint must show and the laLocation loader must not, since nothing is loading.
        assertTrue(driver.describe(), driver.view(R.id.tvYourLocationSubtitle).isShown && !driver.view(R.id.laLocation).isShown)
        pickPostalCode(driver.current) { picker ->
            // opened from Discover with no location (the device's is off): leaving the picker asks first
            picker.onBackPressed()
            driver.run(10) { it.texts().contains("Your location?") }
            assertTrue(driver.describe(), driver.texts().contains("Your location?") && !picker.isFinishing)
            driver.dialog()!!.dismiss()
        }
        val discover = driver.current
        driver.run(10) { textView(discover.window.decorView, "7 Wallich Street")?.isShown == true }
        assertTrue(driver.describe(), textView(discover.window.decorView, "7 Wallich Street")?.isShown == true)
        // The picked place must be persisted as ENTER, become the manager's source, and give a
        // latitude within 1e-4 of the shadow geocoder's 1.2764.
        assertEquals("place-2", (LocationStore.readLocation() as EnterLocationStatus.ENTER).searchLocation.id)
        assertEquals(ZendeRoLocationManager.Type.ENTER, ZendeRoLocationManager.type)
        assertEquals(1.2764, ZendeRoLocationManager.getLocation()!!.latitude, 1e-4)
        // Discover lists the restaurants nearest the picked place first: Tanjong Pagar's own one before the others
        val names = listOf("Pagar Noodle House", "Raffles Rice Bowl", "Late Night Satay", "Bugis Curry Corner")
        driver.run(30) { d -> d.texts().any { it in names } }
        // Of the four known names, the first one among the screen's texts must be Pagar Noodle
        // House, the one nearest the picked place.
        assertEquals(driver.describe(), "Pagar Noodle House", driver.texts().firstOrNull { it in names })
    }

    @Test
    fun j6_anotherPlacePickedOnDiscoverRelistsTheRestaurants() {
        val phone = "+65 91234567"
        val profile = signUp(server, phone)
        SessionStore.saveUserSession(profile.get("token").asString, profile.get("id").asString, 0, "", false)
        // the place picked before: One Raffles Place, where Raffles Rice Bowl is nearest (open)
        pickOneRafflesPlace()
        // Restaurant 1 is open on the server before launch, so its dishes start undimmed.
        server.setRestaurantOpen(1, true)
        val names = listOf("Pagar Noodle House", "Raffles Rice Bowl", "Late Night Satay", "Bugis Curry Corner")
        val first = { driver.texts().firstOrNull { it in names } }
        driver.launch().run(30) { d -> d.fragments().any { it.javaClass.simpleName == "DiscoverFragment" } && first() != null }
        assertEquals(driver.describe(), "Raffles Rice Bowl", first())
        // A pull on the list loads it again: Raffles Rice Bowl, closed since, shows its dishes dimmed.
        server.setRestaurantOpen(1, false)
        // An alpha of exactly 0.4 on the dish label is what counts as dimmed.
        val dimmed = { textView(driver.current.window.decorView, "Roast Chicken Rice")?.alpha == 0.4f }
        // The pull reloads the list after the server marked the restaurant closed.
        driver.pull(driver.view(R.id.body))
        driver.run(30) { dimmed() }
        assertTrue(driver.describe(), dimmed())
        // Picking the default postal code moves the nearest restaurant from Raffles Rice Bowl to
        // Pagar Noodle House.
        pickPostalCode(driver.current)
        driver.run(30) { first() == "Pagar Noodle House" }
        assertEquals(driver.describe(), "Pagar Noodle House", first())
    }

    @Test
    fun j6_theTutorialsEnterLocationPicksAPlace() {
        driver.launch().run(30) { d -> d.fragments().any { it.javaClass.simpleName == "LocationFragment" } }
        pickPostalCode(driver.current)
    }

    /** A postal code the device's geocoder doesn't know: its place is still listed, at the Geocoding API's position, and picked. */
    @Test
    fun j6_aPostalCodeTheDeviceGeocoderDoesNotKnowIsStillListed() {
        driver.launch().run(30) { d -> d.fragments().any { it.javaClass.simpleName == "LocationFragment" } }
        // DeviceGeocoder returns nothing for 048616, so the listed row's position must come from
        // the Geocoding API. The picked id is expected to be place-1.
        pickPostalCode(driver.current, "048616", "1 Raffles Place", "place-1")
    }

    /** With no place and no location service, Discover's zones sheet offers the zones: a finger on a zone's row makes it the location. */
    @Test
    fun j6_aZoneFromDiscoversZonesSheetBecomesTheLocation() {
        val profile = signUp(server, "+65 91234567")
        SessionStore.saveUserSession(profile.get("token").asString, profile.get("id").asString, 0, "", false)
        shadowOf(driver.app.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        driver.launch().run(30) { d -> d.shown("DiscoverFragment") && d.view(R.id.tvYourLocationSubtitle).isShown }
        driver.tap(R.id.btnFindAvailableZones)
        driver.run(10) { d -> d.shown("AvailableZoneFragment") && d.dialog()?.window?.decorView?.let { textView(it, "Bugis") } != null }
        // Climbs from the Bugis label to the RecyclerView's direct child, the whole row, and then
        // taps its clBackground.
        var row = textView(driver.dialog()!!.window!!.decorView, "Bugis") ?: error(driver.describe())
        while (row.parent !is RecyclerView) row = row.parent as View
        driver.tap(row.findViewById<View>(R.id.clBackground))
        // The sheet must close and zone Bugis be stored as an ENTER place with id "3"; the
        // restaurants near it are then listed.
        driver.run(30) { !driver.shown("AvailableZoneFragment") && (LocationStore.readLocation() as? EnterLocationStatus.ENTER)?.searchLocation?.id == "3" }
        assertEquals(driver.describe(), "3", (LocationStore.readLocation() as? EnterLocationStatus.ENTER)?.searchLocation?.id)
        driver.run(30) { textView(driver.current.window.decorView, "Bugis Curry Corner") != null }
        assertTrue(driver.describe(), textView(driver.current.window.decorView, "Bugis Curry Corner") != null)
    }

    /** A finger on a zone's address line in Discover's zones sheet opens that zone on a map app, with plain coordinates. */
    @Test
    fun j6_aZonesAddressOpensTheZoneOnAMap() {
        val profile = signUp(server, "+65 91234567")
        SessionStore.saveUserSession(profile.get("token").asString, profile.get("id").asString, 0, "", false)
        shadowOf(driver.app.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        driver.launch().run(30) { d -> d.shown("DiscoverFragment") && d.view(R.id.tvYourLocationSubtitle).isShown }
        driver.tap(R.id.btnFindAvailableZones)
        driver.run(10) { d -> d.shown("AvailableZoneFragment") && d.dialog()?.window?.decorView?.let { textView(it, "Bugis") } != null }
        var row = textView(driver.dialog()!!.window!!.decorView, "Bugis") ?: error(driver.describe())
        while (row.parent !is RecyclerView) row = row.parent as View
        // viewLocation is the zone's address line.
        driver.tap(row.findViewById<View>(R.id.viewLocation))
        driver.run(10) { it.outsideIntents.isNotEmpty() }
        // single() requires exactly one intent sent outside the app.
        val map = driver.outsideIntents.single()
        assertEquals(Intent.ACTION_VIEW, map.action)
        // The geo URI must hold the coordinates, then q= with the same two numbers (matched by
        // backreference) and the zone name in parentheses. For example,
        // geo:1.3,103.8?q=1.3,103.8(Bugis).
        assertTrue(map.data.toString(), Regex("geo:(-?[0-9.]+),(-?[0-9.]+)\\?q=\\1,\\2\\(Bugis\\)").matches(map.data.toString()))
    }
}
