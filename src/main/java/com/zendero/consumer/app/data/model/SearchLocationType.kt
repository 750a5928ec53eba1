/*
 * Three parcelable singleton kinds of search location, each its own subtype, so a when over them
 * can be exhaustive.
 */
package com.zendero.consumer.app.data.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed class SearchLocationType: Parcelable {
	@Parcelize
	object RECENT : SearchLocationType()
	@Parcelize
	object SAVED : SearchLocationType()
	@Parcelize
	object GOOGLE : SearchLocationType()
}
