/*
 * Three flags saying which kind of app update applies.
 */
package com.zendero.consumer.app.data.model

data class AppUpdateObject(
    val forceUpdate: Boolean,
    val forceUpdateAndNotIgnore: Boolean,
    val forceUpdateAndIgnore: Boolean,
)
