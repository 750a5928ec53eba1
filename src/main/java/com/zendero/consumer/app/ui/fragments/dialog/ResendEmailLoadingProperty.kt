/*
 * Exposes a reusable reference to ProfileState's resendEmailLoading property.
 */
package com.zendero.consumer.app.ui.fragments.dialog

import com.zendero.consumer.app.data.state.ProfileState

internal val ResendEmailLoadingProperty = ProfileState::resendEmailLoading
