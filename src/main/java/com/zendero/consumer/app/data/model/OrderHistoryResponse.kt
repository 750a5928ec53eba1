/*
 * Maps a paged order-history reply through Gson: the status that IStatusResponse exposes, plus an
 * optional Data block holding one page of orders and its page counters.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

class OrderHistoryResponse(
	@SerializedName("status")
	override val status: Status,

	@SerializedName("data")
	val data: Data?
) : IStatusResponse {

	data class Data(

		@SerializedName("current_page")
		val currentPage: Int,

		@SerializedName("data")
		val data: List<Order>,

		@SerializedName("last_page")
		val lastPage: Int,

		@SerializedName("per_page")
		val perPage: String,

		@SerializedName("total")
		val total: Int
	)
}
