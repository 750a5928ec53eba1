package com.zendero.consumer.app.ui.viewholder

import com.zendero.consumer.app.data.model.Menu

/**
 * One option group of a cart line: selectedOption maps option item ids to quantities and
 * referenceOption holds the group's menu option items.
 */
data class OptionData (
    val id: Int,
    val name: String,
    val isMenuQtyZero: Boolean,
    val isItemSoldOut: Boolean,
    val isMenuAvailable: Boolean,
    val isItemRunningOut: Boolean,
    val isAnySoldOut: Boolean,
    val isAnyRunningOut: Boolean,
    val restrictionType: String,
    val restrictionValue: Int,
    val maximumRestrictionValue: Int,
    val selectedOption: Map<Int, Int>,
    val referenceOption: List<Menu.MenuOption.MenuOptionItem>,
)
