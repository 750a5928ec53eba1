/*
 * Reads favoriteLoading from a given FavoriteState through a standalone getter.
 */
package com.zendero.consumer.app.ui.dialog

import com.zendero.consumer.app.data.state.FavoriteState

internal object FavoriteLoadingProperty {
    fun get(receiver: FavoriteState) =
        receiver.favoriteLoading
}
