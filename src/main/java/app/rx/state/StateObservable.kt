/*
 * Observable that connects each new subscriber to a source stream, then immediately emits the
 * current state to it.
 */
package app.rx.state

import io.reactivex.Observable
import io.reactivex.Observer

abstract class StateObservable<S : Any> : Observable<S>() {

    protected abstract fun provideState()
            :
            S

    protected abstract fun subscribeSource(observer: Observer<in S>)

    override fun subscribeActual(observer: Observer<in S>) {
        subscribeSource(observer)

        observer.onNext(provideState())
    }
}
