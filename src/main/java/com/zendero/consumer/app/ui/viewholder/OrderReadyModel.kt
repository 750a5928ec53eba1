/*
 * Binds a ready-to-collect order card in an Epoxy list. bind hands off to bindOrder, which first
 * runs the inherited payment binding and then fills the restaurant, order number and date labels
 * from the order attribute. DateFormatter2.isNotBefore, given the order's pickup time and the
 * restaurant attribute's closing time, then picks one of two layouts: a fixed pickup-before time,
 * or a minutes-remaining countdown worked out inside a scheduleRefresh lambda. applyStatusColors
 * keeps the bottom strip, tag icon and the holder's row of process views in one of two colour
 * states. Click listeners are reattached on every bind, so order, restaurant and the three lambdas
 * they call must be set first.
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
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.zendero.ZendeRoConstraintLayout
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.Order
import java.util.Calendar
import kotlin.math.ceil
import app.util.DateFormatter2

@EpoxyModelClass
abstract class OrderReadyModel : OrderPaymentModel<OrderReadyModel.OrderReadyHolder>() {

    @EpoxyAttribute
    lateinit var order: Order

    /**
     * Separate from order.restaurant: bindOrder reads only closingTime from this one and every
     * other restaurant field from the order.
     */
    @EpoxyAttribute
    lateinit var restaurant: Order.Restaurant

    @EpoxyAttribute
    lateinit var onClickListener: ((Order) -> Unit)

    @EpoxyAttribute
    lateinit var onClickMapListener: ((Order.Restaurant) -> Unit)

    @EpoxyAttribute
    lateinit var onItemClickListener: ((Order) -> Unit)

    @EpoxyAttribute
    lateinit var onCallListener: ((String) -> Unit)

    @EpoxyAttribute
    lateinit var onCollectOrderListener: ((String) -> Unit)

    /**
     * The model is passed in explicitly, and the clicked view is not used by any of these three
     * handlers.
     */
    private fun onOrderClick(model: OrderReadyModel, view: View) {
        model.onClickListener.invoke(model.order)
    }

    private fun onMapClick(model: OrderReadyModel, view: View) {
        model.onClickMapListener.invoke(model.order.restaurant)
    }

    /**
     * Hands only the order id to the collect listener, not the whole order.
     */
    private fun onCollectClick(model: OrderReadyModel, view: View) {
        model.onCollectOrderListener.invoke(model.order.id)
    }

    /**
     * With ready true the strip turns grey (#E6E6E6) with ic_tags_0_min and grey circles; with
     * false it turns yellow (#FECF00) with order_ready_red and bg_order_circle_reach. Only
     * backgrounds change here, because bindOrder sets the text colours.
     */
    private fun applyStatusColors(holder: OrderReadyHolder, ready: Boolean) {
        holder.tvBottomStatus.setBackgroundColor(Color.parseColor(if (ready) "#E6E6E6" else "#FECF00"))
        holder.imgOrderTags.setImageResource(if (ready) R.drawable.ic_tags_0_min else R.drawable.order_ready_red)

        holder.viewList.forEach {
            it.setBackgroundResource(if (ready) R.drawable.bg_order_circle_grey else R.drawable.bg_order_circle_reach)
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the hidden group's space reserved, so the card does not
     * change height between the two states.
     */
    private fun toggleWaitVisibility(holder: OrderReadyHolder, isNotBefore: Boolean) {
        holder.gpOrderWaitTime.visibility = if (isNotBefore) View.INVISIBLE else View.VISIBLE
        holder.gpPickupBefore.visibility = if (isNotBefore) View.VISIBLE else View.INVISIBLE
    }

    private fun setPickupHint(holder: OrderReadyHolder, pickupCodeRequired: Boolean) {
        holder.tvRingDesc.text = holder.tvRingDesc.context.getString(
            if (pickupCodeRequired)
                R.string.tap_to_see_the_pickup_code
            else R.string.tap_to_see_the_order_detail
        )
    }

    override fun bind(holder: OrderReadyHolder) {
        bindOrder(holder)
    }

    override fun getDefaultLayout(): Int = R.layout.item_order_ready

    /**
     * Open so subclasses can extend the binding; bind always routes through here.
     */
    open fun bindOrder(holder: OrderReadyHolder) {
        bindOrderPayment(holder)

        holder.tvOrderName.text = order.restaurant.name
        holder.tvOrderSubTitle.text = order.restaurant.buildingName
        // An empty label yields an empty string so no stray comma appears; "1.2 km" becomes ", 1.2
        // km".
        val distanceLabel = if (order.restaurant.distanceLabel.isNotEmpty())
            ", ${order.restaurant.distanceLabel}" else ""

        holder.tvDistance.text = distanceLabel
        // The order_no resource is used as a format pattern, and orderNumber is its argument.
        holder.tvOrderId.text = String.format(holder.tvOrderName.context.getString(R.string.order_no), order.orderNumber)
        bindPaymentDetails(holder, order)

        // Check if pickup before is in the future or past
        val hasPickupTimePassed = DateFormatter2.isNotBefore(order.pickupWaitingTimeLeftAt, restaurant.closingTime)
        toggleWaitVisibility(holder, hasPickupTimePassed)
        setPickupHint(holder, order.restaurant.pickupCodeRequired)

        bindOrderDateLabel(order.orderDate) {
            holder.tvOrderJustNow.text = it
        }

        val color = ContextCompat.getColor(holder.tvOrderReady.context, R.color.terms_text_color)
        holder.viewList.forEach {
            it.setTextColor(color)
        }

        holder.tvOrderReady.setTextColor(ContextCompat.getColor(holder.tvOrderReady.context, R.color.terms_text_color))
        holder.tvOrderReady.typeface = Typeface.create("sans-serif", Typeface.BOLD)

        // A missing pickup time becomes 0L (the epoch), so the countdown diff comes out negative
        // and the card shows "0 min" in the grey state.
        val pickupWaitingTimeLeftAt = order.pickupWaitingTimeLeftAt?.let {
            DateFormatter2.parseCalendar(it).time.time
        } ?: 0L

        // Same test as hasPickupTimePassed, so this branch matches the group that
        // toggleWaitVisibility made visible.
        if (DateFormatter2.isNotBefore(order.pickupWaitingTimeLeftAt, restaurant.closingTime)) {
            val formatDisplayDate = DateFormatter2.formatDisplayDate(order.pickupWaitingTimeLeftAt!!)
            // Keeps the trimmed segment after the first "@" of the formatted date as the
            // pickup-before time.
            holder.tvPickupBeforeTime.text = formatDisplayDate.split("@")[1].trim()
            applyStatusColors(holder, false)
        } else {
            // The lambda reads the clock each time it runs, not once at bind time, so each run
            // recomputes the remaining minutes from pickupWaitingTimeLeftAt.
            scheduleRefresh {
                // Milliseconds left, divided by 1000 and truncated to whole seconds; a negative
                // value means the pickup time is already behind the current time.
                val diff = ((pickupWaitingTimeLeftAt - Calendar.getInstance().time.time) / 1000).toInt()
                // Check if is negative time
                if (diff < 0) {
                    holder.tvOrderMins.text = "0"
                    holder.tvOrderMinsDesc.text = "min"
                    applyStatusColors(holder, true)
                } else {
                    // Rounds seconds up to whole minutes: 61 s gives ceil(1.016) = 2 ("2 mins"),
                    // 60 s gives 1 ("1 min"), and 0 s gives 0, which takes the plural branch ("0
                    // mins").
                    val roundedUpValue = (ceil(diff / 60.toDouble()) / 1.0).toInt()
                    if (roundedUpValue == 1) {
                        holder.tvOrderMins.text = "$roundedUpValue"
                        holder.tvOrderMinsDesc.text = "min"
                    } else {
                        holder.tvOrderMins.text = "$roundedUpValue"
                        holder.tvOrderMinsDesc.text = "mins"
                    }

                    applyStatusColors(holder, false)
                }
            }
        }

        // Listeners capture this model, so a recycled holder always reports the order from its
        // latest bind.
        holder.clBackground.setOnClickListener { onOrderClick(this, it) }
        holder.viewMap.setOnClickListener { onMapClick(this, it) }
        holder.imgRing.setOnClickListener { onCollectClick(this, it) }
    }

    /**
     * Holds the views of item_order_ready; the payment views come from PaymentHolder.
     */
    class OrderReadyHolder : PaymentHolder() {

        /**
         * The nineteen process text views are private and reached only through viewList.
         */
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
         * lazy builds the list on first access, after the bindView delegates can resolve, and then
         * reuses it. The order process0 to process18 is the order in which the colour loops visit
         * them.
         */
        val viewList: List<AppCompatTextView> by lazy {
            listOf(
                process0, process1, process2, process3, process4, process5,
                process6, process7, process8, process9, process10,
                process11, process12, process13, process14, process15,
                process16, process17, process18
            )
        }

        val clBackground by bindView<ZendeRoConstraintLayout>(R.id.clBackground)
        val tvOrderName by bindView<AppCompatTextView>(R.id.tvOrderName)
        val tvOrderSubTitle by bindView<AppCompatTextView>(R.id.tvOrderSubTitle)
        val tvOrderId by bindView<AppCompatTextView>(R.id.tvOrderId)
        val tvOrderJustNow by bindView<AppCompatTextView>(R.id.tvOrderJustNow)
        /**
         * tvOrderCode is bound but not read by the model in this file.
         */
        private val tvOrderCode by bindView<AppCompatTextView>(R.id.tvOrderCode)
        val tvOrderMins by bindView<AppCompatTextView>(R.id.tvOrderMins)
        val tvOrderMinsDesc by bindView<AppCompatTextView>(R.id.tvOrderMinsDesc)
        val tvOrderReady by bindView<AppCompatTextView>(R.id.tvOrderReady)
        val tvBottomStatus by bindView<ConstraintLayout>(R.id.tvBottomStatus)
        val imgOrderTags by bindView<AppCompatImageView>(R.id.imgOrderTags)
        val gpOrderWaitTime by bindView<Group>(R.id.gpOrderWaitTime)
        val gpPickupBefore by bindView<Group>(R.id.gpPickupBefore)
        val tvPickupBeforeTime by bindView<AppCompatTextView>(R.id.tvPickupBeforeTime)
        val tvDistance by bindView<AppCompatTextView>(R.id.tvDistance)
        val tvRingDesc by bindView<AppCompatTextView>(R.id.tvRingDesc)
        val imgRing by bindView<AppCompatImageView>(R.id.imgRing)
    }
}
