/*
 * Follows a level-2 customer's referral flow. The customer invites a friend through
 * ReferralInvitedDialogFragment, the friend signs up, completes the profile and collects an order
 * through direct API calls, and the reward is claimed either from the referral list or from the
 * reminder shown on start. AppDriver works the screens, while profile and referrals read server
 * state back, so each step is checked on both sides. openInviteDialog must run first in the invite
 * tests: it leaves the dialog on its phone step. Restaurant 1 is opened in @Before because
 * completeProfileAndCollectAnOrder orders from it.
 */
package com.zendero.consumer.app.referral

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.SessionStore
import com.airbnb.epoxy.EpoxyViewHolder
import com.google.gson.JsonObject
import com.zendero.consumer.app.R
import com.zendero.consumer.app.start.AppDriver
import com.zendero.consumer.app.start.call
import com.zendero.consumer.app.start.signUp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** J17: a level-2 customer invites a friend from the Me tab; the friend joins and orders; the reward is claimed. */
@RunWith(RobolectricTestRunner::class)
class ReferralJobsTest {
    private lateinit var server: BackendServer
    private val driver = AppDriver()

    @Before fun startBackend() {
        server = BackendServer.start(8089)
        // completeProfileAndCollectAnOrder orders from restaurant 1, so it must be open in every
        // test.
        server.setRestaurantOpen(1, true)
    }
    @After fun stop() { server.stop(); stopKoin() }

    /**
     * Sets the text directly, with no typing events, on the view that driver.view finds by id.
     */
    private fun enter(id: Int, text: String) = (driver.view(id) as EditText).setText(text)

    /** The list row (a child of a RecyclerView) that shows [text]. */
    private fun rowOf(text: String): View {
        // Depth-first search that returns the first shown TextView whose whole text equals text. A
        // hidden group is skipped with all its children.
        fun find(view: View): View? = when {
            !view.isShown -> null
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // On a miss, the error carries driver.describe(), so a failure shows what was on screen.
        var row = find(driver.current.window.decorView) ?: error("no \"$text\" on screen:\n" + driver.describe())
        // Climbs to the direct child of a RecyclerView. The text must therefore sit inside a list
        // row.
        while (row.parent !is RecyclerView) row = row.parent as View
        return row
    }

    /** The referral list's row views. */
    private fun rows(): List<View> = driver.current.findViewById<RecyclerView>(R.id.ervReferral)
        ?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }.orEmpty()

    /** The row whose Epoxy model is of the class named [model]. */
    private fun row(model: String): View? = driver.current.findViewById<RecyclerView>(R.id.ervReferral)?.let { list ->
        rows().firstOrNull { (list.getChildViewHolder(it) as EpoxyViewHolder).model.javaClass.simpleName == model }
    }

    /** A level-2 customer signed in on this device opens Refer a friend from the Me tab, starts, and names a friend in the first free slot; the customer. */
    private fun openInviteDialog(): JsonObject {
        // Ann's number is reused in the refusal test as a number that already has an account.
        val ann = signUp(server, "+65 91234567")
        // Level 2 is set on the server and again in the saved session, so both sides agree before
        // launch.
        server.setCustomer(ann.get("id").asString, null, null, 2)
        SessionStore.saveUserSession(ann.get("token").asString, ann.get("id").asString, 2, "Ann", false)
        // Waits for NavigationFragment plus further fragments before tapping a tab.
        driver.launch().run(30) { d -> d.fragments().any { it.javaClass.simpleName == "NavigationFragment" } && d.fragments().size > 2 }
        driver.tap(R.id.navigation_profile)
        driver.run(30) { it.texts().contains("Referral program") }
        // The row's click area is its background view, beside the title.
        driver.tap(rowOf("Referral program").findViewById<View>(R.id.clBackground))
        // Waits for both the fragment and its invite control, because the tap below needs the
        // control shown.
        driver.run(30) { driver.shown("ReferralProgramFragment") && driver.view(R.id.tvInvite).isShown }
        driver.tap(R.id.tvInvite)
        driver.run(30) { rows().isNotEmpty() }

        // The first row's sclBackground takes the click that opens the invite dialog.
        driver.tap(rows().first().findViewById<View>(R.id.sclBackground))
        driver.run(10) { driver.shown("ReferralInvitedDialogFragment") }
        enter(R.id.editStep1, "Ben")
        // Next moves the dialog from the name step to the phone step, which the callers wait for.
        driver.tap(R.id.viewStep1Next)
        return ann
    }

    @Test
    fun j17_invitedFriendJoinsAndOrdersAndTheRewardIsClaimed() {
        val ann = openInviteDialog()
        driver.run(5) { driver.view(R.id.phoneNumber).isShown }
        enter(R.id.phoneNumber, "98765432")
        // The send control enables only once a number is entered, so the wait guards the tap.
        driver.run(5) { driver.view(R.id.tvSendInvite).isEnabled }
        driver.tap(R.id.tvSendInvite)
        // The dialog must close and the list must show the number, formatted with spaces.
        driver.run(30) { !driver.shown("ReferralInvitedDialogFragment") && it.texts().contains("+65 9876 5432") }
        assertTrue(driver.texts().containsAll(listOf("Ben", "+65 9876 5432")))
        // Before the invite, every slot reads available. The first other status is therefore the
        // invitation just sent.
        val invite = referrals(ann).first { it.get("status").asString != "available" }
        // The server keeps the number without spaces, unlike the list's "+65 9876 5432".
        assertEquals("+6598765432", invite.get("phone").asString)

        // The friend signs up with that number, completes the profile and collects a first order.
        val ben = signUp(server, "+65 98765432")
        completeProfileAndCollectAnOrder(ben)
        // The referral is matched by id and must turn completed once the friend has collected an
        // order.
        assertEquals("completed", referrals(ann).first { it.get("id").asString == invite.get("id").asString }.get("status").asString)

        // Back on the screen, the completed invitation's reward is claimed.
        driver.pull(driver.view(R.id.ervReferral))
        // The names end in an underscore, as Epoxy's generated model classes do, and tell the
        // success and claimed rows apart.
        driver.run(30) { row("ReferralSuccessModel_") != null }
        driver.tap(row("ReferralSuccessModel_")!!.findViewById<View>(R.id.clContent))
        driver.run(10) { driver.shown("ReferralSuccessDialog") }
        driver.tap(R.id.tvClaim)
        driver.run(30) { profile(ann).get("point_balance").asDouble > 0 }
        // The delta of 0.0 demands the exact balance, not just one above zero.
        assertEquals(622.0, profile(ann).get("point_balance").asDouble, 0.0)
        driver.run(10) { !driver.shown("ReferralSuccessDialog") }
        assertFalse(driver.shown("ReferralSuccessDialog"))
        // The list, reloaded, shows the reward claimed and no longer offers it.
        driver.run(30) { row("ReferralClaimedModel_") != null }
        // The claimed row must appear and the success row must be gone, so the reward cannot be
        // claimed twice.
        assertTrue(driver.describe(), row("ReferralClaimedModel_") != null && row("ReferralSuccessModel_") == null)
    }

    /** An empty number can't be sent; a number that already has an account is refused: the invite shows the server's message, and nothing is listed. */
    @Test
    fun j17_inviteRefusesAnEmptyNumberAndAnExistingCustomer() {
        val ann = openInviteDialog()
        driver.run(5) { driver.view(R.id.phoneNumber).isShown }
        enter(R.id.phoneNumber, "")
        // The condition never holds, so the wait runs to its bound and gives the form time to
        // react to the empty text.
        driver.run(1) { false }
        assertFalse(driver.view(R.id.tvSendInvite).isEnabled)
        // Ann's own number, which already belongs to an account.
        enter(R.id.phoneNumber, "91234567")
        driver.run(5) { driver.view(R.id.tvSendInvite).isEnabled }
        driver.tap(R.id.tvSendInvite)
        val refused = "This friend already has an account."
        // Waits for either outcome, so the assert below can tell the inline message apart from a
        // result dialog.
        driver.run(30) { it.shown("DinnResultDialogFragment") || it.texts().contains(refused) }
        assertTrue(driver.describe(), !driver.shown("DinnResultDialogFragment") && driver.texts().contains(refused))
        // A refused invite must leave every slot available on the server.
        assertTrue(referrals(ann).all { it.get("status").asString == "available" })
    }

    /** A friend who completed every step while the app was closed: the start shows the claim reminder, whose claim pays and marks it read. */
    @Test
    fun j17_completedReferralIsClaimedFromTheReminderOnStart() {
        val ann = signUp(server, "+65 91234567")
        server.setCustomer(ann.get("id").asString, null, null, 2)
        // The referral is made through the API before launch; %2B encodes the plus sign of the
        // phone.
        call("GET", "customers/referrals/generate?nickname=Ben&phone=%2B6598765432&order=1&token=" + ann.get("token").asString)
        completeProfileAndCollectAnOrder(signUp(server, "+65 98765432"))
        SessionStore.saveUserSession(ann.get("token").asString, ann.get("id").asString, 2, "Ann", false)
        // The claim reminder must appear on start, naming the friend, with no navigation by the
        // test.
        driver.launch().run(30) { driver.shown("ReferralClaimFragment") && it.texts().contains("Ben") }
        driver.tap(R.id.tvViewOrder)
        // tvViewOrder is the control that claims here. The fragment must close, and the balance
        // then reflects the claim.
        driver.run(30) { !driver.shown("ReferralClaimFragment") }
        assertEquals(622.0, profile(ann).get("point_balance").asDouble, 0.0)
        val reminders = call("GET", "customers/${ann.get("id").asString}/referral-reminder-list?token=${ann.get("token").asString}").getAsJsonObject("data")
        // An empty claim_reward_reminder list means the reminder was marked read.
        assertEquals(0, reminders.getAsJsonArray("claim_reward_reminder").size())
    }

    /**
     * Reads the customer's profile through the API, unwrapping the data object.
     */
    private fun profile(who: JsonObject) = call("GET", "customers/${who.get("id").asString}?token=${who.get("token").asString}").getAsJsonObject("data")

    /**
     * Returns each entry of data.list as a JsonObject, in server order.
     */
    private fun referrals(who: JsonObject) =
        call("GET", "customers/referrals?token=${who.get("token").asString}").getAsJsonObject("data").getAsJsonArray("list").map { it.asJsonObject }

    /**
     * The calls must run in this order: complete the profile, verify the email with the code the
     * server last sent to that address, set up the customer, create and place the order, advance
     * it to accept and then ready, and collect it. Each step needs the one before it.
     */
    private fun completeProfileAndCollectAnOrder(who: JsonObject) {
        val customer = "customers/${who.get("id").asString}"
        val token = "token=" + who.get("token").asString
        call("POST", "$customer/complete?$token",
            "full_name=Ben&email=ben%40example.com&email_confirmation=ben%40example.com&password=123456&password_confirmation=123456")
        // lastCode returns the pin the server recorded for the address given in the complete call
        // just above.
        call("POST", "$customer/verify-email?$token", "pin_code=" + server.lastCode("ben@example.com"))
        server.setCustomer(who.get("id").asString, 50.0, null, null)
        val id = call("POST", "v3/customers/orders/create?$token",
            """{"restaurant_id":"1","payment_type":"cash","menus":[{"menu_id":101,"qty":1,"menu_options":[{"id":1001,"menu_option_items":[{"id":5001}]}]}]}""", "application/json")
            .getAsJsonObject("data").get("order_id").asString
        call("POST", "v3/customers/orders/$id/place?$token", "")
        server.advanceOrder(id, "accept")
        server.advanceOrder(id, "ready")
        // Collecting the order is the step after which the referral reads completed.
        call("POST", "v3/customers/orders/collect?$token", "order_id=$id")
    }
}
