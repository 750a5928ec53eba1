/*
 * Defines the Discover footer row: a holder that adds nothing to BaseItemHolder, and a model that
 * inflates item_discover_footer and makes a new holder on every call.
 */
package com.zendero.consumer.app.ui.viewholder

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.consumer.app.R

/** The blank row RestaurantController ends the Discover list with (room under the last row). */
class FooterViewHolder : BaseItemHolder()

class FooterViewHolderModel : EpoxyModelWithHolder<FooterViewHolder>() {
    override fun getDefaultLayout(): Int = R.layout.item_discover_footer

    override fun createNewHolder(): FooterViewHolder = FooterViewHolder()
}
