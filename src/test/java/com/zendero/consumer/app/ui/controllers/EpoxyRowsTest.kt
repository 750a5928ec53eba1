package com.zendero.consumer.app.ui.controllers

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.airbnb.epoxy.EpoxyController
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.CashHistory
import com.zendero.consumer.app.data.model.Menu
import com.zendero.consumer.app.data.model.ReferralDetail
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

    private fun rows(controller: EpoxyController, build: () -> Unit): List<View> {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = controller.adapter
        build()
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 8000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun referral(order: Int, status: String) = ReferralDetail(
        order, null, null, null, null, null, null, "Ann", 1, null, status,
        null, null, null, order, 0, 0, 0, 0
    )

    @Test
    fun pendingReferralShowsWaitingOrTheFailedRemoval() {
        val controller = ReferralController()
        val shown = rows(controller) {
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

        assertEquals(2, shown.size)
        assertEquals("1,250 p.", shown[1].text(R.id.tvPrice))
        assertEquals("SGD 10", shown[1].text(R.id.tvAmount))
        assertEquals("5.00%", shown[1].text(R.id.tvBonus))
    }

    @Test
    fun selectedOptionShowsItsQuantityAndPriceWithZeroPriceAsPlaceholder() {
        fun item(id: Int, price: Double) =
            Menu.MenuOption.MenuOptionItem(id, "Egg", price, null, null, true, 0, true, null, "", null)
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

        assertEquals("2", shown[0].text(R.id.tvNumber))
        assertEquals("4.50", shown[0].text(R.id.amount))
        assertEquals("1", shown[1].text(R.id.tvNumber))
        assertEquals("00.00", shown[1].text(R.id.amount))
    }
}
