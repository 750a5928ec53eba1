/*
 * Gson maps a geocoding JSON reply into this nested tree: a list of results, each with a place id,
 * address components and types reused from SearchLocation.RecordPlace, and a geometry with a
 * location type and a lat/lng pair.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class GeoCodeResponse(
    @SerializedName("results")
    val result : List<Result>
) {

    data class Result(
        @SerializedName("address_components")
        val addressComponents: List<SearchLocation.RecordPlace.AddressComponent>,
        @SerializedName("place_id")
        val placeId: String,
        @SerializedName("types")
        val types : List<SearchLocation.RecordPlace.Type>,
        @SerializedName("geometry")
        val geometry : Geometry
    ) {
        data class Geometry(
            @SerializedName("location_type")
            val locationType : String,
            @SerializedName("location")
            val location : Location
        ){
            /**
             * Gson fills these non-null Doubles by reflection, so a field missing from the JSON
             * stays 0.0.
             */
            data class Location(
                @SerializedName("lat")
                val lat: Double,
                @SerializedName("lng")
                val lng: Double
            )
        }





    }
}
