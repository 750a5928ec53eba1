package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.SearchLocation;

import kotlin.jvm.functions.Function1;

/**
 * Setters return the builder for chaining. Both callbacks are raw one-argument Kotlin functions.
 */
public interface SearchLocationModelBuilder {
    // Attributes
    SearchLocationModelBuilder setLocation(SearchLocation searchLocation);
    SearchLocationModelBuilder setOnLocationClick(Function1 function1);
    SearchLocationModelBuilder setOnSearchChange(Function1 function1);
    SearchLocationModelBuilder setTitle(CharSequence charSequence);
}
