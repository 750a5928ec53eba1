package com.zendero.consumer.app.ui.fragments.go.to

import kotlin.jvm.functions.Function0

/**
 * A Function0 that does nothing, for call sites that require a callback but need no action.
 */
internal object NoOpAction : Function0<Unit> {
    override fun invoke() {}
}
