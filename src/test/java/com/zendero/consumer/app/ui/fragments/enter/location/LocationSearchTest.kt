/*
 * Drives the location editor's view model as the app builds it, with Koin started from AppModule,
 * against BackendServer on port 8089 and a shadow Geocoder. Each test starts a search, then
 * awaitState polls the view model's state until a reader returns non-null, and the test asserts on
 * that value. The picking test goes on to hand the pick to EnterLocationViewModel over
 * LocationStream and checks that it becomes the stored location. setUp and tearDown start and stop
 * both Koin and the server around every test.
 */
package com.zendero.consumer.app.ui.fragments.enter.location

import android.app.Application
import android.location.Address
import android.location.Geocoder
import android.os.Looper
import app.di.AppModule
import app.location.state.EnterLocationState
import app.location.state.LocationStore
import app.location.state.LocationStream
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.zendero.consumer.app.data.local.LocalData
import com.zendero.consumer.app.data.model.SearchLocationType
import com.zendero.consumer.app.data.repositories.RestaurantsRepository
import com.zendero.consumer.app.gps.EnterLocationStatus
import com.zendero.consumer.app.room.ZendeRoDatabase
import com.zendero.consumer.app.gps.ZendeRoLocationManager
import com.zendero.consumer.app.ui.custom.view.enter.location.EnterLocationViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import stubs.backend.BackendServer
import io.reactivex.subjects.PublishSubject
import java.time.Duration
import java.util.Locale

/** J6: searching and picking a pickup location through the editor's view model, as the app's modules build it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [LocationSearchTest.DeviceGeocoder::class])
class LocationSearchTest {
    private lateinit var server: BackendServer
    private lateinit var koin: Koin
    private lateinit var viewModel: LocationEditorViewModel

    @Before
    fun setUp() {
        server = BackendServer.start(8089)
        val context = RuntimeEnvironment.getApplication()
        LocalData.init(context)
        koin = startKoin { modules(AppModule.modules(context)) }.koin
        // The editor loads the stored recent places first (a user never picks faster than that).
        val database = koin.get<ZendeRoDatabase>(ZendeRoDatabase::class, null, null)
        // blockingFirst waits for the DAO's first emission, so the recent places have been read
        // once before the view model is built.
        database.getSearchLocationDao().getAll().blockingFirst()
        viewModel = LocationEditorViewModel(
            LocationEditorState(),
            koin.get(LocationEditorActions::class, null, null),
            koin.get(RestaurantsRepository::class, null, null)
        )
        Thread.sleep(500)
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    /**
     * Polls for up to 10 seconds. Each round advances the main looper by 50 ms so posted work and
     * state updates run, then reads the state; the first non-null result ends the wait. On timeout
     * the error carries the whole state, showing how far the view model got.
     */
    private fun <T> awaitState(read: (LocationEditorState) -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            withState(viewModel, read)?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("state never reached: " + withState(viewModel) { it })
    }

    /** The device's geocoder: knows where postal code 188021 lies. */
    @Implements(Geocoder::class)
    class DeviceGeocoder {
        /**
         * Only the exact text 188021 gets a place, one Address at 1.2999, 103.8557. Any other
         * name, such as bugis, gets an empty list.
         */
        @Implementation
        fun getFromLocationName(name: String, maxResults: Int): List<Address> =
            if (name != "188021") emptyList() else listOf(Address(Locale.US).apply { latitude = 1.2999; longitude = 103.8557 })
    }

    @Test
    fun aPlaceFoundByNameIsPickedAndKeptAsRecent() {
        viewModel.searchAddress("bugis", true)
        // takeIf turns an empty list into null, so awaitState keeps polling until results arrive.
        val found = awaitState { it.googleLocations.takeIf { list -> list.isNotEmpty() } }
        assertEquals(listOf("Bugis Junction"), found.map { it.primary })

        viewModel.selectLocation(found[0])
        val picked = awaitState { (it.detailLocation as? Success)?.invoke() }
        assertEquals(SearchLocationType.RECENT, picked.type)
        // Picking also moves ZendeRoLocationManager's position, which is compared here to within a
        // millionth of a degree.
        assertEquals(1.2999, ZendeRoLocationManager.getLocation()!!.latitude, 1e-6)

        viewModel.observeLocationReset()
        awaitState { it.save.takeIf { saved -> saved } }
        val recent = awaitState { it.recentLocations.takeIf { list -> list.isNotEmpty() } }
        // The list must equal exactly place-3, so the place just picked is the only recent place.
        assertEquals(listOf("place-3"), recent.map { it.id })

        // What the caller does with the result ENTER(picked): it is stored and used as the location.
        val stream = koin.get<LocationStream>(LocationStream::class, null, null)
        val enterLocation = EnterLocationViewModel(EnterLocationState(), stream)
        // it subscribes on an io thread: a status emitted before that reaches no one
        val end = System.currentTimeMillis() + 10_000
        // This wait and the loop below share one 10-second deadline, and neither fails by itself;
        // a timeout shows up in the assertions after them.
        while (!(stream.observeLocation() as PublishSubject).hasObservers() && System.currentTimeMillis() < end) Thread.sleep(10)
        enterLocation.updateLocationStatus(EnterLocationStatus.ENTER(picked))
        // The main looper is advanced until LocationStore reads back an ENTER status.
        while (LocationStore.readLocation() !is EnterLocationStatus.ENTER && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertEquals("place-3", (LocationStore.readLocation() as EnterLocationStatus.ENTER).searchLocation.id)
        // Storing the pick also switches ZendeRoLocationManager's type to ENTER.
        assertEquals(ZendeRoLocationManager.Type.ENTER, ZendeRoLocationManager.type)
    }

    @Test
    fun aPostalCodeIsLookedUpThroughGeocoding() {
        // The query is run through DeviceGeocoder's one known postal code; the first result's
        // primary line must be the street address.
        viewModel.searchAddress("188021", true)
        val found = awaitState { it.googleLocations.takeIf { list -> list.isNotEmpty() } }
        assertEquals("200 Victoria Street", found[0].primary)
    }

    @Test
    fun aSearchThatFindsNothingShowsNoResult() {
        viewModel.searchAddress("nowhere at all", true)
        // noResult.data is null or false until the search settles; takeIf keeps the wait going
        // until it is true.
        awaitState { it.noResult.data?.takeIf { none -> none } }
        assertTrue(withState(viewModel) { it.googleLocations.isEmpty() })
    }
}
