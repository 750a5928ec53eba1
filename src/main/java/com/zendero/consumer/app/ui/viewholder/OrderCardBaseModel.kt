/*
 * Shared base for order card models whose holder extends PaymentMethodHolder. Subclasses call
 * bindBaseHolder first, which runs the parent bind and hooks the map touch forwarding. They then
 * fill the payment row with bindPaymentInfo. The placed-time label comes from bindOrderDate, whose
 * text is recomputed inside scheduleRefresh and handed back through a callback.
 */
package com.zendero.consumer.app.ui.viewholder

import android.view.MotionEvent
import android.view.View
import com.bumptech.glide.Glide
import com.zendero.consumer.app.data.model.Order
import com.zendero.consumer.app.ui.fragments.me.PaymentMethodFragment
import app.util.DateFormatter2
import app.util.PaymentFormatter
import java.util.Locale

abstract class OrderCardBaseModel<T : PaymentMethodHolder> : AutoRefreshModel<T>() {

    // Forwards the map area touch so the map icon shows its pressed state
    private fun handleTouch(holder: PaymentMethodHolder, v: View, event: MotionEvent): Boolean {
        holder.imgMap.onTouchEvent(event)
        // Returning false leaves the event unconsumed, so a click listener set on the same map
        // view still fires.
        return false
    }


    /**
     * fullDate is formatted once. The block given to scheduleRefresh picks one of three labels: a
     * relative "Placed ..." text, a label built by replaceTimeWithToday, or fullDate itself. It
     * passes that label to callback.
     */
    fun bindOrderDate(orderDate: String, callback: (String) -> Unit) {
        val fullDate = DateFormatter2.formatDisplayDate(orderDate)
        scheduleRefresh {
            if (DateFormatter2.isSameDayAndMonth(orderDate)) {
                if (DateFormatter2.isWithinLastHour(orderDate)) {
                    val placedMessage = "Placed ${DateFormatter2.formatTimeAgo(orderDate)}"
                    callback(placedMessage)
                } else {
                    val placedMessage = DateFormatter2.replaceTimeWithToday(
                        input = DateFormatter2.formatDisplayDate(orderDate),
                        replaceTime = fullDate.split("@")[0]
                    )
                    callback(placedMessage)
                }
            } else {
                callback(fullDate)
            }
        }
    }

    open fun bindBaseHolder(holder: T) {
        super.bind(holder)
        holder.viewMap.setOnTouchListener { v, event -> handleTouch(holder, v, event) }
    }

    fun bindPaymentInfo(holder: PaymentMethodHolder, order: Order) {
        // Locale.ENGLISH keeps a dot as the decimal separator, so a total of 12.5 shows as "
        // 12.50", leading space included.
        holder.tvAmount.text = String.format(
            Locale.ENGLISH, " %.2f", order.total
        )
        if (order.paymentType == PaymentMethodFragment.PaymentMethod.Cash.value) {
            holder.tvDinnCash.visibility = View.VISIBLE
            holder.imgCreditCard.visibility = View.INVISIBLE
            holder.tvCreditCard.visibility = View.INVISIBLE
        } else if (order.paymentType == PaymentMethodFragment.PaymentMethod.CreditCard.value) {
            holder.tvDinnCash.visibility = View.INVISIBLE
            holder.imgCreditCard.visibility = View.VISIBLE
            holder.tvCreditCard.visibility = View.VISIBLE

            val cardDisplay = PaymentFormatter.getCardDisplay(order.payment)
            if (order.payment.creditCardInfo != null) {
                holder.tvCreditCard.text = cardDisplay.card
                Glide.with(holder.imgCreditCard.context)
                    .load(cardDisplay.img)
                    .into(holder.imgCreditCard)
            } else {
                //default
                holder.tvDinnCash.visibility = View.VISIBLE
                holder.imgCreditCard.visibility = View.INVISIBLE
                holder.tvCreditCard.visibility = View.INVISIBLE
            }
        }
    }
}
