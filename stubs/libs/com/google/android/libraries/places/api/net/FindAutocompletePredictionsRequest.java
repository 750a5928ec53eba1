/*
 * Stand-in for FindAutocompletePredictionsRequest of Google Places (see Places): what the user
 * typed, in which countries and for which kind of place, within one session.
 */
package com.google.android.libraries.places.api.net;

import androidx.annotation.Nullable;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.TypeFilter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class FindAutocompletePredictionsRequest {

    private List<String> countries = Collections.emptyList();
    private AutocompleteSessionToken sessionToken;
    private String query = "";
    private TypeFilter typeFilter;

    private FindAutocompletePredictionsRequest() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public List<String> getCountries() {
        return countries;
    }

    public String getQuery() {
        return query;
    }

    @Nullable
    public TypeFilter getTypeFilter() {
        return typeFilter;
    }

    public static final class Builder {
        private final FindAutocompletePredictionsRequest request = new FindAutocompletePredictionsRequest();

        private Builder() {
        }

        public Builder setCountries(String... countries) {
            request.countries = Arrays.asList(countries);
            return this;
        }

        public Builder setSessionToken(AutocompleteSessionToken sessionToken) {
            request.sessionToken = sessionToken;
            return this;
        }

        public Builder setQuery(String query) {
            request.query = query;
            return this;
        }

        public Builder setTypeFilter(TypeFilter typeFilter) {
            request.typeFilter = typeFilter;
            return this;
        }

        /**
         * Unlike the Places SDK, whose build() gives a new request, this returns the builder's one
         * object, so a setter called later changes a request already built.
         */
        public FindAutocompletePredictionsRequest build() {
            return request;
        }
    }
}
