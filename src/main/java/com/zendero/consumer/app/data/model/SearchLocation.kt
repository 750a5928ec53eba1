package com.zendero.consumer.app.data.model

fun SearchLocation.convertToPreferences() : SearchLocationPreferences {
	return SearchLocationPreferences(
		id = this.id,
		full = this.full,
		primary = this.primary,
		secondary = this.secondary,
		type = when (this.type) {
			// These strings must match those read in convertToSearchLocation; any mismatch
			// silently becomes RECENT.
			SearchLocationType.RECENT -> "RECENT"
			SearchLocationType.SAVED -> "SAVED"
			SearchLocationType.GOOGLE -> "GOOGLE"
		},
		place = this.place
	)
}

/**
 * Unknown type strings fall back to RECENT, so stored values always convert.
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
