/*
 * Renders an in-progress order as an Epoxy card whose holder also holds a row of nineteen step
 * views. bind() first runs bindOrderPayment. It then fills in the restaurant name, building,
 * distance, a fixed "Order" label, payment details and date. It also wires card and map taps to
 * companion helpers that pass the order or its restaurant to the model's callbacks. Each bind
 * resets all nineteen steps to the unreached background, so step state from an earlier bind does
 * not carry over to a reused holder. The order and both callbacks are lateinit and must be set
 * before bind().
 */
package com.zendero.consumer.app.ui.viewholder

import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.zendero.ZendeRoConstraintLayout
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.Order

@EpoxyModelClass(layout = R.layout.item_order_process)
abstract class ProcessOrderItem : OrderPaymentModel<ProcessOrderItem.ProcessOrderHolder>() {

  @EpoxyAttribute
  lateinit var order: Order

  @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
  lateinit var onClickListener: (Order) -> Unit

  /**
   * Like onClickListener, this is left out of hashing, and it receives only order.restaurant, not
   * the whole order.
   */
  @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
  lateinit var onClickMapListener: (Order.Restaurant) -> Unit

  override fun getDefaultLayout(): Int = R.layout.item_order_process

  override fun bind(holder: ProcessOrderHolder) {
    bindOrderPayment(holder)

    holder.tvOrderName.text = order.restaurant.name
    holder.tvOrderSubTitle.text = order.restaurant.buildingName

    // Same rule as in the title line: a comma, a space and the label when there is one, otherwise
    // empty text so a reused view is cleared.
    holder.tvDistance.text = if (order.restaurant.distanceLabel.isNotEmpty()) {
      ", ${order.restaurant.distanceLabel}"
    } else {
      ""
    }

    holder.tvOrderId.text = "Order"

    bindPaymentDetails(holder, order)

    // Paints every step view with the unreached drawable. Nothing in this bind marks any step as
    // reached.
    holder.steps.forEach {
      it.setBackgroundResource(R.drawable.bg_order_circle_unreach)
    }

    bindOrderDateLabel(order.orderDate) {
      holder.tvOrderJustNow.text = it
    }

    holder.clBackground.setOnClickListener {
      onOrderClicked(this)
    }

    holder.viewMap.setOnClickListener {
      onMapClicked(this)
    }
  }

  class ProcessOrderHolder : PaymentHolder() {
    val clBackground by bind<ZendeRoConstraintLayout>(R.id.clBackground)
    val tvOrderName by bind<AppCompatTextView>(R.id.tvOrderName)
    val tvOrderSubTitle by bind<AppCompatTextView>(R.id.tvOrderSubTitle)
    val tvOrderId by bind<AppCompatTextView>(R.id.tvOrderId)
    val tvOrderJustNow by bind<AppCompatTextView>(R.id.tvOrderJustNow)
    val tvDistance by bind<AppCompatTextView>(R.id.tvDistance)

    private val process0 by bind<AppCompatTextView>(R.id.process0)
    private val process1 by bind<AppCompatTextView>(R.id.process1)
    private val process2 by bind<AppCompatTextView>(R.id.process2)
    private val process3 by bind<AppCompatTextView>(R.id.process3)
    private val process4 by bind<AppCompatTextView>(R.id.process4)
    private val process5 by bind<AppCompatTextView>(R.id.process5)
    private val process6 by bind<AppCompatTextView>(R.id.process6)
    private val process7 by bind<AppCompatTextView>(R.id.process7)
    private val process8 by bind<AppCompatTextView>(R.id.process8)
    private val process9 by bind<AppCompatTextView>(R.id.process9)
    private val process10 by bind<AppCompatTextView>(R.id.process10)
    private val process11 by bind<AppCompatTextView>(R.id.process11)
    private val process12 by bind<AppCompatTextView>(R.id.process12)
    private val process13 by bind<AppCompatTextView>(R.id.process13)
    private val process14 by bind<AppCompatTextView>(R.id.process14)
    private val process15 by bind<AppCompatTextView>(R.id.process15)
    private val process16 by bind<AppCompatTextView>(R.id.process16)
    private val process17 by bind<AppCompatTextView>(R.id.process17)
    private val process18 by bind<AppCompatTextView>(R.id.process18)

    /**
     * Lazy, so the list is built on first access and reused for each later bind of this holder.
     * Its order runs from process0 to process18.
     */
    val steps by lazy {
      arrayListOf(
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

  companion object {
    /**
     * Reads the model's current order and listener when tapped. If onClickListener was never set,
     * the lateinit access throws.
     */
    private fun onOrderClicked(orderItem: ProcessOrderItem) {
      orderItem.onClickListener.invoke(orderItem.order)
    }

    private fun onMapClicked(orderItem: ProcessOrderItem) {
      orderItem.onClickMapListener.invoke(orderItem.order.restaurant)
    }
  }
}
