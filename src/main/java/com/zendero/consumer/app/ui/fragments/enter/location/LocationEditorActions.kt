package com.zendero.consumer.app.ui.fragments.enter.location

import com.zendero.consumer.app.data.model.SearchLocation
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

interface LocationEditorActions {
    /**
     * Star-typed results hide the element type, so callers can subscribe but cannot use emitted
     * values as a specific type.
     */
    fun observeRestaurants(): Observable<*>
    fun searchKeyword(word: String)
    /**
     * A PublishSubject replays nothing, so late subscribers miss earlier values.
     */
    fun getSearchSubject(): PublishSubject<String>
    fun observeSearchStatus(): Observable<*>
    fun setSearchStatus(status: EnterLocationFragment.FocusState)
    fun addRecentLocation(searchLocation: SearchLocation)
    fun fetchLocationDetail(code: String): Observable<*>
    fun saveLocation(): Completable
    fun getSelectSubject(): PublishSubject<Int>
    fun setExpanded(expend: Boolean)
    fun showGoogleResults(code: String, results: List<SearchLocation>)
    fun observeLocations(): Observable<*>
    fun clearSearch()
    fun selectLocation(searchLocation: SearchLocation)

}
