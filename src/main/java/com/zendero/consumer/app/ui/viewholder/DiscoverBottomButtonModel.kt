package com.zendero.consumer.app.ui.viewholder

import com.airbnb.epoxy.d0_2
import com.zendero.consumer.app.R

/**
 * Model for a fixed layout. Its holder binds no views, so binding only shows the layout.
 */
abstract class DiscoverBottomButtonModel : d0_2<Any>() {
    open fun bindButton(holder: DiscoverBottomButtonHolder) {
        // The layout is static; there is nothing to bind.
    }

    override fun n1(holder: Any) {
        bindButton(holder as DiscoverBottomButtonHolder)
    }

    override fun r1(): Int = R.layout.item_discover_bottom_button

    class DiscoverBottomButtonHolder : BaseItemModel.BaseItemHolder() {

    }
}
