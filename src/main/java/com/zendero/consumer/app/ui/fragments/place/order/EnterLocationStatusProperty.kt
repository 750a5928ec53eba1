/*
 * Property reference that reads enterLocationStatus from an EnterLocationState.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import app.location.state.EnterLocationState

private val EnterLocationStatusProperty = EnterLocationState::enterLocationStatus
