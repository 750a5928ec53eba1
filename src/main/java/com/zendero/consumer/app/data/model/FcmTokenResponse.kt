package com.zendero.consumer.app.data.model

/**
 * Response for Fcm registration.
 */
data class FcmTokenResponse(
    override val status: Status,
    val data: Profile?,
) : IStatusResponse
