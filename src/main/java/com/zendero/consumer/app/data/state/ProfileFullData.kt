/*
 * Bundles a Profile and its Badges into one immutable value.
 */
package com.zendero.consumer.app.data.state

import com.zendero.consumer.app.data.model.Badges
import com.zendero.consumer.app.data.model.Profile

data class ProfileFullData(
    val profile: Profile,
    val badges: Badges
)
