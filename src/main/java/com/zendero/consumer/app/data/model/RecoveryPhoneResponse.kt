/*
 * Gson model for a response with a status and optional data that wraps one Attempt under the
 * "attempt" key.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class RecoveryPhoneResponse(
		@SerializedName("status") override val status: Status,
		@SerializedName("data") val data: Data?
): IStatusResponse {

	data class Data(
		@SerializedName("attempt") val attempt: Attempt
	)
}
