// Stand-in for Places (com.google.android.libraries.places): a service; the place is the one a test (or the user in the
// stand-in AutocompleteActivity) chooses; not the real library.
package com.google.android.libraries.places.widget.listener;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;

public interface PlaceSelectionListener {
    void onPlaceSelected(Place place);

    void onError(Status status);
}
