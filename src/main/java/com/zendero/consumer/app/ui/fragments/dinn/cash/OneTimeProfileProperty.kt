/*
 * Property reference to ProfileState.oneTimeProfile, whose type is GlobalState.OneTime rather than
 * an Async.
 */
package com.zendero.consumer.app.ui.fragments.dinn.cash

import com.zendero.consumer.app.data.state.ProfileState
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * The ${'$'} template writes a literal dollar sign, so the signature names the nested OneTime
 * class in its JVM form.
 */
internal object OneTimeProfileProperty :
  PropertyReference1Impl(
    ProfileState::class.java,
    "oneTimeProfile",
    "getOneTimeProfile()Lcom/zendero/consumer/app/data/state/GlobalState${'$'}OneTime;",
    0
  ) {
  override fun get(receiver: Any?): Any? =
    (receiver as ProfileState).oneTimeProfile
}
