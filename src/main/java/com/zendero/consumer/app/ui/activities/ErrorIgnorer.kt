package com.zendero.consumer.app.ui.activities

// Error handler that deliberately swallows the error.
internal object ErrorIgnorer : (Throwable) -> Unit {
    /**
     * Empty body: any Throwable passed here is dropped, not logged or rethrown.
     */
    override fun invoke(e: Throwable) {
    }
}
