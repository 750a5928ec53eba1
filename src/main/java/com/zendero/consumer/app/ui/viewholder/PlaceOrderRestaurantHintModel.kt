/*
 * Epoxy model that shows the fixed item_place_order_restaurant_hint layout, with no attributes and
 * nothing bound.
 */
package com.zendero.consumer.app.ui.viewholder

import com.zendero.consumer.app.ui.viewholder.BaseItemHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.consumer.app.R

@EpoxyModelClass
abstract class PlaceOrderRestaurantHintModel : EpoxyModelWithHolder<PlaceOrderRestaurantHintModel.PlaceOrderRestaurantHintHolder>() {

    override fun getDefaultLayout(): Int = R.layout.item_place_order_restaurant_hint

    override fun bind(holder: PlaceOrderRestaurantHintHolder) {
        // Static layout, nothing to bind
    }

    /**
     * The holder is declared inner, so each instance keeps a reference to its model; it binds no
     * views.
     */
    inner class PlaceOrderRestaurantHintHolder : BaseItemHolder() {

    }
}
