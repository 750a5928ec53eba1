/*
 * Shows a holding screen while an order is placed. On first creation it places the order, seeds
 * the walk time and starts a countdown in HoldingOrderViewModel, then copies that view model's
 * state (ring percent, countdown text, click blocking, walking time) into the binding. When the
 * holding state emits checkOrderProcess, the countdown views are hidden and OrderViewModel starts
 * the order flow. The checkOrder, placeOrder and cancelOrder results then decide between a red
 * snackbar, handing the error to PlaceOrderViewModel, updating the cash balance, or dismissing.
 * Subscriptions are registered in onCreate, before vb is inflated, so callbacks that touch vb
 * depend on state arriving only after the view exists.
 */
package com.zendero.consumer.app.ui.dialog.holdon

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.airbnb.mvrx.activityViewModel
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.OrderDetail
import com.zendero.consumer.app.data.model.OrderErrorResponse
import com.zendero.consumer.app.data.state.OrderState
import com.zendero.consumer.app.data.view_model.OrderViewModel
import com.zendero.consumer.app.data.view_model.ProfileViewModel
import com.zendero.consumer.app.ui.fragments.cart.PlaceOrderViewModel
import com.zendero.consumer.app.ui.fragments.dialog.BaseApiDialogFragment
import com.google.gson.Gson
import easysnackbar.EasySnackBar
import com.google.android.material.snackbar.BaseTransientBottomBar
import app.binding.FragmentHoldingOrderBinding
import app.holding.HoldingOrderState
import app.util.ErrorCode
import app.util.dispatchDialogError
import app.util.handleFragmentError
import java.util.UUID

class HoldOnDialog : BaseApiDialogFragment() {

    /**
     * All four view models are scoped to the host activity, so the countdown, order results and
     * place-order errors are shared with other screens of that activity and outlive this dialog.
     */
    private val orderViewModel: OrderViewModel by activityViewModel()
    private val holdingOrderViewModel: HoldingOrderViewModel by activityViewModel()
    private val profileViewModel: ProfileViewModel by activityViewModel()
    private val placeOrderViewModel: PlaceOrderViewModel by activityViewModel()

    /**
     * Stays empty unless setEstimatedTime runs before the view is first created; it is not saved
     * across recreation.
     */
    private var estimatedTime: String = ""
    private var orderId: String = ""
    private var userId: String = ""
    private var restaurantName: String = ""

    /**
     * Assigned in onCreateView; any access before that throws.
     */
    private lateinit var vb: FragmentHoldingOrderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModels()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        vb = FragmentHoldingOrderBinding.inflate(inflater, container, false)
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The parent fragment's view is the blur source, so without a parent fragment no blur is
        // set.
        parentFragment?.view?.let {
            vb.blurView.setBlurView(it)
        }
        // The !! calls throw unless the caller supplied all three extras in the arguments.
        orderId = requireArguments().getString(EXTRA_ID_DATA)!!
        restaurantName = requireArguments().getString(EXTRA_RESTAURANT_NAME_DATA)!!
        userId = requireArguments().getString(EXTRA_USE_ID_DATA)!!
        showRestaurantName()
        // Runs only on first creation, so a configuration change does not place the order twice or
        // restart the countdown held in the activity-scoped view model.
        if (savedInstanceState == null) {
            orderViewModel.placeOrder(orderId)
            holdingOrderViewModel.setWalkTime(estimatedTime)
            holdingOrderViewModel.startCountdown(700)
        }

        vb.closeText.setOnClickListener {
            onCancelClicked(it)
        }
        // Returning true for every back key event, down and up alike, consumes it, so the dialog
        // cannot be closed with back; closeText is the user's only way out.
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            return@setOnKeyListener isBackKey(dialog, keyCode, event)
        }
    }

    /**
     * The outcome arrives through the cancelOrder subscription in observeViewModels, which decides
     * whether the dialog closes.
     */
    private fun onCancelClicked(view: View) {
        orderViewModel.cancelPlaceOrder(orderId)
    }

    private fun isBackKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }

    /**
     * Joins a coloured prefix with bold white content; if getContent() returned "5 min", WALK
     * would give "Est. walk is 5 min", with the prefix span over 0..13 and the bold span over
     * 13..18. NONE gives an empty prefix.
     */
    private fun buildWalkingTimeText(walkingTime: WalkingTime): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        val spannableStringPre = SpannableString(
            when (walkingTime) {
                is WalkingTime.WALK -> {
                    "Est. walk is "
                }
                is WalkingTime.DISTANCE -> {
                    "Est. distance is "
                }
                WalkingTime.NONE -> ""
            }
        )
        spannableStringPre.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context!!,
                    R.color.close_soon_pickup_time
                )
            ), 0, spannableStringPre.length, 0
        )
        spannableStringBuilder.append(spannableStringPre)
        val spannableStringContent = SpannableString(walkingTime.getContent())
        spannableStringContent.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context!!,
                    R.color.color_white
                )
            ), 0,
            walkingTime.getContent().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringContent.setSpan(
            StyleSpan(Typeface.BOLD), 0,
            walkingTime.getContent().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.append(spannableStringContent)
        return spannableStringBuilder
    }

    private fun showRestaurantName() {
        vb.descText.setText(restaurantName)
    }

    /**
     * The dismiss callback fires whenever the snackbar is dismissed, letting callers close the
     * dialog only after the message has gone; this.view!! requires the view to exist.
     */
    private fun showSnackBar(message: String, dismiss: (() -> Unit)? = null) {
        val view = EasySnackBar.inflate(this.view!!, R.layout.custom_snackbar_view)
        val rlBackground = view.findViewById<RelativeLayout>(R.id.rlBackground)
        val tvTxt = view.findViewById<AppCompatTextView>(R.id.tvTxt)
        rlBackground.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.color_red
            )
        )
        tvTxt.text = message
        tvTxt.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_white))
        EasySnackBar.make(vb.rootView, view, 0, false).apply {
            show()
            addCallback(object : BaseTransientBottomBar.BaseCallback<EasySnackBar>() {
                override fun onDismissed(transientBottomBar: EasySnackBar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    dismiss?.invoke()
                }
            })
        }
    }

    /**
     * Read only in onViewCreated on first creation, so it must be called before the dialog's view
     * is created.
     */
    fun setEstimatedTime(walkTime: String) {
        this.estimatedTime = walkTime
    }

    fun showProgress() {
        vb.loadingProgressBar.visibility = View.VISIBLE
    }

    private fun observeViewModels() = orderViewModel.run {
        // Each subscription uses a fresh random id, so its uniqueness key is never shared with an
        // earlier dialog instance. After any failure, whichever branch ran, the profile is fetched
        // again and checkOrder is reset.
        asyncSubscribe(OrderState::checkOrder, uniqueOnly(UUID.randomUUID().toString()),
            onFail = { error ->
                handleFragmentError(error, expect = {
                    val errorResponse = Gson().fromJson(it, OrderErrorResponse::class.java)
                    if (errorResponse != null) {
                        // 20002 shows the server's message and keeps the dialog open; 20004 hands
                        // the error to the order screen and closes; other codes close once the
                        // generic snackbar is dismissed.
                        when (errorResponse.status.errorCode) {
                            ErrorCode.ErrorCode20002.code -> {
                                showSnackBar(errorResponse.status.message)
                            }
                            ErrorCode.ErrorCode20004.code -> {
                                placeOrderViewModel.handleOrderError(
                                    errorResponse,
                                    getString(R.string.unsuccessful_please_try_again)
                                )
                                holdingOrderViewModel.markAcknowledged()
                                dismissDialog()
                            }
                            else -> {
                                showSnackBar(getString(R.string.something_wrong)) {
                                    dismissDialog()
                                }
                            }
                        }
                    } else {
                        // Reached when Gson yields null, as it does for empty input.
                        Log.i("check", "gson $it")
                        showSnackBar(getString(R.string.something_wrong)) {
                            dismissDialog()
                        }
                    }
                }, unexpect = {
                    if (it == "Timed out. Please try again.") {
                        // The timeout path closes without a snackbar, leaving orderId in the
                        // holding state.
                        holdingOrderViewModel.setOrderId(orderId)
                        dismissDialog()
                    } else {
                        showSnackBar(getString(R.string.something_wrong)) {
                            dismissDialog()
                        }
                    }
                })
                profileViewModel.getProfile(userId)
                resetCheckOrder()
            }, onSuccess = {
                profileViewModel.updateDinnCash(it.cashBalance)
                holdingOrderViewModel.handleOrderDetail(it)
                resetCheckOrder()
                dismissDialog()
            }
        )
        // A failed cancel only shows a snackbar and the dialog stays open; a successful one
        // updates the cash balance, marks the hold acknowledged and closes.
        asyncSubscribe(OrderState::cancelOrder, uniqueOnly(UUID.randomUUID().toString()),
            onFail = { error ->
                dispatchDialogError(error, expect = { _, _ ->
                    showSnackBar(getString(R.string.something_wrong))
                }, unexpect = {
                    showSnackBar(getString(R.string.something_wrong))
                }, timeout = {
                    showSnackBar(getString(R.string.timeout_please_try_again))
                })
                resetCancelOrder()
            }, onSuccess = {
                profileViewModel.updateDinnCash(it.cashBalance)
                resetCancelOrder()
                holdingOrderViewModel.markAcknowledged()
                dismissDialog()
            }
        )
        // Success only refreshes the cash balance and does not close the dialog; closing waits for
        // the checkOrder result.
        asyncSubscribe(OrderState::placeOrder, uniqueOnly(UUID.randomUUID().toString()),
            onFail = { error ->
                // A refusal (payment, sold out) ends the hold and the order screen shows why; other
                // failures are left to the order check that follows the countdown.
                handleFragmentError(error, expect = {
                    placeOrderViewModel.handleOrderError(Gson().fromJson(it, OrderErrorResponse::class.java), getString(R.string.unsuccessful_please_try_again))
                    holdingOrderViewModel.markAcknowledged()
                    dismissDialog()
                }, unexpect = {
                })
                resetPlaceOrder()
            }, onSuccess = {
                profileViewModel.updateDinnCash(it.cashBalance)
                resetPlaceOrder()
            }
        )
        // While loading, the confetti starts only if not already playing, so repeated true values
        // do not restart it; false hides it and rewinds it to 0 so the next play starts from the
        // beginning.
        selectSubscribe(
            OrderState::checkOrderLoading,
        ) {
            if (it) {
                if (!vb.konfettiView.isAnimating) {
                    vb.clAlmostThere.visibility = View.VISIBLE
                    vb.konfettiView.visibility = View.VISIBLE
                    vb.konfettiView.playAnimation()
                }
            }
            if (!it) {
                vb.clAlmostThere.visibility = View.GONE
                vb.konfettiView.visibility = View.GONE
                vb.konfettiView.cancelAnimation()
                vb.konfettiView.setProgress(0f)
            }
        }
        observeHoldingOrderViewModel()
    }

    /**
     * The dialog is dismissed before the holding view model's Rx work and this dialog's
     * disposables are cleared; clearSubscriptions does the same clearing without dismissing.
     */
    fun dismissDialog() {
        dismiss()
        holdingOrderViewModel.clearRx()
        disposables.clear()
    }

    /**
     * Runs on every dismissal, including those not made through dismissDialog, so the holding
     * state is always marked done and reset.
     */
    override fun onDismiss(dialog: DialogInterface) {
        holdingOrderViewModel.markDone()
        holdingOrderViewModel.reset()
        super.onDismiss(dialog)
    }

    override fun getNavigationBarColor(): Int = R.color.navigation_bar_color_dark

    fun clearSubscriptions() {
        holdingOrderViewModel.clearRx()
        disposables.clear()
    }

    private fun observeHoldingOrderViewModel() {
        holdingOrderViewModel.run {
            selectSubscribe(
                HoldingOrderState::percent
            ) {
                // Each state value is wrapped and its data is cast; a value of the wrong type
                // throws ClassCastException.
                vb.ringProgress.setPercent((it.data as Number).toFloat())
            }
            selectSubscribe(
                HoldingOrderState::countdownText
            ) {
                vb.percentText.text = it.data as CharSequence
            }
            // A touch listener that returns true consumes touches, so closeText's click listener
            // never fires while ignoreClick is true; each emission replaces the listener.
            selectSubscribe(
                HoldingOrderState::ignoreClick
            ) { ignoreClick ->
                vb.closeText.setOnTouchListener { v, event ->
                    return@setOnTouchListener ignoreClick.data as Boolean
                }
            }
            // A non-null value hides the countdown widgets with INVISIBLE, which keeps their
            // layout space, then starts the order flow, whose loading flag drives the confetti
            // above.
            selectSubscribe(
                HoldingOrderState::checkOrderProcess
            ) {
                it?.run {
                    vb.run {
                        ringProgress.visibility = View.INVISIBLE
                        percentText.visibility = View.INVISIBLE
                        descText.visibility = View.INVISIBLE
                        walkingTimeText.visibility = View.INVISIBLE
                        closeText.visibility = View.INVISIBLE
                        orderSentToText.visibility = View.INVISIBLE
                    }
                    orderViewModel.starOrderFlow(orderId)
                }
            }
            selectSubscribe(
                HoldingOrderState::walkingTimeText
            ) {
                // Null values and NONE are skipped, so the previous text stays on screen.
                if (it != null && it.data !is WalkingTime.NONE) {
                    vb.walkingTimeText.setText(
                        buildWalkingTimeText(
                            it.data as WalkingTime
                        ), TextView.BufferType.SPANNABLE
                    )
                }
            }
            // A non-null order detail is passed on as a one-item list of read orders.
            selectSubscribe(
                HoldingOrderState::onCallReadOrderApi
            ) {
                if (it != null) {
                    val orderDetail = it.data as OrderDetail?
                    if (orderDetail != null) {
                        orderViewModel.setReadOrders(listOf(orderDetail))
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Argument keys read with !! in onViewCreated; all three must be present.
         */
        const val EXTRA_ID_DATA = "EXTRA_ID_DATA"
        const val EXTRA_RESTAURANT_NAME_DATA = "EXTRA_RESTAURANT_NAME_DATA"
        const val EXTRA_USE_ID_DATA = "EXTRA_USE_ID_DATA"
    }
}
