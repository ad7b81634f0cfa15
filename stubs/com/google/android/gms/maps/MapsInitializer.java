// Stand-in for Google Maps (com.google.android.gms.maps): keeps what is put on the map and draws nothing; not the real library.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    public enum Renderer { LEGACY, LATEST }

    public interface OnMapsSdkInitializedCallback {
        void onMapsSdkInitialized(Renderer renderer);
    }

    private static boolean initialized;

    private MapsInitializer() {}

    /** Always succeeds here (ConnectionResult.SUCCESS = 0). */
    public static synchronized int initialize(Context context) {
        initialized = true;
        return 0;
    }

    public static synchronized int initialize(Context context, Renderer preferredRenderer, OnMapsSdkInitializedCallback callback) {
        initialized = true;
        if (callback != null) callback.onMapsSdkInitialized(Renderer.LATEST);
        return 0;
    }

    public static synchronized boolean isInitialized() { return initialized; }
}
