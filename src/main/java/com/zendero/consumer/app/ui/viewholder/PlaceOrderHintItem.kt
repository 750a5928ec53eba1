/*
 * Epoxy model that shows the static item_place_order_order_hint layout with no attributes; bind
 * does nothing, and the holder is an inner class that adds no views to BaseItemHolder.
 */
package com.zendero.consumer.app.ui.viewholder

import com.zendero.consumer.app.ui.viewholder.BaseItemHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.consumer.app.R

@EpoxyModelClass
abstract class PlaceOrderHintItem : EpoxyModelWithHolder<PlaceOrderHintItem.PlaceOrderHintHolder>() {
    inner class PlaceOrderHintHolder : BaseItemHolder()

    override fun bind(holder: PlaceOrderHintHolder) {
    }

    override fun getDefaultLayout(): Int = R.layout.item_place_order_order_hint
}
