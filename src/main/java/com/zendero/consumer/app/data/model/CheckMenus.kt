/*
 * Menus and option items parsed together; Kotlin names are singular, JSON keys plural.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class CheckMenus(
    @SerializedName("menus")
    val menu: List<Menu>,
    @SerializedName("menu_option_items")
    val menuOption: List<Menu.MenuOption.MenuOptionItem>
)
