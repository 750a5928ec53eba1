/*
 * Exposes a reusable reference to the onEvent property of ApiButtonState.
 */
package com.zendero.consumer.app.ui.fragments.dialog

import com.zendero.consumer.app.data.state.ApiButtonState

internal val OnEventProperty = ApiButtonState::onEvent
