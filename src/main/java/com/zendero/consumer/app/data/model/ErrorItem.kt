/*
 * Plain Kotlin model with no JSON mapping; dailyQtyLeft is 1 unless given.
 */
package com.zendero.consumer.app.data.model

data class ErrorItem(
        val itemId: Int,
        val quantity: Int,
        val option: Pair<Int, Int>?,
        val dailyQtyLeft: Int = 1
)
