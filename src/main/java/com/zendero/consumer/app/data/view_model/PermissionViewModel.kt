/*
 * Queries the repository for the camera, location and external-storage never-ask flags and stores
 * each answer in PermissionState. Each check runs its query through ioToMainThread, wraps the
 * result with toOneTimeBoolean and writes it with setState; the companion factory builds the view
 * model with a Koin-injected repository.
 */
package com.zendero.consumer.app.data.view_model

import app.util.bindView
import app.util.ioToMainThread
import app.util.toOneTimeBoolean
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.zendero.consumer.app.core.BaseViewModel
import org.koin.android.ext.android.inject

class PermissionViewModel(
  initialState: PermissionState,
  private val repo: PermissionRepository
) : BaseViewModel<PermissionState>(initialState) {

  fun checkCameraNeverAskStatus() {
    // The empty error handler drops failures, so state stays unchanged on error; the subscription
    // is passed to bindView with this view model.
    repo.isFirstTimeSayNeverAskCamera()
        .ioToMainThread()
        .subscribe(
            { s ->
              setState {
                // Passed positionally, the value replaces PermissionState's first constructor
                // parameter and keeps the other fields.
                copy(s.toOneTimeBoolean())
              }
            },
            {}
        )
        .bindView(this)
  }

  fun checkLocationAskStatus() {
    repo.isFirstTimeSayNeverAskLocation()
        .ioToMainThread()
        .subscribe(
            {
              setState {
                copy(it.toOneTimeBoolean())
              }
            },
            {}
        )
        .bindView(this)
  }

  fun checkWriteExternalStorageNeverAskStatus() {
    repo.isFirstTimeSayNeverAskWriteExternalStorage()
        .ioToMainThread()
        .subscribe(
            { s ->
              setState {
                copy(s.toOneTimeBoolean())
              }
            },
            {}
        )
        .bindView(this)
  }

  companion object : MvRxViewModelFactory<PermissionViewModel, PermissionState> {
    override fun create(viewModelContext: ViewModelContext, state: PermissionState): PermissionViewModel {
      // The inject delegate resolves from the activity's Koin scope when repo is first read, on
      // the next line.
      val repo: PermissionRepository by viewModelContext.activity.inject()
      return PermissionViewModel(
          state,
          repo
      )
    }
  }
}
