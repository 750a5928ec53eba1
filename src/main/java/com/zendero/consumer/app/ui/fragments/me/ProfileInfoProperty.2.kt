/*
 * Keeps a property reference to ProfileState.profileInfo, visible only in this file.
 */
package com.zendero.consumer.app.ui.fragments.me

import com.zendero.consumer.app.data.state.ProfileState

private val ProfileInfoProperty =
    ProfileState::profileInfo
