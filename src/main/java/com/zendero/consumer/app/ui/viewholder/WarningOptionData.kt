/*
 * Immutable value holding one option's restriction: its id, name and type, the current and maximum
 * restriction values, an Int-to-Int selection map, and reference option items.
 */
package com.zendero.consumer.app.ui.viewholder

import com.zendero.consumer.app.data.model.Menu

data class WarningOptionData(
    val id: Int,
    val name: String,
    val restrictionType: String,
    val restrictionValue: Int,
    val maximumRestrictionValue: Int,
    val selectedOption: Map<Int, Int>,
    val referenceOption: List<Menu.MenuOption.MenuOptionItem>
)
