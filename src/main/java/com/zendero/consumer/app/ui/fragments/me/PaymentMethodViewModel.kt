/*
 * Keeps PaymentMethodState in step with a ProfileFormRelay. On construction it subscribes to the
 * relay's ready stream, writing each value to loading, and to its complete-data stream, writing
 * data to pageData or errors to throwable; both streams are delivered on the main thread and bound
 * to the model's lifetime. It then calls refresh. Every public method forwards straight to the
 * relay, so this state changes only through those two streams.
 */
package com.zendero.consumer.app.ui.fragments.me

import androidx.fragment.app.FragmentActivity
import app.util.bindView
import app.util.ioToMainThread
import app.util.toOneTimeProfileDetails
import app.util.toOneTimeThrowable
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.zendero.consumer.app.core.BaseViewModel
import com.zendero.consumer.app.data.model.Profile
import com.zendero.consumer.app.data.model.ProfileSettingResponse
import com.zendero.consumer.app.data.model.TokenPaymentResponse
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.inject

public class PaymentMethodViewModel public constructor(
  initialState: PaymentMethodState,
  private val repository: ProfileFormRelay
) : BaseViewModel<PaymentMethodState>(initialState) {
  init {
    // Errors on the ready stream reach a no-op handler, so loading keeps its last value; the
    // doOnSubscribe and doFinally hooks add no behaviour.
    val loadingDisposable: Disposable = repository.observeReady().ioToMainThread().doOnSubscribe(NoOpDisposableConsumer).doFinally {}.subscribe({ setState { copy(loading = it) } },
        NoOpThrowableConsumer)
    bindView(loadingDisposable, this)
    var profileDisposable: Disposable = repository.observeCompleteData().ioToMainThread().subscribe({ setState { copy(pageData = it.toOneTimeProfileDetails()) } },
        { setState { copy(throwable = it.toOneTimeThrowable()) } })
    bindView(profileDisposable, this)
    // Runs after both subscriptions exist, so if resetting readiness emits a value, the loading
    // subscriber already receives it.
    refresh()
  }

  public fun refresh() {
    repository.resetReady()
  }

  public fun saveToken(data: TokenPaymentResponse.Data) {
    repository.submitPaymentToken(data)
  }

  public fun setLoading(loading: Boolean) {
    repository.setPaymentReady(loading)
  }

  public fun saveProfile(profile: Profile) {
    repository.submitProfile(profile)
  }

  public fun setProfileLoading(loading: Boolean) {
    repository.setProfileReady(loading)
  }

  public fun saveSettings(settings: List<ProfileSettingResponse.ProfileSetting>) {
    repository.submitSettings(settings)
  }

  public fun setCheckingPayment(checking: Boolean) {
    repository.setSettingsReady(checking)
  }

  public companion object : MvRxViewModelFactory<PaymentMethodViewModel, PaymentMethodState> {
    public override fun create(viewModelContext: ViewModelContext, state: PaymentMethodState):
        PaymentMethodViewModel {
      val activity: FragmentActivity = viewModelContext.activity
      // Koin resolves the relay lazily from the activity; the lookup happens when it is passed to
      // the constructor.
      val repository: ProfileFormRelay by activity.inject()
      return PaymentMethodViewModel(state, repository)
    }
  }
}
