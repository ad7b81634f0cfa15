// Stand-in for Places (com.google.android.libraries.places): a service; the place is the one a test (or the user in the
// stand-in AutocompleteActivity) chooses; not the real library.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;

/** The search screen: a query field; choose(place) returns that place to the caller (no search service here). */
public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = 2;

    private EditText query;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        query = new EditText(this);
        query.setSingleLine(true);
        String hint = getIntent().getStringExtra(Autocomplete.EXTRA_HINT);
        query.setHint(hint != null ? hint : "Search");
        String initial = getIntent().getStringExtra(Autocomplete.EXTRA_QUERY);
        if (initial != null) query.setText(initial);
        root.addView(query);
        setContentView(root);
        setResult(RESULT_CANCELED);
    }

    public String getQuery() { return query == null ? "" : query.getText().toString(); }

    /** Returns [place] as the chosen result. */
    public void choose(Place place) {
        setResult(RESULT_OK, Autocomplete.createResultIntent(place));
        finish();
    }

    /** Ends the search with an error. */
    public void fail(Status status) {
        setResult(RESULT_ERROR, Autocomplete.createErrorIntent(status));
        finish();
    }
}
