// Stand-in for Places (com.google.android.libraries.places): a service; the place is the one a test (or the user in the
// stand-in AutocompleteActivity) chooses; not the real library.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Builds the intent for AutocompleteActivity and reads its result. */
public final class Autocomplete {
    static final String EXTRA_MODE = "places/mode";
    static final String EXTRA_FIELDS = "places/fields";
    static final String EXTRA_COUNTRIES = "places/countries";
    static final String EXTRA_TYPE_FILTER = "places/type_filter";
    static final String EXTRA_HINT = "places/hint";
    static final String EXTRA_QUERY = "places/initial_query";
    static final String EXTRA_PLACE = "places/selected_place";
    static final String EXTRA_STATUS_CODE = "places/status_code";
    static final String EXTRA_STATUS_MESSAGE = "places/status_message";

    private Autocomplete() {}

    public static Place getPlaceFromIntent(Intent intent) {
        Place place = intent.getParcelableExtra(EXTRA_PLACE);
        if (place == null) throw new IllegalArgumentException("Intent expected to contain a Place, but doesn't.");
        return place;
    }

    public static Status getStatusFromIntent(Intent intent) {
        if (!intent.hasExtra(EXTRA_STATUS_CODE)) throw new IllegalArgumentException("Intent expected to contain a Status, but doesn't.");
        return new Status(intent.getIntExtra(EXTRA_STATUS_CODE, 8), intent.getStringExtra(EXTRA_STATUS_MESSAGE));
    }

    /** The result data AutocompleteActivity returns for a chosen place (stand-in only; tests may use it). */
    public static Intent createResultIntent(Place place) {
        return new Intent().putExtra(EXTRA_PLACE, place);
    }

    /** The result data for a failed search (stand-in only). */
    public static Intent createErrorIntent(Status status) {
        return new Intent().putExtra(EXTRA_STATUS_CODE, status.getStatusCode()).putExtra(EXTRA_STATUS_MESSAGE, status.getStatusMessage());
    }

    public static final class IntentBuilder {
        private final AutocompleteActivityMode mode;
        private final List<Place.Field> fields;
        private List<String> countries = Collections.emptyList();
        private TypeFilter typeFilter;
        private String hint;
        private String initialQuery;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> placeFields) {
            this.mode = mode;
            this.fields = new ArrayList<>(placeFields);
        }

        public IntentBuilder setCountry(String country) { countries = country == null ? Collections.emptyList() : Collections.singletonList(country); return this; }
        public IntentBuilder setCountries(List<String> countries) { this.countries = new ArrayList<>(countries); return this; }
        public IntentBuilder setTypeFilter(TypeFilter filter) { typeFilter = filter; return this; }
        public IntentBuilder setHint(String hint) { this.hint = hint; return this; }
        public IntentBuilder setInitialQuery(String query) { initialQuery = query; return this; }
        public IntentBuilder setLocationBias(Object bias) { return this; }
        public IntentBuilder setLocationRestriction(Object restriction) { return this; }

        public Intent build(Context context) {
            ArrayList<String> fieldNames = new ArrayList<>();
            for (Place.Field f : fields) fieldNames.add(f.name());
            return new Intent(context, AutocompleteActivity.class)
                    .putExtra(EXTRA_MODE, mode.name())
                    .putStringArrayListExtra(EXTRA_FIELDS, fieldNames)
                    .putStringArrayListExtra(EXTRA_COUNTRIES, new ArrayList<>(countries))
                    .putExtra(EXTRA_TYPE_FILTER, typeFilter == null ? null : typeFilter.name())
                    .putExtra(EXTRA_HINT, hint)
                    .putExtra(EXTRA_QUERY, initialQuery);
        }
    }
}
