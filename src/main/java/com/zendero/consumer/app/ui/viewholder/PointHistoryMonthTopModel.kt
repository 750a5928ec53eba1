/*
 * Shows the fixed item_point_history_month_top layout as an Epoxy row. The holder binds no views
 * and bind is empty, so every use of the row looks the same.
 */
package com.zendero.consumer.app.ui.viewholder

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.consumer.app.R

@EpoxyModelClass
abstract class PointHistoryMonthTopModel : EpoxyModelWithHolder<PointHistoryMonthTopModel.PointHistoryMonthTopHolder>() {


  override fun getDefaultLayout(): Int = R.layout.item_point_history_month_top

  override fun bind(holder: PointHistoryMonthTopHolder) {

  }

  class PointHistoryMonthTopHolder : BaseItemHolder()
}
