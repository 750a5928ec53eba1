/*
 * Shows a blocking order-warning dialog whose text depends on a Type read from its arguments under
 * EXTRA_TYPE_DATA. The host sets up to four callbacks before showing it, and each tappable view
 * runs its callback, if any, then dismisses. Back presses are swallowed, so only those views close
 * the dialog. The callbacks live in plain fields, so a dialog recreated by the system has none and
 * its taps only dismiss.
 */
package com.zendero.consumer.app.ui.fragments.dialog

import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zendero.consumer.app.R
import app.binding.OrderWarningBinding
import kotlinx.parcelize.Parcelize

internal class L0OrderWarningDialogFragment : BaseDialogFragment() {

    companion object {
        /**
         * Selects which warning text and which action link onViewCreated shows, and is passed in
         * the arguments under EXTRA_TYPE_DATA.
         */
        sealed class Type : Parcelable {
            @Parcelize
            object completeProfile : Type()

            @Parcelize
            object verifyEmail : Type()
        }
    }

    private lateinit var vb: OrderWarningBinding
    private lateinit var type: Type

    /**
     * These run for the place-order, complete-profile, verify-email and back views in that order,
     * and a null one means the tap only dismisses.
     */
    private var firstActionListener: (() -> Unit)? = null
    private var secondActionListener: (() -> Unit)? = null
    private var thirdActionListener: (() -> Unit)? = null
    private var fourthActionListener: (() -> Unit)? = null

    fun setOnFirstActionListener(listener: () -> Unit) {
        firstActionListener = listener
    }

    fun setOnSecondActionListener(listener: () -> Unit) {
        secondActionListener = listener
    }

    fun setOnThirdActionListener(listener: () -> Unit) {
        thirdActionListener = listener
    }

    fun setOnFourthActionListener(listener: () -> Unit) {
        fourthActionListener = listener
    }

    /**
     * For completeProfile the verify link is GONE, but for verifyEmail the profile link is only
     * INVISIBLE, so it still takes up its layout space.
     */
    private fun updateWarningText(type: Type) {
        if (type == Type.completeProfile) {
            vb.titleText.text = "You will lose all the\nDinnPoints for this order"
            vb.subtitle1Text.text =
                "Please complete your profile\nbefore placing your next order :)"

            vb.completeProfileText.visibility = View.VISIBLE
            vb.verifyEmailText.visibility = View.GONE
        } else if (type == Type.verifyEmail) {
            vb.titleText.text = "You will still lose all the\nDinnPoints for this order"
            vb.subtitle1Text.text =
                "Please verify your email address\nbefore placing your next order :)"

            vb.completeProfileText.visibility = View.INVISIBLE
            vb.verifyEmailText.visibility = View.VISIBLE
        }
    }

    override fun getNavigationBarColor(): Int {
        return R.color.navigation_bar_color_dark
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        vb = OrderWarningBinding.inflate(inflater, container, false)
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Blurs the area behind the dialog using the parent fragment's view, and the blur is
        // skipped when there is no parent fragment or view.
        parentFragment?.view?.let {
            vb.blurView.setBlurView(it)
        }

        // The arguments must exist and hold a Type under EXTRA_TYPE_DATA, otherwise this throws.
        val arguments = this.arguments!!
        type = (arguments.get("EXTRA_TYPE_DATA") as Type?)!!
        updateWarningText(type)

        // Forwards each touch to the inner text for its pressed look and returns false, so the
        // container's click listener still fires.
        vb.placeOrderFirstView.setOnTouchListener { v, event ->
            vb.placeOrderFirstText.onTouchEvent(event!!)
            false
        }
        vb.placeOrderFirstView.setOnClickListener {
            firstActionListener?.invoke()
            // The callback runs first, and then the dialog closes even if the host's state has
            // already been saved.
            dismissAllowingStateLoss()
        }
        vb.completeProfileText.setOnClickListener {
            secondActionListener?.invoke()
            dismissAllowingStateLoss()
        }
        vb.verifyEmailText.setOnClickListener {
            thirdActionListener?.invoke()
            dismissAllowingStateLoss()
        }
        vb.imageBackView.setOnTouchListener { v, event ->
            vb.imageBack.onTouchEvent(event!!)
            false
        }
        vb.imageBackView.setOnClickListener {
            fourthActionListener?.invoke()
            dismissAllowingStateLoss()
        }

        // Swallow the back key so the dialog can only be left through its actions
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                true
            } else {
                false
            }
        }
    }


}
