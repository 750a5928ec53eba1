/*
 * Declares the analytics repository contract, which adds nothing beyond BaseRepository yet.
 */
package com.zendero.consumer.app.data.repositories

interface AnalyticsRepository : BaseRepository {

}
