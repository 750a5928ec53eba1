/*
 * Exposes camera, location and write-storage checks, each delivering one Boolean through a Single.
 */
package com.zendero.consumer.app.data.view_model

import io.reactivex.Single

interface PermissionRepository {
    fun isFirstTimeSayNeverAskCamera(): Single<Boolean>
    fun isFirstTimeSayNeverAskLocation(): Single<Boolean>
    fun isFirstTimeSayNeverAskWriteExternalStorage(): Single<Boolean>
}
