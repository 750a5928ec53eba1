/*
 * Binds an order-ready card from the `order` and `restaurant` fields, so both must be set before
 * `bind` runs. `bind` fills the restaurant and order text, payment details and the ring hint. It
 * then picks one of two modes from a single `DateFormatter2.isNotBefore` test: a fixed
 * pickup-before time, or a countdown recomputed on each `scheduleRefresh` tick. The private holder
 * extensions share the styling, and the countdown switches it to grey once the deadline has
 * passed.
 */
package com.zendero.consumer.app.ui.viewholder

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import app.util.DateFormatter2
import com.zendero.ZendeRoConstraintLayout
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.Order
import java.util.Calendar
import kotlin.math.ceil

abstract class OrderReadyOverTimeModelBase :
    OrderPaymentModel<OrderReadyOverTimeModelBase.OrderReadyHolder>() {
    override fun getDefaultLayout(): Int = R.layout.item_order_ready_overtime
    /**
     * `bind` reads `closingTime` from this field but name, building, distance and pickup-code flag
     * from `order.restaurant`, so the two can differ.
     */
    lateinit var order: Order
    lateinit var restaurant: Order.Restaurant
    /**
     * Lambdas are read only when a click happens, so an unassigned one fails at click time, not
     * during `bind`.
     */
    lateinit var onClickListener: (Order) -> Unit
    lateinit var onClickMapListener: (Order.Restaurant) -> Unit
    lateinit var onItemClickListener: (Any?) -> Unit
    lateinit var onDetailClickListener: (String) -> Unit
    lateinit var onCollectOrderListener: (String) -> Unit

    class OrderReadyHolder : PaymentHolder() {
        val clBackground: ZendeRoConstraintLayout by bind(R.id.clBackground)
        val tvOrderName: AppCompatTextView by bind(R.id.tvOrderName)
        val tvOrderSubTitle: AppCompatTextView by bind(R.id.tvOrderSubTitle)
        val tvOrderId: AppCompatTextView by bind(R.id.tvOrderId)
        val tvOrderJustNow: AppCompatTextView by bind(R.id.tvOrderJustNow)
        private val tvOrderCode: AppCompatTextView by bind(R.id.tvOrderCode)
        val tvOrderMins: AppCompatTextView by bind(R.id.tvOrderMins)
        val tvOrderMinsDesc: AppCompatTextView by bind(R.id.tvOrderMinsDesc)
        val tvOrderReady: AppCompatTextView by bind(R.id.tvOrderReady)
        val tvBottomStatus: ConstraintLayout by bind(R.id.tvBottomStatus)
        val imgOrderTags: AppCompatImageView by bind(R.id.imgOrderTags)
        val imgRing: AppCompatImageView by bind(R.id.imgRing)
        val gpOrderWaitTime: Group by bind(R.id.gpOrderWaitTime)
        val gpPickupBefore: Group by bind(R.id.gpPickupBefore)
        val tvPickupBeforeTime: AppCompatTextView by bind(R.id.tvPickupBeforeTime)
        val tvDistance: AppCompatTextView by bind(R.id.tvDistance)
        val tvRingDesc: AppCompatTextView by bind(R.id.tvRingDesc)
        private val process0: AppCompatTextView by bind(R.id.process0)
        private val process1: AppCompatTextView by bind(R.id.process1)
        private val process2: AppCompatTextView by bind(R.id.process2)
        private val process3: AppCompatTextView by bind(R.id.process3)
        private val process4: AppCompatTextView by bind(R.id.process4)
        private val process5: AppCompatTextView by bind(R.id.process5)
        private val process6: AppCompatTextView by bind(R.id.process6)
        private val process7: AppCompatTextView by bind(R.id.process7)
        private val process8: AppCompatTextView by bind(R.id.process8)
        private val process9: AppCompatTextView by bind(R.id.process9)
        private val process10: AppCompatTextView by bind(R.id.process10)
        private val process11: AppCompatTextView by bind(R.id.process11)
        private val process12: AppCompatTextView by bind(R.id.process12)
        private val process13: AppCompatTextView by bind(R.id.process13)
        private val process14: AppCompatTextView by bind(R.id.process14)
        private val process15: AppCompatTextView by bind(R.id.process15)
        private val process16: AppCompatTextView by bind(R.id.process16)
        private val process17: AppCompatTextView by bind(R.id.process17)
        private val process18: AppCompatTextView by bind(R.id.process18)

        /**
         * Lazy, so the list is built on first use after the holder's views are bound; every
         * recoloring loop walks all nineteen circles in this order.
         */
        val processViews: List<AppCompatTextView> by lazy {
            listOf(
                process0, process1, process2, process3, process4, process5,
                process6, process7, process8, process9, process10, process11,
                process12, process13, process14, process15, process16, process17, process18
            )
        }
    }

    override fun bind(holder: OrderReadyHolder) {
        bindOrderPayment(holder)
        holder.tvOrderName.text = order.restaurant.name
        holder.tvOrderSubTitle.text = order.restaurant.buildingName
        // The comma lets the distance follow the building name; an empty label clears the view so
        // a recycled row shows no stale distance.
        holder.tvDistance.text =
            if (order.restaurant.distanceLabel.isNotEmpty()) ", " + order.restaurant.distanceLabel else ""
        holder.tvOrderId.text = String.format(
            holder.tvOrderName.context.getString(R.string.order_no),
            order.orderNumber
        )

        bindPaymentDetails(holder, order)

        val gpAndPickupVisibilityStatus =
            DateFormatter2.isNotBefore(order.pickupWaitingTimeLeftAt, restaurant.closingTime)
        holder.setWaitGroupVisibility(gpAndPickupVisibilityStatus)

        val pickupCodeRequired = order.restaurant.pickupCodeRequired
        holder.setPickupHint(pickupCodeRequired)
        bindOrderDateLabel(order.orderDate) {
            holder.tvOrderJustNow.text = it
        }
        // Text colors are reset on every bind because a recycled holder may keep whatever an
        // earlier row set.
        holder.processViews.forEach {
            it.setTextColor(
                ContextCompat.getColor(
                    holder.tvOrderReady.context,
                    R.color.terms_text_color
                )
            )
        }
        holder.tvOrderReady.setTextColor(ContextCompat.getColor(holder.tvOrderReady.context, R.color.terms_text_color))
        holder.tvOrderReady.typeface = Typeface.create("sans-serif", Typeface.BOLD)

        // A missing deadline becomes epoch 0, so if the countdown branch is taken it shows "0 min"
        // with the grey overtime styling.
        val targetTime = if (order.pickupWaitingTimeLeftAt == null) {
            0L
        } else {
            DateFormatter2.parseCalendar(order.pickupWaitingTimeLeftAt!!).time.time
        }

        // The true case shows a static time and yellow styling with no refresh; the false case
        // rebinds the countdown on every `scheduleRefresh` tick.
        if (DateFormatter2.isNotBefore(order.pickupWaitingTimeLeftAt, restaurant.closingTime)) {
            // Shows only the time part that follows the "@" separator
            val pickupBeforeTime = DateFormatter2.formatDisplayDate(order.pickupWaitingTimeLeftAt!!)
                .split("@")[1].trim()
            holder.tvPickupBeforeTime.text = pickupBeforeTime
            holder.updateStatusColors(false)
        } else {
            scheduleRefresh {
                // Whole seconds left until the deadline, truncated toward zero; a deadline 150,000
                // ms ahead gives 150.
                val s = ((targetTime - Calendar.getInstance().time.time) / 1000).toInt()
                if (s < 0) {
                    holder.tvOrderMins.text = "0"
                    holder.tvOrderMinsDesc.text = "min"
                    holder.updateStatusColors(true)
                } else {
                    // Rounds partial minutes up, so 150 s shows 3, 61 s shows 2 and exactly 0 s
                    // shows "0 mins" with yellow styling.
                    val min = (ceil(s / 60.0) / 1).toInt()
                    // Only exactly one minute takes the singular label; every other count, zero
                    // included, uses "mins".
                    if (min == 1) {
                        holder.tvOrderMins.text = min.toString()
                        holder.tvOrderMinsDesc.text = "min"
                    } else {
                        holder.tvOrderMins.text = min.toString()
                        holder.tvOrderMinsDesc.text = "mins"
                    }
                    holder.updateStatusColors(false)
                }
            }
        }

        // Each bind replaces the listeners, so a recycled row never fires callbacks for a previous
        // order.
        holder.clBackground.setOnClickListener { onClickListener(order) }
        holder.viewMap.setOnClickListener { onClickMapListener(order.restaurant) }
        holder.imgRing.setOnClickListener { onCollectOrderListener(order.id) }
    }

    // Grey styling once the waiting time has run out, yellow otherwise
    private fun OrderReadyHolder.updateStatusColors(isOverTime: Boolean) {
        tvBottomStatus.setBackgroundColor(
            Color.parseColor(
                if (isOverTime) {
                    "#E6E6E6"
                } else {
                    "#FECF00"
                }
            )
        )
        // The tag icon follows the same overtime flag as the bar and circles, so one call keeps
        // all three consistent.
        imgOrderTags.setImageResource(if (isOverTime) R.drawable.ic_tags_0_min else R.drawable.order_ready_red)
        processViews.forEach {
            it.setBackgroundResource(
                if (isOverTime) {
                    R.drawable.bg_order_circle_grey
                } else {
                    R.drawable.bg_order_circle_reach
                }
            )
        }
    }

    /**
     * INVISIBLE keeps each group's space in the layout, so the rows that hang off it do not jump
     * when the mode switches.
     */
    private fun OrderReadyHolder.setWaitGroupVisibility(isPickupBefore: Boolean) {
        gpOrderWaitTime.visibility = if (isPickupBefore) View.INVISIBLE else View.VISIBLE
        gpPickupBefore.visibility = if (isPickupBefore) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Only the ring's hint text depends on the pickup-code flag; tapping the ring always sends
     * `order.id` to `onCollectOrderListener`.
     */
    private fun OrderReadyHolder.setPickupHint(isPickupCodeRequired: Boolean) {
        tvRingDesc.text = tvRingDesc.context.getString(
            if (isPickupCodeRequired) R.string.tap_to_see_the_pickup_code else R.string.tap_to_see_the_order_detail
        )
    }
}
