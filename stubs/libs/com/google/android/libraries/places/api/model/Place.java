/*
 * Stand-in for Place of Google Places (see Places): a place of the local place list, holding
 * only the fields that the fetch asked for.
 */
package com.google.android.libraries.places.api.model;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * Unlike the Places SDK, where Place is abstract and built through Place.builder(), this stub is
 * final with a public constructor, and Field and Type keep only a few of the library's values.
 */
public final class Place {

    public enum Field {
        ADDRESS, ADDRESS_COMPONENTS, ID, LAT_LNG, NAME, PHOTO_METADATAS, PLUS_CODE, TYPES, VIEWPORT, UTC_OFFSET
    }

    public enum Type {
        COUNTRY, POSTAL_CODE, STREET_ADDRESS
    }

    private final String id;
    private final String name;
    private final String address;
    private final LatLng latLng;
    private final AddressComponents addressComponents;
    private final List<Type> types;

    public Place(String id, String name, String address, LatLng latLng,
                 AddressComponents addressComponents, List<Type> types) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.latLng = latLng;
        this.addressComponents = addressComponents;
        this.types = types;
    }

    @Nullable
    public String getId() {
        return id;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public String getAddress() {
        return address;
    }

    @Nullable
    public LatLng getLatLng() {
        return latLng;
    }

    @Nullable
    public AddressComponents getAddressComponents() {
        return addressComponents;
    }

    @Nullable
    public List<Type> getTypes() {
        return types;
    }
}
