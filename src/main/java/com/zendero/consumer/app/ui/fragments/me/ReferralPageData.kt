/*
 * Bundles a Profile and Badges for the referral page.
 */
package com.zendero.consumer.app.ui.fragments.me

import com.zendero.consumer.app.data.model.Badges
import com.zendero.consumer.app.data.model.Profile

data class ReferralPageData(
    val profile: Profile,
    val badges: Badges
)
