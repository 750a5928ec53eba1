/*
 * Lets callers read a Status from any response type that implements it.
 */
package com.zendero.consumer.app.data.model

interface IStatusResponse {
    val status: Status
}
