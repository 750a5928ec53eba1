package com.zendero.consumer.app.ui.fragments.go.to

import com.zendero.consumer.app.data.state.AuthenticationState
import kotlin.reflect.KProperty1

/**
 * Property reference to [AuthenticationState.userId].
 */
internal val UserIdProperty: KProperty1<AuthenticationState, String?> = AuthenticationState::userId
