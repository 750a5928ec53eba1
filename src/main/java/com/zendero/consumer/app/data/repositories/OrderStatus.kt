/*
 * Lists order states as singleton objects, each carrying the exact string for that state. Because
 * the class is sealed, the set is closed to these objects, so a when over OrderStatus can cover
 * every case without an else branch. Matching a received string means comparing it against value,
 * since no lookup from string to object exists here. The objects fall into base lifecycle states,
 * extension states, and cant_fulfill and unfulfilled outcomes tied to an extension.
 */
package com.zendero.consumer.app.data.repositories

sealed class OrderStatus(val value: String) {
    object Pending : OrderStatus("pending")
    object OrderProcessing : OrderStatus("waiting")
    object Accepted : OrderStatus("accepted")
    object Ready : OrderStatus("ready")
    object Void : OrderStatus("voided")
    object Done : OrderStatus("collected")
    object DoneWithoutPickUpCode : OrderStatus("collected_no_pickup_code")
    object NoShow : OrderStatus("noshow")
    object Soldout : OrderStatus("soldout")
    object PaymentFailed : OrderStatus("payment_failed")
    object Aborted : OrderStatus("aborted")
    object RejectBeforeAccepted : OrderStatus("rejected")
    object Unfulfilled : OrderStatus("unfulfilled")
    object AutoReject : OrderStatus("auto_rejected")

    /**
     * Extension states, each keeping the snake_case string form of its name.
     */
    object ExtensionAutoRequested : OrderStatus("extension_auto_requested")
    object ExtensionAutoAdded : OrderStatus("extension_auto_added")
    object ExtensionManualAdded: OrderStatus("extension_manual_added")
    object ExtensionUserAdded: OrderStatus("extension_user_added")
    object ExtensionUserApproved: OrderStatus("extension_user_approved")
    object ExtensionUserDeclined: OrderStatus("extension_user_declined")
    object ExtensionBufferLoaded: OrderStatus("extension_buffer_loaded")


    object RejectAfterAccepted : OrderStatus("cant_fulfill_accepted")
    object RejectDuringAutoExtend : OrderStatus("cant_fulfill_during_auto_extend")
    object RejectAfterManualExtend : OrderStatus("cant_fulfill_after_manual_extend")

    object UnfulfilledAfterManualExtension : OrderStatus("unfulfilled_after_manual_extension")
    object UnfulfilledAfterAutoExtension : OrderStatus("unfulfilled_after_auto_extension")


}
