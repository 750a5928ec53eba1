/*
 * Mirrors the points repository's settings and options streams into DinnCashState and forwards
 * flag changes from the UI back to the repository. In init, each stream is wrapped with
 * ioToMainThread, subscribed, and tied to this view model through bindView, and then refresh
 * resets the repository flags. The setters only write to the repository. Stream errors are
 * ignored, so the state keeps its last values.
 */
package com.zendero.consumer.app.ui.fragments.dinn.points

import androidx.fragment.app.FragmentActivity
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.braintreepayments.api.PaymentMethodNonce
import com.zendero.consumer.app.core.BaseViewModel
import com.zendero.consumer.app.data.model.DincashOptionsResponse
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.get
import app.util.bindView
import app.util.ioToMainThread
import app.util.toOneTimeDincashOptions
import app.util.toOneTimeString

class DinnCashViewModel(
    initialState: DinnCashState,
    repo: PointsRelay
) : BaseViewModel<DinnCashState>(initialState) {

    private val repository: PointsRelay = repo

    init {
        // Each Boolean from the settings stream becomes state.loading. The subscribe and finally
        // hooks do nothing.
        ioToMainThread(repository.observeSettings())
            .doOnSubscribe(DisposableIgnorer)
            .doFinally(::onFinallyNoop)
            .subscribe(::acceptLoading, ThrowableIgnorer)
            .bindView(this)

        ioToMainThread(repository.observeOptions())
            .subscribe(::acceptOptionsResult, OptionsErrorIgnorer)
            .bindView(this)

        // Runs only after both subscriptions exist.
        refresh()
    }

    private fun onFinallyNoop() = Unit

    private fun acceptLoading(b: Boolean) {
        setState { copy(loading = b) }
    }

    /**
     * One setState updates the options and the history flag together.
     */
    private fun acceptOptionsResult(data: DincashOptionsResponse.Data) {
        setState {
            copy(
                options = data.toOneTimeDincashOptions(),
                showHistory = data.isHistoryAvailable
            )
        }
    }

    // Keeps the new card nonce when no last four card digits are stored in the profile yet.
    fun applyPaymentNonce(paymentType: Int, paymentNonce: PaymentMethodNonce) {
        // The nonce is stored only for a nonzero paymentType. An empty settings list leaves the
        // state unchanged. If two entries match, setState runs twice with the same value.
        withState { state ->
            state.currentProfileSetting.forEach { setting ->
                if (setting.setting.name == "payment_credit_card_last_four" && setting.value == null) {
                    if (paymentType != 0) {
                        setState { copy(newCreditCardNonce = paymentNonce.string.toOneTimeString()) }
                    }
                }
            }
        }
    }

    fun refresh() {
        repository.resetFlags()
    }

    fun updateOptions(option: DincashOptionsResponse.Data) {
        repository.setOptions(option)
    }

    fun setPrimaryFlag(flag: Boolean) {
        repository.setOptionsFlag(flag)
    }

    /**
     * Writes through setSettings, while setCashFlag below uses setSettingsFlag.
     */
    fun setHistoryFlag(flag: Boolean) {
        repository.setSettings(flag)
    }

    fun setCashFlag(flag: Boolean) {
        repository.setSettingsFlag(flag)
    }

    /**
     * These objects act as callbacks that discard their argument.
     */
    private object DisposableIgnorer : Function1<Disposable, Unit> {
        override fun invoke(p1: Disposable) {}
    }

    private object ThrowableIgnorer : Function1<Throwable, Unit> {
        override fun invoke(p1: Throwable) {}
    }

    private object OptionsErrorIgnorer : Function1<Throwable, Unit> {
        override fun invoke(p1: Throwable) {}
    }

    companion object : MvRxViewModelFactory<DinnCashViewModel, DinnCashState> {
        override fun create(viewModelContext: ViewModelContext, state: DinnCashState): DinnCashViewModel {
            val activity: FragmentActivity = viewModelContext.activity()
            // The repository is looked up from the activity through Koin, and resolveRepository
            // forces it at once, so the lookup happens during create.
            val lazyRepository = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                activity.get<PointsRelay>()
            }
            return DinnCashViewModel(state, resolveRepository(lazyRepository))
        }

        private fun resolveRepository(repository: Lazy<PointsRelay>) = repository.value
    }

}
