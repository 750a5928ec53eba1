/*
 * Runs a collected order through the app under Robolectric, against a BackendServer on port 8089:
 * one test finds the order in the order history and orders it again, and the other reports a
 * problem with it. Each test builds its data over HTTP first, through register and then
 * collectedOrder. Only after that does it launch the app through AppDriver, which starts signed in
 * because collectedOrder saved the session. The UI is then stepped until a condition holds or a
 * timeout passes, and an assertion follows each wait so that a timeout fails with the value
 * actually seen.
 */
package com.zendero.consumer.app.order

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.util.SessionStore
import com.google.gson.JsonObject
import com.zendero.consumer.app.R
import com.zendero.consumer.app.start.AppDriver
import com.zendero.consumer.app.start.call
import com.zendero.consumer.app.start.signUp
import com.zendero.consumer.app.ui.activities.OrderReportProblemActivity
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
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import java.time.Duration

/** J13 and J21 on a collected order: the history screen lists it and it is ordered again; a problem with it is reported. */
@RunWith(RobolectricTestRunner::class)
class PastOrderJobsTest {
    private lateinit var server: BackendServer
    private val phone = "+65 91234567"

    @Before fun startBackend() {
        // Each test gets a fresh server, and restaurant 1 is opened because every order built
        // below names restaurant_id 1.
        server = BackendServer.start(8089)
        server.setRestaurantOpen(1, true)
    }
    /**
     * Stopping Koin clears its global context so the next test's launch can start it again.
     */
    @After fun stop() { server.stop(); stopKoin() }

    /**
     * This is null while the history row is not drawn, so the waits that call it just keep
     * polling.
     */
    private fun rowStatus(screen: Activity) = screen.findViewById<TextView>(R.id.tvBottomStatus)?.text?.toString()

    /** A signed-in customer with one cash order that the restaurant readied and they collected, and a current one; the collected one's id. */
    private fun collectedOrder(): String {
        val account = register()
        val token = "token=" + account.get("token").asString
        server.setCustomer(account.get("id").asString, 50.0, null, null)
        // Creates a cash order of one menu 101 with option 1001 and item 5001, then places it by
        // its id, and yields that id.
        val place = {
            call("POST", "v3/customers/orders/create?$token",
                """{"restaurant_id":"1","payment_type":"cash","menus":[{"menu_id":101,"qty":1,"menu_options":[{"id":1001,"menu_option_items":[{"id":5001}]}]}]}""", "application/json")
                .getAsJsonObject("data").get("order_id").asString.also { call("POST", "v3/customers/orders/$it/place?$token", "") }
        }
        val id = place()
        // The restaurant's steps run accept and then ready, and only after that is the ready order
        // collected.
        server.advanceOrder(id, "accept")
        server.advanceOrder(id, "ready")
        call("POST", "v3/customers/orders/collect?$token", "order_id=$id")
        // The Orders tab shows its "Order history" link over the current orders it lists.
        call("POST", "v3/customers/orders/read?$token", "id=" + place())
        // The session is saved before any launch, so the app opens signed in as this account.
        SessionStore.saveUserSession(account.get("token").asString, account.get("id").asString, 0, "", false)
        return id
    }

    /** Steps the main looper, with network and timers running for real, until [done] or [seconds]. */
    private fun stepUntil(seconds: Long = 30, done: () -> Boolean) {
        // The deadline is wall-clock time because network replies arrive on real threads. Each
        // pass runs 100 ms of looper time and sleeps 50 ms so those replies can land. Running out
        // of time returns quietly and leaves the failure to the caller's assertion.
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    @Test
    fun j13_aCollectedOrderShowsOnTheCompletedPageAndIsOrderedAgain() {
        collectedOrder()
        CacheOrder.clear() // a fresh app process starts with an empty cart
        val driver = AppDriver().launch()
        driver.run(30) { it.current.findViewById<View>(R.id.navigation_orders) != null }
        driver.tap(R.id.navigation_orders)
        driver.run(30) { it.texts().contains("Order history") }
        driver.tap("Order history")
        driver.run(30) { rowStatus(it.current) == "Collected" }
        assertEquals("Collected", rowStatus(driver.current))

        driver.tap(R.id.clBackground)
        // Opening the row shows the order's page, and the wait needs both the repeat button shown
        // and the dish of menu 101 listed.
        driver.run(30) { it.current.findViewById<View>(R.id.viewRepeat)?.isShown == true && it.texts().contains("Roast Chicken Rice") }
        driver.tap(R.id.viewRepeat)
        driver.run(30) { it.texts().contains("Current order") }
        driver.tap(R.id.viewLeft)
        driver.run(30) { it.fragments().any { f -> f.javaClass.simpleName == "PlaceOrderFragment" } }
        // The cart must hold exactly menu 101 from restaurant "1", the single line of the order
        // collectedOrder built.
        assertEquals(driver.describe(), listOf(101), CacheOrder.menus.map { it.menu.id })
        assertEquals("1", CacheOrder.restaurantId)
        assertTrue(driver.describe(), driver.fragments().any { it.javaClass.simpleName == "PlaceOrderFragment" })
    }

    @Test
    fun j21_aReportNeedsAChoiceAndIsThenSent() {
        val id = collectedOrder()
        val driver = AppDriver().launch()
        driver.run(30) { it.current.findViewById<View>(R.id.navigation_orders) != null }
        // The report page is opened directly with the order's extras, using the key names from the
        // activity's own getters.
        driver.current.startActivity(Intent(driver.current, OrderReportProblemActivity::class.java)
            .putExtra(OrderReportProblemActivity.getExtraOrderId(), id)
            .putExtra(OrderReportProblemActivity.getExtraRestaurantName(), "Noodle Bar")
            .putExtra(OrderReportProblemActivity.getExtraDisplayOrderId(), 1))
        driver.run(30) { it.current is OrderReportProblemActivity }
        val report = driver.current
        val send = report.findViewById<View>(R.id.tvSendReport)
        stepUntil { report.findViewById<View>(R.id.viewCb) != null }
        // Two more seconds with nothing to wait for, so a late enabling of the send button would
        // be seen before the assertion.
        stepUntil(2) { false }
        assertFalse(send.isEnabled)

        driver.tap(report.findViewById<View>(R.id.viewCb))
        // Ticking one choice is what enables sending.
        stepUntil { send.isEnabled }
        driver.tap(send)
        stepUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val title = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvTitle)
        assertEquals("Report sent", title.text.toString())
    }

    /** A customer signed up, completed and e-mail verified through the API, as another device would. */
    private fun register(): JsonObject {
        val profile = signUp(server, phone)
        // auth keeps %s for the action: with id 7 and token abc, format("complete") gives
        // 7/complete?token=abc.
        val auth = "${profile.get("id").asString}/%s?token=${profile.get("token").asString}"
        call("POST", "customers/" + auth.format("complete"),
            "full_name=Ann&email=ann%40example.com&email_confirmation=ann%40example.com&password=123456&password_confirmation=123456")
        // The pin is the last code the server issued for the address set in the complete call, so
        // complete must come first.
        call("POST", "customers/" + auth.format("verify-email"), "pin_code=" + server.lastCode("ann@example.com"))
        return profile
    }

}
