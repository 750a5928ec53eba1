/*
 * Location row that inflates its own layout and shows one of three states: the current location, a
 * chosen SearchLocation with its street number and route on a second line, or an "Enter location"
 * prompt. A tap on the background calls the listener set through setOnEnterLocationListener.
 * handleActivityResult reads the status returned for request code 103 and passes it to the
 * caller's callback.
 */
package com.zendero.consumer.app.ui.custom.view.enter.location

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.location.state.LocationStore
import com.zendero.ZendeRoImageView
import com.zendero.ZendeRoTextView
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.SearchLocation
import com.zendero.consumer.app.gps.EnterLocationStatus

class EnterLocationLayout(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    private lateinit var backgroundLayout: ConstraintLayout
    private lateinit var locationText: ZendeRoTextView
    private lateinit var subLocationText: ZendeRoTextView
    private lateinit var locationImage: ZendeRoImageView
    private var enterLocationListener: (() -> Unit)? = null

    private fun initViews(context: Context, attributeSet: AttributeSet) {
        val view = inflate(context, R.layout.custom_enter_location, this)
        backgroundLayout = view.findViewById(R.id.clBackground)
        locationText = view.findViewById(R.id.tvLocation)
        subLocationText = view.findViewById(R.id.tvSubLocation)
        locationImage = view.findViewById(R.id.imgLocation)
        // Forwards each event to the image and both texts so they react to the same gesture.
        // Returning false lets the background handle the touch itself, which is what makes the
        // click listener below fire.
        backgroundLayout.setOnTouchListener { _, event ->
            locationImage.onTouchEvent(event)
            locationText.onTouchEvent(event)
            subLocationText.onTouchEvent(event)
            return@setOnTouchListener false
        }
        backgroundLayout.setOnClickListener {
            // If no listener has been set, a tap does nothing.
            enterLocationListener?.invoke()
        }
    }

    init {
        initViews(context, attrs)
    }

    fun handleActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        enterLocationStatusCallback: (EnterLocationStatus?) -> Unit
    ) {
        // Results for any other request code are ignored, and the callback is not called.
        if (103 == requestCode) {
            val enterLocationState: EnterLocationStatus =
                data?.getParcelableExtra<EnterLocationStatus>("ENTER_LOCATION_TYPE") ?: EnterLocationStatus.NONE
            // Any status other than NONE is reported. NONE is reported only when the stored
            // location is also NONE, so a NONE result while a location is saved leaves the
            // callback uncalled.
            if (enterLocationState != EnterLocationStatus.NONE || LocationStore.readLocation() == EnterLocationStatus.NONE) {
                enterLocationStatusCallback(enterLocationState)
            }
        }
    }

    fun showCurrentLocation() {
        // The second line is hidden here; bindLocation makes it visible again.
        locationText.text = "Current location"
        locationText.setTextColor(ContextCompat.getColor(context, R.color.terms_text_color))
        subLocationText.visibility = View.GONE
        locationImage.setImageResource(R.drawable.ic_has_location_arrow)
    }

    fun bindLocation(location: SearchLocation) {
        // Takes the last address component whose types include "street_number". If there is none,
        // or place or its components are null, the result is an empty string.
        val subPremise = location.place?.addressComponents?.findLast { addressModel ->
            addressModel?.types?.contains("street_number") == true
        }?.name ?: ""
        val subPosition = location.place?.addressComponents?.findLast { addressModel ->
            addressModel?.types?.contains("route") == true
        }?.name ?: ""
        locationText.text = location.primary
        locationText.setTextColor(ContextCompat.getColor(context, R.color.terms_text_color))
        subLocationText.visibility = View.VISIBLE
        // Joined with one space, so street number "12" and route "High Street" give "12 High
        // Street". If both are empty, the text is a single space.
        subLocationText.text = "$subPremise $subPosition"
        locationImage.setImageResource(R.drawable.ic_has_location_arrow)
    }

    fun showEnterLocation() {
        locationText.text = "Enter location"
        locationText.setTextColor(ContextCompat.getColor(context, R.color.color_blue))
        subLocationText.visibility = View.GONE
        locationImage.setImageResource(R.drawable.ic_enter_location_arrow)
    }

    fun setOnEnterLocationListener(listener: () -> Unit) {
        enterLocationListener = listener
    }

}
