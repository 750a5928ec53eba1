/*
 * Contract for publishing location status changes and subscribing to them as an Observable.
 */
package app.location.state

import com.zendero.consumer.app.gps.EnterLocationStatus

import io.reactivex.Observable

interface LocationStream {
    fun observeLocation(): Observable<EnterLocationStatus>
    fun emitLocation(status: EnterLocationStatus)
}
