/*
 * Gson model for a response with a status and an optional RecoveryCode as its data.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class RecoveryResponse(
		@SerializedName("status") override val status: Status,
		@SerializedName("data") val data: RecoveryCode?
): IStatusResponse
