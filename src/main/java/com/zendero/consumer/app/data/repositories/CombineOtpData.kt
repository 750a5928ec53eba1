/*
 * Carries an AuthOtpSentResponse together with a token string as one immutable value.
 */
package com.zendero.consumer.app.data.repositories

import com.zendero.consumer.app.data.model.AuthOtpSentResponse

data class CombineOtpData(val response: AuthOtpSentResponse, val token: String)
