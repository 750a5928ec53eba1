/*
 * Property reference to the Boolean ProfileState.isOneTimeProfileFinish.
 */
package com.zendero.consumer.app.ui.fragments.dinn.cash

import com.zendero.consumer.app.data.state.ProfileState
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * The getter keeps the is prefix instead of adding get, matching how Kotlin names Boolean
 * properties that begin with is.
 */
internal object OneTimeProfileFinishProperty :
  PropertyReference1Impl(
    ProfileState::class.java,
    "isOneTimeProfileFinish",
    "isOneTimeProfileFinish()Z",
    0
  ) {
  override fun get(receiver: Any?): Any? =
    (receiver as ProfileState).isOneTimeProfileFinish
}
