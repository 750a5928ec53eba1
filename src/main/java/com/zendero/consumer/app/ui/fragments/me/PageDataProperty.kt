/*
 * A file-private property reference to ReferralProgramState.pageData.
 */
package com.zendero.consumer.app.ui.fragments.me

private val PageDataProperty =
    ReferralProgramState::pageData
