/*
 * Forwards every Throwable it receives to handleBaseFragmentError together with the GoTo fragment,
 * so errors take the shared fragment error path.
 */
package com.zendero.consumer.app.ui.fragments.go.to

import kotlin.jvm.functions.Function1
import app.util.handleBaseFragmentError

internal class ErrorHandler(
    private val fragment: GoToFragment
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        handleBaseFragmentError(fragment, error)
    }
}
