/*
 * Closed set of six singleton reject cases, kept apart from RejectStatus. A when over it is
 * exhaustive only when all six are handled.
 */
package com.zendero.consumer.app.data.repositories

sealed class RejectWithDinnPointStatus {
    object Unfulfilled : RejectWithDinnPointStatus()
    object UnfulfilledAfterAutoExtension : RejectWithDinnPointStatus()
    object UnfulfilledAfterManualExtension : RejectWithDinnPointStatus()
    object RejectDuringAutoExtend : RejectWithDinnPointStatus()
    object RejectAfterManualExtend : RejectWithDinnPointStatus()
    object RejectAfterAccepted : RejectWithDinnPointStatus()
}
