/*
 * Koin definition that builds a LocationSearchModel whenever LocationEditorActions is requested,
 * taking the database and Geocoder from the requesting scope and the rest from app singletons and
 * newly made clients.
 */
package app.di

import android.content.Context
import android.location.Geocoder
import app.network.ApiClientFactory
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.api.GeoCodingApi
import com.zendero.consumer.app.data.local.LocalData
import com.zendero.consumer.app.gps.ZendeRoLocationManager
import com.zendero.consumer.app.room.ZendeRoDatabase
import com.zendero.consumer.app.ui.fragments.enter.location.LocationEditorActions
import com.zendero.consumer.app.ui.fragments.enter.location.LocationSearchModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

class LocationEditorActionsFactory(
	private val context: Context,
) : (Scope, DefinitionParameters) -> LocationEditorActions {
	/**
	 * Each call starts a new Places session; the Geocoding API is reached at geocoding_base_url.
	 */
	override fun invoke(
		p1: Scope,
		p2: DefinitionParameters,
	): LocationEditorActions = LocationSearchModel(
		LocalData,
		p1.get(ZendeRoDatabase::class, null, null),
		ZendeRoLocationManager,
		AutocompleteSessionToken.newInstance(),
		Places.createClient(context),
		ApiClientFactory(context).retrofit(context.getString(R.string.geocoding_base_url)).create(GeoCodingApi::class.java),
		p1.get(Geocoder::class, null, null),
	)
}
