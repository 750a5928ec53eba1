/*
 * Fixed placeholder values, built once on first use of the object and shared by every caller.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.model.Badges
import com.zendero.consumer.app.data.model.Level
import com.zendero.consumer.app.data.model.Profile
import com.zendero.consumer.app.data.model.ProfileSettingResponse

/**
 * What a visitor who is not a member sees in place of a fetched profile: an empty profile at the
 * NoLogin level, no badges, and no profile settings.
 */
object NoAMemberData {
    /**
     * Every argument is named, so the field order of Profile does not matter here. id is empty,
     * and level carries Level.NoLogin.value.
     */
    val profile = Profile(
        token = null, id = "", fullName = null, username = null, email = null, phone = null,
        gender = null, facebookId = null, profileImg = null, deviceToken = null, _point = null,
        _dinCash = null, braintreeCustomerId = null, birthdate = null, isMobileVerified = null,
        level = Level.NoLogin.value, isFirstLogin = null, invited = null, completeProfile = false,
        emailVerified = false, unreadNotifications = 0, isFirstTimeInApp = null,
        remainingReferralCount = 0, completeProfileBy = "", customerStatus = "",
        noTransactionFeeCount = 0, previewMenuOptionImage = false
    )
    /**
     * The same all-zero, all-false badges that LocalData starts with.
     */
    val badges = Badges(0, 0, 0, 0, 0, false, false, false, 0)
    /**
     * An empty list instead of null, so callers can iterate it directly.
     */
    val profileSetting = listOf<ProfileSettingResponse.ProfileSetting>()
}
