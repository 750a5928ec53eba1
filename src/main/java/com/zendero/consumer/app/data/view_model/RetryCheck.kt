package com.zendero.consumer.app.data.view_model

import app.util.OpenHoursChecker
import com.zendero.consumer.app.data.model.RestaurantResponse
import io.reactivex.Observable
import io.reactivex.ObservableSource

object RetryCheck : (RestaurantResponse) -> ObservableSource<out RestaurantResponse> {
    /**
     * A null data field throws NullPointerException before any distance check.
     */
    override fun invoke(response: RestaurantResponse): ObservableSource<out RestaurantResponse> {
        // A response whose distances fail the check is turned into a RetryException so the request is retried
        val isWithinOp = OpenHoursChecker.isWithinLargeBounds(response.data!!.distanceBetweenRestaurantAndCustomer, response.data!!.distanceBetweenZoneAndCustomer)
        return if (isWithinOp) {
            Observable.just(response)
        } else {
            // RetryException carries the response; RetryFilter returns true only for this
            // exception type.
            throw RestaurantViewModel.RetryException(response)
        }
    }
}
