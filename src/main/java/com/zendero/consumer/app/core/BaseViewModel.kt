/*
 * Base class for MvRx view models that tracks Rx subscriptions and turns asynchronous results into
 * state. Subscriptions passed to bind live until clearRx or onCleared. scopeBind also records them
 * in a second group, so clearScopeRx can dispose just that group. mapResponse converts one Async
 * into another and swaps an HTTP failure for a message parsed from its JSON error body when it
 * can. processAsync runs a Completable on the io scheduler, observes it on the main thread and
 * writes Loading, Fail or a success reducer into state.
 */
package com.zendero.consumer.app.core

import android.util.Log
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.IStatusResponse
import com.squareup.moshi.JsonDataException
import java.io.IOException
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.network.ApiClientFactory
import retrofit2.HttpException

abstract class BaseViewModel<S : MvRxState>(initialState: S) : BaseMvRxViewModel<S>(initialState, false) {

    /**
     * Holds every subscription passed to bind or scopeBind.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Holds only scopeBind subscriptions, so clearScopeRx can dispose them without touching the
     * rest.
     */
    private val scopeDisposable = CompositeDisposable()

    private var request: Disposable? = null

    fun bind(disposable: Disposable) {
        compositeDisposable.addAll(disposable)
    }

    fun clearRx() {
        compositeDisposable.clear()
    }

    fun clearScopeRx(){
        scopeDisposable.clear()
    }

    /**
     * Facilitates mapping of async result to local state
     */
    protected inline fun <T, M, reified R : IStatusResponse> mapResponse(
            async: Async<T>,
            getErrMessage: (R) -> String = { it.status.message },
            copy: (T) -> Async<M>
    ): Async<M> = when (async) {
        is Success -> {
            // Success hands the unwrapped value to copy, which builds the new Async.
            copy(async.invoke())
        }
        is Fail -> {
            val e = async.error
            val er: Async<M> = if (e is HttpException) {
                val rs = e.response()
                // With no Retrofit response, r stays null and the original exception is kept.
                val r = rs?.let {
                    val moshi = ApiClientFactory.moshi
                    // Reified R lets the error-body class be resolved at each call site.
                    val jsonAdapter = moshi.adapter(R::class.java)
                    val errResponse = rs.errorBody()?.string()
                    Log.d("ERROR_RESPONSE", " $errResponse")
                    if (errResponse != null) {
                        // A blank body skips parsing and falls back to the original exception.
                        if (errResponse.trim().length > 0) {
                            // Malformed JSON or a read error yields null instead of propagating.
                            try {
                                jsonAdapter.fromJson(errResponse)
                            } catch (j: JsonDataException) {
                                j.printStackTrace()
                                null
                            } catch (j: IOException) {
                                j.printStackTrace()
                                null
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }

                // Example: a 400 response whose body parses to an R with status message "Invalid
                // code" becomes Fail(Throwable("Invalid code")).
                if (r != null) {
                    val msg = getErrMessage(r)
                    Fail(Throwable(msg))
                } else {
                    Fail(e)
                }
            } else {
                Fail(e)
            }
            er
        }
        else -> {
            // Uninitialized and Loading both map to Loading.
            Loading()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes scopeBind subscriptions too, because they are also held here.
        compositeDisposable.clear()
    }

    protected fun processAsync(
            completable: Completable,
            copy: (S, Async<Any>) -> S,
            result: S.() -> S = { copy.invoke(this, Loading()) },
            complete: S.() -> Unit = {}
    ): Unit {
        // A Completable emits no value, so on success the result reducer alone decides the new
        // state. By default, result writes Loading through copy.
        completable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .execute {
                    when (it) {
                        is Success -> {
                            // complete runs for side effects before result produces the state.
                            complete.invoke(this)
                            result.invoke(this)
                        }
                        is Fail -> {
                            copy.invoke(this, Fail(it.error))
                        }
                        else -> {
                            copy.invoke(this, Loading())
                        }
                    }
                }
    }

    /**
     * Adding to both groups lets either clearRx or clearScopeRx dispose it.
     */
    fun scopeBind(disposable: Disposable) {
        this.bind(disposable)
        this.scopeDisposable.addAll(disposable)
    }

    internal fun applyState(reducer: S.() -> S) = setState(reducer)
}
