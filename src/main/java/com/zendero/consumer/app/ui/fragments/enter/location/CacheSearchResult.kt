package com.zendero.consumer.app.ui.fragments.enter.location

import com.google.android.libraries.places.api.model.AutocompletePrediction

/**
 * The predictions last received for cacheKey; the default is an empty cache.
 */
data class CacheSearchResult(
    val cacheKey: String = "",
    val items: List<AutocompletePrediction> = emptyList()
)
