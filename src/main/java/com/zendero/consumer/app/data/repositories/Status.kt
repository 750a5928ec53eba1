/*
 * Three location states, each a Parcelable singleton, so they can travel in Bundles.
 */
package com.zendero.consumer.app.data.repositories

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed class Status : Parcelable {
    @Parcelize
    object Normal : Status()
    @Parcelize
    object NoPermission : Status()
    @Parcelize
    object NotEnable : Status()
}
