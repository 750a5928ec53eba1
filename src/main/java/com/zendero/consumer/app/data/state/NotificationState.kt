/*
 * Immutable MvRx state for notifications, holding the Async fetch result, the grouped list,
 * loading and loadMore flags, and a separate Async result for read-status updates.
 */
package com.zendero.consumer.app.data.state

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.model.NotificationsResponse
import com.zendero.consumer.app.data.model.ReadNotificationsResponse
import com.zendero.consumer.app.ui.controllers.NotificationGroup

/**
 * Every field has a default, so NotificationState() gives the initial state: both requests
 * Uninitialized, an empty list and both flags false.
 */
data class NotificationState(
    val notificationsRequest: Async<NotificationsResponse> = Uninitialized,
    val notifications: List<NotificationGroup> = emptyList(),
    val loading: Boolean = false,
    val loadMore: Boolean = false,
    //For Updating Read Status
    val readNotificationsRequest: Async<ReadNotificationsResponse> = Uninitialized
) : MvRxState
