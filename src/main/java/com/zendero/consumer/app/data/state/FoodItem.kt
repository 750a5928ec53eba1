/*
 * Pairs a Menu with an integer quality that defaults to zero.
 */
package com.zendero.consumer.app.data.state

import com.zendero.consumer.app.data.model.Menu

data class FoodItem(
    val menu: Menu,
    val quality: Int = 0
)
