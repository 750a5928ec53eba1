/*
 * Stand-in for SystemInformation and Platform of the Mapbox common SDK (com.mapbox.common): the
 * facts about the app and the device that MapboxSDKCommonInitializer gathers.
 */
package com.mapbox.common

enum class Platform { ANDROID }

data class SystemInformation(
    val platform: Platform,
    val platformName: String,
    val platformVersion: String,
    val appName: String,
    val appPackageName: String,
    val appVersion: String,
    val deviceName: String,
    val filesDir: String,
    val limitAdTracking: Boolean,
    val accessToken: String?,
    val cacheDir: String
)
