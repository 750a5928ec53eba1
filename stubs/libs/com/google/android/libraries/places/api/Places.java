/*
 * Stand-in for Google Places (com.google.android.libraries.places), a Google service that can't
 * be reached here. Its client answers autocomplete and place details from the small place list
 * places.json on the class path, the same list the backend stand-in's Geocoding answers from
 * (stubs/backend/src/main/resources/places.json; all its places are in Singapore). Without the
 * list the client finds nothing.
 */
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class Places {

    /** The Places status code of a place id that names no place. */
    private static final int NOT_FOUND = 9011;

    private Places() {
    }

    public static PlacesClient createClient(Context context) {
        return new ListPlacesClient(readPlaceList());
    }

    private static List<JSONObject> readPlaceList() {
        List<JSONObject> places = new ArrayList<>();
        try (InputStream in = Places.class.getResourceAsStream("/places.json")) {
            if (in == null) {
                return places;
            }
            JSONArray array = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                places.add(array.getJSONObject(i));
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("unreadable places.json", e);
        }
        return places;
    }

    private static final class ListPlacesClient implements PlacesClient {
        private final List<JSONObject> places;

        ListPlacesClient(List<JSONObject> places) {
            this.places = places;
        }

        @Override
        public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
            String query = request.getQuery().trim().toLowerCase(Locale.ROOT);
            boolean inSingapore = request.getCountries().isEmpty() || request.getCountries().contains("SG");
            boolean regions = request.getTypeFilter() == TypeFilter.REGIONS;
            List<AutocompletePrediction> predictions = new ArrayList<>();
            for (JSONObject p : places) {
                String postalCode = p.optString("postal_code");
                boolean matches = postalCode.startsWith(query) || (!regions
                        && (p.optString("name").toLowerCase(Locale.ROOT).contains(query)
                        || p.optString("address").toLowerCase(Locale.ROOT).contains(query)));
                if (inSingapore && !query.isEmpty() && matches) {
                    Place.Type type = regions ? Place.Type.POSTAL_CODE : Place.Type.STREET_ADDRESS;
                    predictions.add(new AutocompletePrediction(p.optString("id"), Collections.singletonList(type),
                            p.optString("name"), p.optString("address") + ", Singapore " + postalCode));
                }
            }
            return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(predictions));
        }

        @Override
        public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
            for (JSONObject p : places) {
                if (p.optString("id").equals(request.getPlaceId())) {
                    return Tasks.forResult(FetchPlaceResponse.newInstance(toPlace(p, request.getPlaceFields())));
                }
            }
            return Tasks.forException(new ApiException(new Status(NOT_FOUND, "Place not found: " + request.getPlaceId())));
        }

        private static Place toPlace(JSONObject p, List<Place.Field> fields) {
            String address = p.optString("address");
            List<AddressComponent> parts = new ArrayList<>();
            int space = address.indexOf(' ');
            boolean numbered = space > 0 && Character.isDigit(address.charAt(0));
            if (numbered) {
                parts.add(part(address.substring(0, space), "street_number"));
            }
            parts.add(part(numbered ? address.substring(space + 1) : address, "route"));
            parts.add(new AddressComponent("Singapore", "SG", Collections.singletonList("country")));
            parts.add(part(p.optString("postal_code"), "postal_code"));
            return new Place(
                    fields.contains(Place.Field.ID) ? p.optString("id") : null,
                    fields.contains(Place.Field.NAME) ? p.optString("name") : null,
                    fields.contains(Place.Field.ADDRESS) ? address + ", Singapore " + p.optString("postal_code") : null,
                    fields.contains(Place.Field.LAT_LNG) ? new LatLng(p.optDouble("lat"), p.optDouble("lng")) : null,
                    fields.contains(Place.Field.ADDRESS_COMPONENTS) ? new AddressComponents(parts) : null,
                    fields.contains(Place.Field.TYPES) ? Collections.singletonList(Place.Type.STREET_ADDRESS) : null);
        }

        private static AddressComponent part(String name, String type) {
            return new AddressComponent(name, name, Collections.singletonList(type));
        }
    }
}
