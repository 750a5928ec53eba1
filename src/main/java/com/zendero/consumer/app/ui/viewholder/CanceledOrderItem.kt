/*
 * Renders one cancelled order as an Epoxy card. bind() copies the restaurant, order number,
 * payment, date and cancel status into the holder's views. Card and map taps go through companion
 * helpers that pass the order or its restaurant to the model's callbacks. All four attributes are
 * lateinit and must be set before bind() runs.
 */
package com.zendero.consumer.app.ui.viewholder

import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.zendero.ZendeRoConstraintLayout
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.Order
import com.zendero.consumer.app.data.model.Order.Restaurant
import com.zendero.consumer.app.data.repositories.CancelStatus

@EpoxyModelClass(layout = R.layout.item_order_canceled)
abstract class CanceledOrderItem : OrderCardBaseModel<CanceledOrderItem.CanceledOrderHolder>() {

  @EpoxyAttribute
  lateinit var order: Order

  @EpoxyAttribute
  lateinit var status: CancelStatus

  /**
   * DoNotHash keeps the callback out of Epoxy's equals and hashCode, so a new lambda alone does
   * not count as a model change.
   */
  @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
  lateinit var onClickListener: (Order) -> Unit

  @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
  lateinit var onClickMapListener: (Restaurant) -> Unit

  override fun getDefaultLayout(): Int = R.layout.item_order_canceled

  override fun bind(holder: CanceledOrderHolder) {
    super.bindBaseHolder(holder)

    holder.tvOrderName.text = order.restaurant.name
    holder.tvOrderSubTitle.text = order.restaurant.buildingName

    // A non-empty label gets a comma and a space in front, so "1.2 km" becomes ", 1.2 km". An
    // empty label clears the view.
    holder.tvDistance.text = if (order.restaurant.distanceLabel.isNotEmpty()) {
      ", ${order.restaurant.distanceLabel}"
    } else {
      ""
    }

    holder.tvOrderId.text =
      String.format(holder.tvOrderName.context.getString(R.string.order_no), order.orderNumber)

    bindPaymentInfo(holder, order)

    bindOrderDate(order.orderDate) {
      holder.tvOrderJustNow.text = it
    }

    // The lambda captures the model, so the listener it calls is read at tap time, not at bind
    // time.
    holder.clBackground.setOnClickListener {
      onOrderClicked(this)
    }

    // Only PaymentFailed and ExtensionUserDeclined get text. Any other status clears the view, so
    // a reused holder keeps no old label.
    holder.tvBottomStatus.text = when (status) {
      CancelStatus.PaymentFailed -> "Payment failed"
      CancelStatus.ExtensionUserDeclined -> "Cancelled"
      else -> ""
    }

    holder.viewMap.setOnClickListener {
      onMapClicked(this)
    }
  }

  class CanceledOrderHolder : PaymentMethodHolder() {
    val clBackground by bind<ZendeRoConstraintLayout>(R.id.clBackground)
    val tvBottomStatus by bind<AppCompatTextView>(R.id.tvBottomStatus)

    val tvOrderName by bind<AppCompatTextView>(R.id.tvOrderName)
    val tvOrderSubTitle by bind<AppCompatTextView>(R.id.tvOrderSubTitle)
    val tvOrderId by bind<AppCompatTextView>(R.id.tvOrderId)
    val tvOrderJustNow by bind<AppCompatTextView>(R.id.tvOrderJustNow)
    val tvDistance by bind<AppCompatTextView>(R.id.tvDistance)
  }

  companion object {
    private fun onOrderClicked(orderItem: CanceledOrderItem) {
      orderItem.onClickListener.invoke(orderItem.order)
    }

    private fun onMapClicked(orderItem: CanceledOrderItem) {
      orderItem.onClickMapListener.invoke(orderItem.order.restaurant)
    }
  }
}
