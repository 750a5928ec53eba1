/*
 * Extensions and plain functions that subscribe RxJava streams on the io scheduler and deliver
 * results on the Android main thread, plus helpers that hand a Disposable to a BaseViewModel
 * through bind or scopeBind.
 */
package app.util

import com.zendero.consumer.app.core.BaseViewModel
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

fun Completable.ioToMainThread(): Completable {
    return this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

fun <T> Flowable<T>.ioToMainThread(): Flowable<T> {
    return this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

fun <T> Observable<T>.ioToMainThread(): Observable<T> {
    return this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

fun <T> Single<T>.ioToMainThread(): Single<T> {
    return this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

/**
 * The same schedulers, called as ioToMainThread(stream).
 */
@JvmName("ioToMainThreadOf")
fun ioToMainThread(completable: Completable): Completable = completable.ioToMainThread()

/**
 * These overloads share one JVM name and differ only in parameter type, so Java callers pick one
 * by argument.
 */
@JvmName("ioToMainThreadOf")
fun <T> ioToMainThread(flowable: Flowable<T>): Flowable<T> = flowable.ioToMainThread()

@JvmName("ioToMainThreadOf")
fun <T> ioToMainThread(observable: Observable<T>): Observable<T> = observable.ioToMainThread()

@JvmName("ioToMainThreadOf")
fun <T> ioToMainThread(single: Single<T>): Single<T> = single.ioToMainThread()

/**
 * Passes this disposable to the view model's bind; scopeBindView below uses scopeBind instead.
 */
fun Disposable.bindView(view: BaseViewModel<*>){
    view.bind(this)
}

fun Disposable.scopeBindView(view: BaseViewModel<*>) {
    view.scopeBind(this)
}

/**
 * Java-friendly form that takes the disposable as an argument.
 */
@JvmName("bindViewOf")
fun bindView(disposable: Disposable, view: BaseViewModel<*>) = disposable.bindView(view)
