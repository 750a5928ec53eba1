/*
 * Epoxy model whose row inflates a fixed layout and binds no data, so everything shown comes from
 * that layout.
 */
package com.zendero.consumer.app.ui.viewholder

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.consumer.app.R

abstract class DiscoverEmptyModel : EpoxyModelWithHolder<DiscoverEmptyModel.DiscoverEmptyHolder>() {

    override fun getDefaultLayout() = R.layout.item_discover_empty

    override fun bind(holder: DiscoverEmptyHolder) {
    }

    class DiscoverEmptyHolder : BaseItemHolder()
}
