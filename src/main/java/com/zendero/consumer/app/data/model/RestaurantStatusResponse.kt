/*
 * Gson-mapped reply that carries a status and a restaurant's availability data, which
 * isAvailableRes reduces to a single flag.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class RestaurantStatusResponse(
	@SerializedName("status")
	override val status: Status,

	@SerializedName("data")
	val data: Data
) : IStatusResponse {

	val isAvailableRes: Boolean
		get() = data.isAvailable

	data class Data(
		@SerializedName("open_after_opening_date")
		val openAfterOpeningDate: Int,

		@SerializedName("active")
		val active: Int,

		@SerializedName("status")
		val status: String
	) {
		/**
		 * True only when status is "approved" and openAfterOpeningDate is 1; for example,
		 * "approved" with 0 gives false, and active plays no part.
		 */
		val isAvailable: Boolean
			get() = status == "approved" && openAfterOpeningDate == 1
	}
}
