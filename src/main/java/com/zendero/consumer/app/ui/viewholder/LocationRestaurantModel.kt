/*
 * Epoxy model for a numbered row in a list of restaurant locations, showing the name and building
 * name. bind rewrites all four views on every call, so a recycled holder keeps nothing from
 * earlier rows.
 */
package com.zendero.consumer.app.ui.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.LocationRestaurant
import com.zendero.consumer.app.ui.viewholder.BaseItemHolder

abstract class LocationRestaurantModel : EpoxyModelWithHolder<LocationRestaurantModel.Holder>() {
    @EpoxyAttribute
    lateinit var locationRestaurant: LocationRestaurant

    @EpoxyAttribute var index: Int = 1
    @EpoxyAttribute var underlineVisible: Boolean = true


    override fun bind(holder: Holder) {
        // An index of 3 shows as "3.", and a caller that sets none gets "1.".
        holder.tvNumber.text = index.toString() + "."
        holder.tvName.text = locationRestaurant.name
        holder.tvAddress.text = locationRestaurant.buildingName
        // INVISIBLE rather than GONE keeps the divider's space, so rows have the same height with
        // or without it.
        holder.viewUnderLine.visibility = if(underlineVisible) View.VISIBLE else View.INVISIBLE
    }

    override fun getDefaultLayout(): Int {
        return R.layout.item_location_restaurant
    }

    class Holder : BaseItemHolder() {
        val tvNumber by bind<AppCompatTextView>(R.id.tvNumber)
        val tvName by bind<AppCompatTextView>(R.id.tvName)
        val tvAddress by bind<AppCompatTextView>(R.id.tvAddress)
        val viewUnderLine by bind<View>(R.id.viewUnderLine)
    }
}
