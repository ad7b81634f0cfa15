package trips;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.caltalio.krishe.rental.Utilities.UtilityFunctions;
import com.caltalio.krishe.rental.DBModels.Patches_V3.Summary.DaySummary;
import com.caltalio.krishe.rental.features.all_trips.data.vo.TagUnTagTripsInfo;
import com.caltalio.krishe.rental.features.all_trips.ui.AllTripsActivity;
import com.caltalio.krishe.rental.features.rental_home.ui.RentalHomeActivity;
import com.caltalio.krishe.rental.features.sharetrip.ui.ShareTripActivity;
import com.caltalio.krishe.rental.features.trips.ui.TripsActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.krishe.rentalpartner.R;

import app.correction.CorrectionDialogFragment;
import app.databinding.SyveNiaReviewDialogBinding;
import app.syvenia.dialog.CloseDialog;
import app.remote2.AppConstants;
import appserver.AppServer;
import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import support.AppTest;

/**
 * Trips: the kit reports a commute and a worked field, the stand-in server computes the day from those
 * records, and the screens home opens (with the extras home puts) use it: the day trip map (tag, delete, replay
 * events), all farms with its calendar, sharing the day, the correction popup on home, and the trip rating.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TripsFlowTest {
  static final String PHONE = "9876543210";
  static final int DEVICE = 41;
  static final float HECTARES_PER_ACRE = 0.404686f;
  private AppServer server;
  private ActivityController<AllTripsActivity> allFarms;
  private final String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());

  @Before
  public void start() throws Exception {
    server = AppTest.startServer();
    // The Realm stand-in keeps its store for the whole run: each test starts with no stored days.
    Realm realm = Realm.getDefaultInstance();
    realm.executeTransaction(r -> r.deleteAll());
    realm.close();
  }

  @After
  public void stop() {
    server.stop();
    FirebaseRemoteConfig.clearServerValues();
    AppConstants.selectedTractor = null;
    AppConstants.campaignCounters = null;
    // The farm list keeps the farms it showed until its back button (as in one app process).
    AllTripsActivity.Companion.getTripsList().clear();
    // The remote switch and the events stay in process-wide state: off and empty for the next test.
    com.google.firebase.database.FirebaseDatabase.getInstance(com.krishe.rentalpartner.BuildConfig.FIREBASE_LIVE_CAMPAIGNS)
        .getReference("remote_features/" + AppConstants.selectedIndex + "/enable_area_selection").setValue(false);
    TripsActivity.getReplayEvents().clear();
  }

  /** An owner with one kit tractor signs in through the app's login (which stores the tractor). */
  private Intent signIn() throws Exception {
    KitDay.ownerWithKit(server);
    Intent home = AppTest.signIn(server, PHONE);
    assertEquals(RentalHomeActivity.class.getName(), home.getComponent().getClassName());
    return home;
  }

  /** The id of today's (only) patch, as the server answers the day. */
  private int todaysPatchId() throws Exception {
    java.net.URL url = new java.net.URL(server.getBaseUrl() + "trips/" + DEVICE + "/summary/?date=" + today);
    try (java.io.InputStream in = url.openStream()) {
      JSONObject day = new JSONObject(new String(in.readAllBytes(), "UTF-8"));
      return day.getJSONObject("data").getJSONArray("patches").getJSONObject(0).getInt("id");
    }
  }

  private static boolean showsText(View view, String text) {
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) if (showsText(group.getChildAt(i), text)) return true;
    }
    return false;
  }

  /**
   * Signs in and opens All farms with home's selected tractor (the one the login stored), as home opens it: the kit's
   * device id and the rental tractor's id.
   */
  private AllTripsActivity openAllFarms() throws Exception {
    signIn();
    AppConstants.selectedTractor = UtilityFunctions.findTractorByDevicePk(DEVICE, RuntimeEnvironment.getApplication());
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllTripsActivity.class)
        .putExtra("simha_tractor_id", DEVICE).putExtra("intent_simha_tractor_id", 3);
    return (allFarms = Robolectric.buildActivity(AllTripsActivity.class, intent).setup()).get();
  }

  private static void layOut(View view) {
    view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
    view.layout(0, 0, 1080, 1920);
  }

  /** The kit's day: a commute at 20 km/h, then a field of about 100 m x 100 m worked at 5 km/h. */
  private void kitReportsADay() throws Exception {
    KitDay.kitReportsADay(server, true);
  }

  private TripsActivity openTrips() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripsActivity.class).putExtra("simha_tractor_id", DEVICE);
    return Robolectric.buildActivity(TripsActivity.class, intent).setup().get();
  }

  /** The day kept in Realm: {patches, commutes}, or null. */
  private static int[] storedDay(String dateId) {
    Realm realm = Realm.getDefaultInstance();
    try {
      DaySummary s = realm.where(DaySummary.class).equalTo("dateId", dateId).findFirst();
      return s == null ? null : new int[] {s.getPatches().size(), s.getCommutes().size()};
    } finally {
      realm.close();
    }
  }

  @Test
  public void dayMapShowsTheDaysWorkedFieldAndRoute() throws Exception {
    kitReportsADay();
    signIn();
    // The owner's area unit is the hectare: its name and its factor from acres, in the app's settings.
    android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
        .putString("key_unit_of_area", "Hectare").putFloat("key_area_conversion_factor", HECTARES_PER_ACRE).commit();
    TripsActivity trips = openTrips();
    TextView area = trips.findViewById(R.id.tv_trips_area);
    AppTest.waitFor(() -> !area.getText().toString().startsWith("--"));

    JSONObject computed = server.getState().getDaySummaries().get("41").get(today);
    double acres = computed.getDouble("area") * AppConstants.acresPerSquareMeter;
    assertTrue("a field of about a hectare: " + acres, acres > 2.0 && acres < 2.6);
    assertEquals(String.format(Locale.ENGLISH, "%.2f Hectare", acres * HECTARES_PER_ACRE), area.getText().toString());
    assertArrayEquals(new int[] {1, 1}, storedDay(today + " " + DEVICE));

    GoogleMap map = KitDay.mapOf(trips);
    // The screen loads the day twice on opening; a redraw after the tap would close the farm's panel.
    KitDay.settle(server, trips, 1);
    assertEquals(1, map.getMarkers().size());
    assertEquals(1, map.getPolygons().size());

    // The owner taps the farm and tags it: the server and the stored day keep the tag.
    map.clickMarker(map.getMarkers().get(0));
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
    assertEquals(View.VISIBLE, trips.findViewById(R.id.layout_marker_info).getVisibility());
    assertEquals(area.getText().toString(), ((TextView) trips.findViewById(R.id.tv_marker_area)).getText().toString());
    trips.findViewById(R.id.btn_tag_patch).performClick();
    org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ploughing).performClick();
    JSONObject patch = computed.getJSONArray("patches").getJSONObject(0);
    AppTest.waitFor(() -> "Ploughing".equals(storedTag(today + " " + DEVICE)));
    assertEquals("Ploughing", patch.getString("patch_tag"));
    assertEquals("Ploughing", storedTag(today + " " + DEVICE));

    // ... and deletes it: the server drops the farm and the day is stored and drawn again without it, and without its area.
    trips.findViewById(R.id.btn_delete_patch).performClick();
    org.robolectric.shadows.ShadowLooper.idleMainLooper();
    androidx.fragment.app.DialogFragment confirm =
        (androidx.fragment.app.DialogFragment) trips.getSupportFragmentManager().findFragmentByTag("delete_patch");
    confirm.getDialog().findViewById(R.id.btn_delete).performClick();
    AppTest.waitFor(() -> computed.getJSONArray("patches").length() == 0 && storedDay(today + " " + DEVICE)[0] == 0
        && KitDay.mapOf(trips).getPolygons().isEmpty());
    assertEquals(0, computed.getJSONArray("patches").length());
    assertEquals(0, storedDay(today + " " + DEVICE)[0]);
    assertEquals(0, KitDay.mapOf(trips).getPolygons().size());
    assertEquals("0.00 Hectare", area.getText().toString());
  }

  /** The delete question is open when the day map is rebuilt (rotation): it comes back, and its cancel closes it. */
  @Test
  public void deleteQuestionOutlivesTheDayMapBeingRecreated() throws Exception {
    kitReportsADay();
    signIn();
    ActivityController<TripsActivity> screen = Robolectric.buildActivity(TripsActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), TripsActivity.class).putExtra("simha_tractor_id", DEVICE)).setup();
    KitDay.settle(server, screen.get(), 1);
    GoogleMap map = KitDay.mapOf(screen.get());
    map.clickMarker(map.getMarkers().get(0));
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
    screen.get().findViewById(R.id.btn_delete_patch).performClick();
    org.robolectric.shadows.ShadowLooper.idleMainLooper();
    screen.recreate();
    androidx.fragment.app.DialogFragment confirm =
        (androidx.fragment.app.DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("delete_patch");
    confirm.getDialog().findViewById(R.id.tv_cancel).performClick();
    org.robolectric.shadows.ShadowLooper.idleMainLooper();
    assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("delete_patch"));
    assertEquals(1, server.getState().getDaySummaries().get("41").get(today).getJSONArray("patches").length());
  }

  private static String storedTag(String dateId) {
    Realm realm = Realm.getDefaultInstance();
    try {
      return realm.where(DaySummary.class).equalTo("dateId", dateId).findFirst().getPatches().get(0).getPatch_tag();
    } finally {
      realm.close();
    }
  }

  @Test
  public void tripRatingAsksAfterTheDayAndTakesATimeIssue() throws Exception {
    kitReportsADay();
    signIn();
    TripsActivity trips = openTrips();
    AppTest.waitFor(() -> trips.getSupportFragmentManager().findFragmentByTag("trips_feedback") != null);
    androidx.fragment.app.DialogFragment rating =
        (androidx.fragment.app.DialogFragment) trips.getSupportFragmentManager().findFragmentByTag("trips_feedback");
    View sheet = rating.getDialog().getWindow().getDecorView();
    AppTest.waitFor(() -> sheet.findViewById(R.id.time_fragment) != null);
    assertFalse(sheet.findViewById(R.id.submit_feedback).isEnabled());

    sheet.findViewById(R.id.time_fragment).performClick();
    AppTest.waitFor(() -> sheet.findViewById(R.id.job_time_wrong) != null);
    ((android.widget.CompoundButton) sheet.findViewById(R.id.job_time_wrong)).setChecked(true);
    sheet.findViewById(R.id.done).performClick();
    AppTest.waitFor(() -> sheet.findViewById(R.id.submit_feedback).isEnabled());
    assertTrue(sheet.findViewById(R.id.submit_feedback).isEnabled());
  }
  @Test
  public void allFarmsListsTheDaysPatchAndOpensItOnTheTripMap() throws Exception {
    AppConstants.campaignCounters = null;
    AppConstants.INSTANCE.setLastShownDate(null);
    kitReportsADay();
    AllTripsActivity all = openAllFarms();
    RecyclerView untagged = all.findViewById(R.id.untaged_rv);
    AppTest.waitFor(() -> untagged.getAdapter().getItemCount() == 1);
    assertEquals(1, untagged.getAdapter().getItemCount());
    assertEquals(today, AppConstants.campaignCounters.keySet().iterator().next());

    // Filtered to a day through the calendar (today, as it opens): the day's farm is listed again.
    long asked = server.getRequests().stream().filter("POST /trips/patches/"::equals).count();
    all.findViewById(R.id.select_date_btn).performClick();
    org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
    TextView dateButton = all.findViewById(R.id.select_date_btn);
    AppTest.waitFor(() -> server.getRequests().stream().filter("POST /trips/patches/"::equals).count() > asked);
    assertEquals(all.getString(R.string.today), dateButton.getText().toString());
    assertEquals(1, untagged.getAdapter().getItemCount());

    layOut(untagged);
    // The farm's row shows its area, in acres.
    double acres = server.getState().getDaySummaries().get("41").get(today).getDouble("area") * AppConstants.acresPerSquareMeter;
    assertTrue(showsText(untagged.getChildAt(0), String.format(Locale.ENGLISH, "%.2f \nACRES", acres)));
    untagged.getChildAt(0).performClick();
    Intent toMap = AppTest.nextStarted();
    assertEquals(TripsActivity.class.getName(), toMap.getComponent().getClassName());
    assertEquals(DEVICE, toMap.getIntExtra("simha_tractor_id", -1));
    TagUnTagTripsInfo farm = toMap.getParcelableExtra("intent_tag_info");
    assertEquals(todaysPatchId(), farm.getPatchId());
  }
  /** A farm whose correction is under review opens the review note; the note is open when All farms is rebuilt (rotation) and still closes. */
  @Test
  public void reviewNoteOutlivesAllFarmsBeingRecreated() throws Exception {
    kitReportsADay();
    todaysPatchId();
    server.getState().getDaySummaries().get("41").get(today).getJSONArray("patches").getJSONObject(0).put("inapp_correction_under_review", true);
    AllTripsActivity all = openAllFarms();
    RecyclerView untagged = all.findViewById(R.id.untaged_rv);
    AppTest.waitFor(() -> untagged.getAdapter().getItemCount() == 1);
    layOut(untagged);
    untagged.getChildAt(0).performClick();
    AppTest.waitFor(() -> all.getSupportFragmentManager().findFragmentByTag(CloseDialog.class.getName()) != null);
    allFarms.recreate();
    View note = allFarms.get().getSupportFragmentManager().findFragmentByTag(CloseDialog.class.getName()).requireView();
    ((SyveNiaReviewDialogBinding) DataBindingUtil.getBinding(note)).btnClose.performClick();
    AppTest.waitFor(() -> allFarms.get().getSupportFragmentManager().findFragmentByTag(CloseDialog.class.getName()) == null);
    assertNull(allFarms.get().getSupportFragmentManager().findFragmentByTag(CloseDialog.class.getName()));
  }
  /** A farm tagged with a service is listed as tagged again when All farms opens from the farms it keeps. */
  @Test
  public void aTaggedFarmStaysTaggedWhenAllFarmsIsOpenedAgain() throws Exception {
    AppConstants.campaignCounters = null;
    AppConstants.INSTANCE.setLastShownDate(null);
    kitReportsADay();
    todaysPatchId();
    server.getState().getDaySummaries().get("41").get(today).getJSONArray("patches").getJSONObject(0)
        .put("tag_available", true).put("patch_tag", "Rotavator");
    AllTripsActivity all = openAllFarms();
    AppTest.waitFor(() -> ((RecyclerView) all.findViewById(R.id.taged_rv)).getAdapter().getItemCount() == 1);
    AllTripsActivity again = Robolectric.buildActivity(AllTripsActivity.class, allFarms.getIntent()).setup().get();
    assertEquals(1, ((RecyclerView) again.findViewById(R.id.taged_rv)).getAdapter().getItemCount());
    assertEquals(0, ((RecyclerView) again.findViewById(R.id.untaged_rv)).getAdapter().getItemCount());
  }
  @Test
  public void aFarmWorkedFromNoonShowsItsNoonStartInAllFarms() throws Exception {
    AppConstants.campaignCounters = null;
    AppConstants.INSTANCE.setLastShownDate(null);
    // The kit works today's field from noon: its first field record is at 12:05.
    telematics.TelematicsFeeder feeder = new telematics.TelematicsFeeder();
    feeder.setServer(server.getState());
    feeder.getDeviceIds().put(KitDay.KIT_KEY, DEVICE);
    long t = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(today + " 12:00:00").getTime();
    double[][] field = {{18.5200, 73.8500}, {18.5200, 73.8509}, {18.5205, 73.8509}, {18.5209, 73.8509},
        {18.5209, 73.8504}, {18.5209, 73.8500}, {18.5204, 73.8500}, {18.5202, 73.8503}};
    for (double[] p : field) feeder.sendRealtime(KitDay.KIT_KEY, p[0], p[1], 90, 5.0, true, 28.0, new Date(t += 300_000));
    AllTripsActivity all = openAllFarms();
    RecyclerView untagged = all.findViewById(R.id.untaged_rv);
    AppTest.waitFor(() -> untagged.getAdapter().getItemCount() == 1);
    layOut(untagged);
    String day = new SimpleDateFormat("dd-MMM-yy", Locale.ENGLISH).format(new Date());
    assertTrue(showsText(untagged.getChildAt(0), day + ", 12:05 PM"));
  }
  @Test
  public void anEarlierDaysFarmOpensTheTripMapOnItsDayWithTheFarmSelected() throws Exception {
    AppConstants.campaignCounters = null;
    AppConstants.INSTANCE.setLastShownDate(null);
    Date yesterday = new Date(System.currentTimeMillis() - 86_400_000L);
    KitDay.kitReportsADay(server, true, yesterday);
    AllTripsActivity all = openAllFarms();
    RecyclerView untagged = all.findViewById(R.id.untaged_rv);
    AppTest.waitFor(() -> untagged.getAdapter().getItemCount() == 1);
    layOut(untagged);
    untagged.getChildAt(0).performClick();

    TripsActivity trips = Robolectric.buildActivity(TripsActivity.class, AppTest.nextStarted()).setup().get();
    View panel = trips.findViewById(R.id.layout_marker_info);
    AppTest.waitFor(() -> panel.getVisibility() == View.VISIBLE);
    assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(yesterday),
        ((TextView) trips.findViewById(R.id.tv_trips_date)).getText().toString());
    assertEquals(View.VISIBLE, panel.getVisibility());
  }
  @Test
  public void shareTripDrawsTheDayAndSharesAScreenshotToWhatsApp() throws Exception {
    kitReportsADay();
    signIn();
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(packageInfo("com.whatsapp"));
    // As home opens it: the kit, the day of the last work ("dd-MMM-yyyy") and the support phone.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareTripActivity.class)
        .putExtra("simha_tractor_id", DEVICE)
        .putExtra("intent_last_work_done_at", new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(new Date()))
        .putExtra("intent_customer_support_phone", "5550100123");
    ShareTripActivity share = Robolectric.buildActivity(ShareTripActivity.class, intent).setup().get();
    TextView areaShown = share.findViewById(R.id.label_text);
    AppTest.waitFor(() -> areaShown.getText().toString().endsWith("ACRES"));
    double acres = server.getState().getDaySummaries().get("41").get(today).getDouble("area") * AppConstants.acresPerSquareMeter;
    assertEquals(String.format(Locale.ENGLISH, "%.2f ACRES", acres), areaShown.getText().toString());
    // Once the map is ready the map fragment runs again like the screen.
    assertTrue(share.getSupportFragmentManager().findFragmentById(R.id.map_fragment).isResumed());

    share.findViewById(R.id.btn_share).performClick();
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    Intent sent = AppTest.nextStarted();
    assertEquals(Intent.ACTION_SEND, sent.getAction());
    assertEquals("com.whatsapp", sent.getPackage());
    assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM));
  }

  private static android.content.pm.PackageInfo packageInfo(String name) {
    android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
    info.packageName = name;
    return info;
  }
  @Test
  public void correctionShownOnHomeOpensTheUpdatedFarmInAllFarms() throws Exception {
    AppConstants.campaignCounters = null;
    kitReportsADay();
    int patchId = todaysPatchId();
    Intent toHome = signIn();
    // The server reviewed the owner's change to the farm: home fetches it and shows the correction dialog.
    server.getState().getCorrections().put(String.valueOf(DEVICE), new JSONObject().put(String.valueOf(patchId),
        new JSONObject().put("action", "modify").put("correction_status", "Resolved").put("correction_accepted", true)
            .put("correction_rejected", false).put("correction_reviewed_at", today)));
    // The project's Remote Config holds the in-app update rule the rewards library reads on the home screen.
    FirebaseRemoteConfig.setServerValue("app_update", "{\"latestVersionCode\":307,\"minVersionCode\":300,\"checkForUpdateCount\":5}");
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
    RentalHomeActivity home = Robolectric.buildActivity(RentalHomeActivity.class, toHome).setup().get();
    AppTest.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(CorrectionDialogFragment.class.getName()) != null);
    CorrectionDialogFragment dialog =
        (CorrectionDialogFragment) home.getSupportFragmentManager().findFragmentByTag(CorrectionDialogFragment.class.getName());
    assertEquals(home.getString(R.string.you_can_view_the_farm_in_your_trips), dialog.getBinding().messageText.getText().toString());

    dialog.getBinding().btnViewFarm.performClick();
    Intent toFarms = AppTest.nextStarted();
    assertEquals(AllTripsActivity.class.getName(), toFarms.getComponent().getClassName());
    AllTripsActivity farms = Robolectric.buildActivity(AllTripsActivity.class, toFarms).setup().get();
    RecyclerView untagged = farms.findViewById(R.id.untaged_rv);
    AppTest.waitFor(() -> untagged.getAdapter().getItemCount() == 1);
    layOut(untagged);
    assertTrue(showsText(untagged.getChildAt(0), farms.getString(R.string.farm_updated)));
  }
  @Test
  public void daysWithoutKitRecordsShowNoTripAndNoFarm() throws Exception {
    AppConstants.campaignCounters = null;
    signIn();
    TripsActivity trips = openTrips();
    TextView status = trips.findViewById(R.id.tv_trips_status);
    AppTest.waitFor(() -> trips.getString(R.string.no_trip_data).contentEquals(status.getText()));
    assertEquals(trips.getString(R.string.no_trip_data), status.getText().toString());
    assertEquals("--.--", ((TextView) trips.findViewById(R.id.tv_trips_area)).getText().toString());

    Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllTripsActivity.class)
        .putExtra("simha_tractor_id", DEVICE).putExtra("intent_simha_tractor_id", 3);
    AllTripsActivity all = Robolectric.buildActivity(AllTripsActivity.class, intent).setup().get();
    AppTest.waitFor(() -> showsText(all.getWindow().getDecorView(), all.getString(R.string.no_farm)));
    assertTrue(showsText(all.getWindow().getDecorView(), all.getString(R.string.no_farm)));
    assertEquals(0, ((RecyclerView) all.findViewById(R.id.untaged_rv)).getAdapter().getItemCount());
  }
  @Test
  public void withAreaSelectionOnTheDaysReplayEventsShowOnTheMap() throws Exception {
    kitReportsADay();
    signIn();
    // The project's remote feature switch for the owner (campaigns database) and one event the kit raised today.
    com.google.firebase.database.FirebaseDatabase.getInstance(com.krishe.rentalpartner.BuildConfig.FIREBASE_LIVE_CAMPAIGNS)
        .getReference("remote_features/" + AppConstants.selectedIndex + "/enable_area_selection").setValue(true);
    java.util.HashMap<String, org.json.JSONArray> days = new java.util.HashMap<>();
    days.put(today, new org.json.JSONArray().put(new JSONObject().put("id", 1).put("event_title", "Harsh braking")
        .put("latitude", 18.5150).put("longitude", 73.8450).put("time_stamp", today + " 06:02:00")));
    server.getState().getReplayEvents().put(String.valueOf(DEVICE), days);

    TripsActivity trips = openTrips();
    // The screen loads the day twice on opening; the second load redraws the map with its own events.
    AppTest.waitFor(() -> trips.getSupportFragmentManager().findFragmentByTag("replay_events") != null
        && KitDay.mapOf(trips).getMarkers().stream().anyMatch(m -> "Harsh braking".equals(m.getTitle())));
    assertTrue(TripsActivity.isSyveNiaActive());
    assertEquals("Harsh braking", TripsActivity.getReplayEvents().get(0).getEventTitle());
    GoogleMap map = KitDay.mapOf(trips);
    assertTrue(map.getMarkers().stream().anyMatch(m -> "Harsh braking".equals(m.getTitle())));
  }
}
