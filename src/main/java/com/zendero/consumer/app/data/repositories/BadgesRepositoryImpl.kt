/*
 * Keeps badges in LocalData: saveBadges overwrites the field and getBadges emits its value at the
 * time of the call.
 */
package com.zendero.consumer.app.data.repositories

import com.zendero.consumer.app.data.local.LocalData
import com.zendero.consumer.app.data.model.Badges

import io.reactivex.Observable

class BadgesRepositoryImpl(private val localeData: LocalData) : BadgesRepository {

    override fun getBadges(): Observable<Badges> {
        // Emits the value held when this method is called, so a later saveBadges does not reach an
        // Observable already created.
        return Observable.just(localeData.badges)
    }

    override fun saveBadges(badges: Badges) {
       // Replaces the previous badges, with no merging.
       localeData.badges = badges
    }
}
