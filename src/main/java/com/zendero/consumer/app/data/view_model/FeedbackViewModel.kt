/*
 * MvRx view model that loads feedback options, loads option types for an order, and submits
 * general and order feedback, recording each request in FeedbackState. Every request method uses
 * the same chain: the repository observable is passed through ioToMainThread, a loading flag is
 * set true on subscribe and false in doFinally, and the result is written as Success or Fail into
 * its own Async field. Each subscription is handed to bindView. The order-feedback result can be
 * returned to Uninitialized with resetFeedbackOrder.
 */
package com.zendero.consumer.app.data.view_model

import app.util.bindView
import app.util.ioToMainThread
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.zendero.consumer.app.core.BaseViewModel
import com.zendero.consumer.app.data.model.FeedbackOrderRequest
import com.zendero.consumer.app.data.repositories.FeedbackRepository
import com.zendero.consumer.app.data.state.Feedback
import com.zendero.consumer.app.data.state.FeedbackState
import io.reactivex.Observable
import org.koin.android.ext.android.inject

class FeedbackViewModel(
    initialState: FeedbackState,
    private val feedbackRepository: FeedbackRepository
) : BaseViewModel<FeedbackState>(initialState) {

    /**
     * MvRx calls this factory to build the view model; the repository is a lazy Koin delegate on
     * the activity, resolved when it is first read in the constructor call.
     */
    companion object : MvRxViewModelFactory<FeedbackViewModel, FeedbackState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: FeedbackState
        ): FeedbackViewModel {
            val activity = viewModelContext.activity
            val feedbackRepository: FeedbackRepository by activity.inject()
            return FeedbackViewModel(state, feedbackRepository)
        }
    }

    fun getFeedbackOptions() {
        feedbackRepository.getFeedbackOptions()
            .ioToMainThread()
            .doOnSubscribe {
                // The flag goes true when the subscription starts and is cleared in doFinally, so
                // it also resets if the chain errors or is disposed.
                setState {
                    copy(optionsLoading = true)
                }
            }
            .doFinally {
                setState {
                    copy(optionsLoading = false)
                }
            }.subscribe(
                {
                    setState {
                        // If data is null, !! throws inside onNext; RxJava's lambda observer
                        // routes that throwable to the error consumer, so options ends as Fail.
                        copy(options = Success(it.data!!))
                    }
                },
                {
                    setState {
                        copy(options = Fail(it))
                    }
                }
            ).bindView(this)
    }

    /**
     * Same loading pattern as getFeedbackOptions, but options are fetched per orderId and stored
     * in orderFeedbackOptions with their own loading flag.
     */
    fun getOrderFeedBackOptions(orderId: String) {
        feedbackRepository.getOptionTypes(orderId)
            .ioToMainThread()
            .doOnSubscribe {
                setState {
                    copy(orderFeedbackOptionsLoading = true)
                }
            }
            .doFinally {
                setState {
                    copy(orderFeedbackOptionsLoading = false)
                }
            }.subscribe(
                {
                    setState {
                        copy(orderFeedbackOptions = Success(it.data!!))
                    }
                },
                {
                    setState {
                        copy(orderFeedbackOptions = Fail(it))
                    }
                }
            ).bindView(this)
    }

    /**
     * Clears only orderFeedback back to Uninitialized, so a later observer no longer sees the
     * previous submit's Success or Fail; the loading flag is left unchanged.
     */
    fun resetFeedbackOrder(){
        setState {
            copy(orderFeedback = Uninitialized)
        }
    }

    fun setFeedback(restaurantId: String, comment: String, optionTypeId: String){
        feedbackRepository
            .setFeedback(restaurantId, comment, optionTypeId)
            .concatMap {
                Observable.just(
                    Feedback(
                        it.status.message,
                        feedbackRepository.timestamp)
                )
            }.ioToMainThread()
            .doOnSubscribe {
                setState {
                    copy(feedbackLoading = true)
                }
            }
            .doFinally {
                setState {
                    copy(feedbackLoading = false)
                }
            }.subscribe(
                {
                    setState {
                        copy(feedback = Success(it))
                    }
                },
                {
                    setState {
                        copy(feedback = Fail(it))
                    }
                }
            ).bindView(this)
    }

    fun setFeedbackOrder(request: FeedbackOrderRequest){
        feedbackRepository
            .setFeedbackOrder(request)
            .ioToMainThread()
            .doOnSubscribe {
                setState {
                    copy(orderFeedbackLoading = true)
                }
            }
            .doFinally {
                setState {
                    copy(orderFeedbackLoading = false)
                }
            }
            .subscribe(
                {
                    // Builds the same Feedback as setFeedback, but inside the state reducer, so
                    // the repository timestamp is read when the reducer runs.
                    setState {
                        copy(orderFeedback = Success(
                            Feedback(
                                it.status.message,
                                feedbackRepository.timestamp)
                        ))
                    }
                },
                {
                    setState {
                        copy(orderFeedback = Fail(it))
                    }
                }
            ).bindView(this)
    }
}
