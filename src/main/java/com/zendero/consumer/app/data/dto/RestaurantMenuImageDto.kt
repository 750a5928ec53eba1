/*
 * Describes one menu-item image; unlike its parent, every field has a non-null default.
 */
package com.zendero.consumer.app.data.dto

data class RestaurantMenuImageDto(
    val id: Long = 0,
    val fullName: String = "",
    val path: String = "",
    val thumbPath: String = "",
    val thumbPathUrl: String = "",
)
