/*
 * Error handler that reports the throwable to the caller's callback, then clears repository state.
 */
package com.zendero.consumer.app.data.repositories

internal class HandleCheckedItemError(private val error: (Throwable) -> Unit,
                                      private val repository: LiveCheckRepositoryImpl) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        error(e)

        repository.clear()
    }
}
