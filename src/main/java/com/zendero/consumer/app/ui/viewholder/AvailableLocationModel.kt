/*
 * Epoxy model that renders one available-location row. It fills in the name and address, an
 * underlined country-and-postal line, and a station line whose label background is tinted with the
 * first station header's hex colour. bind sets up two touch areas, the whole row and the location
 * block. Each area forwards touches to its own child views and reports the location id to its own
 * callback. Every lateinit attribute must be set before bind runs.
 */
package com.zendero.consumer.app.ui.viewholder

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zendero.consumer.app.ui.viewholder.BaseItemHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.ZendeRoImageView
import com.zendero.ZendeRoTextView
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.AvailableLocation

@EpoxyModelClass
abstract class AvailableLocationModel : EpoxyModelWithHolder<AvailableLocationModel.AvailableLocationHolder>() {

    @EpoxyAttribute
    lateinit var availableLocation: AvailableLocation

    @EpoxyAttribute
    lateinit var onClickListener: (id: Int) -> Unit

    @EpoxyAttribute
    var showNarrow: Boolean = false

    @EpoxyAttribute
    var showLine: Boolean = true

    @EpoxyAttribute
    lateinit var onMapClickListener: (id: Int) -> Unit

    override fun getDefaultLayout(): Int = R.layout.item_available_location

    override fun bind(holder: AvailableLocationHolder) {
        // Forward touches so the child views show their pressed state
        holder.clBackground.setOnTouchListener { v, event ->
            holder.tvTitle.onTouchEvent(event!!)
            holder.tvAddress.onTouchEvent(event)
            holder.tvPostalcode.onTouchEvent(event)
            holder.tvMRTLabel.onTouchEvent(event)
            holder.tvMRT.onTouchEvent(event)
            holder.imgNarrow.onTouchEvent(event)
            holder.imgLocation.onTouchEvent(event)

            // Returning false leaves the touch unconsumed, so the view's normal click handling
            // still runs and the click listener below receives the location id.
            return@setOnTouchListener false
        }
        holder.clBackground.setOnClickListener {
            onClickListener(availableLocation.id)
        }

        // The location block forwards touches only to the postal, station and pin views, so only
        // these react while it is pressed; its click goes to onMapClickListener rather than
        // onClickListener.
        holder.viewLocation.setOnTouchListener { v, event ->
            holder.tvPostalcode.onTouchEvent(event!!)
            holder.tvMRTLabel.onTouchEvent(event)
            holder.tvMRT.onTouchEvent(event)
            holder.imgLocation.onTouchEvent(event)

            return@setOnTouchListener false
        }
        holder.viewLocation.setOnClickListener {
            onMapClickListener(availableLocation.id)
        }

        holder.tvTitle.text = availableLocation.name
        holder.tvAddress.text = availableLocation.address
        holder.tvPostalcode.text = buildAddressSpan(availableLocation)
        val stationName = availableLocation.mrt.name
        // Only the first station header is read, so an empty mrtHeaders list throws
        // IndexOutOfBoundsException. colorHex must also be a string Color.parseColor accepts, or
        // it throws IllegalArgumentException.
        val colorName = availableLocation.mrt.mrtHeaders[0].colorHex
        val stationNo = availableLocation.mrt.mrtHeaders[0].stationNo
        val code = availableLocation.mrt.mrtHeaders[0].code

        // mutate gives this view its own drawable state, so the tint does not recolour other views
        // that share the background resource. A background of any other type, or no background at
        // all, is left untouched.
        val mrtBackground = holder.tvMRTLabel.background?.mutate()
        if (mrtBackground is ShapeDrawable) {
            mrtBackground.paint.color = Color.parseColor(colorName)
        } else if (mrtBackground is GradientDrawable) {
            mrtBackground.setColor(Color.parseColor(colorName))
        } else if (mrtBackground is ColorDrawable) {
            mrtBackground.color = Color.parseColor(colorName)
        }

        holder.tvMRTLabel.text = holder.tvMRTLabel.context.getString(R.string.MRT)
        // For example, code "AB", stationNo "12" and name "Central" produce "AB12 | Central".
        holder.tvMRT.text = code + stationNo + " | "  + stationName

        holder.imgNarrow.visibility = if (showNarrow) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the divider's space so the row height stays the same,
        // while imgNarrow uses GONE and gives its space up.
        holder.viewLine.visibility = if (showLine) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Joins the country name with a space-prefixed postal code and underlines the result. Country
     * "Singapore" with postal 123456 gives "Singapore 123456". A null country gives " 123456", and
     * both null give an empty string.
     */
    private fun buildAddressSpan(location: AvailableLocation): SpannableString {
        val country = String.format(
            "%s%s",
            location.country?.name ?: "",
            location.postalCode?.let {
                " $it"
            } ?: ""
        )

        val spannable = SpannableString(country)
        // The underline spans the whole string, so empty text gets a zero-length span.
        spannable.setSpan(UnderlineSpan(), 0, country.length, 0)
        return spannable
    }

    class AvailableLocationHolder : BaseItemHolder() {
        val clBackground by bind<ConstraintLayout>(R.id.clBackground)
        val viewLocation by bind<ConstraintLayout>(R.id.viewLocation)
        val tvTitle by bind<ZendeRoTextView>(R.id.tvTitle)
        val tvAddress by bind<ZendeRoTextView>(R.id.tvAddress)
        val tvPostalcode by bind<ZendeRoTextView>(R.id.tvPostalcode)
        val tvMRTLabel by bind<ZendeRoTextView>(R.id.tvMRTLabel)
        val tvMRT by bind<ZendeRoTextView>(R.id.tvMRT)
        val imgNarrow by bind<ZendeRoImageView>(R.id.imgNarrow)
        val imgLocation by bind<ZendeRoImageView>(R.id.imgLocation)
        val viewLine by bind<View>(R.id.viewLine)
    }
}
