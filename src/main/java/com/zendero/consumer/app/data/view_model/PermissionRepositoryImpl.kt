/*
 * Answers each check from a flag in the stored user preference, then sets that flag true, so later
 * reads give true; a missing preference gives false and no write.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.local.LocalData

import io.reactivex.Single

class PermissionRepositoryImpl(private val localeData: LocalData) : PermissionRepository {
    override fun isFirstTimeSayNeverAskCamera(): Single<Boolean> {
        // The flag is read when the method runs, but written only once a subscriber receives the
        // value.
        return Single.just(localeData.userPreference?.isNeverAskCameraPermission ?: false).doAfterSuccess {
            localeData.userPreference?.isNeverAskCameraPermission = true
        }
    }

    override fun isFirstTimeSayNeverAskLocation(): Single<Boolean> {
        return Single.just(localeData.userPreference?.isNeverAskLocationPermission ?: false).doAfterSuccess {
            localeData.userPreference?.isNeverAskLocationPermission = true
        }
    }

    override fun isFirstTimeSayNeverAskWriteExternalStorage(): Single<Boolean> {
        return Single.just(localeData.userPreference?.isNeverAskWriteExternalStoragePermission?: false).doAfterSuccess {
            localeData.userPreference?.isNeverAskWriteExternalStoragePermission = true
        }
    }
}
