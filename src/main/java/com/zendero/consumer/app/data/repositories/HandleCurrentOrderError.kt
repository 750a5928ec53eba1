/*
 * Error handler that stops loading, reports the error, then clears the repository, in that order.
 */
package com.zendero.consumer.app.data.repositories

internal class HandleCurrentOrderError(private val loadingStatus: (Boolean) -> Unit,
                                       private val error: (Throwable) -> Unit,
                                       private val repository: LiveCheckRepositoryImpl) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        // Loading is switched off first, so the error callback already sees loading stopped.
        loadingStatus(false)
        error(e)

        repository.clear()
    }
}
