/*
 * Shows the fixed item_notificaiton_empty layout as an Epoxy row. bind is empty because the row
 * has no attributes and nothing in it changes between uses.
 */
package com.zendero.consumer.app.ui.viewholder

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.consumer.app.R

@EpoxyModelClass
abstract class NotificationEmptyModel : EpoxyModelWithHolder<NotificationEmptyModel.NotificationEmptyHolder>() {


  override fun getDefaultLayout(): Int = R.layout.item_notificaiton_empty

  override fun bind(holder: NotificationEmptyHolder) {

  }

  class NotificationEmptyHolder : BaseItemHolder()
}
