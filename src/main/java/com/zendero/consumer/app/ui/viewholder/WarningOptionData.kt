package com.zendero.consumer.app.ui.viewholder

/**
 * Plain value holder; equality compares every field, including the option maps.
 */
data class WarningOptionData(
    val id: Int,
    val name: String,
    val restrictionType: String,
    val restrictionValue: Int,
    val maximumRestrictionValue: Int,
    val selectedOption: Map<String, Any>,
    val referenceOption: List<Map<String, Any>>
)
