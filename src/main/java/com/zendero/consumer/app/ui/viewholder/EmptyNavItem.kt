/*
 * Epoxy model that shows the fixed item_nav_empty layout and binds no data; its holder adds
 * nothing to BaseItemHolder and bind is empty.
 */
package com.zendero.consumer.app.ui.viewholder

import com.zendero.consumer.app.ui.viewholder.BaseItemHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.consumer.app.R

@EpoxyModelClass
abstract class EmptyNavItem : EpoxyModelWithHolder<EmptyNavItem.EmptyNavHolder>() {
    class EmptyNavHolder : BaseItemHolder()

    override fun bind(holder: EmptyNavHolder) {}

    override fun getDefaultLayout(): Int = R.layout.item_nav_empty
}
