/*
 * Renders one rejected or unfulfilled order as a card in an Epoxy list, using the order, status
 * and listeners set on the model before binding. bind first runs the base card binding, then fills
 * in the restaurant and order text, payment info and date. It wires taps on the card and on the
 * map view back to the caller through the two lambdas. The bottom status line depends on the
 * status: four statuses share one string, and the two after-extension unfulfilled statuses share
 * another.
 */
package com.zendero.consumer.app.ui.viewholder

import androidx.appcompat.widget.AppCompatTextView
import com.zendero.ZendeRoConstraintLayout
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.Order
import com.zendero.consumer.app.data.repositories.RejectWithDinnPointStatus

abstract class OrderRejectNoCompensatedModel(): OrderCardBaseModel<OrderRejectNoCompensatedModel.OrderRejectHolder>() {
    /**
     * All four lateinit fields must be assigned before bind runs, because reading an unassigned
     * one throws UninitializedPropertyAccessException.
     */
    lateinit var order: Order
    lateinit var onClickListener: (Order) -> Unit
    lateinit var status: RejectWithDinnPointStatus
    lateinit var onClickMapListener: (Order.Restaurant) -> Unit

    override fun bind(holder: OrderRejectHolder) {
        super.bindBaseHolder(holder)
        holder.tvOrderName.text = order.restaurant.name
        holder.tvOrderSubTitle.text = order.restaurant.buildingName
        // A comma and a space are put in front of the distance so it reads as a suffix, e.g. "1.2
        // km" becomes ", 1.2 km"; an empty label leaves the view blank.
        holder.tvDistance.text = if (order.restaurant.distanceLabel.isNotEmpty()) ", ${order.restaurant.distanceLabel}" else ""
        // The order_no string is used as a format pattern, and the order number is its only
        // argument.
        holder.tvOrderId.text = String.format(holder.tvOrderName.context.getString(R.string.order_no),  order.orderNumber)
        bindPaymentInfo(holder, order)
        // The formatted date comes back through this lambda, which writes it into tvOrderJustNow.
        bindOrderDate(order.orderDate) {
            holder.tvOrderJustNow.text = it
        }

        holder.clBackground.setOnClickListener {
            onClickListener(order)
        }

        // The when is an expression with no else branch, so it compiles only while its branches
        // cover every RejectWithDinnPointStatus value; a new status needs a branch here.
        holder.tvBottomStatus.text =
            when(status) {
                RejectWithDinnPointStatus.RejectAfterAccepted,
                RejectWithDinnPointStatus.RejectAfterManualExtend,
                RejectWithDinnPointStatus.RejectDuringAutoExtend,
                RejectWithDinnPointStatus.Unfulfilled -> {
                    holder.tvBottomStatus.context.getString(R.string.order_reject_with_point_level_0)
                }
                RejectWithDinnPointStatus.UnfulfilledAfterManualExtension,
                RejectWithDinnPointStatus.UnfulfilledAfterAutoExtension -> {
                    holder.tvBottomStatus.context.getString(R.string.order_unfulfill_level_0)
                }
            }

        holder.viewMap.setOnClickListener {
            onClickMapListener(order.restaurant)
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.item_order_reject_no_compensated
    }

    class OrderRejectHolder: PaymentMethodHolder() {
        val clBackground by bind<ZendeRoConstraintLayout>(R.id.clBackground)
        val tvOrderName by bind<AppCompatTextView>(R.id.tvOrderName)
        val tvOrderSubTitle by bind<AppCompatTextView>(R.id.tvOrderSubTitle)
        val tvOrderId by bind<AppCompatTextView>(R.id.tvOrderId)
        val tvOrderJustNow by bind<AppCompatTextView>(R.id.tvOrderJustNow)
        val tvBottomStatus by bind<AppCompatTextView>(R.id.tvBottomStatus)
        val tvDistance by bind<AppCompatTextView>(R.id.tvDistance)
    }
}
