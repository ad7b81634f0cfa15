// Stand-in for the fused location provider (com.google.android.gms.location): a device; positions come from
// Android's LocationManager (which Robolectric shadows: tests set them there) or from setMockLocation; not the real library.
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Set;

public final class LocationServices {
    private LocationServices() {}

    /** The location API for GoogleApiClient.Builder.addApi: a local client that connects at once (no Play services needed). */
    public static final Api<Api.ApiOptions.NoOptions> API;

    private static final Api.ClientKey<LocalClient> CLIENT_KEY = new Api.ClientKey<>();

    static {
        API = new Api<>("LocationServices.API", new Api.AbstractClientBuilder<LocalClient, Api.ApiOptions.NoOptions>() {
            @Override
            public LocalClient buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions.NoOptions options,
                                           GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failed) {
                return new LocalClient(looper, callbacks);
            }

            @Override
            public LocalClient buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions.NoOptions options,
                                           com.google.android.gms.common.api.internal.ConnectionCallbacks callbacks,
                                           com.google.android.gms.common.api.internal.OnConnectionFailedListener failed) {
                return new LocalClient(looper, callbacks);
            }
        }, CLIENT_KEY);
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) { return new FusedLocationProviderClient(context); }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) { return new FusedLocationProviderClient(activity); }

    public static SettingsClient getSettingsClient(Context context) { return new SettingsClient(context); }

    public static SettingsClient getSettingsClient(Activity activity) { return new SettingsClient(activity); }

    /** In-process client behind API. */
    static final class LocalClient implements Api.Client {
        private final Looper looper;
        private final com.google.android.gms.common.api.internal.ConnectionCallbacks connectionCallbacks;
        private boolean connected;

        LocalClient(Looper looper, com.google.android.gms.common.api.internal.ConnectionCallbacks connectionCallbacks) {
            this.looper = looper != null ? looper : Looper.getMainLooper();
            this.connectionCallbacks = connectionCallbacks;
        }

        @Override public int getMinApkVersion() { return 0; }
        @Override public Intent getSignInIntent() { return null; }
        @Override public IBinder getServiceBrokerBinder() { return null; }
        @Override public String getEndpointPackageName() { return "local.location"; }
        @Override public String getLastDisconnectMessage() { return null; }
        @Override public Set<Scope> getScopesForConnectionlessNonSignIn() { return Collections.emptySet(); }

        /** Connects at once; the result is reported on the GoogleApiClient's handler thread, as it requires. */
        @Override public void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
            connected = true;
            new android.os.Handler(looper).post(() -> {
                callbacks.onReportServiceBinding(ConnectionResult.RESULT_SUCCESS);
                if (connectionCallbacks != null) connectionCallbacks.onConnected(null);
            });
        }

        @Override public void disconnect() { connected = false; }
        @Override public void disconnect(String reason) { connected = false; }
        @Override public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {}
        @Override public void getRemoteService(IAccountAccessor accessor, Set<Scope> scopes) {}
        @Override public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) { callbacks.onSignOutComplete(); }
        @Override public boolean isConnected() { return connected; }
        @Override public boolean isConnecting() { return false; }
        @Override public boolean providesSignIn() { return false; }
        @Override public boolean requiresAccount() { return false; }
        @Override public boolean requiresGooglePlayServices() { return false; }
        @Override public boolean requiresSignIn() { return false; }
        @Override public Feature[] getAvailableFeatures() { return new Feature[0]; }
        @Override public Feature[] getRequiredFeatures() { return new Feature[0]; }
    }
}
