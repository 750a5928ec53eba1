/*
 * Serves as a shared base, built on AutoRefreshModel, for order rows that have viewMap, imgMap and
 * a payment summary. Subclasses call bindOrderPayment, which runs the parent bind and passes
 * touches on viewMap to imgMap. They also call bindPaymentDetails, which shows the total and
 * either the cash label or the card image and text.
 */
package com.zendero.consumer.app.ui.viewholder

import android.view.MotionEvent
import android.view.View
import com.bumptech.glide.Glide
import app.util.PaymentFormatter
import com.zendero.consumer.app.data.model.Order
import com.zendero.consumer.app.ui.fragments.me.PaymentMethodFragment

abstract class OrderPaymentModel<T : PaymentHolder> : AutoRefreshModel<T>() {

  open fun bindOrderPayment(holder: T) {
    super.bind(holder)

    holder.viewMap.setOnTouchListener { view, event ->
      return@setOnTouchListener handleImageTouch(holder, view, event)
    }
  }

  fun bindPaymentDetails(holder: PaymentHolder, order: Order) {
    // Uses the default locale and a leading space; for example, a total of 8.5 shows as " 8.50".
    holder.tvAmount.text = String.format(" %.2f", order.total)

    val paymentMethod = order.paymentType
    if (paymentMethod == PaymentMethodFragment.PaymentMethod.Cash.value) {
      holder.tvDinnCash.visibility = View.VISIBLE
      holder.imgCreditCard.visibility = View.INVISIBLE
      holder.tvCreditCard.visibility = View.INVISIBLE
    } else if (paymentMethod == PaymentMethodFragment.PaymentMethod.CreditCard.value) {
      holder.tvDinnCash.visibility = View.INVISIBLE
      holder.imgCreditCard.visibility = View.VISIBLE
      holder.tvCreditCard.visibility = View.VISIBLE
      val cardInfo = PaymentFormatter.getCardDisplay(order.payment)
      if (order.payment.creditCardInfo != null) {
        holder.tvCreditCard.text = cardInfo.card
        Glide.with(holder.imgCreditCard.context).load(cardInfo.img).into(
          holder.imgCreditCard
        )
      } else {
        // A card order without creditCardInfo falls back to the cash layout. A paymentType that
        // matches neither value leaves all three views as they were.
        holder.tvDinnCash.visibility = View.VISIBLE
        holder.imgCreditCard.visibility = View.INVISIBLE
        holder.tvCreditCard.visibility = View.INVISIBLE
      }
    }
  }

  private fun handleImageTouch(
    holder: PaymentHolder,
    view: View,
    event: MotionEvent
  ): Boolean {
    holder.imgMap.onTouchEvent(event)

    return false
  }
}
