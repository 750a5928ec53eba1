/*
 * Exposes a reusable reference to ProfileState's updateEmail property.
 */
package com.zendero.consumer.app.ui.fragments.dialog

import com.zendero.consumer.app.data.state.ProfileState

internal val UpdateEmailProperty = ProfileState::updateEmail
