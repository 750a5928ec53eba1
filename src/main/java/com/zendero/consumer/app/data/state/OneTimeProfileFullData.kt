/*
 * Bundles a Profile and its Badges with a timestamp, which data-class equality also compares.
 */
package com.zendero.consumer.app.data.state

import com.zendero.consumer.app.data.model.Badges
import com.zendero.consumer.app.data.model.Profile

data class OneTimeProfileFullData(
    val profile: Profile,
    val badges: Badges,
    val timestamp: Long
)
