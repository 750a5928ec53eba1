/*
 * Shows a dialog for one order that the arguments mark as Ready. onViewCreated reads an
 * OrderDetail and a Status from the arguments, and bindViews then fills in the restaurant, order
 * number, date and payment rows, and marks every progress step as reached. If the pickup deadline
 * is not before the restaurant's closing time, the dialog shows a fixed "pick up before" time.
 * Otherwise it shows a minute countdown that an Rx interval refreshes every 30 seconds. That
 * subscription is kept in a CompositeDisposable, which onDestroyView clears.
 */
package com.zendero.consumer.app.ui.fragments.dialog

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.FragmentOrderStatusBinding
import app.util.DateFormatter2
import app.util.PaymentFormatter
import app.util.ioToMainThread
import com.bumptech.glide.Glide
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.OrderDetail
import com.zendero.consumer.app.ui.fragments.me.PaymentMethodFragment
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlinx.parcelize.Parcelize

class OrderStatusDialogFragment : BaseDialogFragment() {
    private lateinit var vb: FragmentOrderStatusBinding
    /**
     * Invoked from dismiss before the superclass runs; if it is null, nothing extra happens.
     */
    private var onDismissCallback: (() -> Unit)? = null
    /**
     * Receives the bound OrderDetail when the background view is tapped.
     */
    private var onDetailCallback: ((OrderDetail) -> Unit)? = null
    /**
     * Runs when the back area is clicked, just before dismiss, so that path fires both this and
     * the dismiss callback.
     */
    private var onCloseCallback: (() -> Unit)? = null
    private lateinit var orderDetail: OrderDetail
    /**
     * Ready is the only subtype, so the when in bindViews has one branch.
     */
    private lateinit var status: Status
    /**
     * Holds the countdown subscription so that onDestroyView can stop it writing to vb after the
     * view is gone.
     */
    private val disposables = CompositeDisposable()

    override fun getNavigationBarColor(): Int = R.color.navigation_bar_color_dark

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentOrderStatusBinding.inflate(inflater, container, false).also {
            // vb is lateinit and assigned only here, so nothing may touch it before onCreateView.
            vb = it
        }.root

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both keys must be present with these types; a missing bundle or key, or a wrong type,
        // throws here.
        orderDetail = requireArguments().get("order_detail") as OrderDetail
        status = requireArguments().get("order_status") as Status

        // Must come after both fields are assigned, because bindViews reads them.
        bindViews()
    }

    // Runs the callback right away and then every 30 seconds
    private fun startPolling(callback: () -> Unit) {

        // onBackpressureDrop discards ticks that arrive while downstream is still busy, rather
        // than buffering them.
        disposables.add(
            Flowable.interval(0, 30, TimeUnit.SECONDS)
                .onBackpressureDrop()
                .ioToMainThread()
                .subscribe {
                    callback()
                }
        )
    }

    private fun setHighlighted(show: Boolean) {
        // The countdown passes true once the deadline has passed; false selects the other colour
        // and the ready icon.
        val color = if (show) "#E6E6E6" else "#FECF00"
        vb.tvBottomStatus.setBackgroundColor(Color.parseColor(color))

        vb.imgOrderTags.setImageResource(if (show) R.drawable.ic_tags_0_min else R.drawable.order_ready_red)
    }

    private fun setPickUpVisible(isPickUpBefore: Boolean) {
        // INVISIBLE rather than GONE keeps the hidden group's space, so switching between the
        // groups does not shift the layout.
        vb.groupOrderWaitTime.visibility = if (isPickUpBefore) View.INVISIBLE else View.VISIBLE
        vb.groupPickupBefore.visibility = if (isPickUpBefore) View.VISIBLE else View.INVISIBLE
    }

    private fun setPickupCodeHint(requireCode:Boolean) {
        vb.tvRingDesc.text = if (requireCode) {
            getString(R.string.tap_to_see_the_pickup_code)
        } else {
            getString(R.string.tap_to_see_the_order_detail)
        }

    }


    private fun bindPaymentInfo(orderDetail: OrderDetail) {
        // Formats with a leading space and two decimals in the default locale, e.g. a total of
        // 12.5 becomes " 12.50".
        vb.orderUpper.amountText.text = " ${String.format("%.2f", orderDetail.total)}"

        // A payment type matching neither value leaves these views as the layout defines them.
        when (orderDetail.paymentType) {
            PaymentMethodFragment.PaymentMethod.Cash.value -> {
                vb.orderUpper.dinnCashText.visibility = View.VISIBLE
                vb.orderUpper.creditCardImage.visibility = View.INVISIBLE
                vb.orderUpper.creditCardText.visibility = View.INVISIBLE
            }
            PaymentMethodFragment.PaymentMethod.CreditCard.value -> {
                vb.orderUpper.dinnCashText.visibility = View.INVISIBLE
                vb.orderUpper.creditCardImage.visibility = View.VISIBLE
                vb.orderUpper.creditCardText.visibility = View.VISIBLE
                val cardInfo = orderDetail.payment
                val paymentDisplay = PaymentFormatter.getCardDisplay(cardInfo)

                // A card payment with no card info falls back to the cash row, so the card image
                // and text are never shown empty.
                if (cardInfo.creditCardInfo == null) {
                    vb.orderUpper.dinnCashText.visibility = View.VISIBLE
                    vb.orderUpper.creditCardImage.visibility = View.INVISIBLE
                    vb.orderUpper.creditCardText.visibility = View.INVISIBLE
                } else {
                    vb.orderUpper.creditCardText.text = paymentDisplay.card
                    Glide.with(vb.orderUpper.creditCardImage.context)
                        .load(paymentDisplay.img)
                        .into(vb.orderUpper.creditCardImage)
                }
            }
        }
    }

    /**
     * The result always starts with "| ". An order from the last hour gives "Placed" plus the
     * relative time. An older order on the same day and month gets its display string rewritten by
     * replaceTimeWithToday, using the part before the first "@". Any other order gets the plain
     * display date.
     */
    private fun showOrderDate(orderDate: String, callback: (String) -> Unit) {
        val formatDisplayDate = DateFormatter2.formatDisplayDate(orderDate)
        if (DateFormatter2.isSameDayAndMonth(orderDate)) {
            if (DateFormatter2.isWithinLastHour(orderDate)) {
                callback("| Placed ${DateFormatter2.formatTimeAgo(orderDate)}")
            } else {
                val newDateStr = DateFormatter2.replaceTimeWithToday(
                    DateFormatter2.formatDisplayDate(orderDate),
                    formatDisplayDate.split("@")[0]
                )
                callback("| $newDateStr")
            }
        } else {
            callback("| $formatDisplayDate")
        }
    }

    private fun bindViews() {
        // The touch is forwarded so that imgBack shows its pressed state; returning false lets the
        // click listener below still fire.
        vb.viewImgBack.setOnTouchListener { _, motionEvent ->
            vb.imgBack.onTouchEvent(motionEvent)
            false
        }
        vb.viewImgBack.setOnClickListener {
            onCloseCallback?.invoke()
            dismiss()
        }
        bindPaymentInfo(orderDetail)
        when (status) {
            Status.Ready -> {
                val pickupWaitingTimeLeftAt = orderDetail.pickupWaitingTimeLeftAt
                // The same isNotBefore test picks the branch at the bottom, so the visible group
                // and the text that gets filled always agree.
                setPickUpVisible(DateFormatter2.isNotBefore(pickupWaitingTimeLeftAt, orderDetail.restaurant.closingTime))

                setPickupCodeHint(orderDetail.restaurant.pickupCodeRequired)
                vb.tvOrderStatus.text = "It is ready!"
                vb.orderUpper.orderNameText.text = orderDetail.restaurant.name
                vb.orderUpper.orderSubTitleText.text = orderDetail.restaurant.buildingName.toString()
                vb.orderUpper.distanceText.text = when (orderDetail.restaurant.distanceLabel.isNotEmpty()) {
                    true -> ", ${orderDetail.restaurant.distanceLabel}"
                    else -> ""
                }
                vb.orderUpper.orderIdText.text = String.format(getString(R.string.order_no), orderDetail.orderNumber)
                showOrderDate(orderDetail.orderDate) { date -> vb.orderUpper.orderJustNowText.text = date }

                listOf(
                    vb.orderUpper.process0, vb.orderUpper.process1,
                    vb.orderUpper.process2, vb.orderUpper.process3, vb.orderUpper.process4, vb.orderUpper.process5,
                    vb.orderUpper.process6, vb.orderUpper.process7, vb.orderUpper.process8, vb.orderUpper.process9,
                    vb.orderUpper.process10, vb.orderUpper.process11, vb.orderUpper.process12, vb.orderUpper.process13,
                    vb.orderUpper.process14, vb.orderUpper.process15, vb.orderUpper.process16, vb.orderUpper.process17,
                    vb.orderUpper.process18
                ).forEach {
                    it.setTextColor(ContextCompat.getColor(requireContext(), R.color.terms_text_color))
                    it.setBackgroundResource(R.drawable.bg_order_circle_reach)
                }
                vb.orderUpper.orderReadyText.setTextColor(ContextCompat.getColor(requireContext(), R.color.terms_text_color))
                vb.orderUpper.orderReadyText.typeface = Typeface.create("sans-serif", Typeface.BOLD)
                // The deadline in epoch milliseconds; a null deadline gives 0, so if the countdown
                // runs with it, the seconds are negative and it shows 0 min.
                val end = pickupWaitingTimeLeftAt?.run { DateFormatter2.parseCalendar(this).time.time } ?: 0L

                if (DateFormatter2.isNotBefore(pickupWaitingTimeLeftAt, orderDetail.restaurant.closingTime)) {
                    // Expects the display string to hold the time after an "@"; without one, index
                    // 1 throws, and !! throws on a null deadline.
                    val formatDisplayDate = DateFormatter2.formatDisplayDate(pickupWaitingTimeLeftAt!!).split("@")
                    vb.tvPickupBeforeTime.text = formatDisplayDate[1].trim()
                    setHighlighted(false)
                } else {

                    startPolling {
                        val now = Calendar.getInstance().time.time
                        // Integer division truncates toward zero, so a deadline up to 999 ms past
                        // still gives 0 here, not a negative value.
                        var second = ((end - now) / 1000).toInt()
                        if (second < 0) {
                            vb.tvOrderMins.text = "0"
                            vb.tvOrderMinsDesc.text = "min"
                            setHighlighted(true)
                        } else {
                            // Rounds up to whole minutes: 150 s gives ceil(2.5) = 3 "mins", 30 s
                            // gives 1 "min", and exactly 0 s gives 0 "mins".
                            val minutes = ceil(second / 60.toDouble()).toInt()
                            vb.tvOrderMins.text = minutes.toString()
                            vb.tvOrderMinsDesc.text = if (minutes == 1) "min" else "mins"
                            setHighlighted(false)
                        }
                    }
                }
            }
        }
        // Set outside the when, so tapping the background opens the detail for any status.
        vb.sclBackground.setOnClickListener {
            onDetailCallback?.invoke(orderDetail)
        }
    }

    companion object {
        /**
         * Parcelable so a Status can travel in the arguments bundle; Ready is a parcelized
         * singleton object.
         */
        sealed class Status : Parcelable {
            @Parcelize
            object Ready : Status()
        }
    }

    override fun dismiss() {
        // Only this override invokes the callback, so a dismissal that does not go through
        // dismiss() skips it.
        onDismissCallback?.invoke()
        super.dismiss()
    }
}
