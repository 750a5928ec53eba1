/*
 * Supplies a DiscoverDataSource on demand by looking it up in the default Koin scope of a
 * ComponentCallbacks, forwarding an optional qualifier and parameter factory.
 */
package com.zendero.consumer.app.data.view_model

import android.content.ComponentCallbacks
import app.di2.getDefaultScope
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import com.zendero.consumer.app.ui.fragments.discover.DiscoverDataSource

// Resolves the data source from the injection container of the given component
class DiscoverDataSourceInject(private val `$callbacks`: ComponentCallbacks,
		private val `$qualifier`: Qualifier?,
		private val `$parameters`: (() -> DefinitionParameters)?) : Function0<DiscoverDataSource> {
	/**
	 * Each call does a fresh lookup; whether the same instance comes back depends on how the
	 * definition is registered.
	 */
	public override fun invoke(): DiscoverDataSource {
		return `$callbacks`.getDefaultScope().get(
				DiscoverDataSource::class, `$qualifier`,
				`$parameters`)
	}
}
