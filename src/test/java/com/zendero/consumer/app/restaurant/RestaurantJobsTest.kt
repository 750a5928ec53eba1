/*
 * Walks a signed-in customer from the launcher through Discover, a restaurant page and the dish
 * dialog. The tests check the listed restaurants, the menu by category with its report and unsave
 * sheets, adding a dish with options to CacheOrder, add-on and cart counts, and the refusal of a
 * sold-out dish. openDiscover signs up through the API, saves the session, picks the location and
 * launches, and openRestaurant builds on it. The find, tap and row helpers search the view tree by
 * text, then climb to the clicking view or to the RecyclerView row. CacheOrder is shared static
 * state that outlives activities and tests, so @Before empties it.
 */
package com.zendero.consumer.app.restaurant

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.util.SessionStore
import com.google.gson.JsonObject
import com.zendero.consumer.app.R
import com.zendero.consumer.app.start.call
import com.zendero.consumer.app.start.pickOneRafflesPlace
import com.zendero.consumer.app.start.signUp
import com.zendero.consumer.app.order.CacheOrder
import com.zendero.consumer.app.start.AppDriver
import com.zendero.consumer.app.ui.activities.ReportProblemActivity
import com.zendero.consumer.app.ui.viewholder.FoodSelectNumberModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.mvrx.withState
import com.zendero.consumer.app.data.view_model.RestaurantViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.util.Locale
import stubs.backend.BackendServer

/** J7, J8 and J9 from the launcher, for a signed-in customer, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class RestaurantJobsTest {
    private lateinit var server: BackendServer
    private val driver = AppDriver()
    private val phone = "+65 91234568"

    @Before fun startBackend() {
        server = BackendServer.start(8089)
        server.setRestaurantOpen(1, true)
        CacheOrder.clear() // a fresh app process starts with an empty cart
    }
    @After fun stop() { server.stop(); stopKoin() }

    /** Every view under [root] (shown or not) that satisfies [test]. */
    private fun find(root: View, test: (View) -> Boolean): List<View> {
        // Collects matches in depth-first order, hidden views included. Callers that need visible
        // views add isShown to the test.
        val found = mutableListOf<View>()
        fun walk(view: View) {
            if (test(view)) found += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return found
    }

    /**
     * Matches whole text only; "Rice" does not match "Roast Chicken Rice".
     */
    private fun shownText(text: String) = driver.texts().contains(text)

    /** A signed-in customer's app, started from its launcher, on the Discover tab. */
    private fun openDiscover() {
        // Signs up on a fresh server in every test, so the fixed phone never collides.
        val profile = register()
        SessionStore.saveUserSession(profile.get("token").asString, profile.get("id").asString, 0, "", false)
        // the location picked earlier (J6): One Raffles Place, near restaurant 1
        pickOneRafflesPlace()
        // Waits only for DiscoverFragment to exist. The list's content is waited on by the
        // callers.
        driver.launch().run(30) { d -> d.fragments().any { it.javaClass.simpleName == "DiscoverFragment" } }
    }

    @Test
    fun j7_discoverListsTheRestaurantsNearTheLocation() {
        openDiscover()
        driver.run(30) { shownText("Raffles Rice Bowl") }
        // Both the restaurant and one of its dishes must be shown, not just the restaurant name.
        assertTrue(driver.describe(), shownText("Raffles Rice Bowl") && shownText("Roast Chicken Rice"))
    }

    /** Taps the name of the restaurant [name] on the Discover list; its menu shows [dish]. */
    private fun openRestaurant(name: String, dish: String = "Roast Chicken Rice") {
        openDiscover()
        driver.run(30) { shownText(name) }
        // Picks the viewTapArea whose parent subtree holds a TextView with the restaurant's name.
        // The tap then lands on that restaurant's row, not the first row.
        val row = find(driver.current.window.decorView) { v -> v.id == R.id.viewTapArea &&
            find(v.parent as View) { it is TextView && it.text.toString() == name }.isNotEmpty() }.first()
        driver.tap(row)
        // dish defaults to a dish of restaurant 1. Other restaurants must pass their own dish.
        driver.run(30) { it.current.javaClass.simpleName == "RestaurantActivity" && shownText(dish) }
        assertTrue(driver.describe(), shownText(dish))
    }

    @Test
    fun j8_aRestaurantShowsItsMenuByCategory() {
        openRestaurant("Raffles Rice Bowl")
        assertEquals("RestaurantActivity", driver.current.javaClass.simpleName)
        assertTrue(driver.describe(), shownText("Rice") && shownText("Drinks") && shownText("Roast Chicken Rice"))
        // J20: the "..." sheet's "Report a problem" reports this restaurant; the sheet offers it once the page holds the profile.
        driver.profileLoaded().tap(R.id.editName)
        driver.run(10) { driver.shown("RestaurantSaveFragment") }
        driver.tap(R.id.tvReportAProblem)
        driver.run(30) { driver.shown("ReportFragment") && shownText("Staff") }
        // The report screen must carry restaurant id "1" in its intent extra.
        assertEquals("1", driver.current.intent.getStringExtra(ReportProblemActivity.getRestaurantIdExtra()))
        assertTrue(driver.describe(), shownText("Raffles Rice Bowl"))
        driver.tap("Staff")
        // Send enables only after a category is picked, so the wait guards the tap.
        driver.run(5) { driver.view(R.id.tvSendReport).isEnabled }
        driver.tap(R.id.tvSendReport)
        driver.run(30) { shownText("Report sent") }
        // A dish of it liked on another device: back on the page, the sheet's Unsave asks whether the dish goes too.
        call("POST", "v3/customers/favorites?id=101&type=menu&token=${SessionStore.getUserToken()}")
        driver.tap("Okay")
        // Waits until the view model's restaurantData has hasGoto equal to 1 before opening the
        // sheet, so the sheet reads the reloaded state.
        driver.back().run(30) { withState(driver.model<RestaurantViewModel>("RestaurantDetailFragment", "getRestaurantViewModelValue")) { it.restaurantData()?.hasGoto } == 1 }
        driver.tap(R.id.editName)
        driver.run(10) { driver.shown("RestaurantSaveFragment") }
        driver.tap(R.id.tvAddToGoToList)
        driver.run(10) { shownText(driver.app.getString(R.string.move_to_saved_restaurants)) }
        // The question offers unsaving everything, including the liked dish.
        assertTrue(driver.describe(), shownText(driver.app.getString(R.string.unsave_all)))
        driver.tap(driver.app.getString(R.string.cancel))
        // Cancel must close the dialog with nothing changed.
        driver.run(5) { it.dialog() == null }
        // The back arrow, with an empty cart, returns to Discover.
        driver.tap(R.id.viewBack)
        // With an empty cart, the back arrow finishes RestaurantActivity at once.
        driver.run(10) { it.current.isFinishing }
        assertTrue(driver.describe(), driver.current.isFinishing)
        driver.back().run(10) { it.shown("DiscoverFragment") }
        assertTrue(driver.describe(), driver.shown("DiscoverFragment"))
    }

    /** Taps the first shown view with [text] under [root], or the part of its row that takes clicks. */
    private fun tap(text: String, root: View = driver.current.window.decorView) {
        // Only shown TextViews count; first() fails when none matches.
        var v: View = find(root) { it is TextView && it.isShown && it.text.toString() == text }.first()
        // Climbs until a view has a click listener, stopping below a RecyclerView so it never
        // leaves the row. For example, "Got it" climbs to its clickable button.
        while (!v.hasOnClickListeners() && v.parent is View && v.parent !is RecyclerView) v = v.parent as View
        // When nothing up to the row takes clicks, the first clickable descendant of the row is
        // used instead.
        if (!v.hasOnClickListeners()) v = find(v) { it.hasOnClickListeners() }.first()
        driver.tap(v)
    }

    /** The dish dialog's window. */
    private fun dishDialog(): View = ((driver.current as FragmentActivity).supportFragmentManager
        .findFragmentByTag("FoodDetailDialogFragment") as DialogFragment).dialog!!.window!!.decorView

    @Test
    fun j9_aDishWithItsOptionsGoesIntoTheCart() {
        openRestaurant("Raffles Rice Bowl")
        tap("Roast Chicken Rice")
        driver.run(20) { it.dialog() != null && shownText("Got it") }
        // Dismisses the option tutorial that opens over the dish dialog.
        tap("Got it", driver.dialog()!!.window!!.decorView)
        val tutorialShown = { driver.fragments().any { it.javaClass.simpleName == "PreviewTutorialDialog" } }
        // The tutorial must be gone and the option list shown before the long press below.
        driver.run(5) { !tutorialShown() && find(dishDialog()) { it is TextView && it.isShown && it.text == "Upsize" }.isNotEmpty() }
        assertTrue(driver.describe(), !tutorialShown())
        // a long press on an option shows its image large; a tap beside it closes it
        var row: View = find(dishDialog()) { it is TextView && it.isShown && it.text == "Upsize" }.first()
        while (row.parent !is RecyclerView) row = row.parent as View
        // performLongClick is called directly because driver.tap only clicks.
        find(row) { it.isLongClickable }.first().performLongClick()
        val preview = { driver.fragments().any { it.javaClass.simpleName == "ImagePreviewDialog" } }
        driver.run(5) { preview() }
        assertTrue(driver.describe(), preview())
        // imageBur lies around the large image; tapping it closes the preview.
        driver.tap(driver.dialog()!!.window!!.decorView.findViewById<View>(R.id.imageBur))
        driver.run(5) { !preview() }
        assertTrue(driver.describe(), !preview())
        tap("Upsize", dishDialog())
        // The condition never holds, so the wait runs to its bound and lets the option pick settle
        // before moving on.
        driver.run(2) { false }
        driver.tap(dishDialog().findViewById<View>(R.id.clNextButton))
        driver.run(2) { false }
        driver.tap(dishDialog().findViewById<View>(R.id.addOrderButton))
        // The add is checked in CacheOrder itself, not only on screen.
        driver.run(10) { CacheOrder.menus.isNotEmpty() }
        val line = CacheOrder.menus.single()
        assertEquals(101, line.menu.id)
        // Passes when any map in selectedOption has key 5002. The failure message prints the whole
        // list.
        assertTrue(line.selectedOption.toString(), line.selectedOption.any { it.containsKey(5002) })
        assertEquals("1", CacheOrder.restaurantId)
        // the menu row counts the dish, and the cart sheet opens
        val cartShown = { driver.fragments().any { it.javaClass.simpleName == "PlaceOrderFragment" } }
        driver.run(10) { shownText("1 added") && cartShown() }
        assertTrue(driver.describe(), shownText("1 added") && cartShown())
        // the system Back puts the cart away over the menu, the dish kept; with the cart away it leaves the page
        driver.current.onBackPressed()
        driver.run(5) { !cartShown() }
        assertTrue(driver.describe(), !cartShown() && !driver.current.isFinishing && shownText("1 added"))
        // The second Back, with the cart away, finishes the page, and the cart keeps its line.
        driver.current.onBackPressed()
        driver.run(10) { it.current.isFinishing }
        assertTrue(driver.describe(), driver.current.isFinishing && CacheOrder.menus.size == 1)
    }

    /** The row of the dish dialog's list that shows [text]. */
    private fun row(text: String): View {
        // The row is searched in the dish dialog only, not the page behind it.
        var row: View = find(dishDialog()) { it is TextView && it.isShown && it.text == text }.first()
        while (row.parent !is RecyclerView) row = row.parent as View
        return row
    }
    /**
     * findViewById searches only within that row, so same-id views in other rows are never
     * returned.
     */
    private fun inRow(text: String, id: Int): View = row(text).findViewById(id)

    @Test
    fun j9_anAddOnsAndTheCartsPlusRaiseTheirCountsAndTheDishDialogOpensAgain() {
        // Restaurant 2 must be open as well, since this test orders from it.
        server.setRestaurantOpen(2, true)
        openRestaurant("Pagar Noodle House", "Wanton Noodles")
        // the option tutorial was seen before (J9 shows it)
        call("POST", "customers/${SessionStore.getUserId()}/mark-preview-menu-option-image?token=${SessionStore.getUserToken()}")
        driver.tap("Wanton Noodles")
        driver.run(20) { it.dialog() != null && shownText("Soup") }
        driver.tap("Soup") // an option without an ingredient
        driver.tap(R.id.clNextButton)
        driver.run(5) { shownText("Extra wantons") }
        driver.tap("Extra wantons") // an add-on without an ingredient
        // Once picked, the add-on row turns into a FoodSelectNumberModel row with a count and a
        // plus control.
        val picked = { row("Extra wantons").let { (it.parent as RecyclerView).getChildViewHolder(it) as EpoxyViewHolder }.model is FoodSelectNumberModel }
        driver.run(5) { picked() }
        assertTrue(driver.describe(), picked())
        assertEquals("1", (inRow("Extra wantons", R.id.tvNumber) as TextView).text.toString())
        driver.tap(inRow("Extra wantons", R.id.viewPlus)) // a second one
        driver.run(5) { (inRow("Extra wantons", R.id.tvNumber) as TextView).text == "2" }
        assertEquals("2", (inRow("Extra wantons", R.id.tvNumber) as TextView).text.toString())
        driver.tap(R.id.addOrderButton)
        val cart = { driver.fragments().firstOrNull { it.javaClass.simpleName == "PlaceOrderFragment" }?.view }
        driver.run(10) { CacheOrder.menus.isNotEmpty() && cart() != null && it.dialog() == null }
        // The selection map holding key 6004 must be exactly that key with a count of 2, after the
        // plus.
        assertEquals(mapOf(6004 to 2), CacheOrder.menus.single().selectedOption.first { it.containsKey(6004) })
        // the cart's "+" raises the row to two, and the total with it
        driver.tap(cart()!!.findViewById<View>(R.id.numberPicker).findViewById(R.id.imgPlus))
        driver.run(10) { CacheOrder.menus.single().qty == 2 }
        assertEquals(2, CacheOrder.menus.single().qty)
        // The two-decimal format uses the ENGLISH locale, so the decimal mark is a dot. For
        // example, a price of 5.5 gives "11.00".
        val total = String.format(Locale.ENGLISH, "%.2f", CacheOrder.menus.single().price * 2)
        driver.run(5) { cart()!!.findViewById<TextView>(R.id.orderAmount).text.toString() == total }
        assertEquals(total, cart()!!.findViewById<TextView>(R.id.orderAmount).text.toString())
        // a tap on the cart's line shows the dish dialog again, from its first page of options
        driver.tap(cart()!!.findViewById<View>(R.id.viewTapArea))
        driver.run(20) { it.dialog()?.findViewById<TextView>(R.id.menuItemName)?.text?.toString() == "Wanton Noodles" && shownText("Dry") }
        assertTrue(driver.describe(), shownText("Dry") && shownText("Soup"))
    }

    @Test
    fun j9_aDishWithNoneLeftIsRefused() {
        // Menu 103's daily quantity is set to zero before launch, so the page loads the dish as
        // sold out.
        server.setDailyQty(103, 0)
        openRestaurant("Raffles Rice Bowl")
        // The parent of the "Drinks" label takes the click that switches category.
        driver.tap(find(driver.current.window.decorView) { it is TextView && it.text.toString() == "Drinks" }.first().parent as View)
        driver.run(2) { false }
        tap("Iced Lemon Tea")
        driver.run(20) { it.dialog() != null && find(dishDialog()) { v -> v is TextView && v.isShown && v.text == "Sold out for today" }.isNotEmpty() }
        driver.tap(dishDialog().findViewById<View>(R.id.addOrderButton))
        // A bounded wait during which a wrongly accepted add could land in CacheOrder.
        driver.run(3) { false }
        assertTrue(find(dishDialog()) { it is TextView && it.isShown && it.text == "Sold out for today" }.isNotEmpty())
        // The cart must stay empty after the refused add.
        assertTrue(CacheOrder.menus.isEmpty())
    }

    /**
     * Signs up with the class's phone on the server started for this test.
     */
    private fun register(): JsonObject {
        return signUp(server, phone)
    }

}
