/*
 * Closed set of three reject cases, each a singleton object.
 */
package com.zendero.consumer.app.data.repositories

sealed class RejectStatus {
    object Soldout : RejectStatus()
    object RejectBeforeAccepted : RejectStatus()
    object AutoReject : RejectStatus()
}
