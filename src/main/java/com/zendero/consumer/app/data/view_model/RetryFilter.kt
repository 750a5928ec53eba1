/*
 * Returns true only for RestaurantViewModel.RetryException, including its subclasses.
 */
package com.zendero.consumer.app.data.view_model

object RetryFilter : (Throwable) -> Boolean {
    override fun invoke(throwable: Throwable): Boolean {
        return throwable is RestaurantViewModel.RetryException
    }

}
