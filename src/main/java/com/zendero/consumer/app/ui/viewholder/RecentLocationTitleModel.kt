package com.zendero.consumer.app.ui.viewholder

import com.airbnb.epoxy.d0_2
import com.zendero.consumer.app.R

/**
 * Model for a fixed title layout. Its holder binds no views, so binding only shows the layout.
 */
abstract class RecentLocationTitleModel : d0_2<Any>() {
    open fun bindTitle(holder: RecentLocationTitleHolder) {
        // The layout is static; there is nothing to bind.
    }

    override fun n1(holder: Any) {
        bindTitle(holder as RecentLocationTitleHolder)
    }

    override fun r1(): Int = R.layout.item_location_recent_title

    class RecentLocationTitleHolder : BaseItemModel.BaseItemHolder() {

    }
}
