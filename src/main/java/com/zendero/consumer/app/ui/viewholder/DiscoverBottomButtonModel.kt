/*
 * Supplies a fixed Epoxy row for the discover bottom-button layout, where `bind` routes to an
 * empty, overridable `bindButton`.
 */
package com.zendero.consumer.app.ui.viewholder

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.consumer.app.R

abstract class DiscoverBottomButtonModel : EpoxyModelWithHolder<DiscoverBottomButtonModel.DiscoverBottomButtonHolder>() {
    open fun bindButton(holder: DiscoverBottomButtonHolder) {
        // The layout is static; there is nothing to bind.
    }

    override fun bind(holder: DiscoverBottomButtonHolder) {
        bindButton(holder as DiscoverBottomButtonHolder)
    }

    override fun getDefaultLayout(): Int = R.layout.item_discover_bottom_button

    /**
     * Has no view fields because nothing in this row is bound.
     */
    class DiscoverBottomButtonHolder : BaseItemHolder() {

    }
}
