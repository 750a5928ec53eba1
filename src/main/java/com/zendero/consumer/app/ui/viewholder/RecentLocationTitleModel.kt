/*
 * Supplies a fixed Epoxy row for the recent-locations title layout, where `bind` routes to an
 * empty, overridable `bindTitle`.
 */
package com.zendero.consumer.app.ui.viewholder

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.consumer.app.R

abstract class RecentLocationTitleModel : EpoxyModelWithHolder<RecentLocationTitleModel.RecentLocationTitleHolder>() {
    open fun bindTitle(holder: RecentLocationTitleHolder) {
        // The layout is static; there is nothing to bind.
    }

    override fun bind(holder: RecentLocationTitleHolder) {
        bindTitle(holder as RecentLocationTitleHolder)
    }

    override fun getDefaultLayout(): Int = R.layout.item_location_recent_title

    /**
     * Has no view fields because nothing in this row is bound.
     */
    class RecentLocationTitleHolder : BaseItemHolder() {

    }
}
