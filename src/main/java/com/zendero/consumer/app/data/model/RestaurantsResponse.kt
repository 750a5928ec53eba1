/*
 * Gson-mapped reply that carries a status and, when present, one page of restaurants with the
 * server's paging counts.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class RestaurantsResponse(
	@SerializedName("status")
	override val status: Status,

	@SerializedName("data")
	val data: Data?
) : IStatusResponse {

	data class Data(
		@SerializedName("current_page")
		val currentPage: Int,

		@SerializedName("data")
		val data: List<Restaurant>,

		@SerializedName("last_page")
		val lastPage: Int,

		@SerializedName("per_page")
		val perPage: String,

		@SerializedName("total")
		val total: Int
	)
}
