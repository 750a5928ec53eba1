package com.zendero.consumer.app.gotolist

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.util.SessionStore
import com.google.gson.JsonObject
import com.zendero.consumer.app.R
import com.zendero.consumer.app.start.call
import com.zendero.consumer.app.data.repositories.RestaurantsRepository
import com.zendero.consumer.app.start.AppDriver
import com.zendero.consumer.app.ui.activities.FavoriteRestaurantActivity
import com.zendero.consumer.app.ui.activities.RestaurantActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import java.net.URLEncoder

/** J12: a signed-in customer saves a restaurant, finds it under Go-to's saved restaurants and unsaves it there. */
@RunWith(RobolectricTestRunner::class)
class GoToJobsTest {
    private lateinit var server: BackendServer
    private val driver = AppDriver()
    private val phone = "+65 91234567"
    private lateinit var account: JsonObject

    @Before fun startBackend() { server = BackendServer.start(8089) }
    @After fun stop() { server.stop(); stopKoin() }

    private fun shown(name: String) = driver.fragments().any { it.javaClass.simpleName == name }
    private fun view(id: Int): View = driver.dialog()?.findViewById(id) ?: driver.current.findViewById(id)

    /** The shown text view saying [text], on the screen or its dialog. */
    private fun textView(text: String): TextView? {
        val roots = listOfNotNull(driver.current.window.decorView, driver.dialog()?.window?.decorView)
        fun find(view: View): TextView? = when {
            view is TextView && view.isShown && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return roots.firstNotNullOfOrNull { find(it) }
    }

    private fun savedIds() = call("GET", "v3/customers/favorites/restaurants?page=1&limit=20&token=${account.get("token").asString}")
        .getAsJsonObject("data").getAsJsonArray("data").map { it.asJsonObject.get("id").asString }

    @Test
    fun j12_aRestaurantSavedFromItsPageIsListedUnderSavedRestaurantsAndUnsavedThere() {
        // GoToFragment (where a signed-in customer's MainActivity opens) is not in the build yet: the customer signs
        // in while the tutorial shows (as J3 does), and the restaurant's page is opened as a list of restaurants opens it.
        driver.launch().run(30) { it.current.javaClass.simpleName == "TutorialActivity" }
        account = register()
        SessionStore.saveUserSession(account.get("token").asString, account.get("id").asString, 1, "Ann", false)
        val restaurant = GlobalContext.get().get<RestaurantsRepository>().getRestaurant("1", 1.28, 103.85).blockingFirst().data!!
        driver.current.startActivity(Intent(driver.current, RestaurantActivity::class.java)
            .putExtra("restaurant", restaurant).putExtra("restaurant_id", restaurant.id))
        driver.run(30) { shown("RestaurantDetailFragment") }
        view(R.id.editName).performClick()
        driver.run(10) { shown("RestaurantSaveFragment") }
        view(R.id.tvAddToGoToList).performClick()
        driver.run(10) { savedIds().isNotEmpty() }
        assertEquals(listOf(restaurant.id), savedIds())

        // Go-to's "saved restaurants" list.
        driver.current.startActivity(Intent(driver.current, FavoriteRestaurantActivity::class.java))
        driver.run(30) { textView(restaurant.name) != null }
        assertTrue(driver.describe(), textView(restaurant.name) != null)
        var row = textView(restaurant.name)!!.parent as View
        while (row.findViewById<View>(R.id.tvUnsave) == null) row = row.parent as View
        row.findViewById<View>(R.id.tvUnsave).performClick()
        driver.run(10) { it.dialog() != null }
        view(R.id.viewRight).performClick()
        driver.run(10) { savedIds().isEmpty() && textView(restaurant.name) == null }
        assertTrue(savedIds().isEmpty())
        assertTrue(driver.describe(), textView(restaurant.name) == null)
    }

    /** A customer signed up, completed and e-mail verified through the API, as another device would. */
    private fun register(): JsonObject {
        val uuid = call("GET", "customers/mobile/verify?phone=" + URLEncoder.encode(phone, "UTF-8"))
            .getAsJsonObject("data").getAsJsonObject("details").get("verify_uuid").asString
        val profile = call("POST", "customers/mobile/verify", "phone=" + URLEncoder.encode(phone, "UTF-8") +
            "&verify_uuid=$uuid&2fa_code=" + server.lastCode(phone)).getAsJsonObject("data")
        val auth = "${profile.get("id").asString}/%s?token=${profile.get("token").asString}"
        call("POST", "customers/" + auth.format("complete"),
            "full_name=Ann&email=ann%40example.com&email_confirmation=ann%40example.com&password=123456&password_confirmation=123456")
        call("POST", "customers/" + auth.format("verify-email"), "pin_code=" + server.lastCode("ann@example.com"))
        return profile
    }

}
