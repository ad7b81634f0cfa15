package trips;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.caltalio.krishe.rental.DBModels.Patches_V3.Summary.DaySummary;
import com.caltalio.krishe.rental.DBModels.Patches_V3.Summary.PatchSummary;
import com.caltalio.krishe.rental.features.trips.ui.TripsActivity;
import com.caltalio.krishe.rental.models.MarkerInformation;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.firebase.database.FirebaseDatabase;
import com.krishe.rentalpartner.BuildConfig;
import com.krishe.rentalpartner.R;

import app.remote2.AppConstants;
import appserver.AppServer;
import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Locale;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import support.AppTest;

/**
 * The patch actions of the day trip map, each from the screen as the app opens it: split a farm
 * between two corners, modify a farm by dragging a corner, the farmer's OTP of a farm, a compute run for the day, and
 * a ticket for a wrong event. Delete is in TripsFlowTest#dayMapShowsTheDaysWorkedFieldAndRoute.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TripActionsTest {
  static final String PHONE = "9876543210";
  static final int DEVICE = 41;
  private AppServer server;
  private final String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());

  @Before
  public void start() throws Exception {
    server = AppTest.startServer();
    Realm realm = Realm.getDefaultInstance();
    realm.executeTransaction(r -> r.deleteAll());
    realm.close();
    KitDay.ownerWithKit(server);
  }

  @After
  public void stop() {
    server.stop();
    AppConstants.notificationsEnabled = false;
    areaSelection(false);
    TripsActivity.getReplayEvents().clear();
  }

  /** The project's remote switch "enable_area_selection" for the owner (campaigns database). */
  private static void areaSelection(boolean on) {
    FirebaseDatabase.getInstance(BuildConfig.FIREBASE_LIVE_CAMPAIGNS)
        .getReference("remote_features/" + AppConstants.selectedIndex + "/enable_area_selection").setValue(on);
  }

  /** The kit's day (a commute, then a field of about 100 m x 100 m), and the owner signed in through the app's login. */
  private void kitReportsADayAndOwnerSignsIn() throws Exception {
    KitDay.kitReportsADay(server, true);
    AppTest.signIn(server, PHONE);
  }

  /**
   * The trip map as home opens it (the kit's device id), once the day is drawn and the map takes taps: the screen asks
   * for the day more than once (stored day, then the kit's key), so it waits until no request came for a while.
   */
  private TripsActivity openTrips() throws Exception {
    return openTrips(1);
  }

  /** The same, with `farms` farm outlines drawn. */
  private TripsActivity openTrips(int farms) throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripsActivity.class).putExtra("simha_tractor_id", DEVICE);
    TripsActivity trips = Robolectric.buildActivity(TripsActivity.class, intent).setup().get();
    KitDay.settle(server, trips, farms);
    return trips;
  }

  /**
   * The owner confirms the change in its dialog. The server holds its answer for a while: the app asks for no day
   * meanwhile (a day fetched then would still hold the old farm); once answered, the day is drawn again at once.
   */
  private void confirmChange(TripsActivity trips, String tag, int farms) throws Exception {
    int asked = server.getRequests().size();
    synchronized (server.getState()) {
      confirm(trips, tag, R.id.btn_update);
      for (int i = 0; i < 10; i++) { Thread.sleep(30); ShadowLooper.idleMainLooper(); }
      List<String> meanwhile = server.getRequests().subList(asked, server.getRequests().size());
      assertTrue(meanwhile.toString(), meanwhile.stream().noneMatch(r -> r.startsWith("GET /trips/")));
    }
    KitDay.settle(server, trips, farms);
  }

  /** The area (acres) the farm's panel shows for each farm on the map, against its outline's area, one by one. */
  private static void panelsShowEachFarmsOwnArea(TripsActivity trips, GoogleMap map) {
    for (Marker farm : map.getMarkers()) {
      map.clickMarker(farm);
      shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
      Polygon outline = map.getPolygons().stream().filter(p -> p.getTag().equals(((MarkerInformation) farm.getTag()).getId())).findFirst().get();
      double acres = geometry.AreaCalculator.INSTANCE.computeArea(outline.getPoints()) * AppConstants.acresPerSquareMeter;
      String shown = ((android.widget.TextView) trips.findViewById(R.id.tv_marker_area)).getText().toString();
      assertEquals(shown, acres, Double.parseDouble(shown.split(" ")[0]), 0.011);
    }
  }

  /** The owner taps the day's farm: its panel opens. */
  private static GoogleMap tapFarm(TripsActivity trips) {
    GoogleMap map = KitDay.mapOf(trips);
    map.clickMarker(map.getMarkers().get(0));
    shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    return map;
  }

  private JSONArray serverPatches() throws Exception {
    return server.getState().getDaySummaries().get(String.valueOf(DEVICE)).get(today).getJSONArray("patches");
  }

  private static void confirm(TripsActivity trips, String tag, int button) {
    ShadowLooper.idleMainLooper();
    ((DialogFragment) trips.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().findViewById(button).performClick();
  }

  @Test
  public void splitCutsTheFarmBetweenTwoCornersIntoTwoFarms() throws Exception {
    kitReportsADayAndOwnerSignsIn();
    areaSelection(true);
    TripsActivity trips = openTrips();
    GoogleMap map = tapFarm(trips);
    assertEquals(android.view.View.VISIBLE, trips.findViewById(R.id.layout_marker_info).getVisibility());
    assertTrue(trips.findViewById(R.id.btn_split_patch).isEnabled());
    trips.findViewById(R.id.btn_split_patch).performClick();
    List<LatLng> corners = map.getPolygons().get(0).getPoints();
    map.click(corners.get(1));
    map.click(corners.get(3));
    AppTest.waitFor(() -> trips.getSplitPolygon().getPolygons().size() == 2);
    assertEquals(2, trips.getSplitPolygon().getPolygons().size());

    trips.findViewById(R.id.btn_split_done).performClick();
    confirmChange(trips, "split_patch", 2);
    assertEquals(2, serverPatches().length());

    // The day map draws the two farms' outlines, each under its farm's id, and each farm's panel shows its own area.
    List<Polygon> drawn = map.getPolygons();
    assertEquals(2, drawn.size());
    assertEquals(java.util.Set.of(serverPatches().getJSONObject(0).getInt("id"), serverPatches().getJSONObject(1).getInt("id")),
        java.util.Set.of(drawn.get(0).getTag(), drawn.get(1).getTag()));
    panelsShowEachFarmsOwnArea(trips, map);
  }

  /** The split question is open when the day map is rebuilt (rotation): it comes back, and its cancel closes it. */
  @Test
  public void splitQuestionOutlivesTheDayMapBeingRecreated() throws Exception {
    kitReportsADayAndOwnerSignsIn();
    areaSelection(true);
    org.robolectric.android.controller.ActivityController<TripsActivity> screen = Robolectric.buildActivity(TripsActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), TripsActivity.class).putExtra("simha_tractor_id", DEVICE)).setup();
    TripsActivity trips = screen.get();
    KitDay.settle(server, trips, 1);
    GoogleMap map = tapFarm(trips);
    trips.findViewById(R.id.btn_split_patch).performClick();
    List<LatLng> corners = map.getPolygons().get(0).getPoints();
    map.click(corners.get(1));
    map.click(corners.get(3));
    AppTest.waitFor(() -> trips.getSplitPolygon().getPolygons().size() == 2);
    trips.findViewById(R.id.btn_split_done).performClick();
    ShadowLooper.idleMainLooper();
    screen.recreate();
    confirm(screen.get(), "split_patch", R.id.tv_cancel);
    ShadowLooper.idleMainLooper();
    assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("split_patch"));
    assertEquals(1, serverPatches().length());
  }

  @Test
  public void modifyMovesTheDraggedCornerOfTheFarm() throws Exception {
    kitReportsADayAndOwnerSignsIn();
    areaSelection(true);
    // The owner's area unit is the hectare (its name and factor from acres, in the app's settings).
    android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
        .putString("key_unit_of_area", "Hectare").putFloat("key_area_conversion_factor", 0.404686f).commit();
    TripsActivity trips = openTrips();
    GoogleMap map = tapFarm(trips);
    assertEquals(android.view.View.VISIBLE, trips.findViewById(R.id.layout_marker_info).getVisibility());
    assertTrue(trips.findViewById(R.id.btn_modify_patch).isEnabled());
    trips.findViewById(R.id.btn_modify_patch).performClick();
    Marker corner = map.getMarkers().stream().filter(m -> m.getTag() instanceof Circle).findFirst().get();
    // A tapped corner handle becomes draggable; the owner pulls it out to the south-west.
    map.clickMarker(corner);
    map.dragMarker(corner, new LatLng(18.5195, 73.8495));

    trips.findViewById(R.id.btn_modify_done).performClick();
    ShadowLooper.idleMainLooper();
    // The dialog asks about the new area in the owner's unit.
    double acres = geometry.AreaCalculator.INSTANCE.computeArea(map.getPolygons().get(0).getPoints()) * AppConstants.acresPerSquareMeter;
    String message = ((android.widget.TextView) ((DialogFragment) trips.getSupportFragmentManager().findFragmentByTag("modify_patch"))
        .getDialog().findViewById(R.id.tv_message)).getText().toString();
    assertTrue(message, message.contains(String.format(Locale.ENGLISH, "%.2f Hectare", acres * 0.404686f)));
    confirmChange(trips, "modify_patch", 1);
    JSONArray moved = serverPatches().getJSONObject(0).getJSONArray("points").getJSONArray(0);
    assertEquals(18.5195, moved.getDouble(0), 0);
    assertEquals(73.8495, moved.getDouble(1), 0);

    // The day map draws the farm with its moved corner, and its panel and the day show its new area.
    assertTrue(map.getPolygons().get(0).getPoints().contains(new LatLng(18.5195, 73.8495)));
    map.clickMarker(map.getMarkers().get(0));
    shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    for (int id : new int[] {R.id.tv_marker_area, R.id.tv_trips_area}) {
      String shown = ((android.widget.TextView) trips.findViewById(id)).getText().toString();
      assertEquals(shown, acres * 0.404686f, Double.parseDouble(shown.split(" ")[0]), 0.011);
    }
  }

  /** The modify question is open when the day map is rebuilt (rotation): it comes back with the new area, and its cancel closes it. */
  @Test
  public void modifyQuestionOutlivesTheDayMapBeingRecreated() throws Exception {
    kitReportsADayAndOwnerSignsIn();
    areaSelection(true);
    org.robolectric.android.controller.ActivityController<TripsActivity> screen = Robolectric.buildActivity(TripsActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), TripsActivity.class).putExtra("simha_tractor_id", DEVICE)).setup();
    KitDay.settle(server, screen.get(), 1);
    tapFarm(screen.get());
    screen.get().findViewById(R.id.btn_modify_patch).performClick();
    screen.get().findViewById(R.id.btn_modify_done).performClick();
    ShadowLooper.idleMainLooper();
    screen.recreate();
    ShadowLooper.idleMainLooper();
    String message = ((android.widget.TextView) ((DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("modify_patch"))
        .getDialog().findViewById(R.id.tv_message)).getText().toString();
    assertTrue(message, message.contains(" Acres"));
    confirm(screen.get(), "modify_patch", R.id.tv_cancel);
    ShadowLooper.idleMainLooper();
    assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("modify_patch"));
  }

  @Test
  public void farmersOtpUnlocksTheFarmsOrder() throws Exception {
    kitReportsADayAndOwnerSignsIn();
    int patchId = todaysPatchId();
    // The farm's order waits for the farmer's OTP; home turns the action popups on (patch tagging on).
    serverPatches().getJSONObject(0).put("actions", "otp_popup");
    server.getState().getPatchOtps().put(String.valueOf(patchId), "4321");
    server.getState().getPatchOrderDetails().put(String.valueOf(patchId), new JSONObject().put("farmer_name", "Suresh")
        .put("service", "Ploughing").put("order_id", 12).put("action", "info_popup").put("color", "#2e7d32"));
    AppConstants.notificationsEnabled = true;
    TripsActivity trips = openTrips();
    tapFarm(trips);
    Dialog otp = ShadowDialog.getLatestDialog();
    ((EditText) otp.findViewById(R.id.et_patch_otp)).setText("4321");
    otp.findViewById(R.id.btn_submit_otp).performClick();
    AppTest.waitFor(() -> "info_popup".equals(storedPatch().getActions()));
    assertEquals("info_popup", storedPatch().getActions());
    assertTrue(storedPatch().getPlotOrderDetails().contains("Suresh"));
    assertFalse(otp.isShowing());
  }

  private int todaysPatchId() throws Exception {
    java.net.URL url = new java.net.URL(server.getBaseUrl() + "trips/" + DEVICE + "/summary/?date=" + today);
    try (java.io.InputStream in = url.openStream()) {
      return new JSONObject(new String(in.readAllBytes(), "UTF-8")).getJSONObject("data").getJSONArray("patches")
          .getJSONObject(0).getInt("id");
    }
  }

  private PatchSummary storedPatch() {
    Realm realm = Realm.getDefaultInstance();
    try {
      return realm.where(DaySummary.class).equalTo("dateId", today + " " + DEVICE).findFirst().getPatches().get(0);
    } finally {
      realm.close();
    }
  }

  @Test
  public void requestComputeAsksTheServerToComputeTheDay() throws Exception {
    kitReportsADayAndOwnerSignsIn();
    TripsActivity trips = openTrips();
    trips.findViewById(R.id.btn_request_compute).performClick();
    AppTest.waitFor(() -> trips.getSupportFragmentManager().findFragmentByTag("request_submitted") != null);
    assertNotNull(trips.getSupportFragmentManager().findFragmentByTag("request_submitted"));
    assertEquals(List.of(DEVICE + " " + today), server.getState().getComputeRequests());
  }

  /** The note that the request was sent is open when the day map is rebuilt (rotation): it comes back with its title and closes. */
  @Test
  public void requestSubmittedNoteOutlivesTheDayMapBeingRecreated() throws Exception {
    kitReportsADayAndOwnerSignsIn();
    org.robolectric.android.controller.ActivityController<TripsActivity> screen = Robolectric.buildActivity(TripsActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), TripsActivity.class).putExtra("simha_tractor_id", DEVICE)).setup();
    KitDay.settle(server, screen.get(), 1);
    screen.get().findViewById(R.id.btn_request_compute).performClick();
    AppTest.waitFor(() -> screen.get().getSupportFragmentManager().findFragmentByTag("request_submitted") != null);
    screen.recreate();
    ShadowLooper.idleMainLooper();
    app.databinding.RequestSubmittedBinding note = androidx.databinding.DataBindingUtil.getBinding(
        screen.get().getSupportFragmentManager().findFragmentByTag("request_submitted").requireView());
    assertEquals(screen.get().getString(R.string.trips_action_requested), note.tvTitle.getText().toString());
    note.btnClose.performClick();
    ShadowLooper.idleMainLooper();
    assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("request_submitted"));
  }

  @Test
  public void ticketForAWrongEventReachesTheServer() throws Exception {
    kitReportsADayAndOwnerSignsIn();
    TripsActivity trips = openTrips();
    trips.findViewById(R.id.btn_replay).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
    AppTest.waitFor(() -> server.getState().getTickets().size() == 1);
    JSONObject ticket = server.getState().getTickets().get(0);
    assertEquals("wrong_event", ticket.getString("issue"));
    assertEquals(DEVICE, ticket.getInt("device_id"));
    assertEquals(today, ticket.getJSONObject("details").getString("date"));
    AppTest.waitFor(() -> trips.getString(R.string.issue_registered).contentEquals(
        ((android.widget.TextView) trips.findViewById(R.id.tv_trips_title)).getText()));
    assertEquals(trips.getString(R.string.issue_registered),
        ((android.widget.TextView) trips.findViewById(R.id.tv_trips_title)).getText().toString());
  }
}
