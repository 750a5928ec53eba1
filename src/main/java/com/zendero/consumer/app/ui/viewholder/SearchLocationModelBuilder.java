/*
 * Chainable setter contract for a search-location row: the location, a click callback given a
 * SearchLocation, a touch callback given a MotionEvent, and a CharSequence id.
 */
package com.zendero.consumer.app.ui.viewholder;

import android.view.MotionEvent;
import kotlin.Unit;

import com.zendero.consumer.app.data.model.SearchLocation;

import kotlin.jvm.functions.Function1;

public interface SearchLocationModelBuilder {
    // Attributes
    SearchLocationModelBuilder location(SearchLocation searchLocation);
    /**
     * The ? super bound lets callers pass a callback that accepts any supertype of SearchLocation.
     */
    SearchLocationModelBuilder onLocationClick(Function1<? super SearchLocation, Unit> function1);
    SearchLocationModelBuilder onTouch(Function1<? super MotionEvent, Unit> function1);
    SearchLocationModelBuilder id(CharSequence charSequence);
}
