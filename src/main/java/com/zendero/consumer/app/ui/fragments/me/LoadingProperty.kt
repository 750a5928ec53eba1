package com.zendero.consumer.app.ui.fragments.me

import com.zendero.consumer.app.data.state.ProfileState
import kotlin.reflect.KProperty1

/**
 * Reads the loading flag of the profile state
 */
internal object LoadingProperty: KProperty1<ProfileState, Boolean> by ProfileState::loading
