package com.zendero.consumer.app.ui.fragments.dialog

import com.zendero.consumer.app.data.state.ProfileState

/**
 * State property for the verify profile request
 */
internal val VerifyProfileProperty = ProfileState::verifyProfile
