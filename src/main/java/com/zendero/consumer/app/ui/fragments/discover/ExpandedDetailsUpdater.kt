/*
 * Switches the same RestaurantDetailFragment header to its full state: 13sp text, no extra details
 * margins, a name of up to two lines, and visible back and menu buttons. The address line is
 * replaced by today's opening status and the postal code line is removed. The not-available banner
 * appears only when the restaurant is unavailable.
 */
package com.zendero.consumer.app.ui.fragments.discover

import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.Restaurant
import java.util.Calendar
import android.widget.TextView
import app.util.dpToPx

private class ExpandedDetailsUpdater(
    private val fragment: RestaurantDetailFragment,
    private val restaurant: Restaurant,
) : () -> Unit {

    override fun invoke() {
        val vb = fragment.vb
        (vb.buildingNameText.layoutParams as ConstraintLayout.LayoutParams).setMargins(
            20.dpToPx,
            18.dpToPx,
            20.dpToPx,
            0.dpToPx
        )
        vb.buildingNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f)
        vb.buildingNameText.requestLayout()
        (vb.detailsLayout.layoutParams as ConstraintLayout.LayoutParams).setMargins(
            0.dpToPx,
            0.dpToPx,
            0.dpToPx,
            0.dpToPx
        )
        vb.detailsLayout.requestLayout()
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, taken in the device's default time
        // zone. A null orderEndTime is passed as an empty string, and SPANNABLE keeps any spans in
        // the built text.
        vb.addressText.setText(
            OpenHoursTextHelper.buildStatusText(
                fragment.requireContext(),
                Calendar.getInstance().get(Calendar.DAY_OF_WEEK),
                restaurant.operationHours,
                restaurant.orderEndTime.orEmpty(),
                restaurant.active
            ),
            TextView.BufferType.SPANNABLE
        )
        vb.addressText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f)
        vb.postalCodeText.isVisible = false
        vb.editName.maxLines = 2
        vb.editName.isSingleLine = false
        (vb.addressText.layoutParams as ConstraintLayout.LayoutParams).setMargins(
            0.dpToPx,
            6.dpToPx,
            0.dpToPx,
            0.dpToPx
        )
        vb.addressText.requestLayout()
        vb.imgBack.isVisible = true
        vb.imgMenu.isVisible = true
        // isVisible = false means GONE, so the banner takes no space when the restaurant is
        // available.
        vb.restaurantNotAvailableLayout.isVisible = !restaurant.isAvailable
        vb.seeMoreText.text = fragment.getString(R.string.see_more)
    }
}
