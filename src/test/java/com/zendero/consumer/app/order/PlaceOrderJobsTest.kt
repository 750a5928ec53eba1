/*
 * Places orders through the app's restaurant page and cart, and changes the saved payment method,
 * under Robolectric against a BackendServer on port 8089. signIn builds a verified account with a
 * DinnCash balance and a saved session. openCart then drives the app from launch to a cart holding
 * one Iced Lemon Tea at 1.83, and choose and placeWithNewCard pick a payment option on the Pay
 * with sheet. DropInClient.setNextNonce decides what the card drop-in answers next. Results are
 * checked on the server through order(), balance() and setting(), so account must be set by signIn
 * or register first.
 */
package com.zendero.consumer.app.order

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import android.widget.TextView
import app.util.SessionStore
import com.braintreepayments.api.CardNonce
import com.braintreepayments.api.DropInClient
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.google.gson.JsonObject
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.view_model.PaymentViewModel
import com.zendero.consumer.app.start.call
import com.zendero.consumer.app.start.pickOneRafflesPlace
import com.zendero.consumer.app.start.signUp
import com.zendero.consumer.app.start.AppDriver
import com.zendero.consumer.app.ui.activities.PaymentMethodActivity
import com.zendero.consumer.app.ui.fragments.me.PaymentMethodViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** J10 (a signed-in customer adds a dish through the restaurant's dish dialog and places the order) and J19 (the payment method), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PlaceOrderJobsTest {
    private lateinit var server: BackendServer
    /**
     * One driver serves the whole test, so the helpers and the test body act on the same launched
     * app.
     */
    private val driver = AppDriver()
    private val phone = "+65 91234567"
    /**
     * This is set by signIn or register, and order(), balance() and setting() read its id and
     * token.
     */
    private lateinit var account: JsonObject

    @Before fun startBackend() {
        server = BackendServer.start(8089)
        server.setRestaurantOpen(1, true)
    }
    @After fun stop() { server.stop(); stopKoin() }

    /**
     * Returns the data block of the cash balance the server reports for the account's token.
     */
    private fun balance() = call("GET", "customers/cash/balance?token=${account.get("token").asString}").getAsJsonObject("data")

    /** A customer with a complete, verified profile and [cash] DinnCash, signed in on this device. */
    private fun signIn(cash: Double) {
        account = register()
        // The cash argument becomes the balance that the DinnCash option can spend.
        server.setCustomer(account.get("id").asString, cash, null, 1)
        // The cart is a process-wide object, so it is emptied before each journey.
        CacheOrder.clear()
        SessionStore.saveUserSession(account.get("token").asString, account.get("id").asString, 1, "", false)
        // the location picked earlier (J6): One Raffles Place, near restaurant 1
        pickOneRafflesPlace()
    }

    /** Every view under [root] that satisfies [test]. */
    private fun find(root: View, test: (View) -> Boolean): List<View> = listOf(root).filter(test) +
        ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { find(group.getChildAt(it), test) } } ?: emptyList())

    private fun shownText(text: String) = driver.texts().contains(text)

    /**
     * The app started from its launcher; on the Discover tab the customer opens restaurant 1, taps
     * its Iced Lemon Tea and adds it from the dish dialog; the cart opens with it.
     */
    private fun openCart() {
        driver.launch().run(30) { it.current.findViewById<View>(R.id.navigation_discover) != null }
        driver.tap(R.id.navigation_discover)
        driver.run(30) { shownText("Raffles Rice Bowl") }
        assertTrue(driver.describe(), shownText("Raffles Rice Bowl"))
        // The target is the viewTapArea whose parent also holds the restaurant's name, which picks
        // the right card when several share the id.
        driver.tap(find(driver.current.window.decorView) { v -> v.id == R.id.viewTapArea &&
            find(v.parent as View) { it is TextView && it.text.toString() == "Raffles Rice Bowl" }.isNotEmpty() }.first())
        driver.run(30) { it.current.javaClass.simpleName == "RestaurantActivity" && shownText("Iced Lemon Tea") }
        assertTrue(driver.describe(), shownText("Iced Lemon Tea"))
        // Selects the Drinks category by its label's parent, and the fixed two-second run lets the
        // list settle before the dish is looked up.
        driver.tap(find(driver.current.window.decorView) { it is TextView && it.text.toString() == "Drinks" }.first().parent as View)
        driver.run(2) { false }
        var dish = find(driver.current.window.decorView) { it is TextView && it.isShown && it.text.toString() == "Iced Lemon Tea" }.first()
        // Walks up from the dish name to the first ancestor with a click listener, stopping at the
        // row whose parent is the RecyclerView. If that row has no listener, the first clickable
        // view inside it is taken.
        while (!dish.hasOnClickListeners() && dish.parent !is RecyclerView) dish = dish.parent as View
        if (!dish.hasOnClickListeners()) dish = find(dish) { it.hasOnClickListeners() }.first()
        driver.tap(dish)
        val dishName = { driver.dialog()?.findViewById<TextView>(R.id.menuItemName)?.text?.toString() }
        driver.run(20) { dishName() == "Iced Lemon Tea" } // the dish dialog has loaded its dish
        assertEquals(driver.describe(), "Iced Lemon Tea", dishName())
        driver.tap(R.id.addOrderButton)
        // The add is done when the cart page is shown, the dialog is gone and the total reads 1.83
        // for the one tea.
        driver.run(30) { driver.shown("PlaceOrderFragment") && driver.dialog() == null && (driver.view(R.id.orderAmount) as TextView).text.toString() == "1.83" }
        assertTrue(driver.describe(), driver.shown("PlaceOrderFragment") && driver.dialog() == null)
        assertEquals("1.83", (driver.view(R.id.orderAmount) as TextView).text.toString())
    }

    /**
     * Opens the Pay with sheet if it is not already up, taps option, and waits up to 5 s for the
     * sheet to close. An option that leaves the sheet open just uses up that wait.
     */
    private fun choose(option: Int) {
        if (!driver.shown("PaywithFragment")) driver.tap(R.id.viewPaymentBackground) // an unpaid card leaves it open
        driver.run(10) { driver.shown("PaywithFragment") }
        driver.tap(option)
        driver.run(5) { !driver.shown("PaywithFragment") }
    }

    /** Pays with a new card that drop-in answers with [nonce], ending in [last4], and places the order. */
    private fun placeWithNewCard(nonce: String, last4: String) {
        // The nonce is queued before the card option is tapped, because that tap opens drop-in,
        // which answers with it.
        DropInClient.setNextNonce(CardNonce(nonce, false, last4))
        choose(R.id.viewEmptyCreditCard)
        // Placing waits until the button is enabled and the card number shown ends in last4, so
        // the new card is the one selected.
        driver.run(10) { driver.view(R.id.placeOrderButton).isEnabled && (driver.view(R.id.tvSelectCardNumber) as TextView).text.endsWith(last4) }
        driver.tap(R.id.placeOrderButton)
    }

    @Test
    fun j10_aSecondDishThenUnpaidCardPlacesNothingThenDinnCashPlacesAndPaysBoth() {
        // 50.0 in DinnCash is enough to pay for both dishes.
        signIn(50.0)
        openCart()
        // a second tea by the line's "+" and a note typed on the line, then the cart's Back puts it away over the menu, the page stays; a second dish brings it back with both
        driver.tap(driver.view(R.id.numberPicker).findViewById(R.id.imgPlus))
        driver.run(10) { CacheOrder.menus.single().qty == 2 && (driver.view(R.id.amount) as TextView).text.trim() == "3.66" } // the line is drawn again
        driver.run(2) { false } // and its note is put back 70 ms after (ItemShoppingCartHolder.bind), before one is typed
        driver.run(5) { driver.tap(R.id.editNote); driver.view(R.id.editNote).isFocused } // tapped again until the keyboard is up
        (driver.view(R.id.editNote) as TextView).text = "Less ice"
        driver.tap(R.id.viewImgBack)
        driver.run(5) { !driver.shown("PlaceOrderFragment") && CacheOrder.menus.single().note == "Less ice" } // the note is saved as the cart goes
        assertTrue(driver.describe(), !driver.shown("PlaceOrderFragment") && !driver.current.isFinishing)
        call("POST", "customers/${account.get("id").asString}/mark-preview-menu-option-image?token=${account.get("token").asString}")
        // The Rice category is selected the same way Drinks was in openCart.
        driver.tap(find(driver.current.window.decorView) { it is TextView && it.text.toString() == "Rice" }.first().parent as View)
        driver.run(2) { false }
        driver.tap("Char Siu Rice")
        driver.run(20) { driver.dialog()?.findViewById<TextView>(R.id.menuItemName)?.text?.toString() == "Char Siu Rice" }
        driver.tap(R.id.addOrderButton)
        driver.run(30) { driver.shown("PlaceOrderFragment") && driver.dialog() == null && shownText("Iced Lemon Tea") && shownText("Char Siu Rice") }
        assertTrue(driver.describe(), driver.shown("PlaceOrderFragment") && shownText("Iced Lemon Tea") && shownText("Char Siu Rice"))
        // The total is kept as the cart shows it, to compare with the server's total and with the
        // charge.
        val amount = (driver.view(R.id.orderAmount) as TextView).text.toString().toDouble()
        // No nonce is queued, so drop-in returns no card and nothing reaches the server during the
        // five seconds that follow.
        choose(R.id.viewEmptyCreditCard)
        driver.run(5) { false }
        assertTrue(server.orderIds(account.get("id").asString).isEmpty())

        // choose finds the sheet still open from the unpaid card and taps DinnCash directly.
        choose(R.id.viewDinnCashTapArea)
        driver.run(10) { driver.view(R.id.placeOrderButton).isEnabled }
        driver.tap(R.id.placeOrderButton)
        driver.run(30) { driver.shown("HoldOnDialog") }
        assertTrue(driver.describe(), driver.shown("HoldOnDialog"))
        // Both the order and the charge must have landed before the order is read.
        driver.run(10) { server.orderIds(account.get("id").asString).isNotEmpty() && balance().get("cash_balance").asDouble < 50.0 }
        // The tea is 103, as its note shows below, so 102 is the Char Siu Rice line.
        assertEquals(listOf(102, 103), order().getAsJsonArray("menus").map { it.asJsonObject.get("id").asInt }.sorted())
        assertEquals("Less ice", order().getAsJsonArray("menus").map { it.asJsonObject }.single { it.get("id").asInt == 103 }.get("note").asString)
        // For example, a cart showing 8.00 must give a server total of 8.00 and leave a balance of
        // 42.00.
        assertEquals(amount, order().get("total").asDouble, 0.001)
        assertEquals(50.0 - amount, balance().get("cash_balance").asDouble, 0.001) // charged the amount the cart showed
        // placed: the restaurant's page closes; the order's card comes up over the Orders tab, and its Continue closes it
        driver.run(30) { driver.current.isFinishing }
        driver.back().run(30) { shownText("Continue") }
        driver.tap("Continue")
        driver.run(10) { driver.dialog() == null }
        assertTrue(driver.describe(), driver.dialog() == null)
        driver.tap(R.id.navigation_discover)
        driver.run(10) { driver.shown("DiscoverFragment") }
        assertTrue(driver.describe(), driver.shown("DiscoverFragment"))
    }

    @Test
    fun j10_aCardPaidThroughDropInPlacesTheOrder() {
        // With no DinnCash, the new card is the only way to pay.
        signIn(0.0)
        openCart()
        placeWithNewCard("nonce", "1111")
        driver.run(30) { driver.shown("HoldOnDialog") }
        assertTrue(driver.describe(), driver.shown("HoldOnDialog"))
        driver.run(10) { server.orderIds(account.get("id").asString).isNotEmpty() }
        assertEquals(1, server.orderIds(account.get("id").asString).size)
        // the new card pays it: the order leaves "waiting" charged to that card
        driver.run(10) { order().get("order_status").asString != "waiting" }
        // The order is found first and then polled out of waiting. It must land on pending, with
        // the card's last four shown masked by the server.
        assertEquals(order().toString(), "pending", order().get("order_status").asString)
        assertEquals("**** 1111", order().getAsJsonObject("payment").getAsJsonObject("display_meta").get("card_number").asString)
    }

    /** The customer's one order, as the API shows it. */
    private fun order() = call("GET", "v3/customers/orders/${server.orderIds(account.get("id").asString).single()}?token=${account.get("token").asString}").getAsJsonObject("data")

    @Test
    fun j10_aDeclinedCardIsRefusedWithItsReason() {
        signIn(0.0)
        openCart()
        // This nonce makes the payment fail after the order itself has been created.
        placeWithNewCard("fake-processor-declined-visa-nonce", "0002")
        driver.run(30) { shownText("Payment failed. Please check your card.") }
        assertTrue(driver.describe(), shownText("Payment failed. Please check your card.") && !driver.shown("HoldOnDialog"))
        // Because order() uses single(), this also checks that exactly one order exists, left
        // unpaid in waiting.
        assertEquals("waiting", order().get("order_status").asString)
    }

    @Test
    fun j10_aSoldOutRefusalShowsThenTheSecondTryPlacesTheOrderAndTheOrdersTabShowsIt() {
        signIn(50.0)
        openCart()
        choose(R.id.viewDinnCashTapArea)
        driver.run(10) { driver.view(R.id.placeOrderButton).isEnabled }
        // The tea sells out only after the button is enabled, so the refusal comes from placing,
        // not from the cart.
        server.setDailyQty(103, 0) // the tea sells out before the order goes in
        driver.tap(R.id.placeOrderButton)
        driver.run(30) { shownText("The item in your order\nis sold out :(") }
        assertTrue(driver.describe(), shownText("The item in your order\nis sold out :("))
        assertTrue(server.orderIds(account.get("id").asString).isEmpty())
        driver.tap("Place another order")
        // The tea is restocked before the retry, and the same page is used without being reopened.
        server.setDailyQty(103, 5)
        driver.run(5) { driver.dialog() == null }
        driver.tap(R.id.placeOrderButton) // the second try on the same page
        driver.run(30) { driver.shown("HoldOnDialog") }
        assertTrue(driver.describe(), driver.shown("HoldOnDialog"))
        // placed: the cart is emptied, the restaurant's page closes and the Orders tab shows the order
        driver.run(30) { driver.current.isFinishing }
        assertTrue(driver.describe(), driver.current.isFinishing)
        driver.back().run(30) { driver.shown("OrdersFragment") && driver.texts().any { it.contains(order().get("order_number").asString) } }
        assertTrue(driver.describe(), driver.shown("OrdersFragment") && driver.texts().any { it.contains(order().get("order_number").asString) })
        assertEquals("pending", order().get("order_status").asString)
        // A placed order empties the shared cart.
        assertTrue(CacheOrder.menus.isEmpty())
    }

    @Test
    fun j10_theSavedDefaultCardIsPreselectedAndPaysTheOrder() {
        signIn(0.0)
        val token = account.get("token").asString
        // A card is saved over the API and made the default before the app opens, so the cart
        // starts with it selected.
        call("POST", "customers/settings/payment?token=$token", "nonce=fake-valid-visa-nonce-4242&override=false")
        call("POST", "customers/settings/profile?token=$token", "name=payment_default&value=credit_card")
        openCart()
        driver.run(10) { (driver.view(R.id.tvSelectCardNumber) as TextView).text.endsWith("4242") && driver.view(R.id.placeOrderButton).isEnabled }
        // The card number shows as four bullet characters followed by the card's last four digits.
        assertEquals("\u2022\u2022\u2022\u2022 4242", (driver.view(R.id.tvSelectCardNumber) as TextView).text.toString())
        driver.tap(R.id.placeOrderButton)
        driver.run(30) { driver.shown("HoldOnDialog") }
        assertTrue(driver.describe(), driver.shown("HoldOnDialog"))
        driver.run(10) { server.orderIds(account.get("id").asString).isNotEmpty() }
        assertEquals(1, server.orderIds(account.get("id").asString).size)
    }

    @Test
    fun j19_addACardThenSwitchTheDefaultPaymentMethod() {
        account = register()
        val token = account.get("token").asString
        // Unlike signIn, this passes null where signIn passes a cash balance.
        server.setCustomer(account.get("id").asString, null, null, 1)
        CacheOrder.clear()
        SessionStore.saveUserSession(token, account.get("id").asString, 1, "", false)
        driver.launch().run(30) { d -> d.fragments().any { it.javaClass.simpleName == "NavigationFragment" } && d.fragments().size > 2 }
        // The payment method page is opened directly over the main screen, with a level extra of
        // 1.
        driver.current.startActivity(Intent(driver.current, PaymentMethodActivity::class.java)
            .putExtra(PaymentMethodActivity.getLevelDataExtra(), 1))
        // the page has its profile, settings and client token (each load covers it for a while)
        driver.run(30) { driver.shown("PaymentMethodFragment") && withState(driver.model<PaymentMethodViewModel>("PaymentMethodFragment", "getPaymentMethodViewModel")) { it.pageData } != null && !driver.view(R.id.lpbLoading).isShown }

        driver.tap(R.id.clNoInfoCreditCard) // drop-in answers unpaid: no card is saved
        driver.run(5) { false }
        // The empty card slot still showing means no card was saved.
        assertTrue(driver.view(R.id.clNoInfoCreditCard).isShown)
        DropInClient.setNextNonce(CardNonce("nonce", false, "1111"))
        driver.tap(R.id.clNoInfoCreditCard)
        driver.run(30) { driver.view(R.id.clCreditCard).isShown }
        assertEquals("\u2022\u2022\u2022\u2022 1111", (driver.view(R.id.tvCreditCardDescription) as TextView).text.toString())

        val default = { setting(token, "payment_default") }
        // Whatever the server's default is, the other method is tapped. With cash as the default,
        // the card is tapped and credit_card is expected.
        val other = if (default() == "cash") R.id.clCreditCard else R.id.clDinnCash
        val chosen = if (default() == "cash") "credit_card" else "cash"
        driver.tap(other)
        // Leaving after a change brings up a dialog, and its viewRight ends the page. The
        // assertion then checks that the server's default became the tapped choice.
        driver.current.onBackPressed()
        driver.run(10) { it.dialog() != null }
        driver.tap(R.id.viewRight)
        driver.run(30) { driver.current.isFinishing }
        assertEquals(chosen, default())
    }

    /** The other method tapped, then the card's drop-in opened and left: the page reloads, and the tapped choice is still offered on the way out. */
    @Test
    fun j19_aTappedChoiceOutlivesTheReloadAfterTheCardsDropInIsLeft() {
        // Unlike the previous test, setCustomer is not called here and the cart is not cleared.
        account = register()
        val token = account.get("token").asString
        SessionStore.saveUserSession(token, account.get("id").asString, 1, "", false)
        driver.launch().run(30) { d -> d.fragments().any { it.javaClass.simpleName == "NavigationFragment" } && d.fragments().size > 2 }
        driver.current.startActivity(Intent(driver.current, PaymentMethodActivity::class.java)
            .putExtra(PaymentMethodActivity.getLevelDataExtra(), 1))
        driver.run(30) { driver.shown("PaymentMethodFragment") && withState(driver.model<PaymentMethodViewModel>("PaymentMethodFragment", "getPaymentMethodViewModel")) { it.pageData } != null && !driver.view(R.id.lpbLoading).isShown }
        DropInClient.setNextNonce(CardNonce("nonce", false, "1111"))
        driver.tap(R.id.clNoInfoCreditCard)
        driver.run(30) { driver.view(R.id.clCreditCard).isShown && !driver.view(R.id.lpbLoading).isShown }

        val default = { setting(token, "payment_default") }
        val chosen = if (default() == "cash") "credit_card" else "cash"
        // This tap only selects a method; nothing is saved until the page is left.
        driver.tap(if (chosen == "cash") R.id.clDinnCash else R.id.clCreditCard)
        driver.tap(R.id.viewEdit) // drop-in answers unpaid: the stored settings are read again
        // checkPayment turning Success marks the reload as done, and the tapped choice must still
        // be the one saved on the way out.
        driver.run(30) { withState(driver.model<PaymentViewModel>("PaymentMethodFragment", "getPaymentViewModel")) { it.checkPayment is Success } }
        driver.current.onBackPressed()
        driver.run(10) { it.dialog() != null }
        driver.tap(R.id.viewRight)
        driver.run(30) { driver.current.isFinishing }
        assertEquals(chosen, default())
    }

    /**
     * Reads the profile settings and returns the value of the first one with that name; first()
     * throws if none has it.
     */
    private fun setting(token: String, name: String) = call("GET", "customers/settings/profile?token=$token").getAsJsonArray("data")
        .map { it.asJsonObject }.first { it.getAsJsonObject("setting").get("name").asString == name }.get("value").asString

    /** A customer signed up, completed and e-mail verified through the API, as another device would. */
    private fun register(): JsonObject {
        // The pin sent to verify-email is the server's last code for the address given in
        // complete, so the two calls keep this order.
        val profile = signUp(server, phone)
        val auth = "${profile.get("id").asString}/%s?token=${profile.get("token").asString}"
        call("POST", "customers/" + auth.format("complete"),
            "full_name=Ann&email=ann%40example.com&email_confirmation=ann%40example.com&password=123456&password_confirmation=123456")
        call("POST", "customers/" + auth.format("verify-email"), "pin_code=" + server.lastCode("ann@example.com"))
        return profile
    }

}
