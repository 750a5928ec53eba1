/*
 * Exposes changeRestaurantInactive of a RestaurantTimerState as a read-only property reference,
 * reading the value by casting the receiver.
 */
package com.zendero.consumer.app.ui.fragments.discover

import kotlin.jvm.internal.PropertyReference1Impl

internal object ChangeRestaurantInactiveProperty : PropertyReference1Impl(
    RestaurantTimerState::class.java,
    "changeRestaurantInactive",
    "getChangeRestaurantInactive()Ljava/lang/String;",
    0,
) {
    override fun get(
        receiver: Any?,
    ): Any? = (receiver as RestaurantTimerState).changeRestaurantInactive
}
