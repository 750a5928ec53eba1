/*
 * Follows a placed order from the Orders tab under Robolectric, while the test moves it along on a
 * BackendServer at port 8089 with advanceOrder. openOrdersTab registers an account, places and
 * reads one order, and runs an optional hook. It then saves the session and launches the app onto
 * the Orders tab, unless a restaurant prompt covers the screen. Tests change the order's state and
 * refresh by pulling the list or tapping the tab. They check results in the UI through cards,
 * textsOf and ordersView, and on the server through order(). tapIn and ordersView handle prompts
 * that slide in and hidden tabs that reuse view ids.
 */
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
import com.zendero.consumer.app.start.pickOneRafflesPlace
import com.zendero.consumer.app.start.signUp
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
import stubs.backend.BackendServer

/** J11 and J14: a signed-in customer's placed order, moved along by the backend stand-in, followed from the Orders tab. */
@RunWith(RobolectricTestRunner::class)
class OrdersJobsTest {
    private lateinit var server: BackendServer
    private val driver = AppDriver()
    private val phone = "+65 91234567"
    private lateinit var account: JsonObject
    /**
     * Set by openOrdersTab; order() reads it on every call.
     */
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
    /**
     * Fetches the order again on every call, so a wait that uses it sees state changes made by the
     * server.
     */
    private fun order() = call("GET", "v3/customers/orders/$orderId?token=${account.get("token").asString}").getAsJsonObject("data")

    /** Pulls the orders list down, as a user refreshes it. */
    private fun pull() {
        val refresher = ordersView(R.id.refresher)
        // All four events share the time t. The finger goes down at y 10, moves to 200 and then
        // 400, and lifts at 400, a 390-pixel drag at x 100, and each event is recycled once
        // dispatched.
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_MOVE to 400f, MotionEvent.ACTION_UP to 400f).forEach { (action, y) ->
            MotionEvent.obtain(t, t, action, 100f, y, 0).also { refresher.dispatchTouchEvent(it) }.recycle()
        }
    }

    /** An order of restaurant 1 placed through the API as the app does; its id. */
    private fun placeOrder(): String {
        val token = "token=" + account.get("token").asString
        // Creates a cash order of one menu 101 with option 1001 and item 5001, whose id the second
        // call uses to place it.
        val id = call("POST", "v3/customers/orders/create?$token",
            """{"restaurant_id":"1","payment_type":"cash","menus":[{"menu_id":101,"qty":1,"menu_options":[{"id":1001,"menu_option_items":[{"id":5001}]}]}]}""", "application/json")
            .getAsJsonObject("data").get("order_id").asString
        call("POST", "v3/customers/orders/$id/place?$token", "")
        return id
    }

    /** A customer with DinnCash places an order (read), then [before] runs, they sign in here and open the Orders tab. */
    private fun openOrdersTab(before: () -> Unit = {}) {
        account = register()
        server.setCustomer(account.get("id").asString, 50.0, null, null)
        orderId = placeOrder()
        // Marking this order read before the hook runs means only orders made inside the hook are
        // left unread.
        call("POST", "v3/customers/orders/read?token=${account.get("token").asString}", "id=$orderId")
        before()
        // the location picked earlier (J6): One Raffles Place, near restaurant 1
        pickOneRafflesPlace()
        // The session is saved after all server setup, so the app starts signed in with that state
        // already in place.
        SessionStore.saveUserSession(account.get("token").asString, account.get("id").asString, 0, "Ann", false)
        driver.launch().run(30) { d -> d.fragments().any { it.javaClass.simpleName == "NavigationFragment" } && d.fragments().size > 2 }
        ordersTab()
    }

    /** Opens the Orders tab, unless a prompt of the restaurant's covers it (the customer answers the prompt first). */
    private fun ordersTab() {
        // With a dialog up, the tab is left alone; tests call this again once the prompt is
        // answered.
        if (driver.dialog() != null) return
        driver.tap(R.id.navigation_orders)
        // The tab is ready when one of its texts contains this order's number.
        driver.run(30) { shown("OrdersFragment") && it.texts().any { t -> t.contains(order().get("order_number").asString) } }
    }

    /** The texts a fragment of that name shows (under any dialog). */
    private fun textsOf(name: String): List<String> {
        val found = mutableListOf<String>()
        fun walk(view: View) {
            // Hidden views and their children are skipped, so only what is on screen counts,
            // including views under a dialog.
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) found += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        // Every fragment with that simple name adds its texts, in fragment order.
        driver.fragments().filter { it.javaClass.simpleName == name }.forEach { it.view?.let(::walk) }
        return found
    }
    private fun tapIn(fragment: String, id: Int) {
        val target = { driver.fragments().firstOrNull { it.javaClass.simpleName == fragment }?.view?.findViewById<View>(id) }
        // A prompt's page slides in as the screen draws: the finger waits until it has come to rest inside the window.
        driver.run(5) { d ->
            target()?.let { v -> IntArray(2).also { at -> v.getLocationInWindow(at) }[0].let { x -> x >= 0 && x + v.width <= d.current.window.decorView.width } } == true
        }
        // If the view never appears, target() is null and the !! throws here.
        driver.tap(target()!!)
    }

    /** The models the Orders list shows now. */
    private fun cards(): List<String> {
        val adapter = (ordersView(R.id.body) as RecyclerView).adapter as EpoxyControllerAdapter
        // Returns the model class names in adapter order, which the tests search for card types
        // such as OrderAcceptedModel2.
        return (0 until adapter.itemCount).map { adapter.getModelAtPosition(it).javaClass.simpleName }
    }

    @Test
    fun j11_theCurrentOrderFollowsTheRestaurantAndIsCollected() {
        openOrdersTab()
        server.advanceOrder(orderId, "accept")
        // The pull makes the list load again, so the accepted state can show.
        pull()
        driver.run(30) { cards().contains("OrderAcceptedModel2") }
        assertTrue(cards().toString(), cards().contains("OrderAcceptedModel2"))
        server.advanceOrder(orderId, "ready")
        // Tapping the Orders tab again, with the list at its top, refreshes it.
        driver.tap(R.id.navigation_orders)
        // The ring shown on the list means the ready card is drawn.
        driver.run(30) { ordersView(R.id.body).findViewById<View>(R.id.imgRing)?.isShown == true }
        assertTrue(driver.texts().contains("Order ready"))
        // Tapping the ring brings up the Collected? question, and viewRight answers it.
        driver.tap(ordersView(R.id.body).findViewById<View>(R.id.imgRing))
        driver.run(10) { it.texts().contains("Collected?") }
        driver.tap(R.id.viewRight)
        driver.run(30) { order().get("order_status").asString == "collected" }
        assertEquals("collected", order().get("order_status").asString)
    }

    @Test
    fun j14_theOrderDetailShowsAndTheRestaurantsPromptsAreAnswered() {
        // A second order the restaurant can't make: the unread pass tells it sold out, and continuing marks it read.
        openOrdersTab { server.advanceOrder(placeOrder(), "soldout") }
        driver.run(30) { shown("UnreadOrderDialog") && textsOf("OrderDetailFragment2").contains("A dish sold out before the restaurant could accept your order.") }
        assertTrue(driver.describe(), textsOf("OrderDetailFragment2").contains("A dish sold out before the restaurant could accept your order."))
        // The prompt's detail page is answered, after which the server's unread list must be empty
        // and the dialog gone.
        tapIn("OrderDetailFragment2", R.id.orderPriceInfo)
        val unread = { call("GET", "v3/customers/orders/unread?token=${account.get("token").asString}").getAsJsonArray("data").size() }
        driver.run(30) { unread() == 0 && !shown("UnreadOrderDialog") }
        assertEquals(0, unread())
        // The prompt is gone now, so this call opens the tab.
        ordersTab()

        server.advanceOrder(orderId, "accept")
        pull()
        driver.run(30) { cards().contains("OrderAcceptedModel2") }
        // Opens the order page from the card at adapter position 1.
        driver.tap((ordersView(R.id.body) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.clBackground))
        driver.run(30) { it.current.javaClass.simpleName == "OrderDetailActivity" && textsOf("OrderDetailFragment").contains("Raffles Rice Bowl") }
        assertTrue(driver.describe(), textsOf("OrderDetailFragment").containsAll(listOf("Roast Chicken Rice", "Raffles Rice Bowl", "5.05")))

        // The restaurant asks for more time on a newer order and on this one: each prompt shows its order's card alone, and waiting approves it.
        val newer = placeOrder()
        // The newer order is accepted first and then asks for more time.
        listOf("accept", "extension").forEach { server.advanceOrder(newer, it) }
        server.advanceOrder(orderId, "extension")
        driver.back()
        driver.run(30) { textsOf("ExtensionFragment").contains("Roast Chicken Rice") }
        assertTrue(driver.describe(), textsOf("ExtensionFragment").containsAll(listOf("Raffles Rice Bowl", "Roast Chicken Rice")))
        // The first Wait answers one order's prompt, after which the stack must hold only this
        // order's card.
        tapIn("ExtensionPromptFragment", R.id.tvWait)
        val cardsShown = { driver.fragments().first { it.javaClass.simpleName == "ExtensionFragment" }.requireView().findViewById<RecyclerView>(R.id.cardStackView)
            .let { stack -> (0 until stack.childCount).map { stack.getChildAt(it).findViewById<TextView>(R.id.tvOrderId).text.toString() } } }
        val thisOrder = listOf("Order #" + order().get("order_number").asString)
        driver.run(30) { cardsShown() == thisOrder }
        assertEquals(thisOrder, cardsShown())
        // Taken before the second Wait so the extension can be measured; for example, 600 before
        // means about 900 after, give or take 60.
        val readyIn = order().get("ready_waiting_time_left").asInt
        tapIn("ExtensionPromptFragment", R.id.tvWait)
        driver.run(30) { order().get("order_status").asString == "extension_user_approved" && !shown("ExtensionFragment") }
        assertEquals("extension_user_approved", order().get("order_status").asString)
        // The order is ready the five minutes the prompt names later (less the seconds the answer took).
        assertEquals(5 * 60.0, (order().get("ready_waiting_time_left").asInt - readyIn).toDouble(), 60.0)
    }

    @Test
    fun j14_aCollectionWithoutThePickupCodeIsConfirmed() {
        // The restaurant says the ready order was collected without its code: the prompt on start asks, "it was me" confirms.
        openOrdersTab { listOf("accept", "ready", "cwopc").forEach { server.advanceOrder(orderId, it) } }
        // The prompt is up once its dish name is among the texts shown.
        driver.run(30) { textsOf("ExtensionFragment").contains("Roast Chicken Rice") }
        assertTrue(driver.describe(), shown("ExtensionInfoFragment"))
        tapIn("ExtensionInfoFragment", R.id.tvCorrect)
        // The first tvConfirm confirms the collection; the same id is tapped again below to close
        // the prompt.
        tapIn("ExtensionConfirmFragment", R.id.tvConfirm)
        // Once the answer is in, the page says the collection was made, and its button closes the prompt.
        driver.run(30) { textsOf("ExtensionConfirmFragment").contains("Thanks! Your order is marked as collected.") }
        assertTrue(driver.describe(), textsOf("ExtensionConfirmFragment").contains("Thanks! Your order is marked as collected."))
        // Both the collection-without-code answer and the order itself must be recorded on the
        // server.
        assertEquals("approved", order().get("cwopc_status").asString)
        assertEquals("collected_no_pickup_code", order().get("order_status").asString)
        tapIn("ExtensionConfirmFragment", R.id.tvConfirm)
        driver.run(10) { !shown("ExtensionFragment") }
        assertTrue(driver.describe(), !shown("ExtensionFragment"))
    }

    @Test
    fun j14_aCollectionWithoutThePickupCodeIsDenied() {
        // "Not me": the notice's button declines it, and once answered the prompt moves to its closing page.
        openOrdersTab { listOf("accept", "ready", "cwopc").forEach { server.advanceOrder(orderId, it) } }
        driver.run(30) { shown("ExtensionInfoFragment") }
        tapIn("ExtensionInfoFragment", R.id.viewCancel)
        tapIn("ExtensionNoticeFragment", R.id.tvConfirm)
        // Reads currentItem of the prompt's pager, and the wait below needs it to reach index 3.
        val page = { driver.fragments().first { it.javaClass.simpleName == "ExtensionFragment" }.requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.vpExtension).currentItem }
        driver.run(30) { page() == 3 }
        assertEquals(3, page())
        // The decline is recorded on the server before the closing page is dismissed.
        assertEquals("declined", order().get("cwopc_status").asString)
        tapIn("ExtensionCloseFragment", R.id.tvOkay)
        driver.run(10) { !shown("ExtensionFragment") }
        assertTrue(driver.describe(), !shown("ExtensionFragment"))
    }

    /** J21 from an order's page: its menu's "Report a problem" reports the order's restaurant. */
    @Test
    fun j21_theRestaurantIsReportedFromAnOrdersPage() {
        // the location picked earlier (J6): One Raffles Place, near restaurant 1
        pickOneRafflesPlace()
        openOrdersTab()
        // The order's card is found by the position of its model name.
        driver.run(30) { cards().contains("OrderHolder") }
        val card = (ordersView(R.id.body) as RecyclerView).findViewHolderForAdapterPosition(cards().indexOf("OrderHolder"))!!.itemView
        driver.tap(card.findViewById<View>(R.id.clBackground))
        driver.run(30) { it.current.javaClass.simpleName == "OrderDetailActivity" && textsOf("OrderDetailFragment").contains("Raffles Rice Bowl") }
        // viewPhone opens the menu sheet that holds Report a problem.
        driver.tap(R.id.viewPhone)
        driver.run(10) { shown("MenuBottomSheetFragment") }
        driver.tap(R.id.tvReportAProblem)
        driver.run(30) { shown("ReportFragment") && it.texts().contains("Staff") }
        // The report page's title names the order's restaurant.
        assertEquals("Raffles Rice Bowl", (driver.view(R.id.tvTitle) as TextView).text.toString())
        driver.tap("Staff")
        // Choosing Staff is what enables sending.
        driver.run(5) { driver.view(R.id.tvSendReport).isEnabled }
        driver.tap(R.id.tvSendReport)
        driver.run(30) { it.texts().contains("Report sent") }
        assertTrue(driver.describe(), driver.texts().contains("Report sent"))
    }

    /** A customer signed up through the API, as another device would (level 0: MainActivity opens on Discover). */
    private fun register(): JsonObject {
        // Only signUp runs here, with no complete or e-mail verification step, unlike register in
        // the order tests.
        val profile = signUp(server, phone)
        return profile
    }

}
