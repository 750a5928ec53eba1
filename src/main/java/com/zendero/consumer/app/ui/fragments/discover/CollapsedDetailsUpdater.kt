/*
 * Switches the RestaurantDetailFragment header to its compact state: 12sp text, the address with a
 * country and postal code line, a one-line name, and hidden back, menu and not-available views.
 * ExpandedDetailsUpdater sets most of these same views to the other state, so the two are applied
 * in turn.
 */
package com.zendero.consumer.app.ui.fragments.discover

import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.Restaurant
import app.util.dpToPx

private class CollapsedDetailsUpdater(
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
        vb.buildingNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f)
        // setMargins only changes the LayoutParams object, so requestLayout is needed for the new
        // margins to be measured and drawn.
        vb.buildingNameText.requestLayout()
        (vb.detailsLayout.layoutParams as ConstraintLayout.LayoutParams).setMargins(
            0.dpToPx,
            8.dpToPx,
            0.dpToPx,
            10.dpToPx
        )
        vb.detailsLayout.requestLayout()
        vb.addressText.text = restaurant.address
        vb.addressText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f)
        // The country name and the postal code, separated by a single space.
        vb.postalCodeText.text = "${restaurant.country.name} ${restaurant.postalCode}"
        vb.postalCodeText.isVisible = true
        vb.editName.maxLines = 1
        vb.editName.isSingleLine = true
        (vb.addressText.layoutParams as ConstraintLayout.LayoutParams).setMargins(
            0.dpToPx,
            2.dpToPx,
            0.dpToPx,
            0.dpToPx
        )
        vb.addressText.requestLayout()
        // isInvisible keeps the views' space in the layout, unlike GONE, so the surrounding header
        // does not reflow.
        vb.imgBack.isInvisible = true
        vb.imgMenu.isInvisible = true
        vb.restaurantNotAvailableLayout.isInvisible = true
        vb.addressText.isVisible = true
        vb.seeMoreText.text = fragment.getString(R.string.see_less)
    }
}
