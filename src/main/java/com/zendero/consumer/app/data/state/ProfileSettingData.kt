/*
 * Wraps raw profile settings and exposes an adjusted copy. In that copy, the default payment entry
 * depends on the session's user level, and every other entry passes through unchanged.
 */
package com.zendero.consumer.app.data.state

import com.zendero.consumer.app.data.model.Level
import com.zendero.consumer.app.data.model.PaymentLabel
import com.zendero.consumer.app.data.model.ProfileSettingResponse
import app.util.SessionStore

/**
 * Because timestamp is a constructor property, equal settings with different timestamps are
 * unequal instances.
 */
data class ProfileSettingData(
    val _profileSetting: List<ProfileSettingResponse.ProfileSetting>,
    private val timestamp: Long
) {
    companion object {
        private val LEVEL_1_AND_2 = listOf(
            Level.NotFinishFirstOrder,
            Level.FinishProfileAndFirstOrder
        )
    }

    // The default payment setting falls back to "cash" for level 1 and 2 users and is cleared for everyone else.
    val profileSetting: List<ProfileSettingResponse.ProfileSetting>
        get() = _profileSetting.map {
            // Recomputed on every access, so it reads the session's current userLevel each time.
            if (it.setting.name == PaymentLabel.default_.label) {
                it.copy(
                    value = when {
                        // A null value at FinishProfileAndFirstOrder becomes "cash", while a
                        // stored value at either listed level is kept.
                        it.value == null && LEVEL_1_AND_2.contains(SessionStore.instance.userLevel) -> "cash"
                        it.value != null && !LEVEL_1_AND_2.contains(SessionStore.instance.userLevel) -> null
                        else -> it.value
                    }
                )
            } else {
                it
            }
        }
}
