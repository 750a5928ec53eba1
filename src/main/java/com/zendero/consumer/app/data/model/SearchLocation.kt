/*
 * Defines the Room and Parcelable location record, the address details built from a Places Place,
 * and the mapping to and from SearchLocationPreferences, which keeps the location type as a
 * string. RecordPlace.parse copies a Place into the app's own model. convertToPreferences and
 * convertToSearchLocation then move a location between the two forms, passing the same RecordPlace
 * along unchanged.
 */
package com.zendero.consumer.app.data.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.android.libraries.places.api.model.Place
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A picked, saved or suggested pickup location; the rows of the searchLocation table. place holds
 * the address details, stored as JSON by SearchConverters.
 */
@Parcelize
@Entity(tableName = "searchLocation")
data class SearchLocation(
	@PrimaryKey val id: String,
	val full: String,
	val primary: String,
	val secondary: String,
	val type: SearchLocationType,
	val place: RecordPlace? = null
) : Parcelable {

	/**
	 * Gson reads address_components by its snake-case name, and the other fields by their property
	 * names.
	 */
	@Parcelize
	data class RecordPlace(
		val id: String,
		val name: String? = null,
		@SerializedName("address_components") val addressComponents: List<AddressComponent>,
		val attributions: List<String>? = null,
		val location: LatLng,
		val address: String? = null,
		val phoneNumber: String? = null,
		val priceLevel: Int? = null,
		val types: List<Type>? = null,
		val websiteUri: String? = null,
		val rating: Double? = null
	) : Parcelable {

		@Parcelize
		data class AddressComponent(
			@SerializedName("long_name") val name: String,
			@SerializedName("short_name") val shortName: String?,
			@SerializedName("types") val types: List<String>?
		) : Parcelable

		@Parcelize
		data class LatLng(val latitude: Double, val longitude: Double) : Parcelable

		// The place types the app reads; Gson reads any other type string as null.
		enum class Type {
			@SerializedName("street_address") STREET_ADDRESS,
			@SerializedName("street_number") STREET_NUMBER,
			@SerializedName("route") ROUTE,
			@SerializedName("premise") PREMISE,
			@SerializedName("subpremise") SUBPREMISE,
			@SerializedName("establishment") ESTABLISHMENT,
			@SerializedName("point_of_interest") POINT_OF_INTEREST,
			@SerializedName("postal_code") POSTAL_CODE,
			@SerializedName("country") COUNTRY
		}

		companion object {
			/**
			 * A missing id becomes an empty string, missing components an empty list, and missing
			 * coordinates 0.0 each. Types keep only the names that match a Type entry, so
			 * mapNotNull drops any other Place type.
			 */
			fun parse(place: Place) = RecordPlace(
				id = place.id ?: "",
				name = place.name,
				addressComponents = place.addressComponents?.asList()?.map {
					AddressComponent(it.name, it.shortName, it.types)
				} ?: emptyList(),
				location = LatLng(place.latLng?.latitude ?: 0.0, place.latLng?.longitude ?: 0.0),
				address = place.address,
				types = place.types?.mapNotNull { type -> Type.values().firstOrNull { it.name == type.name } }
			)
		}
	}
}

/**
 * The when covers every SearchLocationType subclass, so adding a subclass means adding a case
 * here.
 */
fun SearchLocation.convertToPreferences() : SearchLocationPreferences {
	return SearchLocationPreferences(
		id = this.id,
		full = this.full,
		primary = this.primary,
		secondary = this.secondary,
		type = when (this.type) {
			SearchLocationType.RECENT -> "RECENT"
			SearchLocationType.SAVED -> "SAVED"
			SearchLocationType.GOOGLE -> "GOOGLE"
		},
		place = this.place
	)
}

/**
 * Reverses convertToPreferences. Any type string other than the three names falls back to RECENT,
 * so an unknown value loads as a recent location.
 */
fun SearchLocationPreferences.convertToSearchLocation() : SearchLocation {
	return SearchLocation(
		id = this.id,
		full = this.full,
		primary = this.primary,
		secondary = this.secondary,
		type = when (this.type) {
			"RECENT" -> SearchLocationType.RECENT
			"SAVED" -> SearchLocationType.SAVED
			"GOOGLE" -> SearchLocationType.GOOGLE
			else -> SearchLocationType.RECENT
		},
		place = this.place
	)
}
