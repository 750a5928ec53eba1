package com.zendero.consumer.app.ui.controllers

import com.zendero.consumer.app.data.model.OrderDetail

/**
 * One option group of an order's item, the data that OptionsController builds a row from.
 * isStrike strikes the whole group through; isHighlighted shows it in black instead of muted.
 */
data class ItemController(
  val id: Int,
  val name: String,
  val isStrike: Boolean,
  val isHighlighted: Boolean,
  val restrictionType: String,
  val restrictionValue: Int,
  val maximumRestrictionValue: Int,
  val items: List<OrderDetail.MenuOptionItem>
)
