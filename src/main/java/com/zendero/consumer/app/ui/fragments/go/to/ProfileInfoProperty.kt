package com.zendero.consumer.app.ui.fragments.go.to

import com.airbnb.mvrx.Async
import com.zendero.consumer.app.data.state.ProfileState
import kotlin.reflect.KProperty1

/**
 * Property reference to [ProfileState.profileInfo].
 */
internal val ProfileInfoProperty: KProperty1<ProfileState, Async<*>?> = ProfileState::profileInfo
