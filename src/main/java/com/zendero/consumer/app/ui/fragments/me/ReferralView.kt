package com.zendero.consumer.app.ui.fragments.me

import com.zendero.consumer.app.data.model.Badges
import com.zendero.consumer.app.data.model.Profile
import io.reactivex.Observable

/**
 * View contract for the referral screen: it exposes a stream of ReferralPageData and shows a
 * profile and badges.
 */
interface ReferralView {

    fun observeReferralData(): Observable<ReferralPageData>

    fun showProfile(profile: Profile)

    fun showBadges(badges: Badges)
}
