package com.zendero.consumer.app.ui.viewholder

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.ZendeRoImageView
import com.zendero.ZendeRoView
import com.github.mmin18.widget.RealtimeBlurView
import holder.BaseItemHolder
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

/**
 * There are two display states. Tapping primaryView switches to the alternate state, and tapping
 * secondaryView switches back. Subclasses are told after each switch.
 */
abstract class ContactItemModel : EpoxyModelWithHolder<ContactItemModel.ContactItemHolder>() {

    private fun showDefaultState(holder: ContactItemHolder) {
        holder.apply {
            primaryImage.visibility = View.VISIBLE
            blurView.visibility = View.GONE
            secondaryLayout.visibility = View.GONE
            contentLayout.visibility = View.VISIBLE
        }
    }

    private fun showAlternateState(holder: ContactItemHolder) {
        holder.apply {
            // INVISIBLE rather than GONE keeps primaryImage's space, so the layout does not shift.
            primaryImage.visibility = View.INVISIBLE
            // A clickable blur view takes the touches, so they do not reach the views beneath it
            // while it is shown.
            blurView.isClickable = true
            blurView.visibility = View.VISIBLE
            contentLayout.visibility = View.GONE
            secondaryLayout.visibility = View.VISIBLE
        }
    }

    open fun bindItem(holder: ContactItemHolder) {
        with(holder) {
            // The touch is passed on to the image for its pressed look. Returning false still lets
            // the click listener fire.
            primaryView.setOnTouchListener { _, event ->
                event!!.let {
                    primaryImage.onTouchEvent(it)
                }
                return@setOnTouchListener false
            }
            primaryView.setOnClickListener {
                showAlternateState(this)
                onAlternateStateShown(holder)
            }

            secondaryView.setOnTouchListener { _, event ->
                event!!.let {
                    secondaryImage.onTouchEvent(it)
                }
                return@setOnTouchListener false
            }
            secondaryView.setOnClickListener {
                showDefaultState(this)
                onDefaultStateShown(holder)
            }
        }
    }

    /**
     * A new PhoneNumberUtil is created on every call. The result is in INTERNATIONAL format, or
     * the input unchanged if a NumberParseException is thrown.
     */
    fun formatPhoneNumber(context: Context, phone: String): String {
        val phoneUtil = PhoneNumberUtil.createInstance(context)
        var accNumberE164 = phone

        try {
            val numberProto = phoneUtil.U(phone, phoneUtil.getRegionCodeForCountryCode(phoneUtil.U(phone, "").c()))

            accNumberE164 = phoneUtil.format(
                numberProto,
                PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
            )
        } catch (e: NumberParseException) {
            // an unparsable number is returned as it was given
        }

        return accNumberE164
    }

    abstract fun onDefaultStateShown(holder: ContactItemHolder)
    abstract fun onAlternateStateShown(holder: ContactItemHolder)

    open fun unbindItem(holder: ContactItemHolder) {
        super.unbind(holder)
    }

    abstract class ContactItemHolder : BaseItemHolder() {
        abstract val primaryView: ZendeRoView
        abstract val primaryImage: ZendeRoImageView
        abstract val blurView: RealtimeBlurView
        abstract val secondaryView: ZendeRoView
        abstract val secondaryImage: ZendeRoImageView
        abstract val contentLayout: ConstraintLayout
        abstract val secondaryLayout: ConstraintLayout
    }
}
