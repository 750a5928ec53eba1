/*
 * Stand-in for TypeFilter of Google Places (see Places): limits autocomplete to a kind of
 * place; REGIONS keeps areas such as postal codes.
 */
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    REGIONS
}
