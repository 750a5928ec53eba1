/*
 * Gson model wrapping a single recovery code read from the "code" field.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class RecoveryCode(
		@SerializedName("code") val code: String
)
