/*
 * Sealed set of three singleton collect outcomes that a when expression can fully cover.
 */
package com.zendero.consumer.app.data.repositories

sealed class CollectStatus {
    object Done : CollectStatus()
    object DoneWithoutPickUpCode : CollectStatus()
    object NoShow : CollectStatus()
}
