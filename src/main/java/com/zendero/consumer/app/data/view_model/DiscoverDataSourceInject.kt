package com.zendero.consumer.app.data.view_model

import android.content.ComponentCallbacks
import com.zendero.consumer.app.ui.fragments.discover.DiscoverDataSource

// Resolves the data source from the injection container of the given component
class DiscoverDataSourceInject(private val `$callbacks`: ComponentCallbacks,
		private val `$qualifier`: df.a_2?,
		private val `$parameters`: Function0<*>?) : Function0<DiscoverDataSource> {
	/**
	 * Looks the container up again on every call, passing a null qualifier or parameters through
	 * as is.
	 */
	public override fun invoke(): DiscoverDataSource {
		return pe.a_2.a(`$callbacks`).i(
				DiscoverDataSource::class, `$qualifier`,
				`$parameters`)
	}
}
