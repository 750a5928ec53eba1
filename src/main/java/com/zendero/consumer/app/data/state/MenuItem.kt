/*
 * Pairs a Menu with a Long timestamp, and equality compares both fields.
 */
package com.zendero.consumer.app.data.state

import com.zendero.consumer.app.data.model.Menu

data class MenuItem(
    val menu: Menu,
    val timestamp: Long
)
