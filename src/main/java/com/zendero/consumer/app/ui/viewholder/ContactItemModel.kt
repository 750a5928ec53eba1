/*
 * Base Epoxy model for a contact row with two display states. bindItem attaches listeners to the
 * holder's primary and secondary views. A click on the primary view calls showAlternateState and
 * then onAlternateStateShown; a click on the secondary view calls showDefaultState and then
 * onDefaultStateShown, so subclasses always run after the visibilities have changed. The holder
 * supplies every view through abstract getters, so subclasses choose which layout views fill each
 * role.
 */
package com.zendero.consumer.app.ui.viewholder

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.ZendeRoImageView
import com.zendero.ZendeRoView
import com.github.mmin18.widget.RealtimeBlurView
import com.zendero.consumer.app.ui.viewholder.BaseItemHolder
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

/**
 * There are two display states. Tapping getPrimaryView() switches to the alternate state, and tapping
 * getSecondaryView() switches back. Subclasses are told after each switch.
 */
abstract class ContactItemModel<T : ContactItemModel.ContactItemHolder> : EpoxyModelWithHolder<T>() {

    /**
     * Returns to the default state by showing the primary image and content, and removing the blur
     * and secondary layout from layout with GONE.
     */
    private fun showDefaultState(holder: ContactItemHolder) {
        holder.apply {
            getPrimaryImage().visibility = View.VISIBLE
            getBlurView().visibility = View.GONE
            getSecondaryLayout().visibility = View.GONE
            getContentLayout().visibility = View.VISIBLE
        }
    }

    private fun showAlternateState(holder: ContactItemHolder) {
        holder.apply {
            // INVISIBLE rather than GONE keeps getPrimaryImage()'s space, so the layout does not shift.
            getPrimaryImage().visibility = View.INVISIBLE
            // A clickable blur view takes taps that would otherwise reach views drawn beneath it
            // while the alternate state is shown.
            getBlurView().isClickable = true
            getBlurView().visibility = View.VISIBLE
            getContentLayout().visibility = View.GONE
            getSecondaryLayout().visibility = View.VISIBLE
        }
    }

    open fun bindItem(holder: T) {
        with(holder) {
            // Raw touches are also passed to the primary image so it shows its own pressed
            // feedback. Returning false leaves the event unconsumed, so the view still handles it
            // and the click listener below still fires.
            getPrimaryView().setOnTouchListener { _, event ->
                event!!.let {
                    getPrimaryImage().onTouchEvent(it)
                }
                return@setOnTouchListener false
            }
            // Here this and holder are the same object. The state is switched before the subclass
            // callback, so the callback sees the new visibilities.
            getPrimaryView().setOnClickListener {
                showAlternateState(this)
                onAlternateStateShown(holder)
            }

            getSecondaryView().setOnTouchListener { _, event ->
                event!!.let {
                    getSecondaryImage().onTouchEvent(it)
                }
                return@setOnTouchListener false
            }
            getSecondaryView().setOnClickListener {
                showDefaultState(this)
                onDefaultStateShown(holder)
            }
        }
    }

    /**
     * The number is parsed twice. The first parse uses an empty region, which succeeds only for
     * numbers written with a leading + and country code, and is used to find the region. Any
     * NumberParseException, including a number with no + prefix, returns the input unchanged. For
     * example, "+6591234567" becomes "+65 9123 4567". A new PhoneNumberUtil is created on every
     * call.
     */
    fun formatPhoneNumber(context: Context, phone: String): String {
        val phoneUtil = PhoneNumberUtil.createInstance(context)
        var accNumberE164 = phone

        try {
            val numberProto = phoneUtil.parse(phone, phoneUtil.getRegionCodeForCountryCode(phoneUtil.parse(phone, "").countryCode))

            accNumberE164 = phoneUtil.format(
                numberProto,
                PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
            )
        } catch (e: NumberParseException) {
            // an unparsable number is returned as it was given
        }

        return accNumberE164
    }

    /**
     * Both callbacks are invoked only from the click listeners set in bindItem.
     */
    abstract fun onDefaultStateShown(holder: T)
    abstract fun onAlternateStateShown(holder: T)

    /**
     * This is not an override, so Epoxy does not call it; callers must invoke it themselves.
     */
    open fun unbindItem(holder: T) {
        super.unbind(holder)
    }

    /**
     * Each getter returns the view that fills one role across the two states. getPhone is not read
     * by this class.
     */
    abstract class ContactItemHolder : BaseItemHolder() {
        abstract fun getPrimaryView(): ZendeRoView
        abstract fun getPrimaryImage(): ZendeRoImageView
        abstract fun getBlurView(): RealtimeBlurView
        abstract fun getSecondaryView(): ZendeRoView
        abstract fun getSecondaryImage(): ZendeRoImageView
        abstract fun getContentLayout(): ConstraintLayout
        abstract fun getSecondaryLayout(): ConstraintLayout
        abstract fun getPhone(): AppCompatTextView
    }
}
