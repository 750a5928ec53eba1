package com.zendero.consumer.app.data.view_model

/**
 * The ZennoLin flags of the page settings: the order tour, the burst of the user's level, the
 * referral first visit, and whether the burst balance was clicked.
 */
data class ZennoLinStatusData(
    val isTourOrder: Boolean = false,
    val isBurst: Boolean = false,
    val isReferralFirstTime: Boolean,
    val isClickBurstBalance: Boolean?
)
