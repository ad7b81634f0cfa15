package app.remote2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.caltalio.krishe.rental.Utilities.NetworkUtils2;

import api.ApiObserver;
import appserver.AppServer;
import errors.ApiException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The shared REST plumbing (issue 4): ApiService's callback form against the stand-in server with
 * the one setting (AppConstants.BASE_URL) in force, and the host rewrite of NetworkUtils2's client.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {
    private AppServer server;
    private Context context;

    @Before public void start() {
        server = AppServer.start();
        AppConstants.BASE_URL = server.getBaseUrl();
        NetworkUtils2.probeHost = "127.0.0.1";
        context = ApplicationProvider.getApplicationContext();
    }

    @After public void stop() {
        server.stop();
    }

    /** Runs the main looper until the observer has its result (the call itself runs on the io scheduler). */
    private void await(AtomicReference<?> result) throws InterruptedException {
        for (int i = 0; i < 200 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test public void verifiesTheIssuedOtpThroughApiService() throws Exception {
        server.getState().addUser("9876543210", "Ravi");
        try (Response r = new OkHttpClient().newCall(new Request.Builder()
                .url(server.getBaseUrl() + "users/auth/login/")
                .post(RequestBody.create("{\"phone\":\"9876543210\",\"debug\":false}", MediaType.parse("application/json")))
                .build()).execute()) {
            assertTrue(new JSONObject(r.body().string()).getBoolean("status"));
        }
        String otp = server.getState().lastOtp("9876543210");
        assertNotNull(otp);

        JSONObject body = new JSONObject()
                .put("phone", "9876543210").put("user_phone", "9876543210").put("otp", otp);
        AtomicReference<Object> reply = new AtomicReference<>();
        ApiService.sendAuthVerify(new ApiObserver() {
            @Override public void onNext(Object o) { reply.set(o); }
            @Override public void onError(Throwable e) { reply.set(e); }
        }, body, context);
        await(reply);

        assertTrue(String.valueOf(reply.get()), reply.get() instanceof JSONObject);
        JSONObject json = (JSONObject) reply.get();
        assertTrue(json.getBoolean("status"));
        assertEquals("Ravi", json.getJSONObject("data").getString("name"));
    }

    @Test public void aWrongOtpIsRefused() throws Exception {
        server.getState().addUser("9876500000", "Asha");
        JSONObject body = new JSONObject()
                .put("phone", "9876500000").put("user_phone", "9876500000").put("otp", "0000x");
        AtomicReference<Object> reply = new AtomicReference<>();
        ApiService.sendAuthVerify(new ApiObserver() {
            @Override public void onNext(Object o) { reply.set(o); }
            @Override public void onError(Throwable e) { reply.set(e); }
        }, body, context);
        await(reply);

        Object result = reply.get();
        if (result instanceof JSONObject) {
            assertFalse(((JSONObject) result).getBoolean("status"));
        } else {
            assertTrue(String.valueOf(result), result instanceof ApiException);
        }
    }

    @Test public void appHostsAreRewrittenToTheStandInServer() throws Exception {
        OkHttpClient client = NetworkUtils2.createHttpClient(context, false);
        try (Response r = client.newCall(new Request.Builder()
                .url("https://api.example/users/auth/login/")
                .post(RequestBody.create("{\"phone\":\"9000000001\",\"debug\":false}", MediaType.parse("application/json")))
                .build()).execute()) {
            assertEquals(200, r.code());
            assertTrue(new JSONObject(r.body().string()).has("status"));
        }
        assertTrue(NetworkUtils2.isInternetAvailable());
    }
}
