/*
 * Implements AnalyticsRepository by inheriting everything from BaseRepositoryImpl, which receives
 * the context.
 */
package com.zendero.consumer.app.data.repositories

import android.content.Context

class AnalyticsRepositoryImpl(private val context: Context) : BaseRepositoryImpl(context), AnalyticsRepository {

}
