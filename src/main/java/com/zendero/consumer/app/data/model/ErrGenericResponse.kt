/*
 * Status reply whose "data" is parsed as a nullable untyped list, so callers must cast its
 * elements.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class ErrGenericResponse(
        @field:SerializedName("status")
        override val status: Status,
        @field:SerializedName("data")
        val data: List<Any>?

) : IStatusResponse
