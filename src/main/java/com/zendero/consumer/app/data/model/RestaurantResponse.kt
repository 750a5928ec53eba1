/*
 * Gson-mapped reply that carries a status and one restaurant, which may be null.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class RestaurantResponse(
	@SerializedName("status")
	override val status: Status,

	@SerializedName("data")
	val data: Restaurant?
) : IStatusResponse
