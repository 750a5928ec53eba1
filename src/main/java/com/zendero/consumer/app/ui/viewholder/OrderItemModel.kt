/*
 * Binds one order card: restaurant details, order number, a date label, a row of progress
 * indicators and two tap targets. OrderItemModel extends OrderPaymentModel, and bindOrderHolder
 * first runs the inherited bindOrderPayment. Then it fills the holder's text views, passes the
 * holder and order to bindPaymentDetails, and resets every process indicator. The order and both
 * listener attributes are lateinit, so they must be set before Epoxy calls bind. OrderItemHolder
 * extends PaymentHolder so that the inherited payment helpers can accept it.
 */
package com.zendero.consumer.app.ui.viewholder

import android.annotation.SuppressLint
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.epoxy.EpoxyAttribute
import com.zendero.ZendeRoConstraintLayout
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.Order

/**
 * [OrderItemModel] epoxy model holder for displaying orders.
 */
abstract class OrderItemModel : OrderPaymentModel<OrderItemModel.OrderItemHolder>() {

    @EpoxyAttribute
    lateinit var order: Order

    @EpoxyAttribute
    lateinit var onClickListener: (order: Order) -> Unit

    @EpoxyAttribute
    lateinit var onClickMapListener: (restaurant: Order.Restaurant) -> Unit

    override fun getDefaultLayout(): Int = R.layout.item_order

    override fun bind(holder: OrderItemHolder) {
        bindOrderHolder(holder)
    }

    /**
     * The lint check is suppressed because the distance text is built by string concatenation
     * instead of from a resource.
     */
    @SuppressLint("SetTextI18n")
    fun bindOrderHolder(holder: OrderItemHolder) {
        bindOrderPayment(holder)
        holder.apply {
            tvOrderName.text = order.restaurant.name
            tvOrderSubTitle.text = order.restaurant.buildingName
            // The label gets a ", " prefix so it reads after the subtitle, so "1.2 km" becomes ",
            // 1.2 km". An empty label sets empty text, which clears any value left by a recycled
            // holder.
            tvDistance.text =
                if (order.restaurant.distanceLabel.isNotEmpty()) ", ${order.restaurant.distanceLabel}" else ""

            bindPaymentDetails(holder, order)

            // Each bind puts all nineteen indicators back on the unreached background, so a
            // recycled holder does not keep another order's progress.
            processViews.forEach { it.setBackgroundResource(R.drawable.bg_order_circle_unreach) }
            // The order_no string is the format pattern, and orderNumber fills its placeholder.
            // The context comes from tvOrderName.
            tvOrderId.text = String.format(
                tvOrderName.context.getString(R.string.order_no),
                order.orderNumber
            )
            // bindOrderDateLabel delivers the label through the callback, which writes it into
            // tvOrderJustNow.
            bindOrderDateLabel(order.orderDate) { tvOrderJustNow.text = it }

            // The listeners are set again on every bind, so a recycled view reports this model's
            // order and restaurant instead of earlier ones.
            clBackground.setOnClickListener {
                onClickListener(order)
            }

            viewMap.setOnClickListener {
                onClickMapListener(order.restaurant)
            }
        }
    }

    class OrderItemHolder : PaymentHolder() {
        val clBackground: ZendeRoConstraintLayout by bind(R.id.clBackground)
        val tvOrderName: AppCompatTextView by bind(R.id.tvOrderName)
        val tvOrderSubTitle: AppCompatTextView by bind(R.id.tvOrderSubTitle)
        val tvOrderId: AppCompatTextView by bind(R.id.tvOrderId)
        val tvOrderJustNow: AppCompatTextView by bind(R.id.tvOrderJustNow)
        val tvDistance: AppCompatTextView by bind(R.id.tvDistance)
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
         * The list holds process0 to process18 in index order and is built lazily, on first
         * access, from the bound delegate views.
         */
        val processViews by lazy {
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

}
