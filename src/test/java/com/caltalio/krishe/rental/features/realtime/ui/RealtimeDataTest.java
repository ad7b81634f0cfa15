package com.caltalio.krishe.rental.features.realtime.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.ConnectivityManager;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.caltalio.krishe.rental.features.home.ui.HomeActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.krishe.rentalpartner.R;

import app.feedback.RealtimeFeedbackDialog;
import appserver.AppServer;

import java.util.concurrent.TimeUnit;
import java.util.Date;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import support.AppTest;
import tracking.HomeDashboardTest;
import telematics.TelematicsFeeder;

/**
 * Live tracking of a tractor, opened from the dashboard's tracking button: the kit's record
 * written by the feeder, the cached last position, the phone's position, manual sync, a help ticket and the rating
 * dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RealtimeDataTest {
  static final String PHONE = "9876543210";
  static final String KIT_KEY = "kit-key-41";
  static final int DEVICE = 41;
  private AppServer server;
  private TelematicsFeeder feeder;

  @Before
  public void start() throws Exception {
    // Listeners and days left by screens of earlier tests in this JVM.
    com.google.firebase.database.FirebaseDatabase.resetAllForTests();
    io.realm.Realm.deleteRealm(io.realm.Realm.getDefaultConfiguration());
    server = AppTest.startServer();
    feeder = new TelematicsFeeder();
    feeder.setServer(server.getState());
    feeder.getDeviceIds().put(KIT_KEY, DEVICE);
  }

  @After
  public void stop() {
    feeder.clear(KIT_KEY);
    server.stop();
  }

  /** Signs an owner with one kit tractor in and opens live tracking from the dashboard's tracking button. */
  private RealtimeActivity openTracking() throws Exception {
    server.getState().addUser(PHONE, "Ravi", "1990-01-01");
    JSONObject kit = new JSONObject().put("id", 7).put("device_pk", DEVICE).put("name", "KT-41").put("make", "Sonalika")
        .put("model", "DI 745").put("fb_key", KIT_KEY).put("feature_enables", 0)
        .put("app_mask_flags", new JSONObject().put("fuel", 1).put("fuel_consumption", 1))
        .put("fuel_range_params", new JSONObject().put("start_fuel", 0).put("end_fuel", 55).put("fuel_accuracy", 2));
    server.getState().addTractor(PHONE, new JSONObject().put("id", DEVICE).put("make", "Sonalika").put("model", "DI 745")
        .put("name", "Blue").put("simha_tractor", kit));
    HomeActivity home = HomeDashboardTest.openDashboard(server, PHONE);
    home.findViewById(R.id.tracking_section).performClick();
    Intent toTracking = AppTest.nextStarted();
    assertEquals(RealtimeActivity.class.getName(), toTracking.getComponent().getClassName());
    assertEquals(DEVICE, toTracking.getIntExtra("simha_tractor_id", -1));
    RealtimeActivity tracking = Robolectric.buildActivity(RealtimeActivity.class, toTracking).setup().get();
    AppTest.waitFor(() -> map(tracking) != null);
    return tracking;
  }

  private static GoogleMap map(RealtimeActivity screen) {
    return AppTest.mapOf(screen, R.id.map_realtime);
  }

  private static String text(RealtimeActivity screen, int id) {
    return ((TextView) screen.findViewById(id)).getText().toString();
  }

  @Test
  public void kitRecordShowsOnTheMapAndIsDrawnFirstOnTheNextOpening() throws Exception {
    RealtimeActivity tracking = openTracking();
    feeder.sendRealtime(KIT_KEY, 18.52, 73.85, 90, 12.5, true, 40.0, new Date());
    AppTest.waitFor(() -> "12.50".equals(text(tracking, R.id.speed)));
    assertEquals("12.50", text(tracking, R.id.speed));
    assertEquals(tracking.getString(R.string.tractor_on_status_short), text(tracking, R.id.tractor_status));
    ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
    GoogleMap map = map(tracking);
    assertEquals(1, map.getMarkers().size());
    assertEquals(18.52, map.getMarkers().get(0).getPosition().latitude, 1e-6);
    assertEquals(73.85, map.getMarkers().get(0).getPosition().longitude, 1e-6);

    // The kit stops: the engine is shown off with no speed.
    feeder.sendRealtime(KIT_KEY, 18.53, 73.86, 180, 0.0, false, 38.0, new Date());
    AppTest.waitFor(() -> tracking.getString(R.string.off).equals(text(tracking, R.id.tractor_status)));
    assertEquals("0.00", text(tracking, R.id.speed));

    // Opened again with the kit silent, the screen starts from the position it cached.
    feeder.clear(KIT_KEY);
    Intent again = new Intent(tracking, RealtimeActivity.class).putExtra("simha_tractor_id", DEVICE);
    tracking.finish();
    RealtimeActivity second = Robolectric.buildActivity(RealtimeActivity.class, again).setup().get();
    AppTest.waitFor(() -> map(second) != null && !map(second).getMarkers().isEmpty());
    LatLng cached = map(second).getMarkers().get(0).getPosition();
    assertEquals(18.53, cached.latitude, 1e-6);
    assertEquals(73.86, cached.longitude, 1e-6);
  }

  /** The phone's GPS reports a position. */
  private static void phoneIsAt(RealtimeActivity tracking, double latitude, double longitude) {
    LocationManager lm = (LocationManager) tracking.getSystemService(Context.LOCATION_SERVICE);
    Location phone = new Location(LocationManager.GPS_PROVIDER);
    phone.setLatitude(latitude);
    phone.setLongitude(longitude);
    phone.setTime(System.currentTimeMillis());
    shadowOf(lm).simulateLocation(phone);
  }

  @Test
  public void myLocationButtonShowsThePhoneBesideTheTractor() throws Exception {
    feeder.sendRealtime(KIT_KEY, 18.52, 73.85, 90, 5.0, true, 40.0, new Date());
    RealtimeActivity tracking = openTracking();
    ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
    phoneIsAt(tracking, 18.60, 73.90);

    tracking.findViewById(R.id.fab_user_location).performClick();
    AppTest.waitFor(() -> map(tracking).isMyLocationEnabled());
    GoogleMap map = map(tracking);
    assertTrue(map.isMyLocationEnabled());
    // The camera frames both the phone and the tractor.
    LatLng centre = map.getCameraPosition().target;
    assertEquals((18.60 + 18.52) / 2, centre.latitude, 0.01);
    assertEquals((73.90 + 73.85) / 2, centre.longitude, 0.01);
  }

  @Test
  public void phonesPositionLeavesTheMapWhereTheOwnerZoomedIt() throws Exception {
    RealtimeActivity tracking = openTracking();
    ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
    GoogleMap map = map(tracking);
    // The owner zooms out from the tractor (my-location off).
    map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.zoomTo(12f));
    ShadowLooper.idleMainLooper();
    phoneIsAt(tracking, 18.60, 73.90);
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertEquals(12f, map.getCameraPosition().zoom, 0.01f);
    assertFalse(map.isMyLocationEnabled());
  }

  @Test
  public void trackingOpensForATractorStoredWithoutAMake() throws Exception {
    server.getState().addUser(PHONE, "Ravi", "1990-01-01");
    JSONObject kit = new JSONObject().put("id", 7).put("device_pk", DEVICE).put("name", "KT-41").put("fb_key", KIT_KEY)
        .put("feature_enables", 0);
    server.getState().addTractor(PHONE, new JSONObject().put("id", DEVICE).put("model", "DI 745").put("name", "Blue")
        .put("simha_tractor", kit));
    HomeActivity home = HomeDashboardTest.openDashboard(server, PHONE);
    home.findViewById(R.id.tracking_section).performClick();
    RealtimeActivity tracking = Robolectric.buildActivity(RealtimeActivity.class, AppTest.nextStarted()).setup().get();
    AppTest.waitFor(() -> map(tracking) != null);
    feeder.sendRealtime(KIT_KEY, 18.52, 73.85, 90, 12.5, true, 40.0, new Date());
    AppTest.waitFor(() -> "12.50".equals(text(tracking, R.id.speed)));
    assertEquals("12.50", text(tracking, R.id.speed));
  }

  @Test
  public void syncButtonFetchesTheKitsLatestRecordFromTheServer() throws Exception {
    RealtimeActivity tracking = openTracking();
    // The kit reports to the server only (the tracking database is not written).
    server.getState().getRealtime().put(String.valueOf(DEVICE), TelematicsFeeder.encodePayload(new JSONObject().put("realtime",
        new JSONObject().put("latitude", 18.40).put("longitude", 73.70).put("orientation", 10).put("speed", 7.25)
            .put("status", 1).put("fuel_level_dashboard", 22.0)
            .put("time_stamp", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH).format(new Date())))));
    tracking.findViewById(R.id.ib_sync).performClick();
    AppTest.waitFor(() -> "7.25".equals(text(tracking, R.id.speed)));
    assertEquals("7.25", text(tracking, R.id.speed));
    assertTrue(tracking.findViewById(R.id.ib_sync).isEnabled());
    assertTrue(server.getRequests().stream().anyMatch(r -> r.contains("/simha/" + DEVICE + "/sync/")));
  }

  @Test
  public void aClosedTrackingScreenNoLongerFollowsTheCampaigns() throws Exception {
    RealtimeActivity tracking = openTracking();
    // The owner opens tracking once more and closes it for good; the first screen stays open.
    org.robolectric.android.controller.ActivityController<RealtimeActivity> closed =
        Robolectric.buildActivity(RealtimeActivity.class, tracking.getIntent()).setup();
    RecyclerView closedTiles = closed.get().findViewById(R.id.rv_campaigns);
    closed.pause().stop().destroy();
    RecyclerView.Adapter<?> closedAdapter = closedTiles.getAdapter();
    RecyclerView.Adapter<?> openAdapter = ((RecyclerView) tracking.findViewById(R.id.rv_campaigns)).getAdapter();
    // The campaign console publishes a tracking tile for this owner.
    java.util.Map<String, Object> tile = new java.util.HashMap<>();
    tile.put("type", "crop");
    tile.put("screen", "tracking");
    tile.put("title", "Wheat");
    tile.put("visible", true);
    com.caltalio.android.sdk.cointech.CointechSdk.INSTANCE.getBaseDb().child("live_campaigns")
        .child(String.valueOf(server.getState().user(PHONE).getId())).child("tile-wheat").setValue(tile);
    AppTest.waitFor(() -> ((RecyclerView) tracking.findViewById(R.id.rv_campaigns)).getAdapter() != openAdapter);
    assertNotSame(openAdapter, ((RecyclerView) tracking.findViewById(R.id.rv_campaigns)).getAdapter());
    assertSame(closedAdapter, closedTiles.getAdapter());
  }

  @Test
  public void helpTicketReachesTheServer() throws Exception {
    RealtimeActivity tracking = openTracking();
    // The system's connectivity broadcast (sticky on a device) tells the screen it is online.
    RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    AppTest.waitFor(() -> false);
    tracking.findViewById(R.id.realtime_chip_help).performClick();
    Dialog help = ShadowDialog.getLatestDialog();
    assertNotNull(help);
    RecyclerView list = help.findViewById(R.id.rv_help_question);
    list.measure(0, 0);
    list.layout(0, 0, 1000, 1000);
    list.getChildAt(0).performClick();
    Dialog input = ShadowDialog.getLatestDialog();
    assertNotSame(help, input);
    input.findViewById(R.id.submit_button).performClick();
    Dialog confirm = ShadowDialog.getLatestDialog();
    confirm.findViewById(R.id.btn_positive).performClick();
    AppTest.waitFor(() -> !server.getState().getTickets().isEmpty());
    JSONObject ticket = server.getState().getTickets().get(0);
    assertEquals("KSK App", ticket.getString("source"));
    assertEquals(DEVICE, ticket.getInt("device_id"));
    assertEquals("wrong_loc", ticket.getString("issue"));
  }

  @Test
  public void ratingDialogFollowsTheFirstLiveRecordAndCloses() throws Exception {
    RealtimeActivity tracking = openTracking();
    feeder.sendRealtime(KIT_KEY, 18.52, 73.85, 90, 12.5, true, 40.0, new Date());
    AppTest.waitFor(() -> tracking.getSupportFragmentManager().findFragmentByTag("realtime_feedback") != null);
    DialogFragment rating = (DialogFragment) tracking.getSupportFragmentManager().findFragmentByTag("realtime_feedback");
    assertTrue(rating instanceof RealtimeFeedbackDialog);
    AppTest.waitFor(() -> rating.getDialog() != null && rating.getDialog().isShowing());
    assertEquals(View.VISIBLE, tracking.findViewById(R.id.dimmer_layout).getVisibility());

    rating.getDialog().findViewById(R.id.close_popup_button).performClick();
    AppTest.waitFor(() -> tracking.getSupportFragmentManager().findFragmentByTag("realtime_feedback") == null);
    assertEquals(View.GONE, tracking.findViewById(R.id.dimmer_layout).getVisibility());
    // A second record does not ask again.
    feeder.sendRealtime(KIT_KEY, 18.53, 73.86, 90, 10.0, true, 39.0, new Date());
    AppTest.waitFor(() -> false);
    assertNull(tracking.getSupportFragmentManager().findFragmentByTag("realtime_feedback"));
  }
}
