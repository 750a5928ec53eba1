/*
 * Builds the Epoxy row list for the location picker from three inputs: whether a search is under
 * way, whether location service is on, and a LocationData holding a saved-location count plus
 * recent and Google location lists. Callers register callbacks through the four setters. Each row
 * lambda reads the callback field when the event fires, so a setter call takes effect without a
 * rebuild, and an unset callback turns the event into a no-op. Outside search the list runs
 * current location, saved, then recent rows with section titles. During search it runs recent,
 * saved, then Google rows with no titles.
 */
package com.zendero.consumer.app.ui.fragments.enter.location

import android.view.MotionEvent
import com.airbnb.epoxy.Typed3EpoxyController
import com.zendero.consumer.app.data.model.SearchLocation
import com.zendero.consumer.app.ui.viewholder.currentLocationViewHolder
import com.zendero.consumer.app.ui.viewholder.locationRecentTitleViewHolderModel
import com.zendero.consumer.app.ui.viewholder.locationSaveTitleModel
import com.zendero.consumer.app.ui.viewholder.locationViewHolderModel

class EnterLocationController : Typed3EpoxyController<Boolean, Boolean, LocationData>() {
    /**
     * All four callbacks are null until their setter runs and are invoked with ?. so a touch or
     * click before registration does nothing.
     */
    private var onCurrentLocationListener: (() -> Unit?)? = null
    private var onItemLocationClickListener: ((location: SearchLocation) -> Unit?)? = null
    private var onItemTouchEventListener: ((motionEvent: MotionEvent) -> Unit?)? = null
    private var onTurnOnLocationListener: (() -> Unit?)? = null

    fun setOnCurrentLocationListener(listener: () -> Unit?) {
        onCurrentLocationListener = listener
    }

    fun setOnItemLocationClickListener(listener: (location: SearchLocation) -> Unit?) {
        onItemLocationClickListener = listener
    }

    fun setOnItemTouchEventListener(listener: (motionEvent: MotionEvent) -> Unit?) {
        onItemTouchEventListener = listener
    }

    fun setOnTurnOnLocationListener(listener: () -> Unit?) {
        onTurnOnLocationListener = listener
    }

    /**
     * Epoxy calls this on each setData(isSearch, locationService, data) and diffs the result by
     * model id, so every id built here must be unique within one build and stable for the same
     * item across builds.
     */
    override fun buildModels(
        isSearch: Boolean,
        locationService: Boolean,
        data: LocationData
    ) {

        // Used as a count: repeat builds this many saved rows with indexes 0 until savedLocations,
        // and zero or a negative value builds none.
        val saveLocationCount = data.savedLocations

        if (!isSearch) {
            currentLocationViewHolder {
                id("currentLocation")
                // The row's enabled state follows the locationService flag passed to setData, and
                // its turn-on click goes to onTurnOnLocationListener.
                enabled(locationService)
                onTurnOnClick { onTurnOnLocationListener?.invoke() }
                onCurrentLocationClick { onCurrentLocationListener?.invoke() }
                onTouch { onItemTouchEventListener?.invoke(it) }
            }

            // The saved title is emitted only just before the row with index 0, so it appears once
            // and only when at least one saved row exists. Saved rows get no location and no click
            // callback, only touch forwarding, and their ids are the prefix plus the index, e.g.
            // locationSaveViewHolder0, locationSaveViewHolder1.
            repeat(saveLocationCount) {
                if (it == 0) {
                    locationSaveTitleModel {
                        id("locationSaveTitleViewHolder")
                    }
                    locationViewHolderModel {
                        id("locationSaveViewHolder$it")
                        onTouch { view -> onItemTouchEventListener?.invoke(view) }
                    }

                } else {
                    locationViewHolderModel {
                        id("locationSaveViewHolder$it")
                        onTouch { view -> onItemTouchEventListener?.invoke(view) }
                    }

                }
            }

            // Recent rows follow the same title-before-index-0 rule, so an empty list yields
            // neither title nor rows. Ids join the index and location.id, e.g. index 2 with id 57
            // gives locationRecentViewHolder257.
            data.recentLocations.forEachIndexed { index, location ->
                if (index == 0) {
                    locationRecentTitleViewHolderModel {
                        id("locationRecentTitleViewHolder")
                    }
                    locationViewHolderModel {
                        id("locationRecentViewHolder$index${location.id}")
                        location(location)
                        // The row hands back its location on click, and that value is passed
                        // unchanged to onItemLocationClickListener.
                        onLocationClick { clickedLocation ->
                            onItemLocationClickListener?.invoke(
                                clickedLocation
                            )
                        }
                        onTouch { view -> onItemTouchEventListener?.invoke(view) }
                    }
                } else {
                    locationViewHolderModel {
                        id("locationRecentViewHolder$index${location.id}")
                        location(location)
                        onLocationClick { clickedLocation ->
                            onItemLocationClickListener?.invoke(
                                clickedLocation
                            )
                        }
                        onTouch { view -> onItemTouchEventListener?.invoke(view) }
                    }
                }
            }

        } else {
            // In search mode recent rows come first and carry no title, but keep the same ids as
            // in browse mode, so Epoxy can match a recent row across the two layouts.
            data.recentLocations.forEachIndexed { index, location ->
                if (index == 0) {
                    locationViewHolderModel {
                        id("locationRecentViewHolder$index${location.id}")
                        location(location)
                        onLocationClick { clickedLocation ->
                            onItemLocationClickListener?.invoke(
                                clickedLocation
                            )
                        }
                        onTouch { view -> onItemTouchEventListener?.invoke(view) }
                    }
                } else {
                    locationViewHolderModel {
                        id("locationRecentViewHolder$index${location.id}")
                        location(location)
                        onLocationClick { clickedLocation ->
                            onItemLocationClickListener?.invoke(
                                clickedLocation
                            )
                        }
                        onTouch { view -> onItemTouchEventListener?.invoke(view) }
                    }
                }
            }

            // Saved rows in search mode keep the browse-mode ids built from the index alone, and
            // still have no location or click callback.
            repeat(saveLocationCount) {
                if (data.recentLocations.isEmpty()) {
                    locationViewHolderModel {
                        id("locationSaveViewHolder$it")
                        onTouch { view -> onItemTouchEventListener?.invoke(view) }
                    }
                } else {
                    locationViewHolderModel {
                        id("locationSaveViewHolder$it")
                        onTouch { view -> onItemTouchEventListener?.invoke(view) }
                    }

                }
            }

            // Google rows reuse the locationSaveViewHolder prefix but append location.id after the
            // index, e.g. index 0 with id 9 gives locationSaveViewHolder09, while the saved row at
            // index 0 is locationSaveViewHolder0.
            data.googleLocations.forEachIndexed { index, location ->
                if (data.recentLocations.isEmpty() && saveLocationCount == 0) {
                    locationViewHolderModel {
                        id("locationSaveViewHolder$index${location.id}")
                        location(location)
                        onLocationClick { clickedLocation ->
                            onItemLocationClickListener?.invoke(
                                clickedLocation
                            )
                        }
                        onTouch { view -> onItemTouchEventListener?.invoke(view) }
                    }
                } else {
                    locationViewHolderModel {
                        id("locationSaveViewHolder$index${location.id}")
                        location(location)
                        onLocationClick { clickedLocation ->
                            onItemLocationClickListener?.invoke(
                                clickedLocation
                            )
                        }
                        onTouch { view -> onItemTouchEventListener?.invoke(view) }
                    }
                }
            }
        }
    }

}
