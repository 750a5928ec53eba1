/*
 * Binds an Epoxy list row for a rejected order. bind first lets the base model fill its shared
 * fields. It then writes the restaurant name, building, distance and formatted order number,
 * leaves payment and date display to base-model helpers, and picks the bottom message from the
 * RejectStatus value. Taps on the card pass the whole order to onClickListener, and taps on the
 * map view pass only its restaurant to onClickMapListener.
 */
package com.zendero.consumer.app.ui.viewholder

import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.zendero.ZendeRoConstraintLayout
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.Order
import com.zendero.consumer.app.data.model.Order.Restaurant
import com.zendero.consumer.app.data.repositories.RejectStatus

@EpoxyModelClass
abstract class OrderRejectModel : OrderCardBaseModel<OrderRejectModel.OrderViewHolder>() {

    @EpoxyAttribute lateinit var order: Order
    @EpoxyAttribute lateinit var onClickListener: (order: Order) -> Unit
    @EpoxyAttribute lateinit var onClickMapListener: (restaurant: Restaurant) -> Unit
    @EpoxyAttribute lateinit var status: RejectStatus

    class OrderViewHolder : PaymentMethodHolder() {
        val clBackground: ZendeRoConstraintLayout by bind(R.id.clBackground)
        val tvOrderName: AppCompatTextView by bind(R.id.tvOrderName)
        val tvOrderSubTitle: AppCompatTextView by bind(R.id.tvOrderSubTitle)
        val tvOrderId: AppCompatTextView by bind(R.id.tvOrderId)
        val tvOrderJustNow: AppCompatTextView by bind(R.id.tvOrderJustNow)
        val tvBottomStatus: AppCompatTextView by bind(R.id.tvBottomStatus)
        val tvDistance: AppCompatTextView by bind(R.id.tvDistance)
    }

    override fun bind(holder: OrderViewHolder) {
        super.bindBaseHolder(holder)
        holder.tvOrderName.setText(order.restaurant.name)
        holder.tvOrderSubTitle.setText(order.restaurant.buildingName)
        // A non-empty label gets a leading comma so it reads as a suffix, e.g. "1.2 km" becomes ",
        // 1.2 km"; an empty label clears the view.
        holder.tvDistance.setText(if (order.restaurant.distanceLabel.isNotEmpty()) ", " + order.restaurant.distanceLabel else "")
        // The order_no resource serves as a format pattern, with orderNumber as its only argument.
        holder.tvOrderId.setText(String.format(holder.tvOrderName.context.getString(R.string.order_no), order.orderNumber))

        bindPaymentInfo(holder, order)
        // The date text comes back through a callback rather than a return value and is written to
        // tvOrderJustNow.
        bindOrderDate(order.orderDate) {
            holder.tvOrderJustNow.setText(it)
        }
        holder.clBackground.setOnClickListener { onClickListener(order) }
        holder.tvBottomStatus.setText(
            when (status) {
                RejectStatus.RejectBeforeAccepted -> holder.tvBottomStatus.context.getString(R.string.cant_fulfill_accepted_first_line)
                RejectStatus.AutoReject -> holder.tvBottomStatus.context.getString(R.string.order_auto_reject_text)
                RejectStatus.Soldout -> holder.tvBottomStatus.context.getString(R.string.order_before_accept_sold_out_text)
            }
        )

        holder.viewMap.setOnClickListener { onClickMapListener(order.restaurant) }
    }

    override fun getDefaultLayout(): Int = R.layout.item_order_reject
}
