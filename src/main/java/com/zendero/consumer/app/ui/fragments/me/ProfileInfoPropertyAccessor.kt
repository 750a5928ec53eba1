/*
 * Exposes ProfileState's profileInfo property as a property reference.
 */
package com.zendero.consumer.app.ui.fragments.me

import com.zendero.consumer.app.data.state.ProfileState

val ProfileInfoPropertyAccessor
    get() = ProfileState::profileInfo
