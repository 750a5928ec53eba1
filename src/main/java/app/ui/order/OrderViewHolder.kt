/*
 * Fills one order row with payment, pickup hint, name, number, placement time, progress markers,
 * and either a pickup deadline or a live countdown. bind runs on every reuse and first clears the
 * holder's disposables, so a ticker left from the previous item stops. When
 * DateFormatter2.isNotBefore(pickup time, closing time) holds, the row shows a fixed pickup-before
 * time. Otherwise a ticker recomputes the minutes left every 30 seconds and switches the bottom
 * bar style once time has run out.
 */
package app.ui.order

import android.graphics.Typeface
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zendero.consumer.app.R
import app.binding.OrderStatusBinding
import com.zendero.consumer.app.data.model.OrderPayment
import com.zendero.consumer.app.ui.fragments.me.PaymentMethodFragment
import app.util.DateFormatter2
import app.util.PaymentFormatter
import app.util.ioToMainThread
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import java.util.concurrent.TimeUnit

class OrderViewHolder(private val binding: OrderStatusBinding) : RecyclerView.ViewHolder(binding.root) {



    /**
     * Holds the countdown subscription of the bound item; each bind clears it before at most one
     * new ticker is added.
     */
    private val disposables = CompositeDisposable()

    private var clickListener: ((OrderItem) -> Unit)? = null
    fun setClickListener(click: (OrderItem) -> Unit) {
        clickListener = click
    }

    fun bind(item: OrderItem) {
        disposables.clear()

        binding.backgroundLayout.setOnClickListener {
            clickListener?.invoke(item)
        }

        // Uses the same test as the branch further down, so the visible group matches the text
        // that is filled in.
        setIconVisibility(DateFormatter2.isNotBefore(item.pickupWaitingTimeLeftAt,item.closingTime))

        bindPayment(item.total, item.paymentType, item.payment)
        bindPickupHint(item.pickupCodeRequired)

        binding.orderUpper.orderNameText.text = item.orderName
        binding.orderUpper.orderSubTitleText.text = item.orderSubTitle
        // The comma makes the label read on after the subtitle; an empty label leaves the view
        // blank instead of showing a lone comma.
        binding.orderUpper.distanceText.text = if (item.distanceLabel.isNotEmpty()) ", ${item.distanceLabel}" else ""
        binding.orderUpper.orderIdText.text = String.format(binding.root.context.getString(R.string.order_no),item.orderNumber)

        bindStatusLine(item.orderDate) { binding.orderUpper.orderJustNowText.text = it }

        // Resets all 19 process markers to the reached color and circle background on every bind,
        // because views are recycled.
        for (t in unwrapList(lazy {
                mutableListOf(
                    binding.orderUpper.process0,
                    binding.orderUpper.process1,
                    binding.orderUpper.process2,
                    binding.orderUpper.process3,
                    binding.orderUpper.process4,
                    binding.orderUpper.process5,
                    binding.orderUpper.process6,
                    binding.orderUpper.process7,
                    binding.orderUpper.process8,
                    binding.orderUpper.process9,
                    binding.orderUpper.process10,
                    binding.orderUpper.process11,
                    binding.orderUpper.process12,
                    binding.orderUpper.process13,
                    binding.orderUpper.process14,
                    binding.orderUpper.process15,
                    binding.orderUpper.process16,
                    binding.orderUpper.process17,
                    binding.orderUpper.process18
                )
            }))
        {

            t.setTextColor(ContextCompat.getColor(binding.root.context,R.color.terms_text_color))
            t.setBackgroundResource(R.drawable.bg_order_circle_reach)
        }


        binding.orderUpper.orderReadyText.setTextColor(ContextCompat.getColor(binding.root.context,R.color.terms_text_color))
        binding.orderUpper.orderReadyText.typeface = Typeface.create("sans-serif", Typeface.BOLD)

        val closeTime = item.closingTime
        val pickupWaitingTime = item.pickupWaitingTimeLeftAt


        // Gives the pickup time in epoch milliseconds. A null pickup time becomes 0, so if the
        // countdown branch runs, the difference is negative and "0 min" shows at once.
        val pickupWaitingTimeLeftAt = if (pickupWaitingTime != null) {
            DateFormatter2.parseCalendar(pickupWaitingTime).time.time
        } else {
            0L
        }

        if (DateFormatter2.isNotBefore(pickupWaitingTime,closeTime)) {
            if (pickupWaitingTime != null) {
                // Keeps only the text after '@' in the display date, so "date @ 14:30" gives
                // "14:30"; a string without '@' throws IndexOutOfBoundsException.
                binding.pickupBeforeTimeText.text = DateFormatter2.formatDisplayDate(pickupWaitingTime)
                    .split("@")[1].trim()
                applyBottomBarStyle(false)
            }

        } else {
            startTicker {
                // Despite its name, this holds seconds left, e.g. 90 when pickup is a minute and a
                // half away.
                val diffM =
                    ((pickupWaitingTimeLeftAt - Calendar.getInstance().time.time) / 1000).toInt()

                if (diffM < 0) {
                    binding.orderMinsText.text = "0"
                    binding.orderMinsDescText.text = "min"
                    applyBottomBarStyle(true)
                } else {
                    // Rounds seconds up to whole minutes: 61 s gives 2 "mins", 60 s gives 1 "min",
                    // and exactly 0 s gives 0 "mins" with the non-expired style.
                    val diffInMin = Math.ceil(diffM / 60.0) / 1

                    if (diffInMin.toInt() == 1) {
                        binding.orderMinsText.text = diffInMin.toInt().toString()
                        binding.orderMinsDescText.text = "min"
                    } else {
                        binding.orderMinsText.text = diffInMin.toInt().toString()
                        binding.orderMinsDescText.text = "mins"
                    }
                    applyBottomBarStyle(false)
                }
            }
        }
    }

    /**
     * Cash shows the cash label. Credit card shows card text and a Glide-loaded image, or falls
     * back to the cash label when the payment has no card info. Any other type leaves the
     * visibilities the recycled view already had.
     */
    private fun bindPayment(
        f: Float,
        s: String,
        payment: OrderPayment,
    ) {
        // Uses a leading space, two decimals and the default locale, so 12.5 becomes " 12.50".
        binding.orderUpper.amountText.text = String.format(" %.2f", f)
        if (s == PaymentMethodFragment.PaymentMethod.Cash.value) {
            binding.orderUpper.dinnCashText.visibility = View.VISIBLE
            binding.orderUpper.creditCardImage.visibility = View.INVISIBLE
            binding.orderUpper.creditCardText.visibility = View.INVISIBLE
        } else if (s == PaymentMethodFragment.PaymentMethod.CreditCard.value) {
            binding.orderUpper.dinnCashText.visibility = View.INVISIBLE
            binding.orderUpper.creditCardImage.visibility = View.VISIBLE
            binding.orderUpper.creditCardText.visibility = View.VISIBLE

            val cardDisplay = PaymentFormatter.getCardDisplay(payment)
            if (payment.creditCardInfo != null) {
                binding.orderUpper.creditCardText.text = cardDisplay.card
                Glide.with(binding.orderUpper.creditCardImage.context)
                    .load(cardDisplay.img)
                    .into(binding.orderUpper.creditCardImage)
            } else {
                binding.orderUpper.dinnCashText.visibility = View.VISIBLE
                binding.orderUpper.creditCardImage.visibility = View.INVISIBLE
                binding.orderUpper.creditCardText.visibility = View.INVISIBLE
            }
        }
    }


    /**
     * An order placed the same day and month within the last hour reads "| Placed" plus relative
     * time. One placed earlier that day passes the text before '@' to replaceTimeWithToday. Any
     * other day shows the full display date.
     */
    private fun bindStatusLine(dateStr: String, setStatus: (String)-> Unit){

        val formattedDDMMYYYY = DateFormatter2.formatDisplayDate(dateStr)

        if (DateFormatter2.isSameDayAndMonth(dateStr)) {

            if(DateFormatter2.isWithinLastHour(dateStr)) {

                val timeAgo = DateFormatter2.formatTimeAgo(dateStr)
                setStatus.invoke("| Placed $timeAgo")

            } else {

                val dateTime = formattedDDMMYYYY.split("@")[0]
                val placedTime = DateFormatter2.replaceTimeWithToday(
                    DateFormatter2.formatDisplayDate(dateStr), dateTime)
                setStatus.invoke("| $placedTime")
            }
        } else {
            setStatus.invoke("| $formattedDDMMYYYY")
        }


    }

    // Runs the callback right away and then every 30 seconds
    private fun startTicker(cb: () -> Unit) {
        // The first tick comes at delay 0 and later ones every 30 s; onBackpressureDrop discards
        // ticks that arrive while the subscriber is still busy.
        val disposable = Flowable.interval(0, 30, TimeUnit.SECONDS)
            .onBackpressureDrop()
            .ioToMainThread()
            .subscribe {
                cb()
            }
        // Registering here lets the next bind's clear() stop this ticker, so a reused row never
        // runs two countdowns.
        disposables.add(disposable)
    }

    private  companion object {
        /**
         * Reading value forces the lazy at once, so the marker list is built again on each bind.
         */
        private fun unwrapList(lazyTextViews: Lazy<List<AppCompatTextView>>): List<AppCompatTextView> {
            return lazyTextViews.value
        }
    }

    /**
     * true selects the grey bottom background and the zero-minute tag icon, used once pickup time
     * has passed; false selects yellow and the other icon.
     */
    private fun applyBottomBarStyle(isGreen: Boolean) {
        binding.bottomStatusLayout.background = if (isGreen) {
            ContextCompat.getDrawable(binding.root.context,
                R.drawable.bg_item_order_status_bottomgrey)
        } else {
            ContextCompat.getDrawable(binding.root.context,
                R.drawable.bg_item_order_status_bottomyellow)
        }

        binding.orderTagsImage.setImageResource(
            if (isGreen) R.drawable.ic_tags_0_min
            else R.drawable.order_ready_red
        )
    }


    // icon show
    private fun setIconVisibility(showBefore : Boolean){
        // Exactly one of the two groups is visible at a time; INVISIBLE keeps the hidden group's
        // layout space, so the row does not shift.
        binding.orderWaitTimeGroup.visibility = if (showBefore) View.INVISIBLE else View.VISIBLE
        binding.pickupBeforeGroup.visibility = if (showBefore) View.VISIBLE else View.INVISIBLE
    }

    private fun bindPickupHint(pickupCodeRequired: Boolean) {
        // The hint points to the pickup code when one is required, and to the order detail
        // otherwise.
        binding.ringDescText.setText(
            binding.root.context.getString(
                if (pickupCodeRequired) R.string.tap_to_see_the_pickup_code
                else R.string.tap_to_see_the_order_detail
            )
        )
    }
}
