/*
 * Reads the multipleLoading flag straight from an AuthenticationState.
 */
package com.zendero.consumer.app.ui.fragments.dialog

import com.zendero.consumer.app.data.state.AuthenticationState

internal object AuthMultipleLoadingProperty {
    fun get(o: AuthenticationState): Boolean = o.multipleLoading
}
