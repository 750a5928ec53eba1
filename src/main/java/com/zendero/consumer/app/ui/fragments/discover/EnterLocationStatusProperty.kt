/*
 * Gives read and write access to EnterLocationState.enterLocationStatus through one mutable
 * property reference, so callers can both get and replace the status.
 */
package com.zendero.consumer.app.ui.fragments.discover

import com.zendero.consumer.app.gps.EnterLocationStatus
import kotlin.jvm.internal.MutablePropertyReference1Impl
import app.location.state.EnterLocationState

internal object EnterLocationStatusProperty : MutablePropertyReference1Impl(
    EnterLocationState::class.java,
    "enterLocationStatus",
    "getEnterLocationStatus()Lcom/zendero/consumer/app/gps/EnterLocationStatus;",
    0,
) {
    override fun get(
        receiver: Any?,
    ): Any? = (receiver as EnterLocationState).enterLocationStatus

    /**
     * The value is cast to a non-null EnterLocationStatus, so null or any other type throws
     * instead of being stored.
     */
    override fun set(
        receiver: Any?,
        value: Any?,
    ) {
        (receiver as EnterLocationState).enterLocationStatus = value as EnterLocationStatus
    }
}
