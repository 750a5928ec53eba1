/*
 * Request body of option ids and menu ids, serialized under plural snake_case keys.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class CheckMenusParams(
    @SerializedName("menu_option_ids")
    val menuOptionId: List<Int>,
    @SerializedName("menu_ids")
    val menuId: List<Int>
)
