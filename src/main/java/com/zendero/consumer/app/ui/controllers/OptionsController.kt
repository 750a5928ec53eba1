/*
 * Builds one option row per ItemController and hands the controller to that row.
 */
package com.zendero.consumer.app.ui.controllers

import com.airbnb.epoxy.TypedEpoxyController
import com.zendero.consumer.app.ui.viewholder.ItemOrderDetailOptionHolder

class OptionsController: TypedEpoxyController<List<ItemController>>(){
    override fun buildModels(options: List<ItemController>) {
        options.forEach {
            ItemOrderDetailOptionHolder().apply {
                // The item count is part of the id, so a change in count gives a new model id.
                id("${it.id}${it.items.size}")
                setController(it)
            }.addTo(this)
        }
    }

}
