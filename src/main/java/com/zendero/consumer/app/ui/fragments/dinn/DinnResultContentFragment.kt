/*
 * Shows a result screen for one of three outcomes (Success, SomethingWrong, PaymentFailed), built
 * from an arguments bundle that newInstance fills. onCreateView inflates the views into vb, and
 * onViewCreated then reads the arguments, hides the loading view, wires the buttons and fills in
 * the texts and image. The host registers callbacks through the setters. Depending on the outcome,
 * the confirm button calls those callbacks or relaunches the app. A callback that was never set is
 * skipped through the safe calls.
 */
package com.zendero.consumer.app.ui.fragments.dinn

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import binding.OperationHoursFormatter
import com.bumptech.glide.Glide
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.OrderDetail
import com.zendero.consumer.app.ui.fragments.BaseFragment
import com.zendero.consumer.app.ui.fragments.dinn.DinnResultDialogFragment.Companion.FROM
import com.zendero.consumer.app.ui.fragments.dinn.DinnResultDialogFragment.Companion.Type

class DinnResultContentFragment : BaseFragment() {

    private lateinit var vb: OperationHoursFormatter
    private var orderDetail: OrderDetail? = null
    private var from: FROM? = null
    private var successListener: (() -> Unit)? = null
    private var retryListener: (() -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null
    private var orderDetailListener: ((OrderDetail) -> Unit)? = null
    private var dismissListener: (() -> Unit)? = null


    companion object {
        private val EXTRA_DATA_KEY = "EXTRA_DATA"
        private val EXTRA_ORDER_DATA_KEY = "EXTRA_ORDER_DATA"
        private val EXTRA_FROM_DATA_KEY = "EXTRA_FROM_DATA"

        /**
         * Type and FROM are read back with getParcelable, so both must be Parcelable. orderDetail
         * may be null here, but the confirm and action buttons later require it for PaymentFailed
         * and for the action button.
         */
        fun newInstance(
            from: FROM,
            type: Type,
            orderDetail: OrderDetail?
        ): DinnResultContentFragment {
            return DinnResultContentFragment().apply {
                arguments = bundleOf(
                    getExtraFromDataKey() to from,
                    getExtraDataKey() to type,
                    getExtraOrderDataKey() to orderDetail
                )
            }
        }

        fun getExtraDataKey(): String = EXTRA_DATA_KEY
        fun getExtraOrderDataKey(): String = EXTRA_ORDER_DATA_KEY
        fun getExtraFromDataKey(): String = EXTRA_FROM_DATA_KEY
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        vb = OperationHoursFormatter.inflate(inflater, container, false)
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments or a missing key, the outcome falls back to Success and the origin to
        // FROM.OTHER, while orderDetail stays null.
        val type: Type = arguments?.getParcelable(EXTRA_DATA_KEY) ?: Type.Success
        orderDetail = arguments?.getParcelable(EXTRA_ORDER_DATA_KEY)
        from = arguments?.getParcelable(EXTRA_FROM_DATA_KEY) ?: FROM.OTHER

        vb.loadingView.visibility = View.GONE
        setupListeners(type)
    }

    private fun setupListeners(type: Type) {
        // type is captured in the click lambda, so the button keeps acting on the outcome read at
        // view creation.
        vb.confirmButton.setOnClickListener { handleConfirmClick(type, it) }
        // Touches on the action button are forwarded to the shadow text view
        vb.actionButton.setOnTouchListener { view, event ->
            vb.shadowTextView.onTouchEvent(
                event!!
            )
            // Returning false leaves the touch unconsumed, so actionButton still processes it and
            // its click listener below can fire.
            false
        }
        vb.actionButton.setOnClickListener { handleSecondaryClick(it) }

        updateResultContent(type)
    }

    private fun handleConfirmClick(type: Type, view: View) {
        when (type) {
            Type.Success -> {
                successListener?.invoke()
                dismissListener?.invoke()
            }

            Type.PaymentFailed -> {
                // The !! needs a non-null order detail from newInstance; with null it throws
                // NullPointerException before dismissListener runs.
                orderDetailListener?.invoke(orderDetail!!)
                dismissListener?.invoke()
            }

            else -> {
                // Restart the app from its launch activity
                val launchIntent =
                    requireContext().packageManager?.getLaunchIntentForPackage(requireContext().packageName ?: "")
                // CLEAR_TOP and NEW_TASK let the launch activity start from this context as the
                // root of a task, clearing any activities above an existing copy.
                launchIntent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                launchIntent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(launchIntent)
                // finishAffinity closes this activity and the ones below it that share its
                // affinity, so the relaunched screen is what remains.
                requireActivity().finishAffinity()
            }
        }
    }

    private fun handleSecondaryClick(view: View) {
        // The retry callback runs first, then the order-detail callback, which has the same
        // non-null requirement on orderDetail as the PaymentFailed confirm path.
        retryListener?.invoke()
        orderDetailListener?.invoke(orderDetail!!)
    }

    /**
     * Each setter overwrites the single stored callback of its kind, so only the most recent
     * registration is invoked.
     */
    fun setRetryListener(listener: () -> Unit) {
        retryListener = listener
    }

    fun setDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    fun setOrderDetailListener(listener: (OrderDetail) -> Unit) {
        orderDetailListener = listener
    }

    fun setCancelListener(listener: () -> Unit) {
        cancelListener = listener
    }

    fun setSuccessListener(listener: () -> Unit) {
        successListener = listener
    }

    /**
     * Every handled branch clears shadowTextView and disables actionButton. Any other Type value
     * leaves the layout's default texts and image untouched.
     */
    private fun updateResultContent(type: Type) {
        val isSuccessResult = type == Type.Success

        if (isSuccessResult) {
            Glide.with(vb.imageView).load(R.drawable.ic_topup_success)
                .into(vb.imageView)
            vb.titleView.text = "YAY!"
            vb.messageView.text = "Everything is good to go."
            vb.confirmButton.text = "Awesome"
            vb.shadowTextView.text = ""
            vb.actionButton.isEnabled = false
        } else if (type == Type.SomethingWrong) {
            Glide.with(vb.imageView).load(R.drawable.ic_topup_failed)
                .into(vb.imageView)
            vb.titleView.text = "Oops!"
            vb.messageView.text = "Something went wrong.\nRestart the app and try again :)"
            vb.confirmButton.text = "Sure, let's try again"
            vb.shadowTextView.text = ""
            vb.actionButton.isEnabled = false
        } else if (type == Type.PaymentFailed) {
            Glide.with(vb.imageView).load(R.drawable.ic_topup_failed)
                .into(vb.imageView)
            vb.titleView.text = "Oops!"
            // Start alignment suits the bulleted list. The other branches never set alignment, so
            // they keep the layout's setting.
            vb.messageView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            // Four "%s" slots joined by newlines put each bullet on its own line, giving four
            // lines.
            vb.messageView.text =
                String.format(
                    "%s\n%s\n%s\n%s",
                    "• Insufficient fund,",
                    "• Inaccurate information,",
                    "• Network issues, or",
                    "• Payment processing error"
                )
            vb.confirmButton.text = "Sure, let's try again"
            vb.shadowTextView.text = ""
            vb.actionButton.isEnabled = false
        }
    }
}
