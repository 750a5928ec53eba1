/*
 * Epoxy model whose row is just the inflated item_hint_empty_space layout; it carries no
 * attributes and its holder binds no views.
 */
package com.zendero.consumer.app.ui.viewholder

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.consumer.app.R
import com.zendero.consumer.app.ui.viewholder.BaseItemHolder

@EpoxyModelClass
abstract class EmptySpaceItem : EpoxyModelWithHolder<EmptySpaceItem.EmptySpaceHolder>() {

    override fun getDefaultLayout(): Int = R.layout.item_hint_empty_space

    class EmptySpaceHolder : BaseItemHolder()

    /**
     * There is nothing to bind, so the row looks the same at every position.
     */
    override fun bind(holder: EmptySpaceHolder) {

    }
}
