/*
 * Passes the response's profile level to the callback, using 0 when response data is null.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.model.ProfileResponse

internal class GetLevelResponseHandler(
    private val callback: (Int) -> Unit
) : kotlin.jvm.functions.Function1<ProfileResponse, Unit> {
    override fun invoke(response: ProfileResponse) = callback(response.data?.level ?: 0)
}
