/*
 * Gives Koin an Android Geocoder bound to the Context captured at construction; invoke simply
 * calls createGeocoder, which builds a new Geocoder each time it runs.
 */
package app.di

import android.content.Context
import android.location.Geocoder
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

class GeocoderFactory(
	private val context: Context,
) : (Scope, DefinitionParameters) -> Geocoder {
	override fun invoke(
		p1: Scope,
		p2: DefinitionParameters,
	): Geocoder = p1.createGeocoder(p2)


	fun Scope.createGeocoder(
		parameters: DefinitionParameters,
	): Geocoder = Geocoder(context)
}
