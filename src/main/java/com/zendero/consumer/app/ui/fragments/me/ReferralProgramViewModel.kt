/*
 * View model for the referral program screen that keeps pageData in step with the repository's
 * referral stream. On creation it subscribes to observeReferralData, switches threads via
 * ioToMainThread and maps each emission with toOneTimeProfileScreen. Stream errors are dropped by
 * IgnoreErrorHandler. saveBadges and saveProfile only forward to the repository and never touch
 * state. The companion factory looks up the repository in the activity's default scope.
 */
package com.zendero.consumer.app.ui.fragments.me

import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.zendero.consumer.app.core.BaseViewModel
import com.zendero.consumer.app.data.model.Badges
import com.zendero.consumer.app.data.model.Profile
import app.di2.getDefaultScope
import app.util.bindView
import app.util.ioToMainThread
import app.util.toOneTimeProfileScreen

class ReferralProgramViewModel(
  initialState: ReferralProgramState,
  private val repo: ReferralView
) : BaseViewModel<ReferralProgramState>(initialState) {
  init {
    repo.observeReferralData().ioToMainThread().subscribe({ data ->
      setState {
        copy(pageData = data.toOneTimeProfileScreen())
      }
    }, IgnoreErrorHandler).bindView(this)
  }

  fun saveBadges(badges: Badges) {
    repo.showBadges(badges = badges)
  }

  fun saveProfile(profile: Profile) {
    repo.showProfile(profile = profile)
  }

  companion object :
    MvRxViewModelFactory<ReferralProgramViewModel, ReferralProgramState> {
    override fun create(
      viewModelContext: ViewModelContext,
      state: ReferralProgramState
    ): ReferralProgramViewModel {
      val activity = viewModelContext.activity

      // Resolved from the activity's dependency container on first access
      val repository: ReferralView by lazy {
        activity.getDefaultScope().get(ReferralView::class, null, null)
      }

      // Reading repository here runs the lazy lookup at once, during create.
      return ReferralProgramViewModel(
        initialState = state,
        repo = repository
      )
    }
  }
}
