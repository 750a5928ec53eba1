/*
 * Keeps the user's session, profile flags, permission-prompt flags and chosen search location in
 * SharedPreferences, with each property delegated to one key from the companion. The location
 * property maps an EnterLocationStatus onto two stored strings, a status code and a JSON address.
 * Reading it rebuilds the status from storage and updates ZendeRoLocationManager for CURRENT and
 * ENTER. Writing ENTER also updates ZendeRoLocationManager.
 */
package com.zendero.consumer.app.data.local

import android.content.SharedPreferences
import android.location.Location
import com.zendero.consumer.app.data.model.SearchLocationPreferences
import com.zendero.consumer.app.data.model.convertToPreferences
import com.zendero.consumer.app.data.model.convertToSearchLocation
import com.zendero.consumer.app.gps.ZendeRoLocationManager
import com.zendero.consumer.app.gps.EnterLocationStatus
import com.google.gson.Gson

class UserPreference(val sharedPreferences: SharedPreferences) {
    /**
     * These names are the SharedPreferences keys, so renaming one leaves any value already saved
     * under the old name unreachable.
     */
    private companion object Key {
        const val USER_TOKEN = "USER_TOKEN"
        const val USER_ID = "USER_ID"
        const val USER_NAME = "USER_NAME"
        const val USER_COMPLETE_PROFILE_DAY_LEFT = "USER_COMPLETE_PROFILE_DAY_LEFT"
        const val USER_FIRST_TIME_ASK_LOCATION = "USER_FIRST_TIME_ASK_LOCATION"
        const val USER_LEVEL = "USER_LEVEL"
        const val USER_CUSTOMER_HAS_FIRST_PURCHASE = "USER_CUSTOMER_HAS_FIRST_PURCHASE"
        const val USER_HAS_FIRST_INCOMPLETE_PURCHASE = "USER_HAS_FIRST_INCOMPLETE_PURCHASE"
        const val USER_PREVIEW_MENU_OPTION_IMAGE = "USER_PREVIEW_MENU_OPTION_IMAGE"
        const val USER_LOCAL_PREVIEW_MENU_OPTION_IMAGE = "USER_LOCAL_PREVIEW_MENU_OPTION_IMAGE"
        const val USER_LOCATION = "USER_LOCATION"
        const val USER_ADDRESS = "USER_ADDRESS"
        const val USER_NEVER_ASK_CAMERA = "USER_NEVER_ASK_CAMERA"
        const val USER_NEVER_ASK_WRITE_EXTERNAL_STORAGE = "USER_NEVER_ASK_WRITE_EXTERNAL_STORAGE"
        const val USER_NEVER_ASK_LOCATION = "USER_NEVER_ASK_LOCATION"
    }

    /**
     * Status codes saved under USER_LOCATION. The getter matches these exact strings, so changing
     * one makes existing saved values read back as NONE.
     */
    private val NONE_LOCATION = "NONE"
    private val CURRENT_LOCATION = "CURRENT"
    private val ENTER = "ENTER"

    var userToken by StringPreference(sharedPreferences, USER_TOKEN)
    var userId by StringPreference(sharedPreferences, USER_ID)
    /**
     * Defaults to true, unlike the other flags here, so the first check before any write reports a
     * first-time ask.
     */
    var isFirstTimeAskLocationPermission by BooleanPreference(sharedPreferences, USER_FIRST_TIME_ASK_LOCATION, true)
    var userLevel by IntPreference(sharedPreferences, USER_LEVEL)

    var userName by StringPreference(sharedPreferences, USER_NAME)
    var completeProfileDayLeft by StringPreference(sharedPreferences, USER_COMPLETE_PROFILE_DAY_LEFT)
    var customerHasFirstPurchase by BooleanPreference(sharedPreferences, USER_CUSTOMER_HAS_FIRST_PURCHASE, false)
    var customerHasFirstIncompletePurchase by BooleanPreference(sharedPreferences, USER_HAS_FIRST_INCOMPLETE_PURCHASE, false)
    var previewMenuOptionImage by BooleanPreference(sharedPreferences, USER_PREVIEW_MENU_OPTION_IMAGE, false)
    var localPreviewMenuOptionImage by BooleanPreference(sharedPreferences, USER_LOCAL_PREVIEW_MENU_OPTION_IMAGE, false)
    /**
     * The default equals NONE_LOCATION, so a user who never chose a location reads back as NONE.
     */
    private var _location by StringPreference(sharedPreferences, USER_LOCATION, "NONE")
    private var _address by StringPreference(sharedPreferences, USER_ADDRESS)

    // Stored as a status key plus the entered address serialized as JSON
    var location: EnterLocationStatus = EnterLocationStatus.NONE
        get() {
            // The status is decoded from _location on every read. The backing field is never
            // consulted, and any unrecognised stored string maps to NONE without rewriting
            // storage.
            return when (this._location) {
                NONE_LOCATION -> {
                    EnterLocationStatus.NONE
                }
                CURRENT_LOCATION -> {
                    // Reading CURRENT clears the location held by ZendeRoLocationManager, so each
                    // read of this getter changes that shared state, not just this preference.
                    ZendeRoLocationManager.setLocation(null as Location?)
                    EnterLocationStatus.CURRENT
                }
                ENTER -> {
                    // The address JSON is parsed again on each read, so every call produces a
                    // fresh search location and passes it to ZendeRoLocationManager. This depends
                    // on the setter having written _location and _address together.
                    val _address = Gson().fromJson(_address, SearchLocationPreferences::class.java)
                    val location = _address.convertToSearchLocation()
                    ZendeRoLocationManager.setLocation(location)
                    EnterLocationStatus.ENTER(location)
                }
                else -> EnterLocationStatus.NONE
            }
        }
        set(value) {
            when (value) {
                EnterLocationStatus.NONE -> {
                    this._location = NONE_LOCATION
                    // The saved address is blanked so that JSON from an earlier ENTER does not
                    // linger behind a non-ENTER status.
                    _address = ""
                }
                EnterLocationStatus.CURRENT -> {
                    _location = CURRENT_LOCATION
                    _address = ""
                }
                is EnterLocationStatus.ENTER -> {
                    _location = ENTER
                    // Converting to SearchLocationPreferences gives the same type the getter
                    // parses, which makes the value round-trip through storage.
                    val address = Gson().toJson(value.searchLocation.convertToPreferences())
                    _address = address
                    // Only the ENTER branch of the setter updates ZendeRoLocationManager. NONE and
                    // CURRENT leave it until the next read.
                    ZendeRoLocationManager.setLocation(value.searchLocation)
                }
            }
            // The getter returns a value decoded from storage, not this backing field.
            field = value
        }

    /**
     * The never-ask permission flags default to false until something records a refusal.
     */
    var isNeverAskCameraPermission by BooleanPreference(sharedPreferences, USER_NEVER_ASK_CAMERA, false)
    var isNeverAskWriteExternalStoragePermission by BooleanPreference(sharedPreferences, USER_NEVER_ASK_WRITE_EXTERNAL_STORAGE, false)
    var isNeverAskLocationPermission by BooleanPreference(sharedPreferences, USER_NEVER_ASK_LOCATION, false)
}
