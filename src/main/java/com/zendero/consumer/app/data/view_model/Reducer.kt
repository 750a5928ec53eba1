/*
 * Reducer turns a state change into a plain function type. The setState extension forwards a
 * receiver-style reducer to BaseViewModel's applyState.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.MvRxState
import com.zendero.consumer.app.core.BaseViewModel

/**
 * A state change for a view model's setState: takes the old state, returns the new one.
 */
interface Reducer<S> : (S) -> S {
    override fun invoke(old: S): S
}

/** Lets the handler and reducer classes beside a view model set its state. */
fun <S : MvRxState> BaseViewModel<S>.setState(reducer: S.() -> S) = applyState(reducer)
