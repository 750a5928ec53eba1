package com.zendero.consumer.app.order

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.util.SessionStore
import com.braintreepayments.api.CardNonce
import com.braintreepayments.api.DropInClient
import com.google.gson.JsonObject
import com.zendero.consumer.app.R
import com.zendero.consumer.app.start.call
import com.zendero.consumer.app.data.repositories.RestaurantsRepository
import com.zendero.consumer.app.start.AppDriver
import com.zendero.consumer.app.ui.activities.PaymentMethodActivity
import com.zendero.consumer.app.ui.activities.PlaceOrderActivity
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

/** J10 (a signed-in customer with a dish in the cart places the order) and J19 (the payment method), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PlaceOrderJobsTest {
    private lateinit var server: BackendServer
    private val driver = AppDriver()
    private val phone = "+65 91234567"
    private lateinit var account: JsonObject

    @Before fun startBackend() {
        server = BackendServer.start(8089)
        server.setRestaurantOpen(1, true)
    }
    @After fun stop() { server.stop(); stopKoin() }

    private fun shown(name: String) = driver.fragments().any { it.javaClass.simpleName == name }
    private fun view(id: Int): View = driver.dialog()?.findViewById(id) ?: driver.current.findViewById(id)
    private fun balance() = call("GET", "customers/cash/balance?token=${account.get("token").asString}").getAsJsonObject("data")

    /**
     * A customer with a complete, verified profile and [cash] DinnCash, signed in; the app started
     * from its launcher to its tabs; one dish of restaurant 1 in the cart (stored as the dish dialog
     * stores it); then the cart opened as the go-to page opens it.
     */
    private fun openCart(cash: Double) {
        account = register()
        server.setCustomer(account.get("id").asString, cash, null, null)
        CacheOrder.clear()
        SessionStore.saveUserSession(account.get("token").asString, account.get("id").asString, 0, "", false)
        driver.launch().run(30) { d -> d.fragments().any { it.javaClass.simpleName == "NavigationFragment" } && d.fragments().size > 2 }
        val restaurant = GlobalContext.get().get<RestaurantsRepository>().getRestaurant("1", 1.28, 103.85).blockingFirst().data!!
        val menu = restaurant.category!!.flatMap { it.menus }.first { it.id == 101 }
        val price = (menu.afterGst ?: menu.beforeGst).toDouble()
        CacheOrder.restaurantId = restaurant.id
        CacheOrder.menus.add(CacheMenu(menu, listOf(mapOf(5001 to 1), emptyMap()), emptyMap(), 1, price)) // "Regular" portion
        CacheOrder.plusMenuItem(menu.id)
        driver.current.startActivity(Intent(driver.current, PlaceOrderActivity::class.java)
            .putExtra("restaurant", restaurant).putExtra("restaurant_id", restaurant.id))
        driver.run(30) { shown("PlaceOrderFragment") && (view(R.id.orderAmount) as TextView).text.toString() == "%.2f".format(price) }
    }

    private fun choose(option: Int) {
        view(R.id.viewPaymentBackground).performClick()
        driver.run(10) { shown("PaywithFragment") }
        view(option).performClick()
        driver.run(5) { !shown("PaywithFragment") }
    }

    @Test
    fun j10_unpaidCardPlacesNothingThenDinnCashPlacesAndPaysTheOrder() {
        openCart(50.0)
        choose(R.id.viewEmptyCreditCard)
        driver.run(5) { false }
        assertTrue(server.orderIds(account.get("id").asString).isEmpty())

        choose(R.id.viewDinnCashTapArea)
        driver.run(10) { view(R.id.placeOrderButton).isEnabled }
        val total = (view(R.id.orderAmount) as TextView).text.toString().toDouble()
        view(R.id.placeOrderButton).performClick()
        driver.run(30) { shown("HoldOnDialog") }
        assertTrue(driver.describe(), shown("HoldOnDialog"))
        driver.run(10) { server.orderIds(account.get("id").asString).isNotEmpty() && balance().get("cash_balance").asDouble < 50.0 }
        assertEquals(1, server.orderIds(account.get("id").asString).size)
        assertEquals(50.0 - total, balance().get("cash_balance").asDouble, 0.001)
    }

    @Test
    fun j10_aCardPaidThroughDropInPlacesTheOrder() {
        openCart(0.0)
        DropInClient.setNextNonce(CardNonce("nonce", false, "1111"))
        choose(R.id.viewEmptyCreditCard)
        driver.run(10) { view(R.id.placeOrderButton).isEnabled && (view(R.id.tvSelectCardNumber) as TextView).text.endsWith("1111") }
        view(R.id.placeOrderButton).performClick()
        driver.run(30) { shown("HoldOnDialog") }
        assertTrue(driver.describe(), shown("HoldOnDialog"))
        driver.run(10) { server.orderIds(account.get("id").asString).isNotEmpty() }
        assertEquals(1, server.orderIds(account.get("id").asString).size)
    }

    @Test
    fun j19_addACardThenSwitchTheDefaultPaymentMethod() {
        account = register()
        val token = account.get("token").asString
        server.setCustomer(account.get("id").asString, null, null, 1)
        CacheOrder.clear()
        SessionStore.saveUserSession(token, account.get("id").asString, 1, "", false)
        driver.launch().run(30) { d -> d.fragments().any { it.javaClass.simpleName == "NavigationFragment" } && d.fragments().size > 2 }
        driver.current.startActivity(Intent(driver.current, PaymentMethodActivity::class.java)
            .putExtra(PaymentMethodActivity.getLevelDataExtra(), 1))
        driver.run(30) { shown("PaymentMethodFragment") && view(R.id.clNoInfoCreditCard).isShown && !view(R.id.lpbLoading).isShown }

        view(R.id.clNoInfoCreditCard).performClick() // drop-in answers unpaid: no card is saved
        driver.run(5) { false }
        assertTrue(view(R.id.clNoInfoCreditCard).isShown)
        DropInClient.setNextNonce(CardNonce("nonce", false, "1111"))
        view(R.id.clNoInfoCreditCard).performClick()
        driver.run(30) { view(R.id.clCreditCard).isShown }
        assertEquals("\u2022\u2022\u2022\u2022 1111", (view(R.id.tvCreditCardDescription) as TextView).text.toString())

        val default = { setting(token, "payment_default") }
        val other = if (default() == "cash") R.id.clCreditCard else R.id.clDinnCash
        val chosen = if (default() == "cash") "credit_card" else "cash"
        view(other).performClick()
        driver.current.onBackPressed()
        driver.run(10) { it.dialog() != null }
        view(R.id.viewRight).performClick()
        driver.run(30) { driver.current.isFinishing }
        assertEquals(chosen, default())
    }

    private fun setting(token: String, name: String) = call("GET", "customers/settings/profile?token=$token").getAsJsonArray("data")
        .map { it.asJsonObject }.first { it.getAsJsonObject("setting").get("name").asString == name }.get("value").asString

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
