/*
 * A file-private property reference to ReferralState.referralLoading.
 */
package com.zendero.consumer.app.ui.fragments.me

import com.zendero.consumer.app.data.state.ReferralState

private val ReferralLoadingProperty =
    ReferralState::referralLoading
