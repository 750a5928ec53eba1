/*
 * Sealed set of four singleton cancel outcomes, so a when over them can be exhaustive.
 */
package com.zendero.consumer.app.data.repositories

sealed class CancelStatus {
    object Voided : CancelStatus()
    object PaymentFailed : CancelStatus()
    object Aborted : CancelStatus()
    object ExtensionUserDeclined : CancelStatus()
}
