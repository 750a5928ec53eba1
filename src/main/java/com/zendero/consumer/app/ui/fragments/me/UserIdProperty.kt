package com.zendero.consumer.app.ui.fragments.me

import com.zendero.consumer.app.data.state.AuthenticationState
import kotlin.reflect.KProperty1

/**
 * Reads the user id from the authentication state
 */
internal object UserIdProperty:
        KProperty1<AuthenticationState, String?> by AuthenticationState::userId
