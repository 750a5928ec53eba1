/*
 * Holds a property reference that reads the authentication token from an AuthenticationState.
 */
package com.zendero.consumer.app.ui.fragments.orders

import com.zendero.consumer.app.data.state.AuthenticationState

private val AuthTokenAccessor = AuthenticationState::authenticationToken
