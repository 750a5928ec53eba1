/*
 * Holds the data for one order-detail option, including sold-out flags, restriction values and the
 * selected options.
 */
package com.zendero.consumer.app.ui.controllers

data class OrderDetailOptionData(
  val id: Int,
  val name: String,
  val itemSoldOut: Boolean,
  val isAnySoldOut: Boolean,
  val restrictionType: String,
  val restrictionValue: Int,
  val maximumRestrictionValue: Int,
  val selectedOption: List<Any?>
)
