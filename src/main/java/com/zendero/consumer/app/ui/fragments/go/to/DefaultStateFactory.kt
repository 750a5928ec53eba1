/*
 * Supplies a new DefaultState on each invocation, serving as a no-argument factory.
 */
package com.zendero.consumer.app.ui.fragments.go.to

import common.DefaultState
import kotlin.jvm.functions.Function0

internal object DefaultStateFactory : Function0<DefaultState> {
    override fun invoke(): DefaultState = DefaultState()
}
