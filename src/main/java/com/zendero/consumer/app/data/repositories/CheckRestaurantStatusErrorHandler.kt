/*
 * Error callback usable wherever a (Throwable) -> Unit is expected: it reports loading as false,
 * forwards the error, then calls clear on the repository.
 */
package com.zendero.consumer.app.data.repositories

class CheckRestaurantStatusErrorHandler(private val loadingStatus: (Boolean) -> Unit,
                                        private val onError: (Throwable) -> Unit,
                                        private val repository: LiveCheckRepositoryImpl)
    : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        loadingStatus.invoke(false)
        onError.invoke(e)
        repository.clear()
    }
}
