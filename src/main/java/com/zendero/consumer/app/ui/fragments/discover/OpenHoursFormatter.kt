/*
 * Formats an opening-hours slot as start and end joined by a hyphen; for example start 09:00 and
 * end 17:00 give 09:00-17:00.
 */
package com.zendero.consumer.app.ui.fragments.discover

import com.zendero.consumer.app.data.model.Restaurant

internal object OpenHoursFormatter : (Restaurant.OpenHours.Time) -> CharSequence {
    override fun invoke(time: Restaurant.OpenHours.Time): CharSequence {
        return "${time.startTimeHuman}-${time.endTimeHuman}"
    }
}
