/*
 * Checks that the Epoxy controllers' rows bind model data to the texts and click handlers a screen
 * shows, without starting any activity. rows attaches a controller's adapter to a RecyclerView,
 * lets the test fill the controller, lays the list out at a fixed size and returns the row views
 * in order. Each test then reads texts by view id, or clicks views and records what the listeners
 * hand back. The test application is the plain Android Application, so none of the app's own
 * start-up runs.
 */
package com.zendero.consumer.app.ui.controllers

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.airbnb.epoxy.EpoxyController
import com.google.gson.Gson
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.CashHistory
import com.zendero.consumer.app.data.model.Menu
import com.zendero.consumer.app.data.model.Order
import com.zendero.consumer.app.data.model.OrderFeedbackOption
import com.zendero.consumer.app.data.model.ReferralDetail
import com.zendero.consumer.app.data.repositories.OrderStatus
import com.zendero.consumer.app.ui.fragments.me.PaymentMethodFragment
import com.zendero.consumer.app.ui.fragments.orders.report.ChoiceController
import com.zendero.consumer.app.ui.viewholder.FoodItemWithNumberPickerSelectedModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rows the controllers build, laid out in a RecyclerView as their screens show them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EpoxyRowsTest {

    /**
     * Only rows that fit in the 1080 by 8000 pixel box are returned, because LinearLayoutManager
     * lays out views just for the visible area; rows past that height would be missing from the
     * list.
     */
    private fun rows(controller: EpoxyController, build: () -> Unit): List<View> {
        // Row layouts are inflated with AppTheme's attributes through this wrapper, whatever theme
        // the test application carries.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = controller.adapter
        // build runs after the adapter is attached, so the models it produces reach the list that
        // is measured below.
        build()
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 8000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * A row without a view of that id fails with NullPointerException rather than with an
     * assertion message.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Builds a referral whose shown number is order and whose status is status, named Ann, with
     * every other field null or zero.
     */
    private fun referral(order: Int, status: String) = ReferralDetail(
        order, null, null, null, null, null, null, "Ann", 1, null, status,
        null, null, null, order, 0, 0, 0, 0
    )

    @Test
    fun pendingReferralShowsWaitingOrTheFailedRemoval() {
        val controller = ReferralController()
        val shown = rows(controller) {
            // The second list is matched to the referrals by position. The first, false, shows the
            // waiting text. The second, true, shows the something-went-wrong message instead.
            controller.setData(listOf(referral(1, "pending"), referral(2, "pending")), listOf(false, true))
        }

        assertEquals(2, shown.size)
        assertEquals("#1 | ", shown[0].text(R.id.tvNumber))
        assertEquals("Waiting for you friend to accept your invitation\u2026", shown[0].text(R.id.tvDesc))
        assertEquals("Something went wrong. Please try again :)", shown[1].text(R.id.tvDesc))
    }

    @Test
    fun redeemedCashShowsPointsPriceAmountAndRebate() {
        val entry = CashHistory.CashEntries(
            "7", 10.0, "redeem", true, "2024-03-05 10:00:00",
            CashHistory.CashEntries.DisplayMeta(10.0, null, null, 1250, null, "redeem", null, 7),
            null, 5.0
        )
        val month = CashHistory.MonthlyCashEntire("3", "2024", "March 2024", 10.0, listOf(entry))
        val controller = CashHistoryController()
        val shown = rows(controller) { controller.setData(CashHistory("2024", "redeem", listOf(month))) }

        // One month with one entry gives two rows, the month heading and then the entry, so the
        // entry is at index 1. There 1250 shows as 1,250 p., 10.0 as SGD 10 with no decimals, and
        // 5.0 as 5.00%.
        assertEquals(2, shown.size)
        assertEquals("1,250 p.", shown[1].text(R.id.tvPrice))
        assertEquals("SGD 10", shown[1].text(R.id.tvAmount))
        assertEquals("5.00%", shown[1].text(R.id.tvBonus))
    }

    @Test
    fun selectedOptionShowsItsQuantityAndPriceWithZeroPriceAsPlaceholder() {
        fun item(id: Int, price: Double) =
            Menu.MenuOption.MenuOptionItem(id, "Egg", price, null, null, true, 0, true, null, "", null)
        // An inline controller adds two selected-option rows directly, so the model's own binding
        // is checked apart from any screen's controller.
        val controller = object : EpoxyController() {
            override fun buildModels() {
                listOf(item(1, 4.5) to 2, item(2, 0.0) to 1).forEach { (option, qty) ->
                    FoodItemWithNumberPickerSelectedModel()
                        .setStringId("option${option.id}").setMenu(option).setNumber(qty)
                        .addTo(this)
                }
            }
        }
        val shown = rows(controller) { controller.requestModelBuild() }

        // The amount is the option's own price, not price times quantity: 4.5 with quantity 2
        // shows 4.50, not 9.00. A price of 0.0 shows the placeholder 00.00 rather than 0.00.
        assertEquals("2", shown[0].text(R.id.tvNumber))
        assertEquals("4.50", shown[0].text(R.id.amount))
        assertEquals("1", shown[1].text(R.id.tvNumber))
        assertEquals("00.00", shown[1].text(R.id.amount))
    }

    @Test
    fun historyRowsShowTheStatusAndHandBackTheOrderOrItsRestaurant() {
        // Restaurant fields shared by every order, all empty; they are spliced into each order's
        // restaurant object so Gson has a value for each of them.
        val place = """"address":"","phone":"","walk_away":"","time_sort":"","distance_in_km":"","distance_label":"",
            "postal_code":"","status":"","mrt":{"name":"","mrt_headers":[]},"country":{"name":"","code":"","dial_code":""}"""
        // Orders are parsed from JSON by Gson, with status and payment type written as the enums'
        // own value strings, so the rows read them the same way a server reply would be read.
        fun order(ref: String, status: OrderStatus, compensated: Int) = Gson().fromJson(
            """{"id":"o$ref","order_number":7,"order_reference_number":"$ref","order_status":"${status.value}",
               "compensated":$compensated,"compensation_value":3,"total":12.5,"order_date":"2024-03-05 10:00:00",
               "order_updated_at":"","order_accepted_at":"","order_date_human":"","payment":{"type":"cash"},
               "payment_type":"${PaymentMethodFragment.PaymentMethod.Cash.value}",
               "restaurant":{"id":"r$ref","name":"Noodle Bar","building_name":"Block 5",$place}}""",
            Order::class.java
        )
        // A is done, B a no-show, C unfulfilled and compensated, D unfulfilled without
        // compensation.
        val orders = listOf(
            order("A", OrderStatus.Done, 0), order("B", OrderStatus.NoShow, 0),
            order("C", OrderStatus.Unfulfilled, 1), order("D", OrderStatus.Unfulfilled, 0)
        )
        val clicked = mutableListOf<Any>()
        val controller = OrdersHistoryController()
        controller.setOnClickListener { clicked += it }
        controller.setOnMapClickListener { clicked += it }
        val shown = rows(controller) { controller.setData(orders, false) }

        assertEquals(4, shown.size)
        assertEquals("Collected", shown[0].text(R.id.tvBottomStatus))
        assertEquals("No show", shown[1].text(R.id.tvBottomStatus))
        // Only C, the compensated order, shows the sorry text, and its compensation_value of 3
        // appears in it.
        assertEquals("Sorry! You received 3 DinnPoints for this order.", shown[2].text(R.id.tvRejectTitle))
        shown[2].findViewById<View>(R.id.clBackground).performClick()
        shown[3].findViewById<View>(R.id.clBackground).performClick()
        shown[3].findViewById<View>(R.id.viewMap).performClick()
        // Both listeners append to one list, so its order is the click order. C's card hands back
        // order C, D's card order D, and D's map view D's restaurant. A and B are never clicked.
        assertEquals(listOf(orders[2], orders[3], orders[3].restaurant), clicked)
    }

    @Test
    fun reportChoicesTickAndUntickAndTellTheOptionAndQuestion() {
        val choices = listOf(OrderFeedbackOption.Question.Choice(11, "Cold"), OrderFeedbackOption.Question.Choice(12, "Late"))
        val option = OrderFeedbackOption(3, "Food", listOf(OrderFeedbackOption.Question(5, "What went wrong?", choices)))
        val told = mutableListOf<Pair<Int, Int>>()
        val controller = ChoiceController()
        controller.setOnSelectListener { optionId, questionId, _ -> told += optionId to questionId }
        // One option with one question of two choices gives three rows, with Late at index 2.
        val shown = rows(controller) { controller.setData(1024, listOf(option)) }

        assertEquals(3, shown.size)
        assertEquals("Late", shown[2].text(R.id.tvTitle))
        shown[2].findViewById<View>(R.id.viewCb).performClick()
        assertEquals(setOf(12), controller.selected)
        shown[2].findViewById<View>(R.id.viewCb).performClick()
        assertEquals(emptySet<Int>(), controller.selected)
        // Ticking reports option 3 with question 5. Unticking the only selected choice empties
        // selected and reports -1 in place of the question id.
        assertEquals(listOf(3 to 5, 3 to -1), told)
    }
}
