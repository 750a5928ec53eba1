package com.zendero.consumer.app.ui.fragments.go.to

/**
 * Action that does nothing.
 */
internal object NoOpAction : () -> Unit {
    // Fills a () -> Unit callback slot where nothing should happen.
    override fun invoke() {
        // Intentionally empty
    }
}
