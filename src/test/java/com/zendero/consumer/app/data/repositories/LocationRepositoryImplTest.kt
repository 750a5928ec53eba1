/*
 * Checks checkLocationAvailable against what LocationStore holds when no location permission has
 * been granted. With nothing stored the status is NoPermission. Once a place entered by hand is
 * saved, the status becomes Normal, so an entered place is enough without device location.
 * LocalData is initialised with the test application first, because LocationStore is used
 * alongside the repository.
 */
package com.zendero.consumer.app.data.repositories

import android.app.Application
import app.location.state.LocationStore
import com.zendero.consumer.app.data.api.LocationApi
import com.zendero.consumer.app.data.local.LocalData
import com.zendero.consumer.app.data.model.SearchLocation
import com.zendero.consumer.app.data.model.SearchLocationType
import com.zendero.consumer.app.gps.EnterLocationStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationRepositoryImplTest {

    @Test
    fun withoutPermissionAnEnteredLocationStillCountsAsAvailable() {
        val context = RuntimeEnvironment.getApplication()
        LocalData.init(context)
        // A JDK dynamic proxy implements LocationApi by answering every call with null. The
        // repository therefore gets an API object with no network layer behind it, and the outcome
        // here turns on the stored location.
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LocationApi::class.java)) { _, _, _ -> null } as LocationApi
        val repository = LocationRepositoryImpl(context, api)

        LocationStore.saveLocation(EnterLocationStatus.NONE)
        assertEquals(Status.NoPermission, repository.checkLocationAvailable().blockingFirst().status)

        val place = SearchLocation.RecordPlace(id = "p", addressComponents = emptyList(), location = SearchLocation.RecordPlace.LatLng(1.3, 103.8))
        // The SAVED place carries a latitude and longitude. It is saved over the NONE status,
        // replacing it for the second check.
        LocationStore.saveLocation(EnterLocationStatus.ENTER(SearchLocation("p", "Bugis", "Bugis", "SG", SearchLocationType.SAVED, place)))
        assertEquals(Status.Normal, repository.checkLocationAvailable().blockingFirst().status)
    }
}
