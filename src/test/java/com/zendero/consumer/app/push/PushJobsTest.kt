package com.zendero.consumer.app.push

import com.zendero.consumer.app.start.call
import com.zendero.consumer.app.start.pickOneRafflesPlace
import com.zendero.consumer.app.start.signUp
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.google.gson.JsonObject
import com.zendero.consumer.app.R
import app.util.SessionStore
import com.zendero.consumer.app.start.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** J25: a push reaching the app while it is in the background shows a notification that opens the app. */
@RunWith(RobolectricTestRunner::class)
class PushJobsTest {
    private lateinit var server: BackendServer
    private val driver = AppDriver()

    @Before fun startBackend() { server = BackendServer.start(8089) }
    @After fun stop() { server.stop(); stopKoin() }

    /** Delivers a data message as the messaging stand-in does: a start of the service the manifest registers for MESSAGING_EVENT. */
    private fun deliver(vararg data: Pair<String, String>) {
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(driver.app.packageName)
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        val name = driver.app.packageManager.resolveService(intent, 0)!!.serviceInfo.name
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create().startCommand(0, 1)
    }

    @Test
    fun j25_backgroundPushShowsANotificationThatOpensTheApp() {
        signedInOnMainActivity()
        val before = driver.current

        // The app leaves the front: no process of it is in the foreground any more.
        shadowOf(driver.app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setProcesses(emptyList())
        deliver("title" to "Order #12", "message" to "Your order is ready.", "type" to "customer_order_ready", "order_id" to "7")
        val tray = shadowOf(driver.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        val shown = tray.single { it.extras.getString(Notification.EXTRA_TITLE) == "Order #12" }
        assertEquals("Your order is ready.", shown.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())

        shown.contentIntent.send()
        driver.run(30) { it.current !== before && it.current.javaClass.simpleName == "MainActivity" }
        assertNotSame(before, driver.current)
        assertEquals("MainActivity", driver.current.javaClass.simpleName)
    }

    /** While the Orders tab is in front, an order-ready push refreshes it: the order shows ready with no pull. */
    @Test
    fun j25_foregroundOrderReadyPushRefreshesTheOrdersTab() {
        server.setRestaurantOpen(1, true)
        val profile = signedInOnMainActivity()
        server.setCustomer(profile.get("id").asString, 50.0, null, null)
        val token = "token=" + profile.get("token").asString
        val orderId = call("POST", "v3/customers/orders/create?$token",
            """{"restaurant_id":"1","payment_type":"cash","menus":[{"menu_id":101,"qty":1,"menu_options":[{"id":1001,"menu_option_items":[{"id":5001}]}]}]}""", "application/json")
            .getAsJsonObject("data").get("order_id").asString
        call("POST", "v3/customers/orders/$orderId/place?$token", "")
        call("POST", "v3/customers/orders/read?$token", "id=$orderId")
        driver.tap(driver.current.findViewById<View>(R.id.navigation_orders))
        val orders = { driver.fragments().firstOrNull { it.javaClass.simpleName == "OrdersFragment" }?.view }
        val number = call("GET", "v3/customers/orders/$orderId?$token").getAsJsonObject("data").get("order_number").asString
        driver.run(30) { orders() != null && it.texts().any { t -> t.contains(number) } }
        assertTrue(driver.describe(), driver.texts().any { it.contains(number) })
        server.advanceOrder(orderId, "accept")
        server.advanceOrder(orderId, "ready")
        val ready = { orders()!!.findViewById<View>(R.id.body).findViewById<View>(R.id.imgRing)?.isShown == true }
        assertTrue(!ready())

        deliver("title" to "Order ready", "message" to "Your order is ready.", "type" to "customer_order_ready", "order_id" to orderId)
        driver.run(30) { ready() }
        assertTrue(driver.describe(), ready())
        // The "It is ready!" sheet opens over the tab: its blur lies under the order card and Back, drawn before them.
        driver.run(30) { it.shown("OrderStatusListDialogFragment") }
        val sheet = driver.view(R.id.rbView).parent as ViewGroup
        val drawn = listOf(R.id.rbView, R.id.imgBack, R.id.orderStatusListRecyclerView).map { sheet.indexOfChild(sheet.findViewById(it)) }
        assertEquals(drawn.sorted(), drawn)
        // Recreated with its screen (a rotation), the sheet has lost its callbacks: it closes rather than ignore taps.
        driver.recreate().run(5) { !it.shown("OrderStatusListDialogFragment") }
        assertFalse(driver.describe(), driver.shown("OrderStatusListDialogFragment"))
    }

    /** While MainActivity is in front, a sign-in on another device signs this one out. */
    @Test
    fun j25_foregroundPushOfASignInElsewhereSignsOut() {
        signedInOnMainActivity()
        deliver("title" to "Signed in elsewhere", "message" to "Your account was used on a new device.", "type" to "customer_login_new_device")
        driver.run(30) { it.current.javaClass.simpleName == "TutorialActivity" }
        assertEquals("TutorialActivity", driver.current.javaClass.simpleName)
        assertEquals("", SessionStore.userToken)
        val tray = shadowOf(driver.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertTrue(tray.none { it.extras.getString(Notification.EXTRA_TITLE) == "Signed in elsewhere" })
    }

    /** A customer signed up through the API, signed in on this device, on MainActivity. */
    private fun signedInOnMainActivity(): JsonObject {
        val phone = "+65 91234567"
        val profile = signUp(server, phone)
        SessionStore.saveUserSession(profile.get("token").asString, profile.get("id").asString, 0, "", false)
        // the location picked earlier (J6): a customer below level 1 starts on Discover, which lists restaurants near it
        pickOneRafflesPlace()
        driver.launch().run(30) { it.current.javaClass.simpleName == "MainActivity" }
        return profile
    }

}
