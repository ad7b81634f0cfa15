// Stand-in for Places (com.google.android.libraries.places): a service; the place is the one a test (or the user in the
// stand-in AutocompleteActivity) chooses; not the real library.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A search box; tapping it opens AutocompleteActivity and the chosen place goes to the listener. */
public class AutocompleteSupportFragment extends Fragment {
    private static final int REQUEST_CODE = 30421;

    private EditText input;
    private PlaceSelectionListener listener;
    private List<Place.Field> fields = Collections.emptyList();
    private List<String> countries = Collections.emptyList();
    private TypeFilter typeFilter;
    private AutocompleteActivityMode mode = AutocompleteActivityMode.OVERLAY;
    private CharSequence hint;
    private CharSequence text;

    public static AutocompleteSupportFragment newInstance() { return new AutocompleteSupportFragment(); }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        input = new EditText(inflater.getContext());
        input.setFocusable(false);
        input.setSingleLine(true);
        input.setHint(hint != null ? hint : "Search");
        if (text != null) input.setText(text);
        input.setOnClickListener(v -> open());
        return input;
    }

    private void open() {
        Intent intent = new Autocomplete.IntentBuilder(mode, fields)
                .setCountries(countries)
                .setTypeFilter(typeFilter)
                .setHint(hint == null ? null : hint.toString())
                .setInitialQuery(text == null ? null : text.toString())
                .build(requireContext());
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE || listener == null) return;
        if (resultCode == Activity.RESULT_OK && data != null) {
            Place place = Autocomplete.getPlaceFromIntent(data);
            setText(place.getAddress() != null ? place.getAddress() : place.getName());
            listener.onPlaceSelected(place);
        } else if (resultCode == AutocompleteActivity.RESULT_ERROR && data != null) {
            listener.onError(Autocomplete.getStatusFromIntent(data));
        } else if (resultCode == Activity.RESULT_CANCELED) {
            listener.onError(Status.RESULT_CANCELED);
        }
    }

    public AutocompleteSupportFragment setPlaceFields(List<Place.Field> placeFields) { fields = new ArrayList<>(placeFields); return this; }
    public AutocompleteSupportFragment setCountry(String country) { countries = country == null ? Collections.emptyList() : Collections.singletonList(country); return this; }
    public AutocompleteSupportFragment setCountries(List<String> countries) { this.countries = new ArrayList<>(countries); return this; }
    public AutocompleteSupportFragment setCountries(String... countries) { this.countries = new ArrayList<>(java.util.Arrays.asList(countries)); return this; }
    public AutocompleteSupportFragment setTypeFilter(TypeFilter filter) { typeFilter = filter; return this; }
    public AutocompleteSupportFragment setActivityMode(AutocompleteActivityMode mode) { this.mode = mode; return this; }
    public AutocompleteSupportFragment setLocationBias(Object bias) { return this; }
    public AutocompleteSupportFragment setLocationRestriction(Object restriction) { return this; }

    public AutocompleteSupportFragment setHint(CharSequence hint) {
        this.hint = hint;
        if (input != null) input.setHint(hint);
        return this;
    }

    public AutocompleteSupportFragment setText(CharSequence text) {
        this.text = text;
        if (input != null) input.setText(text);
        return this;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) { this.listener = listener; }
}
