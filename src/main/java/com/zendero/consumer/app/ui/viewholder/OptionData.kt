package com.zendero.consumer.app.ui.viewholder

/**
 * selectedOption and referenceOption are star-projected, so readers must cast their elements
 * before use.
 */
data class OptionData (
    val id: Int,
    val name: String,
    val isMenuQtyZero: Boolean,
    val itemSoldOut: Boolean,
    val isMenuAvailable: Boolean,
    val itemRunningOut: Boolean,
    val isAnySoldOut: Boolean,
    val isAnyRunningOut: Boolean,
    val restrictionType: String,
    val restrictionValue: Int,
    val maximumRestrictionValue: Int,
    val selectedOption: Map<*, *>,
    val referenceOption: List<*>,
)
