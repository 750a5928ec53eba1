/*
 * Ends a failed restaurant status check in order: loading off, error callback with the throwable,
 * then repository clear.
 */
package com.zendero.consumer.app.data.repositories

private class CheckRestaurantStatusError(
  private val loadingStatus: (Boolean) -> Unit,
  private val error: (Throwable) -> Unit,
  private val liveCheckRepository: LiveCheckRepositoryImpl
) : Function1<Throwable, Unit> {
  override fun invoke(throwable: Throwable) {
    loadingStatus(false)
    error(throwable)
    liveCheckRepository.clear()
  }
}
