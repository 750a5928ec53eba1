/*
 * Epoxy model for an order card tied to a RejectWithDinnPointStatus. bindHolder first runs
 * bindBaseHolder. It then writes the restaurant, order number, payment and placed time, a title
 * carrying the compensation value, and a subtitle chosen by status. A card click calls
 * onClickListener with the order, and a map click calls onClickMapListener with its restaurant.
 */
package com.zendero.consumer.app.ui.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.zendero.ZendeRoConstraintLayout
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.Order
import com.zendero.consumer.app.data.model.Order.Restaurant
import com.zendero.consumer.app.data.repositories.RejectWithDinnPointStatus

abstract class OrderRejectWithPointModel : OrderCardBaseModel<OrderRejectWithPointModel.OrderRejectWithPointHolder>() {


    /**
     * All four lateinit properties must be set before bind. order and status are read while
     * binding, and the two callbacks are read on tap.
     */
    lateinit var onClickListener: (Order) -> Unit
    lateinit var onClickMapListener: (Restaurant) -> Unit
    lateinit var order: Order
    lateinit var status: RejectWithDinnPointStatus

    private fun handleClick(v: View) {
        onClickListener.invoke(order)
    }

    private fun handleMapClick(v: View) {
        onClickMapListener.invoke(order.restaurant)
    }


    override fun getDefaultLayout(): Int {
        return R.layout.item_order_reject_with_point
    }

    override fun bind(holder: OrderRejectWithPointHolder) {
        bindHolder(holder)
    }

    open fun bindHolder(holder: OrderRejectWithPointHolder) {
        super.bindBaseHolder(holder)
        holder.tvOrderName.text = order.restaurant.name
        holder.tvOrderSubTitle.text = order.restaurant.buildingName
        // A distanceLabel of "1.2 km" shows as ", 1.2 km" after the building name. An empty label
        // writes "", so a recycled holder shows no old distance.
        holder.tvDistance.text =
            if (order.restaurant.distanceLabel.isNotEmpty()) ", " + order.restaurant.distanceLabel else ""
        holder.tvOrderId.text = String.format(
            holder.tvOrderName.context.getString(R.string.order_no),
            order.orderNumber
        )
        bindPaymentInfo(holder, order)
        bindOrderDate(order.orderDate) {
            holder.tvOrderJustNow.text = it
        }
        holder.clBackground.setOnClickListener { v ->
            handleClick(v)
        }

        holder.tvRejectTitle.text = String.format(
            holder.tvRejectTitle.context.getString(R.string.order_reject_with_point_text),
            order.compensationValue?.toString() ?: "0"
        )
        // The when is used as an expression, so it must name every RejectWithDinnPointStatus, and
        // a new status needs a branch here. Four statuses share one string; the two
        // unfulfilled-after-extension ones share another.
        holder.tvRejectSubTitle.text = when(status){
            RejectWithDinnPointStatus.RejectAfterAccepted,
            RejectWithDinnPointStatus.RejectAfterManualExtend,
            RejectWithDinnPointStatus.RejectDuringAutoExtend,
            RejectWithDinnPointStatus.Unfulfilled -> holder.tvRejectSubTitle.context.getString(
                R.string.cant_fulfill_accepted_first_line
            )

            RejectWithDinnPointStatus.UnfulfilledAfterManualExtension,
            RejectWithDinnPointStatus.UnfulfilledAfterAutoExtension -> holder.tvRejectSubTitle.context.getString(
                R.string.unfulfill_three_line
            )
        }
        // viewMap also carries the touch listener from bindBaseHolder, which returns false, so
        // this click still fires.
        holder.viewMap.setOnClickListener {
            handleMapClick(it)
        }
    }

    class OrderRejectWithPointHolder : PaymentMethodHolder() {
        val clBackground: ZendeRoConstraintLayout by bind(R.id.clBackground)
        val tvOrderName: AppCompatTextView by bind(R.id.tvOrderName)
        val tvOrderSubTitle: AppCompatTextView by bind(R.id.tvOrderSubTitle)
        val tvOrderId: AppCompatTextView by bind(R.id.tvOrderId)
        val tvOrderJustNow: AppCompatTextView by bind(R.id.tvOrderJustNow)
        val tvRejectSubTitle: AppCompatTextView by bind(R.id.tvRejectSubTitle)
        val tvRejectTitle: AppCompatTextView by bind(R.id.tvRejectTitle)
        val tvDistance: AppCompatTextView by bind(R.id.tvDistance)
    }
}
