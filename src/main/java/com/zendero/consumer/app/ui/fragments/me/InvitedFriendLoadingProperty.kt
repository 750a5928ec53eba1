/*
 * Holds the ReferralState.invitedFriendLoading property reference, visible only in this file.
 */
package com.zendero.consumer.app.ui.fragments.me

import com.zendero.consumer.app.data.state.ReferralState

private val InvitedFriendLoadingProperty =
    ReferralState::invitedFriendLoading
