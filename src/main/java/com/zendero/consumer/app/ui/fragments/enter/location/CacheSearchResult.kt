package com.zendero.consumer.app.ui.fragments.enter.location

/**
 * Each instance defaults to its own new mutable list. Entries are untyped and may be null.
 */
data class CacheSearchResult(
    val key: String = "",
    val data: MutableList<Any?> = mutableListOf()
)
