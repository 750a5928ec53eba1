/*
 * Turns pushed profile and badge updates into a stream of ReferralPageData. showProfile and
 * showBadges feed two PublishSubjects, and observeReferralData combines their latest values.
 * Nothing is emitted until each subject has received a value; after that, every new value of
 * either re-emits the pair.
 */
package com.zendero.consumer.app.ui.fragments.me

import com.zendero.consumer.app.data.model.Badges
import com.zendero.consumer.app.data.model.Profile
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ProfileBadgesRelay : ReferralView {
  private val stateSubject = PublishSubject.create<Any>()
  private val actionSubject = PublishSubject.create<Any>()
  private val logSubject = PublishSubject.create<Any>()
  /**
   * A PublishSubject keeps no history, so values pushed before a subscriber joins
   * observeReferralData never reach it.
   */
  private val profileSubject = PublishSubject.create<Profile>()
  private val badgesSubject = PublishSubject.create<Badges>()

  private fun combineProfileAndBadges(profile: Profile, badges: Badges): ReferralPageData {
    return ReferralPageData(profile, badges)
  }

  override fun observeReferralData(): Observable<ReferralPageData> {
    // Each call builds a new combined stream, and each subscriber starts empty.
    return Observable.combineLatest(profileSubject, badgesSubject, ::combineProfileAndBadges)
  }

  override fun showProfile(profile: Profile) {
    profileSubject.onNext(profile)
  }

  override fun showBadges(badges: Badges) {
    badgesSubject.onNext(badges)
  }
}
