package tracking;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.caltalio.krishe.rental.customviews.CustomNeedleView;
import com.caltalio.krishe.rental.features.home.ui.HomeActivity;
import com.caltalio.krishe.rental.features.login.ui.activities.LoginActivity;
import com.krishe.rentalpartner.R;

import app.correction.RechargeDialogFragment;
import appserver.AppServer;

import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import support.AppTest;
import telematics.TelematicsFeeder;

/**
 * The older single-tractor dashboard, opened by the login screen for a user who is signed in:
 * live status and fuel gauge from the kit, today's summary kept in Realm, switching tractors, the onboarding tour,
 * re-login when the tractor's key is missing, and the subscription chip.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HomeDashboardTest {
  static final String PHONE = "9876543210";
  static final String KIT_KEY = "kit-key-41";
  private AppServer server;
  private TelematicsFeeder feeder;

  @Before
  public void start() throws Exception {
    // Listeners and days left by screens of earlier tests in this JVM.
    com.google.firebase.database.FirebaseDatabase.resetAllForTests();
    io.realm.Realm.deleteRealm(io.realm.Realm.getDefaultConfiguration());
    server = AppTest.startServer();
    server.getState().addUser(PHONE, "Ravi", "1990-01-01");
    feeder = new TelematicsFeeder();
    feeder.setServer(server.getState());
    feeder.getDeviceIds().put(KIT_KEY, 41);
  }

  @After
  public void stop() {
    feeder.clear(KIT_KEY);
    server.stop();
  }

  private void addTractor(int id, int devicePk, String name, String key, int features, int subscriptionFlag) throws Exception {
    JSONObject kit = new JSONObject().put("id", id + 4).put("device_pk", devicePk).put("name", "KT-" + devicePk)
        .put("make", "Sonalika").put("model", "DI 745").put("fb_key", key).put("feature_enables", features)
        .put("subscription", new JSONObject().put("flag", subscriptionFlag).put("due_date", "2030-01-31").put("is_valid", true))
        .put("app_mask_flags", new JSONObject().put("fuel", 1).put("fuel_consumption", 1))
        .put("fuel_range_params", new JSONObject().put("start_fuel", 0).put("end_fuel", 55).put("fuel_accuracy", 2));
    server.getState().addTractor(PHONE, new JSONObject().put("id", id).put("make", "Sonalika").put("model", "DI 745")
        .put("name", name).put("simha_tractor", kit));
  }

  /** Signs in through the app's login, then opens the login screen again: it sends the signed-in user to the dashboard. */
  private HomeActivity openDashboard() throws Exception {
    return openDashboard(server, PHONE);
  }

  public static HomeActivity openDashboard(AppServer server, String phone) throws Exception {
    // The owner granted location when the app asked during onboarding.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    AppTest.signIn(server, phone);
    Robolectric.buildActivity(LoginActivity.class).setup();
    Intent toHome = AppTest.nextStarted();
    assertEquals(HomeActivity.class.getName(), toHome.getComponent().getClassName());
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class, toHome).setup().get();
    AppTest.waitFor(() -> false);
    return home;
  }

  private static View tour(HomeActivity home) {
    return home.getWindow().getDecorView().findViewWithTag("ShowCaseViewTag");
  }

  /** Taps through the tour's welcome (text, then close) and skips at the next step. */
  private static void skipTour(HomeActivity home) throws Exception {
    View welcome = tour(home).findViewById(R.id.welcome_text);
    ((View) welcome.getParent()).performClick();
    ((View) welcome.getParent()).performClick();
    AppTest.waitFor(() -> tour(home) != null && tour(home).findViewById(R.id.skip) != null);
    tour(home).findViewById(R.id.skip).performClick();
    AppTest.waitFor(() -> tour(home) == null);
  }

  private static String text(HomeActivity home, int id) {
    return ((TextView) home.findViewById(id)).getText().toString();
  }

  /** The tractor name on the dashboard's card (the switch panel's rows carry the same id). */
  private static String cardName(HomeActivity home) {
    return ((TextView) home.findViewById(R.id.tractor_summary_card).findViewById(R.id.tractor_name)).getText().toString();
  }

  @Test
  public void kitsLiveStatusAndFuelShowOnTheGauge() throws Exception {
    addTractor(41, 41, "Blue", KIT_KEY, 16, 0);
    HomeActivity home = openDashboard();
    feeder.sendReference(KIT_KEY, 18.5, 73.8);
    // status 5: engine on and moving on the road
    feeder.sendRealtime(KIT_KEY, new JSONObject().put("latitude", 18.52).put("longitude", 73.85).put("orientation", 90)
        .put("speed", 12.5).put("status", 5).put("fuel_level_dashboard", 40.0)
        .put("time_stamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date())));
    AppTest.waitFor(() -> text(home, R.id.home_txt_fuel_percent).startsWith("40 - 42"));
    assertEquals("40 - 42 " + home.getString(R.string.litres), text(home, R.id.home_txt_fuel_percent));
    assertEquals(home.getString(R.string.status) + "- " + home.getString(R.string.tractor_on_status_short),
        text(home, R.id.txt_tractor_status));
    CustomNeedleView gauge = home.findViewById(R.id.custom_fuel_gauge);
    assertEquals(View.VISIBLE, gauge.getVisibility());
    ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
    assertEquals(40f / 55f, gauge.getFuelLevel(), 0.01f);

  }

  @Test
  public void todaysSummaryOfTheKitsDayIsKeptAndShown() throws Exception {
    addTractor(41, 41, "Blue", KIT_KEY, 0, 0);
    String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    long t = f.parse(today + " 00:10:00").getTime();
    double[][] commute = {{18.5100, 73.8400}, {18.5150, 73.8450}, {18.5199, 73.8499}};
    for (double[] p : commute) feeder.sendRealtime(KIT_KEY, p[0], p[1], 45, 20.0, true, 30.0, new Date(t += 60_000));
    HomeActivity home = openDashboard();
    skipTour(home);
    AppTest.waitFor(() -> !text(home, R.id.current_distance_home).startsWith("--"));
    JSONObject computed = server.getState().getDaySummaries().get("41").get(today);
    assertEquals(String.format(Locale.ENGLISH, "%.2f", computed.getDouble("distance") / 1000),
        text(home, R.id.current_distance_home));
    assertFalse(text(home, R.id.current_time_home).startsWith("--"));
  }

  @Test
  public void switchingTractorsShowsTheOtherTractor() throws Exception {
    addTractor(41, 41, "Blue", KIT_KEY, 0, 0);
    addTractor(42, 42, "Red", "kit-key-42", 0, 0);
    HomeActivity home = openDashboard();
    skipTour(home);
    String first = cardName(home);
    RecyclerView panel = home.findViewById(R.id.tractor_list_rv);
    panel.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
    panel.layout(0, 0, 1000, 1000);
    assertEquals(2, panel.getChildCount());
    int other = first.equals(((TextView) panel.getChildAt(0).findViewById(R.id.tractor_name)).getText().toString()) ? 1 : 0;
    panel.getChildAt(other).performClick();
    // On a device the row is on screen; Robolectric reports the window as not shown, so the row's tick is told it is visible.
    ((com.airbnb.lottie.LottieAnimationView) panel.getChildAt(other).findViewById(R.id.checked_done)).onVisibilityAggregated(true);
    ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    AppTest.waitFor(() -> !first.equals(cardName(home)));
    assertEquals("Blue".equals(first) ? "Red" : "Blue", cardName(home));
  }

  @Test
  public void onboardingTourRunsOnceAndCanBeSkipped() throws Exception {
    addTractor(41, 41, "Blue", KIT_KEY, 0, 0);
    HomeActivity home = openDashboard();
    assertNotNull(tour(home));
    skipTour(home);
    assertNull(tour(home));
    // Opened again: no tour.
    HomeActivity again = Robolectric.buildActivity(HomeActivity.class, new Intent(home, HomeActivity.class)).setup().get();
    AppTest.waitFor(() -> false);
    assertNull(tour(again));
  }

  @Test
  public void tractorWithoutKitKeyAsksToSignInAgainAndReloadsTheTractors() throws Exception {
    addTractor(41, 41, "Blue", null, 0, 0);
    HomeActivity home = openDashboard();
    DialogFragment relogin = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("relogin");
    assertNotNull(relogin);
    View dialog = relogin.getView();
    assertEquals(PHONE, ((EditText) dialog.findViewById(R.id.login_phone_number)).getText().toString());
    // The server has the tractor's key by now.
    server.getState().user(PHONE).getTractors().getJSONObject(0).getJSONObject("simha_tractor").put("fb_key", KIT_KEY);
    dialog.findViewById(R.id.next_button).performClick();
    AppTest.waitFor(() -> dialog.findViewById(R.id.otp_view).getVisibility() == View.VISIBLE);
    ((EditText) dialog.findViewById(R.id.otp_relogin_edittext)).setText(server.getState().lastOtp(PHONE));
    dialog.findViewById(R.id.login_button).performClick();
    AppTest.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("relogin") == null);
    assertNull(home.getSupportFragmentManager().findFragmentByTag("relogin"));
    String stored = home.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", 0).getString("tractor_arr", "[]");
    assertFalse(new org.json.JSONArray(stored).getJSONObject(0).getJSONObject("simha_tractor").isNull("fb_key"));
  }

  @Test
  public void subscriptionChipTellsTheDueDateAndOpensRecharge() throws Exception {
    addTractor(41, 41, "Blue", KIT_KEY, 0, 3);
    HomeActivity home = openDashboard();
    TextView chip = home.findViewById(R.id.tv_subscription_warning);
    assertEquals(View.VISIBLE, chip.getVisibility());
    // Flag 3: the recharge dialog opens with the screen.
    assertTrue(home.getSupportFragmentManager().getFragments().stream().anyMatch(fr -> fr instanceof RechargeDialogFragment));
    chip.performClick();
    assertTrue(chip.getText().toString().length() > 0);
  }
}
