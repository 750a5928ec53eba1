/*
 * Declares reading and storing the badge counts, apart from BaseRepository.
 */
package com.zendero.consumer.app.data.repositories

import com.zendero.consumer.app.data.model.Badges

import io.reactivex.Observable

interface BadgesRepository {

    fun getBadges(): Observable<Badges>

    fun saveBadges(badges: Badges)
}
