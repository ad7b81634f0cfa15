// Stand-in for the fused location provider (com.google.android.gms.location): a device; positions come from
// Android's LocationManager (which Robolectric shadows: tests set them there) or from setMockLocation; not the real library.
package com.google.android.gms.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, "fused", LocationManager.PASSIVE_PROVIDER };

    /** Set by setMockMode/setMockLocation; shared by every client, as the one device is. */
    private static boolean mockMode;
    private static Location mockLocation;
    private static final Map<LocationCallback, Registration> registrations = Collections.synchronizedMap(new IdentityHashMap<>());

    private final Context context;

    private static final class Registration implements LocationListener {
        final LocationCallback callback;
        final Handler handler;
        final LocationManager manager;
        long lastDelivered;
        final long fastest;

        Registration(LocationCallback callback, Looper looper, LocationManager manager, long fastest) {
            this.callback = callback;
            this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
            this.manager = manager;
            this.fastest = fastest;
        }

        @Override public void onLocationChanged(Location location) { deliver(location); }
        @Override public void onStatusChanged(String provider, int status, Bundle extras) {}
        @Override public void onProviderEnabled(String provider) { handler.post(() -> callback.onLocationAvailability(new LocationAvailability(true))); }
        @Override public void onProviderDisabled(String provider) { handler.post(() -> callback.onLocationAvailability(new LocationAvailability(false))); }

        void deliver(Location location) {
            long now = location.getTime() != 0 ? location.getTime() : System.currentTimeMillis();
            if (lastDelivered != 0 && now - lastDelivered < fastest) return;
            lastDelivered = now;
            handler.post(() -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location))));
        }
    }

    public FusedLocationProviderClient(Context context) { this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context; }

    public FusedLocationProviderClient(Activity activity) { this((Context) activity); }

    private LocationManager manager() { return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE); }

    private void checkPermission() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Client must have ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION permission to perform any location operations.");
        }
    }

    private Location newestKnown() {
        if (mockMode) return mockLocation;
        LocationManager lm = manager();
        if (lm == null) return null;
        Location best = null;
        for (String p : PROVIDERS) {
            Location l;
            try {
                l = lm.getLastKnownLocation(p);
            } catch (IllegalArgumentException e) {
                continue;
            }
            if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
        }
        return best;
    }

    /** The newest position the device knows (null if none). */
    public Task<Location> getLastLocation() {
        checkPermission();
        return Tasks.forResult(newestKnown());
    }

    /** The known position, or else the next one that arrives (null if the token cancels first). */
    public Task<Location> getCurrentLocation(int priority, CancellationToken token) {
        checkPermission();
        Location known = newestKnown();
        if (known != null) return Tasks.forResult(known);
        TaskCompletionSource<Location> source = new TaskCompletionSource<>();
        LocationCallback once = new LocationCallback() {
            @Override public void onLocationResult(LocationResult result) {
                removeLocationUpdates(this);
                source.trySetResult(result.getLastLocation());
            }
        };
        if (token != null) {
            token.onCanceledRequested(() -> { removeLocationUpdates(once); source.trySetResult(null); });
        }
        requestLocationUpdates(new LocationRequest().setPriority(priority).setInterval(0), once, Looper.getMainLooper());
        return source.getTask();
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        checkPermission();
        removeLocationUpdates(callback);
        LocationManager lm = manager();
        Registration reg = new Registration(callback, looper, lm, request.getFastestInterval());
        registrations.put(callback, reg);
        if (lm != null && !mockMode) {
            for (String p : new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER }) {
                try {
                    lm.requestLocationUpdates(p, request.getInterval(), request.getSmallestDisplacement(), reg,
                            looper != null ? looper : Looper.getMainLooper());
                } catch (IllegalArgumentException ignored) {
                    // provider not present
                }
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        Registration reg = registrations.remove(callback);
        if (reg != null && reg.manager != null) reg.manager.removeUpdates(reg);
        return Tasks.forResult(null);
    }

    public Task<LocationAvailability> getLocationAvailability() {
        return Tasks.forResult(new LocationAvailability(newestKnown() != null));
    }

    public Task<Void> flushLocations() { return Tasks.forResult(null); }

    /** In mock mode positions come only from setMockLocation. */
    public Task<Void> setMockMode(boolean isMockMode) {
        synchronized (FusedLocationProviderClient.class) { mockMode = isMockMode; }
        return Tasks.forResult(null);
    }

    /** Sets the device position (mock mode) and reports it to every listener. */
    public Task<Void> setMockLocation(Location location) {
        synchronized (FusedLocationProviderClient.class) {
            if (!mockMode) return Tasks.forException(new SecurityException("Not in mock mode"));
            mockLocation = location;
        }
        Registration[] regs;
        synchronized (registrations) { regs = registrations.values().toArray(new Registration[0]); }
        for (Registration r : regs) r.deliver(location);
        return Tasks.forResult(null);
    }
}
