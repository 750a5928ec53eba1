/*
 * Follows the wallet journeys as a signed-in customer. openMeTab creates the account on
 * BackendServer over HTTP, sets its balances and level there, stores the session, picks a location
 * and drives the app to the Me tab. Each test then taps through the cash or points screens with
 * AppDriver, waiting for texts and enabled buttons. It checks both what the screen shows and the
 * balances the server reports through profile. Card payments use the nonce queued with
 * DropInClient.setNextNonce just before each top-up tap.
 */
package com.zendero.consumer.app.wallet

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.SessionStore
import com.braintreepayments.api.CardNonce
import com.braintreepayments.api.DropInClient
import com.google.gson.JsonObject
import com.zendero.consumer.app.R
import com.zendero.consumer.app.start.call
import com.zendero.consumer.app.start.pickOneRafflesPlace
import com.zendero.consumer.app.start.signUp
import com.zendero.consumer.app.start.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** J15 (DinnCash top-up, custom amounts, the level lock, the earn and spend history) and J16 (DinnPoints redemption and its history), a signed-in customer following each from the Me tab. */
@RunWith(RobolectricTestRunner::class)
class WalletJobsTest {
    private lateinit var server: BackendServer
    private val driver = AppDriver()
    private val phone = "+65 91234567"
    private lateinit var account: JsonObject

    @Before fun startBackend() { server = BackendServer.start(8089) }
    @After fun stop() { driver.end(); server.stop(); stopKoin() }


    /** A customer signed up (with a completed profile and verified e-mail if [complete]), set to [cash], [points] and [level], on the Me tab. */
    private fun openMeTab(cash: Double, points: Int, level: Int = 1, complete: Boolean = true) {
        // account is kept in a field because profile and the order calls later read its id and
        // token.
        account = signUp(server, phone)
        val customer = "customers/${account.get("id").asString}"
        val token = account.get("token").asString
        if (complete) {
            call("POST", "$customer/complete?token=$token",
                "full_name=Ann&email=ann%40example.com&email_confirmation=ann%40example.com&password=123456&password_confirmation=123456")
            call("POST", "$customer/verify-email?token=$token", "pin_code=" + server.lastCode("ann@example.com"))
        }
        // Balances and level are set on the server after sign-up and completion, and the same
        // level is stored in the session, so the app and the server agree on it.
        server.setCustomer(phone, cash, points, level)
        SessionStore.saveUserSession(token, account.get("id").asString, level, "Ann", false)
        // the location picked earlier (J6): a customer below level 1 starts on Discover, which lists restaurants near it
        pickOneRafflesPlace()
        // The count guard holds the wait until a tab's fragments are attached besides
        // NavigationFragment, so the profile tab exists when it is tapped.
        driver.launch().run(30) { d -> d.fragments().any { it.javaClass.simpleName == "NavigationFragment" } && d.fragments().size > 2 }
        driver.tap(driver.current.findViewById<View>(R.id.navigation_profile))
        driver.run(30) { it.texts().contains("Settings") }
    }

    /**
     * Formats with two decimals in the English locale, so 45.5 becomes 45.50 with a decimal point
     * whatever the default locale is.
     */
    private fun money(amount: Double) = String.format(java.util.Locale.ENGLISH, "%.2f", amount)

    /**
     * The server's copy of the customer, used to check that what the screen shows was also stored.
     */
    private fun profile() = call("GET", "customers/${account.get("id").asString}?token=${account.get("token").asString}").getAsJsonObject("data")

    @Test
    fun j15_toppingUpTheFirstOptionByCardRaisesTheBalance() {
        openMeTab(cash = 20.0, points = 0)
        val token = "token=" + account.get("token").asString
        // An order is created, placed and read through the API before the screen is checked; the
        // expected balance is then read from the server rather than worked out here.
        server.setRestaurantOpen(1, true)
        val order = call("POST", "v3/customers/orders/create?$token",
            """{"restaurant_id":"1","payment_type":"cash","menus":[{"menu_id":101,"qty":1,"menu_options":[{"id":1001,"menu_option_items":[{"id":5001}]}]}]}""", "application/json")
            .getAsJsonObject("data").get("order_id").asString
        call("POST", "v3/customers/orders/$order/place?$token", "")
        call("POST", "v3/customers/orders/read?$token", "id=$order")
        val balance = profile().get("cash_balance").asDouble
        // The Me tab, pulled, shows what the order left.
        driver.pull(driver.view(R.id.ervProfile))
        driver.run(30) { it.texts().contains(money(balance)) }
        assertTrue(driver.describe(), driver.texts().contains(money(balance)))
        driver.tap("FoodlyCash")
        // 25 is the first top-up option; the wait also needs the button enabled so the tap below
        // is not lost.
        driver.run(30) { driver.shown("DinnCashFragment") && it.texts().containsAll(listOf(money(balance), "25")) && it.current.findViewById<View>(R.id.topupButton).isEnabled }
        assertTrue(driver.describe(), driver.current.findViewById<View>(R.id.topupButton).isEnabled)
        // The nonce is queued before the tap so the payment step that follows receives it as the
        // card result.
        DropInClient.setNextNonce(CardNonce("nonce", false, "1111"))
        driver.tap(driver.current.findViewById<View>(R.id.topupButton))
        driver.run(30) { it.texts().contains(money(balance + 25)) }
        assertTrue(driver.describe(), driver.texts().contains(money(balance + 25)))
        // Doubles are compared within 0.001, so balance plus 25 must match the server's balance to
        // a tenth of a cent.
        assertEquals(balance + 25, profile().get("cash_balance").asDouble, 0.001)
        driver.tap(R.id.confirmButton)
        driver.run(5) { !driver.shown("DinnResultDialogFragment") }
        // History is offered from the next visit on, once there is a top-up.
        driver.tap(R.id.viewImgBack)
        driver.back().tap("FoodlyCash")
        driver.run(30) { driver.shown("DinnCashFragment") && it.current.findViewById<View>(R.id.viewHistory).isShown }
        driver.tap(driver.current.findViewById<View>(R.id.viewHistory))
        // A month heading: a capitalised word, a space and four digits.
        val month = Regex("[A-Z][a-z]+ \\d{4}")
        driver.run(30) { driver.shown("CashEarnHistoryFragment") && it.texts().contains("SGD 25") }
        assertTrue(driver.describe(), driver.texts().any { month.matches(it) } && driver.texts().contains("SGD 25"))
        // The switch moves from the earning list to the spending list, which must show the
        // restaurant of the order placed at the start, with RewardsFragment not open.
        driver.tap(driver.current.findViewById<View>(R.id.viewImgSwitch))
        driver.run(30) { driver.shown("CashSpendFragment") && it.texts().contains("Raffles Rice Bowl") }
        assertTrue(driver.describe(), driver.shown("CashSpendFragment") && !driver.shown("RewardsFragment") && driver.texts().contains("Raffles Rice Bowl"))
    }

    @Test
    fun j15_aCustomAmountBelowTheMinimumIsRefusedAndOneAboveItIsToppedUp() {
        openMeTab(cash = 20.0, points = 0)
        driver.tap("FoodlyCash")
        // The button is looked up on each call, so every check reads the current activity's view.
        val button = { driver.current.findViewById<View>(R.id.topupButton) }
        driver.run(30) { driver.shown("DinnCashFragment") && it.texts().contains("20.00") && button().isEnabled }
        assertTrue(driver.describe(), button().isEnabled)
        // The cap the screen states is the one the app keeps (SGD 150).
        assertEquals("Your DinnCash balance can't exceed SGD 150", (driver.view(R.id.tvExceedPrice) as TextView).text.toString())
        val items = driver.current.findViewById<RecyclerView>(R.id.topupItems)
        // The last child of the top-up list is the custom amount row; tapping its background
        // brings up editPrice.
        driver.tap(items.getChildAt(items.childCount - 1).findViewById<View>(R.id.viewBackground))
        driver.run(10) { it.current.findViewById<View>(R.id.editPrice) != null }
        val price = driver.current.findViewById<TextView>(R.id.editPrice) ?: error(driver.describe())
        price.text = "10"
        // A condition that never holds makes run wait its full 2 seconds, so the text 10 has been
        // acted on before the button is checked.
        driver.run(2) { false }
        assertTrue("SGD 10 is under the minimum", !button().isEnabled)
        price.text = "30"
        driver.run(5) { button().isEnabled }
        assertTrue("SGD 30 can be topped up", button().isEnabled)
        DropInClient.setNextNonce(CardNonce("nonce", false, "1111"))
        driver.tap(button())
        // 20 + 30 = 50, so the screen must show 50.00.
        driver.run(30) { it.texts().contains("50.00") }
        assertTrue(driver.describe(), driver.texts().contains("50.00"))
        assertEquals(50.0, profile().get("cash_balance").asDouble, 0.001)
        // From SGD 50 the row promises 2 extra, and the balance gets them.
        driver.tap("Awesome")
        driver.run(5) { it.dialog() == null }
        // The last row is looked up afresh on each call, since the list's children can change
        // after the result dialog.
        val other = { items.getChildAt(items.childCount - 1) }
        driver.tap(other().findViewById<View>(R.id.viewBackground))
        driver.run(10) { it.current.findViewById<View>(R.id.editPrice)?.isShown == true }
        driver.current.findViewById<TextView>(R.id.editPrice).text = "50"
        driver.run(5) { button().isEnabled && other().findViewById<TextView>(R.id.tvExtraValue).text == "2" }
        assertEquals("2", other().findViewById<TextView>(R.id.tvExtraValue).text.toString())
        DropInClient.setNextNonce(CardNonce("nonce", false, "1111"))
        driver.tap(button())
        // A custom 50 earns 2 extra, so the balance goes from 50 to 50 + 50 + 2 = 102.
        driver.run(30) { it.texts().contains("102.00") }
        assertEquals(102.0, profile().get("cash_balance").asDouble, 0.001)
    }

    @Test
    fun j15_belowLevelOneTheWalletStaysLockedAndOffersToCompleteTheProfile() {
        // Level 0 with no completed profile: tapping the cash entry opens ProfileCompletionDialog.
        openMeTab(cash = 20.0, points = 0, level = 0, complete = false)
        driver.tap("FoodlyCash")
        driver.run(30) { driver.shown("ProfileCompletionDialog") }
        assertTrue(driver.shown("ProfileCompletionDialog"))
        // The button is looked up in the dialog fragment's own view rather than in the activity's.
        driver.tap(driver.fragments().first { it.javaClass.simpleName == "ProfileCompletionDialog" }.requireView().findViewById<View>(R.id.tvLevelCompleteProfile))
        driver.run(30) { driver.shown("CompleteProfileFragment") }
        assertTrue(driver.describe(), driver.shown("CompleteProfileFragment"))
    }

    @Test
    fun j16_redeemingTheFirstRewardTradesPointsForDinnCash() {
        openMeTab(cash = 0.0, points = 2000)
        driver.tap("FoodlyPoints")
        driver.run(30) { driver.shown("DinnPointsFragment") && it.texts().contains("2,000") && it.current.findViewById<View>(R.id.topupButton).isEnabled }
        driver.tap(driver.current.findViewById<View>(R.id.topupButton))
        driver.run(30) { it.texts().contains("500") }
        val after = profile()
        // Starting from 2000 points, the first reward leaves 500. It costs 1500 points and adds
        // SGD 5 to a cash balance that started at zero.
        assertEquals(500.0, after.get("point_balance").asDouble, 0.001)
        assertEquals(5.0, after.get("cash_balance").asDouble, 0.001)
        driver.tap(R.id.confirmButton)
        driver.run(5) { !driver.shown("DinnResultDialogFragment") }
        driver.tap(driver.current.findViewById<View>(R.id.viewHistory))
        // The history line confirms the trade from the points side, naming the SGD 5 it bought.
        driver.run(30) { driver.shown("DinnPointsHistoryFragment") && it.texts().contains("Redeemed for SGD 5 DinnCash") }
        assertTrue(driver.describe(), driver.texts().contains("Redeemed for SGD 5 DinnCash"))
    }

}
