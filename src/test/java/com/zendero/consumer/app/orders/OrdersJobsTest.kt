package com.zendero.consumer.app.orders

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.util.SessionStore
import com.google.gson.JsonObject
import com.zendero.consumer.app.R
import com.zendero.consumer.app.start.call
import com.zendero.consumer.app.start.AppDriver
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import java.net.URLEncoder

/** J11 and J14: a signed-in customer's placed order, moved along by the backend stand-in, followed from the Orders tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class OrdersJobsTest {
    private lateinit var server: BackendServer
    private val driver = AppDriver()
    private val phone = "+65 91234567"
    private lateinit var account: JsonObject
    private lateinit var orderId: String

    @Before fun startBackend() {
        server = BackendServer.start(8089)
        server.setRestaurantOpen(1, true)
    }
    @After fun stop() { server.stop(); stopKoin() }

    private fun shown(name: String) = driver.fragments().any { it.javaClass.simpleName == name }
    private fun view(id: Int): View = driver.current.findViewById(id)
    /** A view of the Orders tab (the hidden tabs hold views of the same ids). */
    private fun ordersView(id: Int): View = driver.fragments().first { it.javaClass.simpleName == "OrdersFragment" }.requireView().findViewById(id)
    private fun order() = call("GET", "v3/customers/orders/$orderId?token=${account.get("token").asString}").getAsJsonObject("data")

    /** Pulls the orders list down, as a user refreshes it. */
    private fun pull() {
        val refresher = ordersView(R.id.refresher)
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_MOVE to 400f, MotionEvent.ACTION_UP to 400f).forEach { (action, y) ->
            MotionEvent.obtain(t, t, action, 100f, y, 0).also { refresher.dispatchTouchEvent(it) }.recycle()
        }
    }

    /** A customer with DinnCash places an order of restaurant 1 through the API as the app does, signs in here and opens the Orders tab. */
    private fun openOrdersTab() {
        account = register()
        val token = "token=" + account.get("token").asString
        server.setCustomer(account.get("id").asString, 50.0, null, null)
        orderId = call("POST", "v3/customers/orders/create?$token",
            """{"restaurant_id":"1","payment_type":"cash","menus":[{"menu_id":101,"qty":1,"menu_options":[{"id":1001,"menu_option_items":[{"id":5001}]}]}]}""", "application/json")
            .getAsJsonObject("data").get("order_id").asString
        call("POST", "v3/customers/orders/$orderId/place?$token", "")
        call("POST", "v3/customers/orders/read?$token", "id=$orderId")
        SessionStore.saveUserSession(account.get("token").asString, account.get("id").asString, 0, "Ann", false)
        driver.launch().run(30) { d -> d.fragments().any { it.javaClass.simpleName == "NavigationFragment" } && d.fragments().size > 2 }
        view(R.id.navigation_orders).performClick()
        driver.run(30) { shown("OrdersFragment") && it.texts().any { t -> t.contains(order().get("order_number").asString) } }
    }

    /** The texts the order detail screen (under any dialog) shows. */
    private fun detailTexts(): List<String> {
        val found = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) found += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        driver.fragments().firstOrNull { it.javaClass.simpleName == "OrderDetailFragment" }?.view?.let(::walk)
        return found
    }

    /** The models the Orders list shows now. */
    private fun cards(): List<String> {
        val adapter = (ordersView(R.id.body) as RecyclerView).adapter as EpoxyControllerAdapter
        return (0 until adapter.itemCount).map { adapter.getModelAtPosition(it).javaClass.simpleName }
    }

    @Test
    fun j11_theCurrentOrderFollowsTheRestaurantAndIsCollected() {
        openOrdersTab()
        server.advanceOrder(orderId, "accept")
        pull()
        driver.run(30) { cards().contains("OrderAcceptedModel2") }
        assertTrue(cards().toString(), cards().contains("OrderAcceptedModel2"))
        server.advanceOrder(orderId, "ready")
        pull()
        driver.run(30) { ordersView(R.id.body).findViewById<View>(R.id.imgRing)?.isShown == true }
        assertTrue(driver.texts().contains("Order ready"))
        ordersView(R.id.body).findViewById<View>(R.id.imgRing).performClick()
        driver.run(10) { it.texts().contains("Collected?") }
        driver.dialog()!!.findViewById<View>(R.id.viewRight).performClick()
        driver.run(30) { order().get("order_status").asString == "collected" }
        assertEquals("collected", order().get("order_status").asString)
    }

    @Test
    fun j14_theOrderDetailShowsAndTheRestaurantsExtensionRequestIsApproved() {
        openOrdersTab()
        server.advanceOrder(orderId, "accept")
        pull()
        driver.run(30) { cards().contains("OrderAcceptedModel2") }
        (ordersView(R.id.body) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.clBackground).performClick()
        driver.run(30) { it.current.javaClass.simpleName == "OrderDetailActivity" && detailTexts().contains("Raffles Rice Bowl") }
        assertTrue(driver.describe(), detailTexts().containsAll(listOf("Roast Chicken Rice", "Raffles Rice Bowl", "5.50")))
        server.advanceOrder(orderId, "extension")
        driver.back()
        driver.run(30) { shown("ExtensionFragment") }
        val prompt = driver.fragments().first { it.javaClass.simpleName == "ExtensionPromptFragment" }
        prompt.requireView().findViewById<View>(R.id.tvWait).performClick()
        driver.run(30) { order().get("order_status").asString == "extension_user_approved" }
        assertEquals("extension_user_approved", order().get("order_status").asString)
    }

    /** A customer signed up through the API, as another device would (level 0: MainActivity opens on Discover). */
    private fun register(): JsonObject {
        val uuid = call("GET", "customers/mobile/verify?phone=" + URLEncoder.encode(phone, "UTF-8"))
            .getAsJsonObject("data").getAsJsonObject("details").get("verify_uuid").asString
        val profile = call("POST", "customers/mobile/verify", "phone=" + URLEncoder.encode(phone, "UTF-8") +
            "&verify_uuid=$uuid&2fa_code=" + server.lastCode(phone)).getAsJsonObject("data")
        return profile
    }

}
