/*
 * Drives the app under Robolectric against a local BackendServer to check Go-to dishes and saved
 * restaurants end to end. Each test registers a customer through the API and stores the session,
 * then works the screens with AppDriver taps and polling waits. The UI is cross-checked against
 * the server's favourite lists, read with the customer's token. Screens and fragments are
 * recognised by simple class name, and views are found by walking view trees for ids and exact
 * texts. The server, Koin and CacheOrder are reset after every test, so neither the cart nor the
 * dependency graph carries over.
 */
package com.zendero.consumer.app.gotolist

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.map.RestaurantMapFragment
import app.ui.order.RestaurantPagerAdapter
import app.util.SessionStore
import com.zendero.consumer.app.order.CacheOrder
import com.google.gson.JsonObject
import com.mapbox.maps.MapView
import com.zendero.consumer.app.R
import com.zendero.consumer.app.start.call
import com.zendero.consumer.app.start.pickOneRafflesPlace
import com.zendero.consumer.app.start.signUp
import com.zendero.consumer.app.data.model.MapRestaurant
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

/** J12: a signed-in customer's Go-to dishes and saved restaurants: liked, listed and removed. */
@RunWith(RobolectricTestRunner::class)
class GoToJobsTest {
    private lateinit var server: BackendServer
    private val driver = AppDriver()
    private val phone = "+65 91234567"
    /**
     * Set by register() at the start of every test. savedIds and likedIds read its token, so
     * calling them earlier throws on the uninitialised lateinit.
     */
    private lateinit var account: JsonObject

    @Before fun startBackend() { server = BackendServer.start(8089) }
    @After fun stop() { server.stop(); stopKoin(); CacheOrder.clear() }


    /** The shown text view saying [text], on the screen or its dialog. */
    private fun textView(text: String): TextView? {
        // Searches the activity's window first and then an open dialog's window. A match on the
        // screen behind a dialog therefore wins over one inside the dialog.
        val roots = listOfNotNull(driver.current.window.decorView, driver.dialog()?.window?.decorView)
        fun find(view: View): TextView? = when {
            // Requires the exact text and isShown, so labels in hidden views or hidden ancestors
            // are skipped even when they read the same.
            view is TextView && view.isShown && view.text.toString() == text -> view
            // Depth-first in child order; the first match found is returned.
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return roots.firstNotNullOfOrNull { find(it) }
    }

    /**
     * The server's first page of saved restaurants, up to 20, reduced to their ids as strings for
     * direct comparison with restaurant.id.
     */
    private fun savedIds() = call("GET", "v3/customers/favorites/restaurants?page=1&limit=20&token=${account.get("token").asString}")
        .getAsJsonObject("data").getAsJsonArray("data").map { it.asJsonObject.get("id").asString }

    @Test
    fun j12_aRestaurantSavedFromItsPageIsListedUnderSavedRestaurantsAndUnsavedThere() {
        // The customer signs in while the tutorial shows (as J3 does), and the restaurant's page is opened as a list of
        // restaurants opens it.
        driver.launch().run(30) { it.current.javaClass.simpleName == "TutorialActivity" }
        account = register()
        SessionStore.saveUserSession(account.get("token").asString, account.get("id").asString, 1, "Ann", false)
        // The restaurant is loaded through the app's own repository from Koin at fixed
        // coordinates. It is handed over as extras, both the object and its id, the way a list
        // would open the page. The !! fails the test if no data comes back.
        val restaurant = GlobalContext.get().get<RestaurantsRepository>().getRestaurant("1", 1.28, 103.85).blockingFirst().data!!
        driver.current.startActivity(Intent(driver.current, RestaurantActivity::class.java)
            .putExtra("restaurant", restaurant).putExtra("restaurant_id", restaurant.id))
        driver.run(30) { driver.shown("RestaurantDetailFragment") }
        // The save panel is reached from the view with id editName on the detail page, tapped only
        // once the profile has loaded.
        driver.profileLoaded().tap(R.id.editName)
        driver.run(10) { driver.shown("RestaurantSaveFragment") }
        driver.tap(R.id.tvAddToGoToList)
        // Waits on the server, not the screen, so the save is judged by what was recorded for this
        // customer.
        driver.run(10) { savedIds().isNotEmpty() }
        assertEquals(listOf(restaurant.id), savedIds())

        // Go-to's "saved restaurants" list.
        driver.current.startActivity(Intent(driver.current, FavoriteRestaurantActivity::class.java))
        driver.run(30) { textView(restaurant.name) != null }
        assertTrue(driver.describe(), textView(restaurant.name) != null)
        // Climbs from the name label to the nearest ancestor containing a tvUnsave view, which is
        // that restaurant's row. This way the right row's button is tapped even when several
        // restaurants are listed.
        var row = textView(restaurant.name)!!.parent as View
        while (row.findViewById<View>(R.id.tvUnsave) == null) row = row.parent as View
        driver.tap(row.findViewById<View>(R.id.tvUnsave))
        // Unsaving asks for confirmation in a dialog; viewRight is the button that confirms it.
        driver.run(10) { it.dialog() != null }
        driver.tap(R.id.viewRight)
        // Waits until both the server list and the screen are empty, so the list must drop the row
        // without a reload.
        driver.run(10) { savedIds().isEmpty() && textView(restaurant.name) == null }
        assertTrue(savedIds().isEmpty())
        assertTrue(driver.describe(), textView(restaurant.name) == null)
        // Saved again on another device: a pull on the list shows it.
        call("POST", "v3/customers/favorites?id=${restaurant.id}&type=restaurant&token=${account.get("token").asString}")
        driver.pull(driver.view(R.id.ervRestaurant))
        driver.run(30) { textView(restaurant.name) != null }
        assertTrue(driver.describe(), textView(restaurant.name) != null)
    }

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

    /** Taps the shown view saying [text], or the part of its row that takes clicks. */
    private fun tap(text: String) {
        // Starts at the label and climbs to the nearest ancestor with a click listener. The climb
        // stops below a RecyclerView so it never leaves the item's row.
        var v: View = textView(text)!!
        while (!v.hasOnClickListeners() && v.parent is View && v.parent !is RecyclerView) v = v.parent as View
        // If nothing up to the row takes clicks, it falls back to the first clickable view under
        // where the climb stopped. first() throws when there is none.
        if (!v.hasOnClickListeners()) v = find(v) { it.hasOnClickListeners() }.first()
        driver.tap(v)
    }

    /** The dish cards the Go-to tab shows, by name. */
    private fun goToDishes(): List<String> {
        // Returns an empty list while the Go-to fragment or its view is missing, so polling
        // predicates can call it at any moment.
        val page = driver.fragments().firstOrNull { it.javaClass.simpleName == "GoToFragment" }?.view ?: return emptyList()
        // Cards are the shown clBackground views inside any ervMenu list. Each name is read from
        // the editName label in the card's parent, and cards without that label are dropped.
        return find(page) { it.id == R.id.ervMenu }.flatMap { list -> find(list) { it.id == R.id.clBackground && it.isShown } }
            .mapNotNull { (it.parent as View).findViewById<TextView>(R.id.editName)?.text?.toString() }
    }

    /**
     * Liked dishes come from the favourites list without a type filter, first page of up to 100,
     * reduced to ids.
     */
    private fun likedIds() = call("GET", "v3/customers/favorites?page=1&limit=100&token=${account.get("token").asString}")
        .getAsJsonObject("data").getAsJsonArray("data").map { it.asJsonObject.get("id").asString }

    /** The dish dialog's like button. */
    private fun likeButton() = (driver.fragments().firstOrNull { it.javaClass.simpleName == "FoodDetailDialogFragment" } as DialogFragment?)
        ?.dialog?.findViewById<View>(R.id.viewLike)

    @Test
    fun j12_aDishFavouritedFromItsRestaurantShowsOnTheGoToTabAndIsRemovedThere() {
        account = register()
        SessionStore.saveUserSession(account.get("token").asString, account.get("id").asString, 1, "Ann", false)
        pickOneRafflesPlace()
        // A level-1 customer's app opens on the Go-to tab, empty: "Place an order" leads to Discover.
        driver.launch().run(30) { driver.shown("GoToFragment") && textView("Place an order") != null }
        assertTrue(driver.describe(), textView("Place an order") != null)
        // Tapping Place an order moves to Discover, where the restaurant list is then awaited by
        // name.
        driver.tap(textView("Place an order")!!)
        driver.run(30) { textView("Raffles Rice Bowl") != null }
        // Picks the shown tap area whose parent holds a label reading the restaurant's name, so
        // the tap lands on that card and not a neighbour. first() throws if no card matches.
        driver.tap(find(driver.current.window.decorView) { v -> v.id == R.id.viewTapArea && v.isShown &&
            find(v.parent as View) { it is TextView && it.text.toString() == "Raffles Rice Bowl" }.isNotEmpty() }.first())
        driver.run(30) { it.current.javaClass.simpleName == "RestaurantActivity" && textView("Roast Chicken Rice") != null }
        tap("Roast Chicken Rice")
        driver.run(20) { it.dialog() != null && textView("Got it") != null }
        // The tutorial may or may not appear; its Got it label is tapped only when present.
        textView("Got it")?.let { driver.tap(it) }
        driver.run(5) { likeButton()?.rootView === it.dialog()?.window?.decorView } // the tutorial has closed over the dish
        driver.tap(likeButton()!!)
        driver.run(20) { likedIds().isNotEmpty() }
        // Exactly one dish is liked, and its server id is "1".
        assertEquals(listOf("1"), likedIds())

        // Back on MainActivity, the Go-to tab shows the dish.
        driver.current.finish()
        driver.back()
        driver.tap(R.id.navigation_goto)
        driver.run(30) { goToDishes().contains("Roast Chicken Rice") }
        assertEquals(driver.describe(), listOf("Roast Chicken Rice"), goToDishes())

        // Its card opens the dish; un-liking the restaurant's last dish asks whether to keep the restaurant saved.
        val goTo = driver.fragments().first { it.javaClass.simpleName == "GoToFragment" }.requireView()
        // The first card of the first ervMenu list is the single liked dish, so tapping it reopens
        // that dish's dialog.
        driver.tap(find(find(goTo) { it.id == R.id.ervMenu }.first()) { it.id == R.id.clBackground }.first())
        driver.run(20) { likeButton() != null && textView("Roast chicken on fragrant rice.") != null }
        driver.tap(likeButton()!!)
        driver.run(10) { textView("Sure") != null }
        // viewTop is looked up in the container of the Sure label. The test then expects the dish
        // unliked while the restaurant stays saved.
        driver.tap((textView("Sure")!!.parent as View).findViewById<View>(R.id.viewTop))
        driver.run(30) { likedIds().isEmpty() && goToDishes().isEmpty() }
        assertTrue(likedIds().isEmpty())
        assertTrue(driver.describe(), goToDishes().isEmpty())
        // Liking the dish saved its restaurant too, and the answer chosen keeps it, so restaurant
        // 1 remains in the saved list.
        assertEquals(listOf("1"), savedIds())

        // The dish dialog closed, the empty Go-to tab leads to the saved restaurants, where it is listed.
        driver.tap(R.id.viewImgBack)
        driver.run(10) { it.dialog() == null && textView("Place an order") != null }
        // On a level-1 customer's empty Go-to tab, viewLevel1EmptyMenu leads to the saved
        // restaurants.
        driver.tap(R.id.viewLevel1EmptyMenu)
        driver.run(30) { it.current.javaClass.simpleName == "FavoriteRestaurantActivity" && textView("Raffles Rice Bowl") != null }
        assertTrue(driver.describe(), textView("Raffles Rice Bowl") != null)
        // Its location opens the map.
        driver.tap(R.id.tvLocation)
        driver.run(30) { driver.shown("MapRestaurantFragment") }
        assertEquals("MapActivity", driver.current.javaClass.simpleName)
        assertTrue(driver.describe(), driver.shown("MapRestaurantFragment"))
    }

    @Test
    fun j12_aSavedRestaurantsMapShowsItWithoutLocationPermission() {
        // No location permission is granted: the map still opens on the restaurant, its pin there.
        account = register()
        SessionStore.saveUserSession(account.get("token").asString, account.get("id").asString, 1, "Ann", false)
        pickOneRafflesPlace()
        // The restaurant is saved through the API before launch, so the saved list already shows
        // it without any taps.
        call("POST", "v3/customers/favorites?id=1&type=restaurant&token=${account.get("token").asString}")
        driver.launch().run(30) { driver.shown("GoToFragment") && textView("Place an order") != null }
        driver.tap(R.id.viewLevel1EmptyMenu)
        driver.run(30) { it.current.javaClass.simpleName == "FavoriteRestaurantActivity" && textView("Raffles Rice Bowl") != null }
        driver.tap(R.id.tvLocation)
        // A lambda, so each call looks up the fragment and its MapView afresh. It gives null until
        // the map fragment's view exists.
        val map = { driver.fragments().firstOrNull { it is RestaurantMapFragment }?.view?.findViewById<MapView>(R.id.mapView)?.getMapboxMap() }
        driver.run(30) { map()?.cameraState?.center != null }
        // The map activity's FILTER_DATA extra carries the restaurant it was opened for. The
        // camera centre must match its coordinates to within 1e-6 degrees.
        val restaurant = driver.current.intent.getParcelableExtra<MapRestaurant>("FILTER_DATA")!!
        val centre = map()?.cameraState?.center
        assertTrue(driver.describe(), centre != null)
        assertEquals(restaurant.latitude.toDouble(), centre!!.latitude(), 1e-6)
        assertEquals(restaurant.longitude.toDouble(), centre!!.longitude(), 1e-6)
        // A non-null style shows the map finished loading even though location permission was
        // never granted.
        assertTrue(map()!!.style != null)
    }

    /** A customer signed up, completed and e-mail verified through the API, as another device would. */
    private fun register(): JsonObject {
        val profile = signUp(server, phone)
        // A template with %s for the action, so one id and token serve both calls. For example,
        // "7/%s?token=t" becomes "7/complete?token=t".
        val auth = "${profile.get("id").asString}/%s?token=${profile.get("token").asString}"
        call("POST", "customers/" + auth.format("complete"),
            "full_name=Ann&email=ann%40example.com&email_confirmation=ann%40example.com&password=123456&password_confirmation=123456")
        // Verification uses the PIN the server last issued for that address, so it must follow the
        // completion call.
        call("POST", "customers/" + auth.format("verify-email"), "pin_code=" + server.lastCode("ann@example.com"))
        return profile
    }

    /** The restaurants the Go-to tab's pager lists, by name. */
    private fun goToRestaurants(): List<String> {
        val page = driver.fragments().firstOrNull { it.javaClass.simpleName == "GoToFragment" }?.view ?: return emptyList()
        // Names come from the pager's adapter rather than from views, so pages not laid out yet
        // still count. A missing adapter or list gives an empty result.
        return (page.findViewById<ViewPager>(R.id.vpContent).adapter as RestaurantPagerAdapter?)?.getRestaurants().orEmpty().map { it.name }
    }

    @Test
    fun j12_theGoToTabFollowsADishLikedAndARestaurantUnsavedOnOtherScreens() {
        // A go-to dish of Bugis Curry Corner, saved there too, as another device left them.
        account = register()
        SessionStore.saveUserSession(account.get("token").asString, account.get("id").asString, 1, "Ann", false)
        pickOneRafflesPlace()
        // Menu 301 and restaurant 3 are favourited before launch, so the Go-to tab opens listing
        // only that restaurant.
        call("POST", "v3/customers/favorites?id=301&type=menu&token=${account.get("token").asString}")
        call("POST", "v3/customers/favorites?id=3&type=restaurant&token=${account.get("token").asString}")
        driver.launch().run(30) { goToRestaurants() == listOf("Bugis Curry Corner") }
        assertEquals(driver.describe(), listOf("Bugis Curry Corner"), goToRestaurants())

        // A dish of Raffles Rice Bowl liked on its page, opened from Discover: back on the Go-to tab, both are listed.
        driver.tap(R.id.navigation_discover)
        driver.run(30) { textView("Raffles Rice Bowl") != null }
        driver.tap(find(driver.current.window.decorView) { v -> v.id == R.id.viewTapArea && v.isShown &&
            find(v.parent as View) { it is TextView && it.text.toString() == "Raffles Rice Bowl" }.isNotEmpty() }.first())
        driver.run(30) { it.current.javaClass.simpleName == "RestaurantActivity" && textView("Roast Chicken Rice") != null }
        driver.tap("Roast Chicken Rice")
        driver.run(20) { it.dialog() != null && textView("Got it") != null }
        textView("Got it")?.let { driver.tap(it) }
        driver.run(5) { likeButton()?.rootView === it.dialog()?.window?.decorView } // the tutorial has closed over the dish
        driver.tap(likeButton()!!)
        // Two liked dishes: the one favourited before launch plus the one just liked.
        driver.run(20) { likedIds().size == 2 }
        // It goes into the cart too.
        driver.tap("Upsize")
        // With a predicate that never holds, run serves as a plain wait, letting the option screen
        // settle before the next tap.
        driver.run(2) { false }
        driver.tap(R.id.clNextButton)
        driver.run(2) { false }
        driver.tap(R.id.addOrderButton)
        // The item counts as added once CacheOrder.menus holds it. The cart is shared state, which
        // @After clears.
        driver.run(10) { CacheOrder.menus.isNotEmpty() }
        driver.current.finish()
        driver.back()
        driver.tap(R.id.navigation_goto)
        driver.run(30) { goToRestaurants().size == 2 }
        // Sorted, because the pager's order is not what is being checked.
        assertEquals(driver.describe(), listOf("Bugis Curry Corner", "Raffles Rice Bowl"), goToRestaurants().sorted())

        // Bugis Curry Corner unsaved under Saved restaurants: back on the Go-to tab, it is gone.
        val goTo = driver.fragments().first { it.javaClass.simpleName == "GoToFragment" }.requireView()
        // viewMenu on the Go-to page opens the saved restaurants.
        driver.tap(goTo.findViewById<View>(R.id.viewMenu))
        driver.run(30) { it.current.javaClass.simpleName == "FavoriteRestaurantActivity" && textView("Bugis Curry Corner") != null }
        var row = textView("Bugis Curry Corner")!!.parent as View
        while (row.findViewById<View>(R.id.tvUnsave) == null) row = row.parent as View
        driver.tap(row.findViewById<View>(R.id.tvUnsave))
        driver.run(10) { it.dialog() != null }
        driver.tap(R.id.viewRight)
        driver.run(10) { savedIds().isEmpty() }
        driver.current.finish()
        driver.back()
        // No pull is made: coming back to the tab alone must drop the restaurant unsaved on the
        // other screen.
        driver.run(30) { goToRestaurants() == listOf("Raffles Rice Bowl") }
        assertEquals(driver.describe(), listOf("Raffles Rice Bowl"), goToRestaurants())

        // Its dish in the cart, the current-order button leads to placing the order of Raffles Rice Bowl, once, with no
        // "permanently not available" dialog; the page's Back returns to the Go-to tab.
        driver.tap(driver.fragments().first { it.javaClass.simpleName == "GoToFragment" }.requireView().findViewById<View>(R.id.viewCurrentOrderTapArea))
        driver.run(30) { driver.shown("PlaceOrderFragment") }
        // A short extra wait, so a dialog opening late would be up before asserting there is none.
        driver.run(2) { false }
        assertTrue(driver.describe(), driver.shown("PlaceOrderFragment"))
        assertEquals("1", driver.current.intent.getStringExtra("restaurant_id"))
        assertTrue(driver.describe(), driver.dialog() == null)
        driver.tap(R.id.viewImgBack)
        // Back on the order page must finish its activity at once, checked before driver.back.
        assertTrue(driver.describe(), driver.current.isFinishing)
        driver.back().run(10) { driver.shown("GoToFragment") }
        assertEquals("MainActivity", driver.current.javaClass.simpleName)
        assertTrue(driver.describe(), driver.shown("GoToFragment") && driver.dialog() == null)
    }

}
