/*
 * Holds the payment screens' state in PaymentState and fills it from PaymentRepository. Each
 * loader sends one repository request through ioToMainThread and sets a loading flag when it
 * subscribes. It clears the flag in doFinally, then stores the response's data as Success or the
 * error as Fail in one Async field. The reset methods return those fields to Uninitialized. Redeem
 * and top-up also send started, succeeded and failed analytics events through the repository.
 * Every subscription is handed to bindView together with this view model, and the companion
 * factory builds the model with a Koin-injected repository.
 */
package com.zendero.consumer.app.data.view_model

import androidx.fragment.app.FragmentActivity
import analytics.AnalyticsEvent
import app.util.bindView
import app.util.ioToMainThread
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.zendero.consumer.app.core.BaseViewModel
import com.zendero.consumer.app.data.model.DincashOptionsResponse
import com.zendero.consumer.app.data.model.PointRewardResponse
import com.zendero.consumer.app.data.repositories.PaymentRepository
import com.zendero.consumer.app.data.state.CheckPaymentData
import com.zendero.consumer.app.data.state.PaymentState
import io.reactivex.Observable
import org.koin.android.ext.android.inject

class PaymentViewModel(
    initialState: PaymentState,
    private val paymentRepository: PaymentRepository
) : BaseViewModel<PaymentState>(initialState) {

    /**
     * Sets both the shared loading flag and btLoading. getTopupOptions and topUpDincash also set
     * and clear loading, so if two of these calls overlap, the first to finish clears loading for
     * all of them, while btLoading tracks only this request.
     */
    fun getBtClientToken(){
        val disposable = paymentRepository.getBtClientToken()
            .ioToMainThread()
            .doOnSubscribe {
                setState {
                    copy(
                        loading = true,
                        btLoading = true
                    )
                }
            }
            .doFinally {
                setState {
                    copy(
                        loading = false,
                        btLoading = false
                    )
                }
            }
            .subscribe({ it ->
                setState {
                    copy(btClientToken = Success(it.data!!))
                }
            }, {
                setState {
                    copy(btClientToken = Fail(it))
                }
            })
        bindView(disposable, this)
    }

    /**
     * Clears only the token; btLoading and every other field keep their values.
     */
    fun resetClientToken(){
        setState {
            copy(btClientToken = Uninitialized)
        }
    }

    /**
     * Puts the given response's data straight into dincashOptions without a request, so no loading
     * flag changes.
     */
    fun setFakeTopupOptions(fake: DincashOptionsResponse){
        setState {
            copy(dincashOptions = Success(fake.data!!))
        }
    }

    /**
     * Uses only the shared loading flag; there is no separate options flag in this method.
     */
    fun getTopupOptions(){
        val disposable = paymentRepository.getDinCashOptions()
            .ioToMainThread()
            .doOnSubscribe {
                setState {
                    copy(
                        loading = true
                    )
                }
            }
            .doFinally {
                setState {
                    copy(
                        loading = false
                    )
                }
            }
            .subscribe({ it ->
                setState {
                    copy(dincashOptions = Success(it.data!!))
                }
            }, {
                setState {
                    copy(dincashOptions = Fail(it))
                }
            })
        bindView(disposable, this)
    }

    /**
     * Does nothing unless pointRewards currently holds a value, so a call made while loading,
     * failed or reset is dropped. Only balance changes; the other fields keep the values from the
     * snapshot read here.
     */
    fun updateReward(point : Int){
        // withState reads a snapshot first, and setState below applies the new value from that
        // snapshot's data.
        withState {
            val data = it.pointRewards()
            if(data != null){
                // For example, if pointRewards holds a reward with balance 120 and point is 80,
                // the stored copy has balance 80 and every other field unchanged.
                val copy = data.copy(balance = point)
                setState {
                    copy(pointRewards = Success(copy))
                }
            }
        }
    }

    /**
     * Like setFakeTopupOptions, this writes Success directly and does not touch rewardLoading.
     */
    fun setFakePointsRewards(fake: PointRewardResponse){
        setState {
            copy(pointRewards = Success(fake.data!!))
        }
    }

    /**
     * Uses rewardLoading rather than loading, so this request does not clear or set the flag
     * shared by token, options and top-up.
     */
    fun getPointsRewards(){
        val disposable = paymentRepository.getPointsRewards()
            .ioToMainThread()
            .doOnSubscribe {
                setState {
                    copy(
                        rewardLoading = true
                    )
                }
            }
            .doFinally {
                setState {
                    copy(
                        rewardLoading = false
                    )
                }
            }
            .subscribe({ it ->
                setState {
                    copy(pointRewards = Success(it.data!!))
                }
            }, {
                setState {
                    copy(pointRewards = Fail(it))
                }
            })
        bindView(disposable, this)
    }

    /**
     * Clears token, options and top-up together. pointRewards, redeemPoints and cashBalance each
     * have their own reset below, and checkPayment is not cleared by any method here.
     */
    fun reset(){
        setState {
            copy(
                btClientToken = Uninitialized,
                dincashOptions = Uninitialized,
                topUp = Uninitialized
            )
        }
    }

    fun resetPointRewards(){
        setState {
            copy(pointRewards = Uninitialized)
        }
    }

    fun resetTopUp(){
        setState {
            copy(topUp = Uninitialized)
        }
    }

    fun resetRedeem(){
        setState {
            copy(redeemPoints = Uninitialized)
        }
    }

    fun resetCashBalance(){
        setState {
            copy(cashBalance =  Uninitialized)
        }
    }
    fun resetOptions(){
        setState {
            copy(dincashOptions = Uninitialized)
        }
    }

    /**
     * cashBalanceLoading is its own flag, separate from the other loaders.
     */
    fun getCashBalance(){
        val disposable = paymentRepository.getCashBalance()
            .ioToMainThread()
            .doOnSubscribe {
                setState {
                    copy(
                        cashBalanceLoading = true
                    )
                }
            }
            .doFinally {
                setState {
                    copy(
                        cashBalanceLoading = false
                    )
                }
            }
            .subscribe({ it ->
                setState {
                    copy(cashBalance = Success(it.data!!))
                }
            }, {
                setState {
                    copy(cashBalance = Fail(it))
                }
            })
        bindView(disposable, this)
    }

    /**
     * The started event is sent as soon as this method is called, before the request is
     * subscribed. The succeeded or failed event is sent in the callback, before the state is
     * written.
     */
    fun redeemPoints(id : Int){
        paymentRepository.sendEvent(AnalyticsEvent.RedeemPointsStarted)
        val disposable = paymentRepository.redeemPoints(id)
            .ioToMainThread()
            .doOnSubscribe {
                setState {
                    copy(
                        redeemLoading = true
                    )
                }
            }
            .doFinally {
                setState {
                    copy(
                        redeemLoading = false
                    )
                }
            }
            .subscribe({ it ->
                paymentRepository.sendEvent(AnalyticsEvent.RedeemPointsSucceeded)
                setState {
                    copy(redeemPoints = Success(it.data!!))
                }
            }, {
                paymentRepository.sendEvent(AnalyticsEvent.RedeemPointsFailed)
                setState {
                    copy(redeemPoints = Fail(it))
                }
            })
        bindView(disposable, this)
    }

    /**
     * id, price and nonce may be null and are passed to the repository unchanged, with no check
     * here.
     */
    fun topUpDincash(id: String?, price: String?, nonce: String?) {
        paymentRepository.sendEvent(AnalyticsEvent.TopUpStarted)
        // A top-up result lands in topUp, which reset and resetTopUp both clear.
        val disposable = paymentRepository.topUpDinCash(id,price,nonce)
            .ioToMainThread()
            .doOnSubscribe {
                setState {
                    copy(
                        loading = true
                    )
                }
            }
            .doFinally {
                setState {
                    copy(
                        loading = false
                    )
                }
            }
            .subscribe({
                paymentRepository.sendEvent(AnalyticsEvent.TopUpSucceeded)
                setState {
                    copy(topUp = Success(it.data!!))
                }
            }, {
                paymentRepository.sendEvent(AnalyticsEvent.TopUpFailed)
                setState {
                    copy(topUp = Fail(it))
                }
            })
        bindView(disposable, this)
    }

    /**
     * Unlike the other loaders, this stores a CheckPaymentData built in this chain rather than the
     * raw response data.
     */
    fun checkPayment() {
        val disposable = paymentRepository.checkPayment()
            .ioToMainThread()
            .concatMap {
                val data = it.data!!
                // The repository's timestamp is read when each response passes through this step,
                // not when checkPayment is called.
                val timestamp = paymentRepository.timestamp
                val checkPaymentData = CheckPaymentData(data, timestamp)
                Observable.just(checkPaymentData)
            }
            .doOnSubscribe {
                setState {
                    copy(
                        checkPaymentLoading = true
                    )
                }
            }
            .doFinally {
                setState {
                    copy(
                        checkPaymentLoading = false
                    )
                }
            }
            .subscribe({ it ->
                setState {
                    copy(checkPayment = Success(it))
                }
            }, {
                setState {
                    copy(checkPayment = Fail(it))
                }
            })
        bindView(disposable, this)
    }

    /**
     * MvRx calls create with the initial PaymentState.
     */
    companion object : MvRxViewModelFactory<PaymentViewModel, PaymentState> {
        override fun create(viewModelContext: ViewModelContext, state: PaymentState): PaymentViewModel {
            val activity : FragmentActivity = viewModelContext.activity
            // The by inject delegate is lazy: the repository is taken from the activity's Koin
            // container when the next line first reads it.
            val paymentRepository : PaymentRepository by activity.inject()
            return PaymentViewModel(state, paymentRepository)
        }
    }
}
