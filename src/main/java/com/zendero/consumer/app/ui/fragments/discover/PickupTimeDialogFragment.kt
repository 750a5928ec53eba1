/*
 * Shows a dialog telling the user by when a pickup order must be collected, built from the string
 * arguments "CLOSING_TIME" and "PICK_UP_WAITTING_TIME". Callers register lambdas with
 * setPrimaryAction and setSecondaryAction before showing it. The cancel area runs the primary
 * lambda and the go-ahead text runs the secondary one, each only if set, and both then dismiss the
 * dialog. The binding is inflated in onCreateView and wired in onViewCreated. When the parent
 * fragment has a view, onViewCreated also hands that view to the blur view.
 */
package com.zendero.consumer.app.ui.fragments.discover

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.RestaurantClosingSoonBinding
import com.zendero.consumer.app.R
import com.zendero.consumer.app.ui.fragments.dialog.BaseApiDialogFragment
import java.util.Locale

/**
 * Dialog telling the user by when a pickup order has to be collected.
 */
class PickupTimeDialogFragment : BaseApiDialogFragment() {

    /**
     * Assigned in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var vb: RestaurantClosingSoonBinding
    /**
     * Left null, a cancel-area click only dismisses the dialog.
     */
    private var primaryAction: (() -> Unit)? = null
    private var secondaryAction: (() -> Unit)? = null

    fun setPrimaryAction(listener: (() -> Unit)) {
        primaryAction = listener
    }

    fun setSecondaryAction(listener: (() -> Unit)) {
        secondaryAction = listener
    }

    override fun getNavigationBarColor() = R.color.navigation_bar_color_dark

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        vb = RestaurantClosingSoonBinding.inflate(inflater, container, false)
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog with no parent fragment, or one whose parent has no view, skips the blur setup.
        parentFragment?.view?.let { vb.rbView.setBlurView(it) }

        // The caller must supply both arguments; a missing bundle or key throws
        // NullPointerException here.
        val closingTime = arguments!!.getString("CLOSING_TIME")!!
        val pickupWaitingTime = arguments!!.getString("PICK_UP_WAITTING_TIME")!!
        vb.tvWarning.text = buildCollectionMessage(requireContext(), closingTime, pickupWaitingTime)
        vb.tvGoAhead.setOnClickListener(::onSecondaryButtonClick)
        // Forward touches on the cancel area to the cancel text so it reacts as well.
        vb.viewCancel.setOnTouchListener(::forwardTouchToText)
        vb.viewCancel.setOnClickListener(::onPrimaryButtonClick)
    }

    private fun forwardTouchToText(view: View, event: MotionEvent): Boolean {
        vb.tvCancel.onTouchEvent(event)
        // Returning false leaves the event unconsumed, so viewCancel still handles it and its
        // click listener fires.
        return false
    }

    private fun onPrimaryButtonClick(view: View) {
        // The callback runs before dismiss, while the dialog is still shown.
        primaryAction?.invoke()
        dismiss()
    }

    private fun onSecondaryButtonClick(view: View) {
        secondaryAction?.invoke()
        dismiss()
    }

    private fun buildCollectionMessage(context: Context, time: String, pickupTime: String): SpannableStringBuilder {
        val spanBuilder = SpannableStringBuilder()

        // For pickupTime "15" this gives "15 mins"; the value is not checked to be numeric.
        val collectionMessage: String = pickupTime + " mins"
        val collectionLegend = SpannableStringBuilder("Orders need to be collected\nat least by ")
        // With an English default locale, "9:30 PM" becomes "9:30 pm".
        val closingTime = SpannableStringBuilder(time.lowercase(Locale.getDefault()))
        val pickupRuleInfoLegend = SpannableStringBuilder(" or within ")
        val collectionMinutes: SpannableStringBuilder = SpannableStringBuilder(collectionMessage)
        val minutes = SpannableStringBuilder("\nafter \"It is ready!\"")

        // The end 40 is the legend's length: 27 characters, the newline, then 12 for "at least by
        // ". An end past the text makes setSpan throw, and a shorter end leaves the tail
        // uncoloured.
        collectionLegend.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.close_soon_pickup_time)
            ), 0, 40, 0
        )

        // The closing time and minute pieces span their whole length in white, setting them apart
        // from the legend colour.
        closingTime.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.color_white)
            ), 0, time.length, 0
        )

        closingTime.setSpan(StyleSpan(Typeface.BOLD), 0, time.length, 0)

        // 11 is the length of " or within ".
        pickupRuleInfoLegend.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.close_soon_pickup_time)
            ), 0, 11, 0
        )

        collectionMinutes.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.color_white)
            ), 0, collectionMessage.length, 0
        )

        collectionMinutes.setSpan(StyleSpan(Typeface.BOLD), 0, collectionMessage.length, 0)

        // 21 is the length of the newline, "after ", and the quoted "It is ready!".
        minutes.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.close_soon_pickup_time)
            ), 0, 21, 0
        )

        // Each piece keeps its spans when appended, giving "...at least by 9:30 pm or within 15
        // mins" and then the "after" line.
        spanBuilder.append(collectionLegend)
        spanBuilder.append(closingTime)
        spanBuilder.append(pickupRuleInfoLegend)
        spanBuilder.append(collectionMinutes)
        spanBuilder.append(minutes)

        return spanBuilder
    }

    companion object
}
