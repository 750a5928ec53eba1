/*
 * Tests that records written through the app's database come back unchanged and that clearing them
 * leaves nothing. Each test writes through a DAO or repository, blocks until the write completes,
 * reads back the first emission of the matching query, then clears the data and checks that the
 * read is empty. A new database is built for each test instance and closed after each test.
 */
package com.zendero.consumer.app.room

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.storage.DatabaseFactory
import com.zendero.consumer.app.data.model.Authentication
import com.zendero.consumer.app.data.model.AuxiliaryToken
import com.zendero.consumer.app.data.model.Menu
import com.zendero.consumer.app.data.model.SearchLocation
import com.zendero.consumer.app.data.model.SearchLocationType
import com.zendero.consumer.app.data.repositories.TemporaryOrderRepositoryImpl
import com.zendero.consumer.app.order.CacheMenu
import com.zendero.consumer.app.order.CacheOrder
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZendeRoDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates a new instance for each test, so every test opens its own database from the
     * factory, and close releases it afterwards.
     */
    private val database = DatabaseFactory(context).createDatabase()

    /**
     * Subscribes on the IO scheduler and blocks until the write finishes, so the read that follows
     * sees it and any error surfaces in the test.
     */
    private fun Completable.run() = subscribeOn(Schedulers.io()).blockingAwait()

    @After
    fun close() = database.close()

    @Test
    fun searchLocationsKeepTheirPlaceThroughTheTable() {
        val place = SearchLocation.RecordPlace(
            id = "p1",
            addressComponents = listOf(SearchLocation.RecordPlace.AddressComponent("12", "12", listOf("street_number"))),
            location = SearchLocation.RecordPlace.LatLng(1.3, 103.8)
        )
        // One saved entry carries a place with address parts and coordinates, and one recent entry
        // carries none. Comparing them as sets makes the check independent of the order the DAO
        // returns rows in.
        val saved = listOf(
            SearchLocation("p1", "12 Orchard Rd", "12 Orchard Rd", "Singapore", SearchLocationType.SAVED, place),
            SearchLocation("p2", "Bugis", "Bugis", "Singapore", SearchLocationType.RECENT)
        )
        val dao = database.getSearchLocationDao()
        // updateAuthentication is the search-location DAO's own write for the whole list.
        dao.updateAuthentication(saved).run()
        // blockingFirst takes only the first emission of the query's stream, which is enough
        // because the write has already completed.
        assertEquals(saved.toSet(), dao.getAll().blockingFirst().toSet())

        dao.clear().run()
        assertTrue(dao.getAll().blockingFirst().isEmpty())
    }

    @Test
    fun authenticationRowKeepsTokenAndExpiry() {
        val expiry = LocalDateTime.of(2027, 3, 4, 5, 6, 7)
        // The same expiry is given to the token and to the auxiliary token, so the round trip must
        // keep both LocalDateTime values to the second.
        val auth = Authentication(1, "u7", "tok", expiry, AuxiliaryToken(AuxiliaryToken.Type.GOOGLE, "g", expiry))
        val dao = database.getAuthenticationDao()
        dao.updateAuthentication(auth).run()
        assertEquals(listOf(auth), dao.getAuthenticationInfo().blockingFirst())

        dao.signOut().run()
        assertTrue(dao.getAuthenticationInfo().blockingFirst().isEmpty())
    }

    @Test
    fun savedCartIsReadBackAndAnEmptyCartClearsIt() {
        val repository = TemporaryOrderRepositoryImpl(context, database)
        // CacheOrder is a shared object, so it is cleared first to drop anything another test left
        // in it.
        CacheOrder.clear()
        CacheOrder.restaurantId = "r9"
        CacheOrder.askedToKeepOrder = true
        CacheOrder.menus.add(CacheMenu(Menu.createEmpty().copy(id = 5), emptyList(), emptyMap(), 2, 4.5))
        repository.updateTemporaryOrder(CacheOrder).run()

        // single fails unless exactly one row is stored for the cart.
        val stored = repository.getTemporaryOrder().blockingFirst().single()
        assertEquals("r9", stored.restaurantId)
        // The true flag is read back as 1, and the menus are stored as a JSON string that holds
        // the quantity 2 under the key qty.
        assertEquals(1, stored.askedToKeepOrder)
        assertTrue(stored.menus.contains("\"qty\":2"))

        // Saving the emptied cart must remove the stored row rather than store an empty one.
        CacheOrder.clear()
        repository.updateTemporaryOrder(CacheOrder).run()
        assertTrue(repository.getTemporaryOrder().blockingFirst().isEmpty())
    }
}
