/*
 * Keeps a property reference to BadgesState.badges, visible only inside this file.
 */
package com.zendero.consumer.app.ui.fragments.me

import com.zendero.consumer.app.data.state.BadgesState

private val BadgesProperty =
    BadgesState::badges
