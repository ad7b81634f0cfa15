// Stand-in for Places (com.google.android.libraries.places): a service; the place is the one a test (or the user in the
// stand-in AutocompleteActivity) chooses; not the real library.
package com.google.android.libraries.places.api;

import android.content.Context;

import java.util.Locale;

public final class Places {
    private static String apiKey;
    private static Locale locale;

    private Places() {}

    public static synchronized void initialize(Context context, String apiKey) { initialize(context, apiKey, null); }

    public static synchronized void initialize(Context context, String apiKey, Locale locale) {
        if (apiKey == null || apiKey.isEmpty()) throw new IllegalArgumentException("API Key must not be null or empty.");
        Places.apiKey = apiKey;
        Places.locale = locale;
    }

    public static synchronized void initializeWithNewPlacesApiEnabled(Context context, String apiKey) { initialize(context, apiKey, null); }

    public static synchronized boolean isInitialized() { return apiKey != null; }

    public static synchronized void deinitialize() { apiKey = null; locale = null; }

    static synchronized void checkInitialized() {
        if (apiKey == null) throw new IllegalStateException("Places must be initialized first.");
    }
}
