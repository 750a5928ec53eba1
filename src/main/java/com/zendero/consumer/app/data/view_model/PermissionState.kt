/*
 * MvRx state holding one optional OneTime Boolean, null by default.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.MvRxState
import com.zendero.consumer.app.data.state.GlobalState

data class PermissionState(val showSystemPermission: GlobalState.OneTime<Boolean>? = null) : MvRxState
