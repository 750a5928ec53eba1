/*
 * Declares the operations a location editor screen relies on, using RxJava types: search results
 * and status arrive as Observables, saving is a Completable, and two PublishSubjects are handed
 * out so callers can both push values into them and subscribe to them.
 */
package com.zendero.consumer.app.ui.fragments.enter.location

import com.zendero.consumer.app.data.model.GeoCodeResponse
import com.zendero.consumer.app.data.model.SearchLocation
import com.zendero.consumer.app.data.state.GlobalState
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

interface LocationEditorActions {
    fun observeRestaurants(): Observable<List<SearchLocation>>
    fun searchKeyword(word: String)
    fun getSearchSubject(): PublishSubject<GlobalState.OneTime<Boolean>>
    fun observeSearchStatus(): Observable<SearchLocation>
    fun setSearchStatus(status: FocusState)
    fun addRecentLocation(searchLocation: SearchLocation)
    fun fetchLocationDetail(code: String): Observable<GeoCodeResponse>
    /**
     * Takes no argument, so what it saves must come from state the implementer already holds.
     */
    fun saveLocation(): Completable
    fun getSelectSubject(): PublishSubject<List<SearchLocation>>
    fun setExpanded(expend: Boolean)
    fun showGoogleResults(code: String, results: List<GeoCodeResponse.Result>)
    fun observeLocations(): Observable<SearchState>
    fun clearSearch()
    fun selectLocation(searchLocation: SearchLocation)

}
