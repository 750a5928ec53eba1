/*
 * Implements the location stream with a single subject shared by every subscriber.
 */
package app.location.state

import com.zendero.consumer.app.gps.EnterLocationStatus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class PublishLocationStream : LocationStream {
    /**
     * A PublishSubject replays nothing, so subscribers receive only statuses emitted after they
     * subscribe.
     */
    private val subject = PublishSubject.create<EnterLocationStatus>()
    override fun observeLocation(): Observable<EnterLocationStatus> = subject
    override fun emitLocation(status: EnterLocationStatus) {
        subject.onNext(status)
    }
}
