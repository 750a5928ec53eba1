/*
 * Parcelable copy of SearchLocation that keeps the type as a plain string and is filled by the
 * conversion functions.
 */
package com.zendero.consumer.app.data.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchLocationPreferences (
	val id: String,
	val full: String,
	val primary: String,
	val secondary: String,
	val type: String,
	val place: SearchLocation.RecordPlace? = null,
): Parcelable
