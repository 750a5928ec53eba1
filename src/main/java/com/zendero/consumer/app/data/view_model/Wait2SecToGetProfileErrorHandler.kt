package com.zendero.consumer.app.data.view_model

/**
 * Error callback used by ProfileViewModel's wait2SecToGetProfile: errors are ignored.
 */
internal val wait2SecToGetProfileErrorHandler: (Throwable) -> Unit = { _ -> }
