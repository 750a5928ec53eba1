/*
 * Builds one sold-out warning row per menu and tags each row with its position in the list, so the
 * rows can be drawn as one group.
 */
package com.zendero.consumer.app.ui.fragments.discover

import com.airbnb.epoxy.TypedEpoxyController
import com.zendero.consumer.app.order.CacheMenu
import com.zendero.consumer.app.ui.viewholder.SoldOutWarningHolderModel

class SoldOutController : TypedEpoxyController<List<CacheMenu>>() {
  override fun buildModels(data: List<CacheMenu>) {
    data.forEachIndexed { index, cacheMenu ->
      val type = if (index == 0 && index == data.lastIndex)
        SoldOutWarningDialogFragment.Companion.Type.Single
                 else if (index == 0)
        SoldOutWarningDialogFragment.Companion.Type.First
                 else if (index == data.lastIndex)
        SoldOutWarningDialogFragment.Companion.Type.Last
                 else
        SoldOutWarningDialogFragment.Companion.Type.Middle
      SoldOutWarningHolderModel()
        .id(index.toLong())
        .menu(cacheMenu)
        .warningType(type)
        .addTo(this)
    }
  }
}
