package app.di

import android.content.Context
import android.location.Geocoder

class GeocoderFactory(
	private val context: Context,
) : (ff.a_2, cf.a_2) -> Geocoder {
	override fun invoke(
		p1: ff.a_2,
		p2: cf.a_2,
	): Geocoder = p1.createGeocoder(p2)


	/**
	 * Geocoder(context) uses the device's default locale for its results.
	 */
	fun ff.a_2.createGeocoder(
		parameters: cf.a_2,
	): Geocoder = Geocoder(context)
}
