/*
 * Fills a list row for an accepted order with restaurant details, order number, payment lines, a
 * ready-time countdown and a row of progress circles. bindOrderHolder sets the static text, then
 * hands scheduleRefresh a block that works out the seconds left from orderAcceptedAt plus
 * totalEstimateTime minutes, against the current time from DateFormatter2. Each run of that block
 * swaps which pair of countdown views is visible. It also picks one of three OrderStage values
 * from the thresholds in stageTimes, and applyStageStyle turns that stage into label colours,
 * typefaces and circle backgrounds. order must be set before binding, and both listeners before
 * the row is tapped.
 */
package com.zendero.consumer.app.ui.viewholder

import android.graphics.Typeface
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.zendero.ZendeRoConstraintLayout
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.Order
import app.util.DateFormatter2
import app.util.PaymentFormatter

/**
 * Row model whose Holder extends PaymentHolder, so the inherited payment binding can fill the
 * shared views.
 */
abstract class OrderExtensionModel : OrderPaymentModel<OrderExtensionModel.Holder>() {

    /**
     * Read on every bind and inside the refresh block; totalEstimateTime is force-unwrapped, so it
     * must be set, and the refresh block also reads orderAcceptedAt.
     */
    lateinit var order: Order

    /**
     * Called with the whole order when the row background is tapped.
     */
    lateinit var onClickListener: (Order) -> Unit

    /**
     * Called with only the restaurant when the map view is tapped.
     */
    lateinit var onClickMapListener: (Order.Restaurant) -> Unit

    /**
     * Stage thresholds in seconds, at a third, two thirds and all of the estimate; the refresh
     * block compares the seconds left against the first two entries only.
     */
    private val stageTimes = arrayListOf<Int>()

    override fun bind(holder: Holder) = bindOrderHolder(holder)

    override fun getDefaultLayout(): Int = R.layout.item_order_extension

    fun bindOrderHolder(holder: Holder) {
        // The inherited payment binding runs first, before this model fills its own fields.
        bindOrderPayment(holder)

        holder.tvOrderName.text = order.restaurant.name
        holder.tvOrderSubTitle.text = order.restaurant.buildingName
        // The comma prefix is added only when a distance label exists, so an empty label leaves
        // the view blank instead of showing a lone comma.
        holder.tvDistance.text = if (order.restaurant.distanceLabel.isNotEmpty()) ", ${order.restaurant.distanceLabel}" else ""
        holder.tvOrderId.text = String.format(holder.tvOrderName.context.getString(R.string.order_no), order.orderNumber)

        bindPaymentDetails(holder, order)
        // The date label comes back through a callback rather than a return value.
        bindOrderDateLabel(order.orderDate) { holder.tvOrderJustNow.text = it }

        // Count down order time
        stageTimes.add(order.totalEstimateTime!!.toInt()/3* 60)
        // Integer division happens before the multiply: a 31-minute estimate gives 31/3 = 10, so
        // the thresholds are 600, 1200 and 1800 seconds.
        stageTimes.add(order.totalEstimateTime!!.toInt()/3* 2 * 60)
        stageTimes.add(order.totalEstimateTime!!.toInt()/3* 3 * 60)
        scheduleRefresh {
            val orderAcceptedAt = DateFormatter2.parseSgtCalendar(order.orderAcceptedAt)
            // The ready moment in epoch milliseconds is the acceptance time plus the estimate's
            // minutes times 60,000.
            val orderTimeInMillis = orderAcceptedAt.time.time + (order.totalEstimateTime!!.toInt()*60 * 1000)
            val currentTimeInMillis = DateFormatter2.currentSgtCalendar().time.time
            // Whole seconds left, which turn negative once the ready moment has passed.
            val remainingTime = ((orderTimeInMillis - currentTimeInMillis) / 1000).toInt()
            // At zero or below, the readyTime/extension pair hides and the second pair shows; both
            // pairs hold the same text.
            applyCountdownVisibility(remainingTime <= 0, holder.tvReadyTime, holder.tvExtension, holder.tvReadyTime2, holder.tvExtension2)
            val timerInString = PaymentFormatter.formatReadyTime(remainingTime)
            holder.tvReadyTime.text = timerInString
            holder.tvReadyTime2.text = timerInString
            // With thresholds of 600 and 1200, 500 seconds left, or any overdue time, selects the
            // end stage.
            if (stageTimes[0] >= remainingTime || remainingTime <= 0) {
                applyStageStyle(
                    OrderStage.OrderStageEnd,
                    holder.stageViews,
                    holder.tvOrderAccepted,
                    holder.tvOrderPreparing
                )
            }
            // A value strictly between the two thresholds, such as 900 seconds, selects the middle
            // stage.
            if (stageTimes[1] > remainingTime && stageTimes[0] < remainingTime) {
                applyStageStyle(
                    OrderStage.OrderStageMiddle,
                    holder.stageViews,
                    holder.tvOrderAccepted,
                    holder.tvOrderPreparing
                )
            }
            // A value above the second threshold, such as 1500 seconds, selects the start stage.
            if (stageTimes[1] < remainingTime) {
                applyStageStyle(
                    OrderStage.OrderStageStart,
                    holder.stageViews,
                    holder.tvOrderAccepted,
                    holder.tvOrderPreparing
                )
            }
        }

        // Set listeners
        holder.clBackground.setOnClickListener { onClickListener.invoke(order) }
        // The click lambdas read this model's order and listeners at tap time, not at bind time.
        holder.viewMap.setOnClickListener { onClickMapListener.invoke(order.restaurant) }
    }

    /**
     * The start stage bolds the accepted label and greys the preparing label, and every later
     * stage reverses that. Circles at indices up to stageValue get the reached background and the
     * rest get the unreached one.
     */
    private fun applyStageStyle(
        stage: OrderStage,
        stageViews: List<AppCompatTextView>,
        acceptedView: AppCompatTextView,
        preparingView: AppCompatTextView
    ) {
        acceptedView.setTextColor(
            if (stage == OrderStage.OrderStageStart) {
                ContextCompat.getColor(acceptedView.context, R.color.terms_text_color)
            } else {
                ContextCompat.getColor(acceptedView.context, R.color.order_status_unselected)
            }
        )
        acceptedView.setTypeface(
            if (stage == OrderStage.OrderStageStart) {
                Typeface.create("sans-serif", Typeface.BOLD)
            } else {
                Typeface.create("sans-serif", Typeface.NORMAL)
            }
        )
        preparingView.setTextColor(
            if (stage == OrderStage.OrderStageStart) {
                ContextCompat.getColor(acceptedView.context, R.color.order_status_unselected)
            } else {
                ContextCompat.getColor(acceptedView.context, R.color.terms_text_color)
            }
        )
        // The first circle's text colour is the same for every stage.
        stageViews[0].setTextColor(ContextCompat.getColor(acceptedView.context, R.color.terms_text_color))
        preparingView.setTypeface(
            if (stage == OrderStage.OrderStageStart) {
                Typeface.create("sans-serif", Typeface.NORMAL)
            } else {
                Typeface.create("sans-serif", Typeface.BOLD)
            }
        )
        // The start stage fills only index 0, the middle stage fills 0 to 6 and the end stage
        // fills 0 to 12; indices 13 to 18 stay unreached in every stage.
        stageViews.forEachIndexed { index, appCompatTextView ->
            if (index <= stage.stageValue) appCompatTextView.setBackgroundResource(R.drawable.bg_order_circle_reach)
            else appCompatTextView.setBackgroundResource(R.drawable.bg_order_circle_unreach)
        }
    }

    /**
     * INVISIBLE, unlike GONE, keeps each pair's space in the layout, so swapping the pairs does
     * not move the views around them.
     */
    private fun applyCountdownVisibility(
        countdownFinished: Boolean,
        readyTime: AppCompatTextView,
        extension: AppCompatTextView,
        readyTime2: AppCompatTextView,
        extension2: AppCompatTextView
    ) {
        readyTime.visibility = if (countdownFinished) View.INVISIBLE else View.VISIBLE
        extension.visibility = if (countdownFinished) View.INVISIBLE else View.VISIBLE
        readyTime2.visibility = if (countdownFinished) View.VISIBLE else View.INVISIBLE
        extension2.visibility = if (countdownFinished) View.VISIBLE else View.INVISIBLE
    }

    /**
     * View lookups for the row; the nineteen process circles are private and reached only through
     * stageViews.
     */
    class Holder : PaymentHolder() {
        val clBackground: ZendeRoConstraintLayout by bind(R.id.clBackground)
        val tvOrderName: AppCompatTextView by bind(R.id.tvOrderName)
        val tvOrderSubTitle: AppCompatTextView by bind(R.id.tvOrderSubTitle)
        val tvOrderId: AppCompatTextView by bind(R.id.tvOrderId)
        val tvOrderJustNow: AppCompatTextView by bind(R.id.tvOrderJustNow)
        val tvReadyTime: AppCompatTextView by bind(R.id.tvReadyTime)
        val tvExtension: AppCompatTextView by bind(R.id.tvExtension)
        val tvReadyTime2: AppCompatTextView by bind(R.id.tvReadyTime2)
        val tvExtension2: AppCompatTextView by bind(R.id.tvExtension2)
        val tvOrderAccepted: AppCompatTextView by bind(R.id.tvOrderAccepted)
        val tvOrderPreparing: AppCompatTextView by bind(R.id.tvOrderPreparing)
        val tvDistance: AppCompatTextView by bind(R.id.tvDistance)
        private val process0 by bindView<AppCompatTextView>(R.id.process0)
        private val process1 by bindView<AppCompatTextView>(R.id.process1)
        private val process2 by bindView<AppCompatTextView>(R.id.process2)
        private val process3 by bindView<AppCompatTextView>(R.id.process3)
        private val process4 by bindView<AppCompatTextView>(R.id.process4)
        private val process5 by bindView<AppCompatTextView>(R.id.process5)
        private val process6 by bindView<AppCompatTextView>(R.id.process6)
        private val process7 by bindView<AppCompatTextView>(R.id.process7)
        private val process8 by bindView<AppCompatTextView>(R.id.process8)
        private val process9 by bindView<AppCompatTextView>(R.id.process9)
        private val process10 by bindView<AppCompatTextView>(R.id.process10)
        private val process11 by bindView<AppCompatTextView>(R.id.process11)
        private val process12 by bindView<AppCompatTextView>(R.id.process12)
        private val process13 by bindView<AppCompatTextView>(R.id.process13)
        private val process14 by bindView<AppCompatTextView>(R.id.process14)
        private val process15 by bindView<AppCompatTextView>(R.id.process15)
        private val process16 by bindView<AppCompatTextView>(R.id.process16)
        private val process17 by bindView<AppCompatTextView>(R.id.process17)
        private val process18 by bindView<AppCompatTextView>(R.id.process18)

        /**
         * Ordered from process0 to process18, so each list index matches the stage numbering in
         * OrderStage.
         */
        val stageViews by lazy {
            listOf(
                process0,
                process1,
                process2,
                process3,
                process4,
                process5,
                process6,
                process7,
                process8,
                process9,
                process10,
                process11,
                process12,
                process13,
                process14,
                process15,
                process16,
                process17,
                process18
            )
        }
    }

    /**
     * stageValue is the highest stageViews index drawn as reached.
     */
    sealed class OrderStage(val stageValue: Int) {
        object OrderStageStart : OrderStage(0)
        object OrderStageMiddle : OrderStage(6)
        object OrderStageEnd : OrderStage(12)
    }

}
