package security;

import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import androidx.recyclerview.widget.RecyclerView;

import com.caltalio.krishe.rental.Services.FirebaseMessagingService;
import com.caltalio.krishe.rental.features.rental_home.ui.RentalHomeActivity;
import com.caltalio.krishe.rental.features.security.ui.SecurityActivity;
import com.caltalio.krishe.rental.features.security.ui.sub_screens.curfew.CurfewAlertsActivity;
import com.caltalio.krishe.rental.features.security.ui.sub_screens.device_tampered.DeviceTamperedActivity;
import com.caltalio.krishe.rental.features.security.ui.sub_screens.geofence.add.AddGeofenceActivity;
import com.caltalio.krishe.rental.features.security.ui.sub_screens.geofence.alerts_list.GeofenceAlertsActivity;
import com.caltalio.krishe.rental.features.security.ui.sub_screens.geofence.map.GeofenceMapActivity;
import com.caltalio.krishe.rental.features.security.ui.sub_screens.over_speeding.OverSpeedingActivity;
import com.caltalio.krishe.rental.features.security.ui.sub_screens.over_speeding.map.OverSpeedingMapActivity;
import com.caltalio.krishe.rental.features.splash.ui.SplashActivity;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.messaging.RemoteMessage;
import com.google.android.material.slider.Slider;
import com.krishe.rentalpartner.R;

import appserver.AppServer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.deeplink.DeeplinkHandler;
import support.AppTest;

/** The security dashboard and its sub-screens, with alerts served by the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SecurityFlowTest {
  static final String PHONE = "9876500016";
  static final int DEVICE = 41;
  private AppServer server;

  @Before
  public void start() throws Exception {
    server = AppTest.startServer();
    // The owner granted location at sign-up; the project's Remote Config holds the in-app update rule home reads.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
    com.google.firebase.remoteconfig.FirebaseRemoteConfig.setServerValue("app_update",
        "{\"latestVersionCode\":307,\"minVersionCode\":300,\"checkForUpdateCount\":5}");
  }

  @After
  public void stop() {
    com.google.firebase.remoteconfig.FirebaseRemoteConfig.clearServerValues();
    server.stop();
  }

  static String iso(long millis) {
    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
    f.setTimeZone(TimeZone.getTimeZone("UTC"));
    return f.format(new Date(millis));
  }

  static JSONObject summary(int alertId, int count, boolean enabled, String title) throws Exception {
    return new JSONObject().put("alert_id", alertId).put("alert_count", count).put("description", title + " today")
        .put("icon_img", "").put("is_enabled", enabled).put("time_stamp", iso(System.currentTimeMillis()))
        .put("title", title).put("speed", 52).put("speed_threshold", 40).put("health", true).put("health_icon_url", "")
        .put("latitude", 18.52).put("longitude", 73.85).put("curfew_start_time", "9:00PM").put("curfew_end_time", "4:00AM");
  }

  static JSONObject alert(long id, int alertId, long at, String title) throws Exception {
    return new JSONObject().put("id", id).put("alert_id", alertId).put("time_stamp", iso(at)).put("title", title)
        .put("description", title + " seen").put("latitude", 18.52).put("longitude", 73.85).put("speed", 55)
        .put("alert_icon_url", "").put("device_id", DEVICE).put("is_enabled", true)
        .put("center_latitude", 18.5).put("center_longitude", 73.8).put("radius", 0.5);
  }

  /** An owner with one kit tractor that has the security feature (bit 32) signs in; the home screen he reaches. */
  private RentalHomeActivity signedInHome() throws Exception {
    return Robolectric.buildActivity(RentalHomeActivity.class, signedIn()).setup().get();
  }

  /** The owner, his kit's alerts on the server, and his sign-in; returns the intent of the screen the login opens. */
  private Intent signedIn() throws Exception {
    server.getState().addUser(PHONE, "Ravi", "1990-01-01");
    JSONObject kit = new JSONObject().put("id", 7).put("device_pk", DEVICE).put("name", "KT-41").put("make", "Sonalika")
        .put("model", "DI 745").put("fb_key", "kit-key-16").put("feature_enables", 32);
    server.getState().addTractor(PHONE, new JSONObject().put("id", 3).put("make", "Sonalika").put("model", "DI 745")
        .put("name", "Blue").put("simha_tractor", kit));
    long now = System.currentTimeMillis();
    server.getState().getAlertSummaries().put(String.valueOf(DEVICE), new JSONObject()
        .put("overspeeding_alert", summary(2, 2, true, "Over speeding"))
        .put("curfew_alert", summary(4, 1, true, "Curfew"))
        .put("geofence_alert", summary(3, 0, true, "Geofence"))
        .put("walkthrough_video_url", ""));
    server.getState().getSecurityAlerts().put(String.valueOf(DEVICE), new JSONArray()
        .put(alert(501, 2, now - 60_000, "Over speeding"))
        .put(alert(502, 2, now - 120_000, "Over speeding"))
        .put(alert(503, 4, now - 180_000, "Curfew")));
    return AppTest.signIn(server, PHONE);
  }

  private SecurityActivity openDashboard() throws Exception {
    RentalHomeActivity home = signedInHome();
    home.findViewById(R.id.btn_security).performClick();
    Intent toSecurity = AppTest.nextStarted();
    assertEquals(SecurityActivity.class.getName(), toSecurity.getComponent().getClassName());
    return Robolectric.buildActivity(SecurityActivity.class, toSecurity).setup().get();
  }

  @Test
  public void dashboardShowsTheDaysSummaryAndTheAlertList() throws Exception {
    SecurityActivity security = openDashboard();
    TextView status = security.findViewById(R.id.tv_alert_count);
    AppTest.waitFor(() -> status.getText().toString().contains("3"));
    assertEquals("3 alerts", status.getText().toString());
    assertEquals("2", ((TextView) security.findViewById(R.id.tv_count_overspeeding)).getText().toString());
    RecyclerView list = security.findViewById(R.id.rv_alerts);
    AppTest.waitFor(() -> list.getAdapter().getItemCount() == 3);
    assertEquals(3, list.getAdapter().getItemCount());
  }

  @Test
  public void aFingerOnTheOverSpeedingCardsTitleOpensTheOverSpeedingList() throws Exception {
    SecurityActivity security = openDashboard();
    TextView status = security.findViewById(R.id.tv_alert_count);
    AppTest.waitFor(() -> status.getText().toString().contains("3"));
    // The walkthrough covers the screen on opening; the owner skips it.
    TextView skip = security.findViewById(R.id.tv_close);
    assertEquals(security.getString(R.string.start_skip), skip.getText().toString());
    skip.performClick();
    org.robolectric.shadows.ShadowLooper.idleMainLooper();
    // The card has a size and holds its title; the screen scrolls to it and a finger lands on the title.
    View card = security.findViewById(R.id.card_view_overspeeding);
    TextView title = security.findViewById(R.id.tv_title_overspeeding);
    assertTrue(card.getWidth() > 0 && card.getHeight() > 0);
    assertEquals("Over speeding", title.getText().toString());
    ((View) security.findViewById(R.id.nestedScrollView)).scrollTo(0, card.getTop());
    org.robolectric.shadows.ShadowLooper.idleMainLooper();
    int[] at = new int[2];
    title.getLocationInWindow(at);
    float x = at[0] + title.getWidth() / 2f, y = at[1] + title.getHeight() / 2f;
    View window = security.getWindow().getDecorView();
    long now = android.os.SystemClock.uptimeMillis();
    window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
    window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    org.robolectric.shadows.ShadowLooper.idleMainLooper();
    OverSpeedingActivity speeding = build(OverSpeedingActivity.class, AppTest.nextStarted());
    RecyclerView list = speeding.findViewById(R.id.items_list);
    AppTest.waitFor(() -> list.getAdapter().getItemCount() == 2);
    assertEquals(2, list.getAdapter().getItemCount());
  }

  @Test
  public void scrollingTheAlertListToItsEndAsksForTheNextPage() throws Exception {
    RentalHomeActivity home = signedInHome();
    // 25 alerts today: the dashboard shows them a page of 20 at a time.
    JSONArray alerts = server.getState().getSecurityAlerts().get(String.valueOf(DEVICE));
    for (int i = 0; i < 22; i++) alerts.put(alert(510 + i, 2, System.currentTimeMillis() - 240_000 - i * 60_000L, "Over speeding"));
    home.findViewById(R.id.btn_security).performClick();
    SecurityActivity security = build(SecurityActivity.class, AppTest.nextStarted());
    RecyclerView list = security.findViewById(R.id.rv_alerts);
    AppTest.waitFor(() -> list.getAdapter().getItemCount() == 20);
    assertEquals(20, list.getAdapter().getItemCount());

    // The owner scrolls the screen to the end of the list: page 2 is asked for and added. (The next frame tells the
    // window's scroll listeners; Robolectric draws no frames here, so the test passes that on as the frame would.)
    androidx.core.widget.NestedScrollView scroll = security.findViewById(R.id.nestedScrollView);
    scroll.scrollTo(0, list.getBottom());
    org.robolectric.util.ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
    AppTest.waitFor(() -> list.getAdapter().getItemCount() == 25);
    assertEquals(25, list.getAdapter().getItemCount());
  }

  /** The map the screen's map fragment handed out. */
  static GoogleMap mapOf(AppCompatActivity screen) throws Exception {
    AppTest.waitFor(() -> AppTest.mapOf(screen, R.id.map) != null);
    return AppTest.mapOf(screen, R.id.map);
  }

  /** Taps row `position` of a list, as a finger would (the list laid out first). */
  static void tapRow(RecyclerView list, int position) {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 1920);
    list.findViewHolderForAdapterPosition(position).itemView.performClick();
  }

  static <T extends AppCompatActivity> T build(Class<T> type, Intent intent) {
    assertEquals(type.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  @Test
  public void overSpeedingScreenSwitchesTheAlertOffAndShowsAnAlertOnTheMap() throws Exception {
    SecurityActivity security = openDashboard();
    TextView status = security.findViewById(R.id.tv_alert_count);
    AppTest.waitFor(() -> status.getText().toString().contains("3"));
    security.findViewById(R.id.card_view_overspeeding).performClick();
    OverSpeedingActivity speeding = build(OverSpeedingActivity.class, AppTest.nextStarted());
    RecyclerView list = speeding.findViewById(R.id.items_list);
    AppTest.waitFor(() -> list.getAdapter().getItemCount() == 2);
    assertEquals(2, list.getAdapter().getItemCount());

    CompoundButton enabled = speeding.findViewById(R.id.enabled_switch);
    assertTrue(enabled.isChecked());
    enabled.performClick();
    JSONObject setting = server.getState().getAlertSummaries().get(String.valueOf(DEVICE)).getJSONObject("overspeeding_alert");
    AppTest.waitFor(() -> !setting.getBoolean("is_enabled"));
    assertFalse(setting.getBoolean("is_enabled"));

    tapRow(list, 1);
    // Each row shows the alert's speed.
    TextView speed = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.speed_text);
    AppTest.waitFor(() -> speed.getText().length() > 0);
    assertEquals("55 km/h", speed.getText().toString());
    OverSpeedingMapActivity map = build(OverSpeedingMapActivity.class, AppTest.nextStarted());
    GoogleMap googleMap = mapOf(map);
    assertEquals(2, googleMap.getMarkers().size());
    assertEquals(18.52, googleMap.getCameraPosition().target.latitude, 1e-6);
  }

  @Test
  public void geofenceIsSetOnTheMapAndItsAlertShownInTheCircle() throws Exception {
    SecurityActivity security = openDashboard();
    server.getState().getSecurityAlerts().get(String.valueOf(DEVICE)).put(alert(504, 3, System.currentTimeMillis() - 30_000, "Geofence"));
    security.findViewById(R.id.card_view_geofence).performClick();
    GeofenceAlertsActivity fencesScreen = build(GeofenceAlertsActivity.class, AppTest.nextStarted());
    View add1 = fencesScreen.findViewById(R.id.cv_add_location_1);
    // The server's two placeholder fences: the set-fence cards give way to the add cards.
    View fence1 = fencesScreen.findViewById(R.id.cv_geofence_1);
    AppTest.waitFor(() -> add1.getVisibility() == View.VISIBLE);
    assertEquals(View.GONE, fence1.getVisibility());

    add1.performClick();
    Intent toAdd = AppTest.nextStarted();
    AddGeofenceActivity addScreen = build(AddGeofenceActivity.class, toAdd);
    GoogleMap map = mapOf(addScreen);
    // The owner searches the place in the search box: the map, and the fence with it, move there.
    addScreen.getSupportFragmentManager().findFragmentById(R.id.place_fragment).requireView().performClick();
    Intent toSearch = AppTest.nextStarted();
    AutocompleteActivity search = Robolectric.buildActivity(AutocompleteActivity.class, toSearch).setup().get();
    search.choose(Place.builder().setId("p2").setName("Farm gate").setAddress("Farm gate, Pune").setLatLng(new LatLng(18.6, 73.9)).build());
    shadowOf(addScreen).receiveResult(toSearch, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    ((Slider) addScreen.findViewById(R.id.slider_radius)).setValue(2.0f);
    AppTest.waitFor(() -> map.getCircles().size() == 1 && map.getCircles().get(0).getCenter().latitude == 18.6);
    assertEquals("Farm gate", ((EditText) addScreen.findViewById(R.id.et_name)).getText().toString());
    assertEquals(2000.0, map.getCircles().get(0).getRadius(), 1e-6);
    addScreen.findViewById(R.id.btn_save).performClick();
    JSONObject saved = server.getState().getGeofences().get("7").values().iterator().next();
    AppTest.waitFor(() -> addScreen.isFinishing());
    assertEquals("Farm gate", saved.getString("name"));
    assertEquals(18.6, saved.getDouble("lat"), 1e-4);
    assertEquals(2.0, saved.getDouble("radius"), 1e-6);
    assertTrue(saved.getBoolean("isLive"));
    // Back on the list, the fence is listed in place of the first add card.
    shadowOf(fencesScreen).receiveResult(toAdd, android.app.Activity.RESULT_OK, shadowOf(addScreen).getResultIntent());
    TextView name1 = fencesScreen.findViewById(R.id.tv_geofence_name_1);
    AppTest.waitFor(() -> "Farm gate".equals(name1.getText().toString()));
    assertEquals(View.VISIBLE, fence1.getVisibility());
    assertEquals(View.GONE, add1.getVisibility());
    assertEquals(View.VISIBLE, fencesScreen.findViewById(R.id.cv_add_location_2).getVisibility());

    // Today's geofence alert, from the list, on its map.
    RecyclerView alerts = fencesScreen.findViewById(R.id.recyclerview);
    AppTest.waitFor(() -> alerts.getAdapter().getItemCount() == 1);
    tapRow(alerts, 0);
    GeofenceMapActivity alertMap = build(GeofenceMapActivity.class, AppTest.nextStarted());
    GoogleMap shown = mapOf(alertMap);
    AppTest.waitFor(() -> !shown.getCircles().isEmpty());
    assertEquals(500.0, shown.getCircles().get(0).getRadius(), 1e-6);
  }

  @Test
  public void aNewGeofenceOpenedWithoutOneIsSaved() throws Exception {
    signedInHome();
    // The add screen opened for the kit with no fence to edit: the owner moves the map, names the fence, saves.
    Intent toAdd = new Intent(RuntimeEnvironment.getApplication(), AddGeofenceActivity.class).putExtra("tractor_id", "7");
    AddGeofenceActivity addScreen = build(AddGeofenceActivity.class, toAdd);
    GoogleMap map = mapOf(addScreen);
    map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(new LatLng(18.6, 73.9), 14));
    AppTest.waitFor(() -> map.getCircles().size() == 1);
    ((EditText) addScreen.findViewById(R.id.et_name)).setText("Well");
    addScreen.findViewById(R.id.btn_save).performClick();
    AppTest.waitFor(() -> addScreen.isFinishing());
    JSONObject saved = server.getState().getGeofences().get("7").values().iterator().next();
    assertEquals("Well", saved.getString("name"));
    assertEquals(18.6, saved.getDouble("lat"), 1e-4);
  }

  @Test
  public void curfewScreenListsTodaysCurfewAlertsAndSavesItsSwitch() throws Exception {
    SecurityActivity security = openDashboard();
    TextView status = security.findViewById(R.id.tv_alert_count);
    AppTest.waitFor(() -> status.getText().toString().contains("3"));
    security.findViewById(R.id.card_view_curfew_alerts).performClick();
    CurfewAlertsActivity curfew = build(CurfewAlertsActivity.class, AppTest.nextStarted());
    RecyclerView list = curfew.findViewById(R.id.recyclerview);
    AppTest.waitFor(() -> list.getAdapter().getItemCount() == 1);
    assertEquals(1, list.getAdapter().getItemCount());

    ((CompoundButton) curfew.findViewById(R.id.switch_receive_alert)).performClick();
    JSONObject setting = server.getState().getAlertSummaries().get(String.valueOf(DEVICE)).getJSONObject("curfew_alert");
    AppTest.waitFor(() -> !setting.getBoolean("is_enabled"));
    assertFalse(setting.getBoolean("is_enabled"));
    assertEquals("9:00PM", setting.getString("curfew_start_time"));
  }

  /** A security push as the messaging service gets it; returns the intent its notification opens on a tap. */
  private Intent deliverSecurityPush(JSONObject alert) throws Exception {
    RemoteMessage message = new RemoteMessage.Builder("sender@fcm.googleapis.com")
        .addData("security", alert.toString()).addData("tractor_id", "3").build();
    FirebaseMessagingService service = Robolectric.buildService(FirebaseMessagingService.class).create().get();
    service.onMessageReceived(message);
    NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    Notification shown = shadowOf(manager).getNotification((int) alert.getLong("id"));
    assertEquals(alert.getString("title"), shadowOf(shown).getContentTitle().toString());
    Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
    assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
    return tap;
  }

  @Test
  public void overSpeedPushOpensItsAlertOnTheMapBehindTheDashboard() throws Exception {
    signedIn();
    Intent tap = deliverSecurityPush(alert(601, 2, System.currentTimeMillis(), "Over speeding"));
    // What the splash does with the tap once its checks pass.
    DeeplinkHandler.INSTANCE.handleFcmIntent(tap, RuntimeEnvironment.getApplication(), null);
    // Home and the dashboard go on the back stack under the map (startActivities).
    java.util.Map<String, Intent> started = new java.util.HashMap<>();
    for (int i = 0; i < 3; i++) {
      Intent next = AppTest.nextStarted();
      started.put(next.getComponent().getClassName(), next);
    }
    assertTrue(started.containsKey(RentalHomeActivity.class.getName()));
    assertTrue(started.containsKey(SecurityActivity.class.getName()));
    OverSpeedingMapActivity map = build(OverSpeedingMapActivity.class, started.get(OverSpeedingMapActivity.class.getName()));
    assertEquals(1, mapOf(map).getMarkers().size());
  }

  @Test
  public void curfewPushOpensTheDashboardWithItsAlertAndTheCurfewSettings() throws Exception {
    signedIn();
    Intent tap = deliverSecurityPush(alert(603, 4, System.currentTimeMillis(), "Curfew"));
    DeeplinkHandler.INSTANCE.handleFcmIntent(tap, RuntimeEnvironment.getApplication(), null);
    java.util.Map<String, Intent> started = new java.util.HashMap<>();
    for (int i = 0; i < 2; i++) {
      Intent next = AppTest.nextStarted();
      started.put(next.getComponent().getClassName(), next);
    }
    assertTrue(started.containsKey(RentalHomeActivity.class.getName()));
    SecurityActivity security = build(SecurityActivity.class, started.get(SecurityActivity.class.getName()));
    DialogFragment curfew = (DialogFragment) security.getSupportFragmentManager().findFragmentByTag("app.alertdialogs.CurfewAlertDialog");
    assertEquals("Curfew seen", ((TextView) curfew.getDialog().findViewById(R.id.label_text)).getText().toString());
    curfew.getDialog().findViewById(R.id.call_button).performClick();
    assertEquals(CurfewAlertsActivity.class.getName(), AppTest.nextStarted().getComponent().getClassName());
  }

  @Test
  public void unpluggedPushShowsTheTamperDialogOnHomeOnce() throws Exception {
    signedIn();
    Intent tap = deliverSecurityPush(alert(602, 1, System.currentTimeMillis(), "Device unplugged"));
    DeeplinkHandler.INSTANCE.handleFcmIntent(tap, RuntimeEnvironment.getApplication(), null);
    RentalHomeActivity home = build(RentalHomeActivity.class, AppTest.nextStarted());
    DialogFragment tamper = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("app.alertdialogs.TamperAlertDialog");
    assertNotNull(tamper);
    tamper.getDialog().findViewById(R.id.right_button).performClick();
    DeviceTamperedActivity details = build(DeviceTamperedActivity.class, AppTest.nextStarted());
    assertEquals(18.52, mapOf(details).getCameraPosition().target.latitude, 1e-6);
    // Its location button brings the map back to the alert.
    mapOf(details).moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(new com.google.android.gms.maps.model.LatLng(0, 0), 5));
    details.findViewById(R.id.fab_user_location).performClick();
    assertEquals(18.52, mapOf(details).getCameraPosition().target.latitude, 1e-6);
    // The alert's card: its title and description.
    assertEquals("Device unplugged", ((TextView) details.findViewById(R.id.title_text)).getText().toString());
    assertEquals("Device unplugged seen", ((TextView) details.findViewById(R.id.value_text)).getText().toString());
    // Shown once: the stored alert is cleared.
    assertEquals("", home.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE).getString("unplug_data", ""));
  }

  @Test
  public void helpOnTheDashboardRaisesASecurityTicket() throws Exception {
    SecurityActivity security = openDashboard();
    // The phone reports its connection, as Android broadcasts it.
    RuntimeEnvironment.getApplication().sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
    org.robolectric.shadows.ShadowLooper.idleMainLooper();
    security.findViewById(R.id.iv_help).performClick();
    tapRow(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.rv_help_question), 0); // an issue with an alert
    tapRow(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.rv_help_question), 1); // curfew alerts
    // The ticket form names the alert asked about.
    TextView asked = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.txt_title);
    AppTest.waitFor(() -> asked.getText().length() > 0);
    assertEquals(security.getString(R.string.curfew_alerts), asked.getText().toString());
    org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
    org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
    AppTest.waitFor(() -> !server.getState().getTickets().isEmpty());
    JSONObject ticket = server.getState().getTickets().get(0);
    assertEquals(DEVICE, ticket.getInt("device_id"));
    assertEquals("security_alert", ticket.getString("issue"));
    assertEquals("Missing Alert", ticket.getJSONObject("details").getString("issue_type"));
  }
}
