/*
 * Epoxy model for a fixed title row that inflates item_location_save_title; it has no attributes
 * and its bind sets nothing, so all of its content comes from the layout.
 */
package com.zendero.consumer.app.ui.viewholder

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.consumer.app.R
import com.zendero.consumer.app.ui.viewholder.BaseItemHolder

@EpoxyModelClass
abstract class LocationSaveTitleItem : EpoxyModelWithHolder<LocationSaveTitleItem.LocationSaveTitleHolder>() {

    override fun getDefaultLayout(): Int = R.layout.item_location_save_title

    class LocationSaveTitleHolder : BaseItemHolder()

    override fun bind(holder: LocationSaveTitleHolder) {

    }
}
