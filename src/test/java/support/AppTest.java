package support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import androidx.fragment.app.FragmentActivity;

import com.caltalio.krishe.rental.Utilities.NetworkUtils;
import com.caltalio.krishe.rental.features.login.ui.activities.LoginActivity;
import com.caltalio.krishe.rental.features.login.ui.activities.OtpVerificationActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.krishe.rentalpartner.R;

import app.remote2.AppConstants;
import appserver.AppServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * What the tests share: the stand-in server with the app's one setting (AppConstants.BASE_URL) pointed at it, the
 * process-wide singletons dropped between Robolectric tests, waits on the main looper, and a sign-in through the
 * app's own login and OTP screens.
 */
public final class AppTest {
  private AppTest() {}

  public interface Cond { boolean ok() throws Exception; }

  /** Starts the stand-in server and points the app at it; call from @Before (stop the server in @After). */
  public static AppServer startServer() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // UserPreferences, SyncManager and the Room database are process-wide singletons; Robolectric makes a new
    // application (with new preference files) for each test, so the ones kept from an earlier test are dropped here.
    for (Class<?> singleton : new Class<?>[] {app.remote2.UserPreferences.class, app.sync.SyncManager.class,
        com.caltalio.krishe.rental.AppDatabase.class}) {
      java.lang.reflect.Field instance = singleton.getDeclaredField("instance");
      instance.setAccessible(true);
      if (instance.get(null) instanceof androidx.room.RoomDatabase) ((androidx.room.RoomDatabase) instance.get(null)).close();
      instance.set(null, null);
    }
    // AndroidViewModelFactory keeps the first test's application in a static: view models would read its preferences.
    java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
    factory.setAccessible(true);
    factory.set(null, null);
    // FileProvider keeps each authority's roots (the first test's cache directory) in a static map.
    java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
    roots.setAccessible(true);
    ((java.util.Map<?, ?>) roots.get(null)).clear();
    // WorkManager keeps its instance (bound to the first test's application) in statics: a fresh one per test.
    for (String name : new String[] {"sDefaultInstance", "sDelegatedInstance"}) {
      java.lang.reflect.Field f = androidx.work.impl.WorkManagerImpl.class.getDeclaredField(name);
      f.setAccessible(true);
      f.set(null, null);
    }
    androidx.work.WorkManager.initialize(app, new androidx.work.Configuration.Builder().build());
    // Remote Config as the splash leaves it (its initRemoteConfig fetches and activates): the console's app_update
    // entry names this version as the latest. A test that wants other values sets them after this.
    com.google.firebase.remoteconfig.FirebaseRemoteConfig.clearServerValues();
    com.google.firebase.remoteconfig.FirebaseRemoteConfig.setServerValue("app_update",
        "{\"latestVersionCode\":307,\"minVersionCode\":300,\"checkForUpdateCount\":5}");
    com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().fetchAndActivate();
    // The device's Android Keystore (the platform installs it at process start; Robolectric has none).
    keystore.AndroidKeyStoreStandIn.install();
    AppServer server = AppServer.start();
    AppConstants.BASE_URL = server.getBaseUrl();
    NetworkUtils.probeHost = "127.0.0.1";
    // The blob-upload stand-in sends its requests through the app's client, which follows the setting.
    com.microsoft.azure.storage.blob.CloudBlob.httpClient = NetworkUtils.createHttpClient(app, false);
    com.caltalio.android.sdk.cointech.utils.NetworkUtils.INSTANCE.setProbeHost("127.0.0.1");
    com.caltalio.android.sdk.cointech.utils.NetworkUtils.INSTANCE.setProbePort(server.getPort());
    // Screens after a login ask Firebase Messaging for the push token.
    if (FirebaseApp.getApps(app).isEmpty()) {
      FirebaseApp.initializeApp(app, new FirebaseOptions.Builder()
          .setApplicationId("1:1:android:1").setProjectId("stand-in").setApiKey("stand-in").build());
    }
    return server;
  }

  /** Idles the main looper until the condition holds (at most about 5 s). */
  public static void waitFor(Cond c) throws Exception {
    for (int i = 0; i < 200 && !c.ok(); i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(25);
    }
    ShadowLooper.idleMainLooper();
  }

  /** The map that the screen's map fragment (by its id) hands out, after the main looper idles; null if none yet. */
  public static GoogleMap mapOf(FragmentActivity screen, int mapFragmentId) {
    GoogleMap[] map = new GoogleMap[1];
    ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(mapFragmentId)).getMapAsync(m -> map[0] = m);
    ShadowLooper.idleMainLooper();
    return map[0];
  }

  /** The next activity the app started (waits for it); null if none. */
  public static Intent nextStarted() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
    return shadowOf(app).getNextStartedActivity();
  }

  /**
   * Signs in through LoginActivity and OtpVerificationActivity with the OTP the stand-in server issued, as a user
   * would; returns the intent of the screen the app opens after the login (home, location, dealer home ...).
   */
  public static Intent signIn(AppServer server, String phone) throws Exception {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    ((EditText) login.findViewById(R.id.login_phone_num)).setText(phone);
    login.findViewById(R.id.btn_login_submit).performClick();
    Intent toOtp = nextStarted();
    OtpVerificationActivity otp = Robolectric.buildActivity(OtpVerificationActivity.class, toOtp).setup().get();
    String code = server.getState().lastOtp(phone);
    int[] ids = {R.id.digit_1, R.id.digit_2, R.id.digit_3, R.id.digit_4};
    for (int i = 0; i < 4; i++) {
      ((EditText) otp.findViewById(ids[i])).setText(String.valueOf(code.charAt(i)));
    }
    otp.findViewById(R.id.btn_verify_otp).performClick();
    return nextStarted();
  }
}
