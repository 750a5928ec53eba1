/*
 * Runs location search for a location editor by merging locally stored locations with Places
 * autocomplete predictions and geocoding results. The merged lists go out on resultsSubject, and a
 * matching empty flag goes out on emptySubject. observeRestaurants fills savedLocations and
 * recentLocations from the database. searchKeyword and showGoogleResults filter the saved list and
 * then append remote matches. selectLocation fetches place details and pushes them to
 * selectedSubject, which observeSearchStatus consumes to update recents and the location manager;
 * saveLocation then rewrites the stored table with recentLocations. observeLocations merges the
 * focus status and expanded flag into a SearchState.
 */
package com.zendero.consumer.app.ui.fragments.enter.location

import android.location.Geocoder
import android.util.Log

import app.util.isNumeric
import app.util.toOneTimeBoolean

import com.zendero.consumer.app.data.api.GeoCodingApi
import com.zendero.consumer.app.data.local.LocalData
import com.zendero.consumer.app.data.model.GeoCodeResponse
import com.zendero.consumer.app.data.model.SearchLocation
import com.zendero.consumer.app.data.model.SearchLocationType
import com.zendero.consumer.app.data.state.GlobalState
import com.zendero.consumer.app.gps.ZendeRoLocationManager
import com.zendero.consumer.app.room.ZendeRoDatabase
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.Place.Field
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient

import com.zendero.consumer.app.ui.fragments.enter.location.SearchState.*

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import com.google.android.gms.common.api.ApiException

class LocationSearchModel(
    private val localData :LocalData,
    private val database :ZendeRoDatabase,
    private val locationManager: ZendeRoLocationManager,
    private val autocompleteSessionToken :AutocompleteSessionToken,
    private val placesClient: PlacesClient,
    private val geoCodingApi: GeoCodingApi,
    private val geocoder: Geocoder,
) :LocationEditorActions {

    /**
     * Holds the word and predictions of the last successful autocomplete call, so a repeated word
     * needs no new request; an empty CacheSearchResult acts as the reset value.
     */
    private var lastSearch = CacheSearchResult()
    /**
     * Cap on recentLocations: with 7 entries, a new selection drops the last one before being
     * inserted at the front, so the size stays 7.
     */
    private val maxRecentCount = 7
    // The latest focus status and expanded flag are kept for a late subscriber: the editor subscribes on an
    // io thread, which may come after the fragment has published both.
    private val statusSubject :BehaviorSubject<FocusState> = BehaviorSubject.create()
    private val expandSubject :BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * PublishSubject does not replay, so result lists emitted before a subscriber attaches are
     * lost.
     */
    private val resultsSubject : PublishSubject<List<SearchLocation>> = PublishSubject.create()
    private val selectedSubject :PublishSubject<SearchLocation> = PublishSubject.create()
    private val emptySubject :PublishSubject<GlobalState.OneTime<Boolean>> = PublishSubject.create()

    /**
     * Field list passed to fetchPlace; the Places SDK returns only requested fields, so
     * RecordPlace.parse sees nothing outside this list.
     */
    private val placeFields = listOf(
        Field.ADDRESS,
        Field.ADDRESS_COMPONENTS,
        Field.ID,
        Field.LAT_LNG,
        Field.NAME,
        Field.PHOTO_METADATAS,
        Field.PLUS_CODE,
        Field.TYPES,
        Field.VIEWPORT,
        Field.UTC_OFFSET
    )


    /**
     * Both lists start as separate copies of the same database rows. savedLocations is filtered
     * for searches and shrunk by addRecentLocation, while recentLocations grows on selection and
     * is what saveLocation writes.
     */
    private var savedLocations :MutableList<SearchLocation> = mutableListOf()
    private var recentLocations :MutableList<SearchLocation> = mutableListOf()


    override fun getSelectSubject(): PublishSubject<List<SearchLocation>> = resultsSubject

    override fun getSearchSubject(): PublishSubject<GlobalState.OneTime<Boolean>> = emptySubject

    /**
     * Republishes the savedLocations list itself rather than a copy, and sends no empty flag.
     */
    override fun clearSearch() {
        val items = savedLocations
        resultsSubject.onNext(items)
    }

    /**
     * Only a selection whose place has a street_number component is recorded and sent to the
     * location manager; others pass through unchanged. An id already in recents is not moved, but
     * setLocation still runs for it.
     */
    override fun observeSearchStatus(): Observable<SearchLocation> {
        return selectedSubject.concatMap {
            if(it.place?.addressComponents?.lastOrNull { it.types?.contains("street_number") == true} != null) {
                if(recentLocations.lastOrNull{s -> s.id == it.id} == null) {
                    if (recentLocations.size >= maxRecentCount) recentLocations.removeAt(
                        recentLocations.size - 1
                    )
                    recentLocations.add(0, it)
                }
                locationManager.setLocation(it)
            }
            Observable.just(it)
        }
    }

    /**
     * The database is read only while savedLocations is empty; if the table has no rows, the lists
     * stay empty and every call reads again. doAfterNext fills both lists after the subscriber has
     * received the rows.
     */
    override fun observeRestaurants(): Observable<List<SearchLocation>> {
        val remoteObserver: Observable<List<SearchLocation>> = if(savedLocations.isEmpty()) {
            database.getSearchLocationDao().getAll()
                .doAfterNext {
                    savedLocations = it.toMutableList()
                    recentLocations = it.toMutableList()
                }
        } else {
            Observable.just(savedLocations)
        }
        return remoteObserver
    }



    override fun searchKeyword(word :String)  {
        // A numeric word longer than 3 characters but not exactly 6 yields an empty result: "1234"
        // empties the list, "123456" takes the Places branch with a region filter, and "123" is
        // searched normally.
        if(word.isNumeric() && word.length > 3 && word.length != 6) {
            lastSearch = CacheSearchResult()
            resultsSubject.onNext(mutableListOf())
            emptySubject.onNext(true.toOneTimeBoolean())
        } else {
            // Saved locations match by case-insensitive substring of their primary text.
            val displayedItems= savedLocations.mapNotNull { if(it.primary.lowercase().contains(word.lowercase())) it else null}
            val completeList = displayedItems.toMutableList()
            // Same word as the last successful search: cached predictions are reused with no
            // Places request.
            if (lastSearch.cacheKey == word) {
                lastSearch.items.forEach {
                    // A prediction is skipped if its placeId is already among the matched saved
                    // items or if it is typed as a country.
                    if (displayedItems.lastOrNull { s -> s.id == it.placeId } == null
                        && it.placeTypes.lastOrNull { s -> s == Place.Type.COUNTRY } == null
                    ) {
                        completeList.add(
                            SearchLocation(
                                id = it.placeId,
                                full = it.getFullText(null).toString(),
                                primary = it.getPrimaryText(null).toString(),
                                secondary = it.getSecondaryText(null).toString(),
                                type = SearchLocationType.GOOGLE
                            )
                        )
                    }
                }
                resultsSubject.onNext(completeList)
                emptySubject.onNext(if(completeList.isEmpty()) true.toOneTimeBoolean()
                else false.toOneTimeBoolean())
            } else {
                // Both requests are limited to country "SG" and share one session token; a
                // six-digit numeric query is also limited to region types.
                val request = if (word.isNumeric() && word.length == 6){
                    FindAutocompletePredictionsRequest
                        .builder()
                        .setCountries("SG")
                        .setSessionToken(autocompleteSessionToken)
                        .setQuery(word)
                        .setTypeFilter(TypeFilter.REGIONS)
                        .build()
                } else {
                    FindAutocompletePredictionsRequest
                        .builder()
                        .setCountries("SG")
                        .setSessionToken(autocompleteSessionToken)
                        .setQuery(word)
                        .build()
                }

                // Asynchronous: completeList is filled inside the success callback. The cache
                // stores every prediction, including those filtered out here.
                placesClient.findAutocompletePredictions(request)
                    .addOnSuccessListener { response ->
                        lastSearch = CacheSearchResult(word, response.autocompletePredictions)
                        response.autocompletePredictions.forEach {
                            if (displayedItems.lastOrNull { s -> s.id == it.placeId } == null
                                && it.placeTypes.lastOrNull { s -> s == Place.Type.COUNTRY } == null
                            ) {
                                completeList.add(
                                    SearchLocation(
                                        id = it.placeId,
                                        full = it.getFullText(null).toString(),
                                        primary = it.getPrimaryText(null).toString(),
                                        secondary = it.getSecondaryText(null).toString(),
                                        type = SearchLocationType.GOOGLE
                                    )
                                )
                            }
                        }
                        resultsSubject.onNext(completeList)
                        emptySubject.onNext(if(completeList.isEmpty()) true.toOneTimeBoolean()
                        else false.toOneTimeBoolean())
                    }.addOnFailureListener(::handleSearchError)
            }
        }

    }

    override fun setSearchStatus(status :FocusState) {
        statusSubject.onNext(status)
    }

    /**
     * Two-step lookup: parseCode resolves the code, then the first result's "lat,lng" is looked up
     * again. If the first response has no results, an empty GeoCodeResponse is returned without
     * the second call.
     */
    override fun fetchLocationDetail(code: String): Observable<GeoCodeResponse> {
        return geoCodingApi.parseCode(
            location = code,
            serverKey = localData.getPlaceApiKey()
        ).concatMap {
            if(it.result.isNotEmpty())
                geoCodingApi.getLocations(
                    location = "${it.result[0].geometry.location.lat},${it.result[0].geometry.location.lng}",
                    serverKey = localData.getPlaceApiKey()
                )
            else
                Observable.just(GeoCodeResponse(listOf()))
        }
    }

    /**
     * andThen makes the clear finish before recentLocations is written, so the table ends up
     * holding only the recents.
     */
    override fun saveLocation(): Completable {
       return database.getSearchLocationDao()
           .clear()
           .andThen(database.getSearchLocationDao().updateAuthentication(recentLocations))
    }

    override fun setExpanded(z: Boolean) {
        expandSubject.onNext(z)
    }

    /**
     * An empty results list shows nothing at all, not even matching saved locations; otherwise
     * saved matches come first, followed by the precise geocode results.
     */
    override fun showGoogleResults(code: String, results: List<GeoCodeResponse.Result>) {
        if (results.isEmpty()) {
            resultsSubject.onNext(emptyList())
            emptySubject.onNext(true.toOneTimeBoolean())
        } else {
            val displayedItems = savedLocations.mapNotNull {
                if (it.primary.lowercase().contains(code.lowercase())) it else null
            }
            val completeList = displayedItems.toMutableList()
            // One geocoder match for the code supplies the coordinates for every listed result;
            // without a match each result keeps its own.
            val matched = geocoder.getFromLocationName(code, 1)?.firstOrNull()
            results.forEach {
                // Each part takes the last component of its type, or "" when absent; a missing
                // street number gives a primary text like " Orchard Road" with a leading space.
                val streetNumber =
                    it.addressComponents.lastOrNull { s -> s.types?.contains("street_number") == true }?.name
                        ?: ""
                val route =
                    it.addressComponents.lastOrNull { s -> s.types?.contains("route") == true }?.name ?: ""
                val postalCode =
                    it.addressComponents.lastOrNull { s -> s.types?.contains("postal_code") == true }?.name
                        ?: ""
                // city is filled from the component typed country.
                val city =
                    it.addressComponents.lastOrNull { s -> s.types?.contains("country") == true }?.name ?: ""
                // only precise results are listed
                if (it.geometry.locationType != "GEOMETRIC_CENTER" && it.geometry.locationType != "APPROXIMATE") {
                    completeList.add(
                        SearchLocation(
                            id = it.placeId,
                            full = "",
                            primary = "$streetNumber $route",
                            secondary = "$city $postalCode",
                            type = SearchLocationType.GOOGLE,
                            place = SearchLocation.RecordPlace(
                                id = it.placeId,
                                addressComponents = it.addressComponents,
                                location = SearchLocation.RecordPlace.LatLng(
                                    latitude = matched?.latitude ?: it.geometry.location.lat,
                                    longitude = matched?.longitude ?: it.geometry.location.lng
                                ),
                                types = it.types
                            )
                        )
                    )
                }
            }

            resultsSubject.onNext(completeList)
            emptySubject.onNext(if(completeList.isEmpty()) true.toOneTimeBoolean()
            else false.toOneTimeBoolean())
        }
    }

    /**
     * combineLatest emits only after both subjects hold a value; as BehaviorSubjects they replay
     * their latest value to this subscription.
     */
    override fun observeLocations(): Observable<SearchState>  {
        return Observable.combineLatest(
            statusSubject,
            expandSubject) { b,b1 ->
            combineStatus(b,b1)
        }
    }

    /**
     * Removes the location from the saved list by equality and drops its id from the cached
     * predictions, so a repeated search for the cached word no longer lists it. recentLocations is
     * not changed.
     */
    override fun addRecentLocation(searchLocation: SearchLocation) {
        savedLocations.remove(searchLocation)

        lastSearch = lastSearch.copy(items =
        lastSearch.items
            .filter {
                it.placeId != searchLocation.id
            }
        )
    }

    /**
     * On success, the location is copied as RECENT with its parsed place and emitted for
     * observeSearchStatus; on failure nothing is emitted.
     */
    override fun selectLocation(searchLocation: SearchLocation) {

        placesClient.fetchPlace(
            FetchPlaceRequest.newInstance(searchLocation.id,placeFields)
        ).addOnSuccessListener {response ->
            val place = SearchLocation.RecordPlace.parse(response.place)
            val prepNext = searchLocation.copy(type = SearchLocationType.RECENT, place = place)
            selectedSubject.onNext(prepNext)

        }.addOnFailureListener(::logFetchError)
    }

    /**
     * Maps the four focus and expanded combinations, e.g. Focused with true gives
     * EmptyExpandedState; any other FocusState value throws.
     */
    private fun combineStatus(location: FocusState, expend :Boolean): SearchState {
        return if (location == FocusState.Focused && expend)
            EmptyExpandedState
        else if (location == FocusState.Focused && !expend)
            EmptyCollapsedState
        else if (location == FocusState.Unfocused && expend)
            ExpandedState
        else if( location == FocusState.Unfocused && !expend)
            CollapsedState
        else throw Throwable("Something went wrong")
    }

    private fun logFetchError(exception: Exception) {
        // Only an ApiException (such as place not found) is logged. Other fetch failures produce no output and no
        // selection.
        if (exception is ApiException) {
            exception.message
            Log.e("check", "Place not found: ${exception.message}")
        }
    }

    /**
     * Resets the cache and clears the list, but unlike the numeric branch of searchKeyword it
     * emits no empty flag.
     */
    private fun handleSearchError(exception: Exception) {
        lastSearch = CacheSearchResult()
        resultsSubject.onNext(mutableListOf())
    }
}
