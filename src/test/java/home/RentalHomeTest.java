package home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.service.notification.StatusBarNotification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.caltalio.android.sdk.cointech.features.wallet.ui.WalletActivity;
import com.caltalio.krishe.rental.DBModels.NotificationCenter;
import com.caltalio.krishe.rental.Services.FirebaseMessagingService;
import com.caltalio.krishe.rental.activities.newscreens.PasscodeVerificationActivity;
import com.caltalio.krishe.rental.features.accountingnew.ui.accountingmain.ui.AccountingMainActivity;
import com.caltalio.krishe.rental.features.businessCards.GalleryBusinessCardActivity;
import com.caltalio.krishe.rental.features.implement.ui.implementbank.ImplementBankActivity;
import com.caltalio.krishe.rental.features.notifications.ui.NotificationActivity;
import com.caltalio.krishe.rental.features.order.ui.OrdersActivity;
import com.caltalio.krishe.rental.features.realtime.ui.RealtimeActivity;
import com.caltalio.krishe.rental.features.rental_home.ui.RentalHomeActivity;
import com.caltalio.krishe.rental.features.security.ui.SecurityActivity;
import com.caltalio.krishe.rental.features.settings.ui.SettingsActivity;
import com.caltalio.krishe.rental.features.sharetrip.ui.ShareTripActivity;
import com.caltalio.krishe.rental.features.trips.ui.TripsActivity;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.krishe.rentalpartner.R;

import app.correction.CorrectionDialogFragment;
import app.deeplink.DeeplinkUtils;
import app.dialogs.OrderDetailsDialog;
import app.remote2.AppConstants;
import appserver.AppServer;
import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import support.AppTest;
import telematics.TelematicsFeeder;

/** The main screen of an owner who signed in through the app's login, with the kit's live data. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RentalHomeTest {
  static final String PHONE = "9876543210";
  static final String KIT_KEY = "kit-key-41";
  static final int DEVICE = 41;
  private AppServer server;
  private Application app;
  private int kitFeatures = 32;

  @Before
  public void start() throws Exception {
    app = RuntimeEnvironment.getApplication();
    server = AppTest.startServer();
    // The owner granted location when the app asked during sign-up (home reads the last location for the village).
    shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
    // The project's Remote Config holds the in-app update rule the rewards library reads on the home screen.
    FirebaseRemoteConfig.setServerValue("app_update", "{\"latestVersionCode\":307,\"minVersionCode\":300,\"checkForUpdateCount\":5}");
  }

  @After
  public void stop() {
    FirebaseRemoteConfig.clearServerValues();
    server.stop();
  }

  /** Seeds an owner with one kit tractor (subscription flag as given) and signs in; returns the intent the login started. */
  private Intent signIn(int subscriptionFlag, int dueInDays, JSONObject... moreTractors) throws Exception {
    server.getState().addUser(PHONE, "Ravi", "1990-01-01");
    String due = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        .format(new Date(System.currentTimeMillis() + dueInDays * 86_400_000L));
    JSONObject kit = new JSONObject().put("id", 7).put("device_pk", DEVICE).put("name", "KT-41").put("make", "Sonalika")
        .put("model", "DI 745").put("fb_key", KIT_KEY).put("feature_enables", kitFeatures)
        .put("app_mask_flags", new JSONObject().put("fuel", 1).put("fuel_consumption", 1))
        .put("fuel_range_params", new JSONObject().put("start_fuel", 0).put("end_fuel", 55).put("fuel_accuracy", 2))
        .put("subscription", new JSONObject().put("flag", subscriptionFlag).put("is_valid", subscriptionFlag < 3).put("due_date", due));
    server.getState().addTractor(PHONE, new JSONObject().put("id", 3).put("make", "Sonalika").put("model", "DI 745")
        .put("name", "Blue").put("simha_tractor", kit));
    for (JSONObject t : moreTractors) server.getState().addTractor(PHONE, t);
    Intent home = AppTest.signIn(server, PHONE);
    assertEquals(RentalHomeActivity.class.getName(), home.getComponent().getClassName());
    return home;
  }

  private RentalHomeActivity signedInHome() throws Exception {
    return Robolectric.buildActivity(RentalHomeActivity.class, signIn(1, 10)).setup().get();
  }

  private static String text(RentalHomeActivity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  /** Whether a visible text view under the view shows the text. */
  private static boolean shows(View view, String text) {
    if (view.getVisibility() != View.VISIBLE) return false;
    if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
    }
    return false;
  }

  /** A kit with the fuel gauge (feature 16): after the gauge's sweep the bar under it shows the level, 27.5 of 55 L, and each later reading. */
  @Test
  public void fuelGaugeBarShowsTheKitsFuelLevel() throws Exception {
    kitFeatures = 32 | 16;
    TelematicsFeeder kit = new TelematicsFeeder();
    kit.getDeviceIds().put(KIT_KEY, DEVICE);
    kit.sendRealtime(KIT_KEY, 18.52, 73.85, 0, 0.0, true, 27.5, new Date());
    RentalHomeActivity home = signedInHome();
    android.widget.ProgressBar bar = home.findViewById(R.id.fuel_progress);
    for (int i = 0; i < 40 && bar.getProgress() == 0; i++) {
      ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
      Thread.sleep(25);
    }
    assertEquals(50, bar.getProgress());
    // A later reading sets the gauge without the sweep; the bar follows it.
    kit.sendRealtime(KIT_KEY, 18.52, 73.85, 0, 0.0, true, 44.0, new Date());
    AppTest.waitFor(() -> bar.getProgress() != 50);
    assertEquals(80, bar.getProgress());
  }

  @Test
  public void dashboardShowsTheKitsLiveDataAndTodaysWork() throws Exception {
    // The kit drives about 220 m with the engine on (its records also reach the server, which computes the day).
    TelematicsFeeder kit = new TelematicsFeeder();
    kit.setServer(server.getState());
    kit.getDeviceIds().put(KIT_KEY, DEVICE);
    long now = System.currentTimeMillis();
    for (int i = 0; i < 3; i++) {
      kit.sendRealtime(KIT_KEY, 18.520 + i * 0.001, 73.85, 0, 6.0, true, 30.0, new Date(now - (3 - i) * 60_000L));
    }
    RentalHomeActivity home = Robolectric.buildActivity(RentalHomeActivity.class,
        signIn(1, 10, new JSONObject().put("id", 4).put("make", "Eicher").put("model", "380").put("name", "Red"))).setup().get();
    assertEquals("41 Blue", text(home, R.id.tv_tractor_name));
    assertEquals(3, RentalHomeActivity.Companion.selectedTractorId()); // the screen's selected tractor, as others read it
    AppTest.waitFor(() -> home.getString(R.string.engine_on).equals(text(home, R.id.tv_engine_status)));
    assertEquals(home.getString(R.string.engine_on), text(home, R.id.tv_engine_status));
    assertEquals("1/2", text(home, R.id.tv_page_indicator));
    assertEquals("Smart kit expires in 10 days", text(home, R.id.tv_subscription_expiry));
    AppTest.waitFor(() -> !text(home, R.id.tv_distance).isEmpty() && !text(home, R.id.tv_distance).equals("0.00"));
    assertEquals("0.22", text(home, R.id.tv_distance));
    // Each of the day's figures stands under its caption.
    View dashboard = home.findViewById(R.id.tv_distance).getRootView();
    for (int caption : new int[] {R.string.home_caption_distance, R.string.home_caption_area, R.string.home_caption_time,
        R.string.home_caption_work_time, R.string.home_caption_fuel}) {
      assertTrue(home.getString(caption), shows(dashboard, home.getString(caption)));
    }

    // The kit reports the engine off: the dashboard follows.
    kit.sendRealtime(KIT_KEY, 18.522, 73.85, 0, 0.0, false, 28.0, new Date());
    AppTest.waitFor(() -> home.getString(R.string.engine_off).equals(text(home, R.id.tv_engine_status)));
    assertEquals(home.getString(R.string.engine_off), text(home, R.id.tv_engine_status));

    // Paging to the owner's second tractor (no kit) selects it.
    ((ViewPager) home.findViewById(R.id.view_pager_tractors)).setCurrentItem(1);
    ShadowLooper.idleMainLooper();
    assertEquals("2/2", text(home, R.id.tv_page_indicator));
    assertEquals("Red", text(home, R.id.tv_tractor_name));
    assertEquals(4, AppConstants.selectedTractor.getId());
  }

  /** A hub owner's second tractor has a double space in its make: paging to it names it instead of closing the app. */
  @Test
  public void aHubOwnersTractorWithADoubleSpaceInItsMakeIsNamed() throws Exception {
    server.getState().addUser(PHONE, "Ravi", "1990-01-01").setHub(true);
    RentalHomeActivity home = Robolectric.buildActivity(RentalHomeActivity.class,
        signIn(1, 10, new JSONObject().put("id", 4).put("make", "SWARAJ  MAHINDRA").put("model", "744 FE").put("name", "Red"))).setup().get();
    ((ViewPager) home.findViewById(R.id.view_pager_tractors)).setCurrentItem(1);
    ShadowLooper.idleMainLooper();
    assertEquals("Swaraj  Mahindra  744 fe ", text(home, R.id.tv_tractor_name));
  }

  /** Checks the button's word, clicks it and returns the intent of the screen it opened. */
  private static Intent open(RentalHomeActivity home, int viewId, int word) throws Exception {
    View v = home.findViewById(viewId);
    CharSequence shown = v instanceof TextView ? ((TextView) v).getText() : v.getContentDescription();
    assertEquals(home.getString(word), String.valueOf(shown));
    assertTrue("clickable " + home.getResources().getResourceEntryName(viewId), v.performClick());
    Intent next = AppTest.nextStarted();
    assertNotNull("nothing opened by " + home.getResources().getResourceEntryName(viewId), next);
    return next;
  }

  private static void assertScreen(Class<?> screen, Intent intent) {
    assertEquals(screen.getName(), intent.getComponent().getClassName());
  }

  @Test
  public void buttonsOpenTheirScreensWithTheExtrasTheyRead() throws Exception {
    server.getState().setSupportNumber(5550123456L);
    server.getState().putDaySummary(DEVICE, "2026-01-05", new JSONObject()); // a worked day, which share trip opens on
    AppConstants.customerSupportPhone = null;
    RentalHomeActivity home = signedInHome();
    assertScreen(OrdersActivity.class, open(home, R.id.orders_button, R.string.home_orders));
    // Screens of the selected tractor's kit: they read its device under "simha_tractor_id".
    Object[][] kitScreens = {
        {R.id.accounting_button, AccountingMainActivity.class, R.string.home_accounting},
        {R.id.tracking_button, RealtimeActivity.class, R.string.home_live_tracking},
        {R.id.trips_button, TripsActivity.class, R.string.home_trips},
        {R.id.share_button, ShareTripActivity.class, R.string.home_share_trip}};
    for (Object[] b : kitScreens) {
      Intent i = open(home, (Integer) b[0], (Integer) b[2]);
      assertScreen((Class<?>) b[1], i);
      assertEquals(DEVICE, i.getIntExtra("simha_tractor_id", -1));
    }
    assertScreen(SecurityActivity.class, open(home, R.id.btn_security, R.string.home_security));
    Intent addKit = open(home, R.id.smart_kit_button, R.string.home_add_smart_kit);
    assertScreen(PasscodeVerificationActivity.class, addKit);
    assertTrue(addKit.getBooleanExtra("forceAdd", false));
    assertScreen(ImplementBankActivity.class, open(home, R.id.nearby_services_button, R.string.implement_bank));

    // WhatsApp support (WhatsApp is on the phone) to the support number of the home info the server sent.
    PackageInfo whatsApp = new PackageInfo();
    whatsApp.packageName = "com.whatsapp";
    shadowOf(app.getPackageManager()).installPackage(whatsApp);
    AppTest.waitFor(() -> Long.valueOf(5550123456L).equals(AppConstants.customerSupportPhone));
    Intent chat = open(home, R.id.iv_whatsapp, R.string.home_whatsapp_support);
    assertEquals("com.whatsapp", chat.getPackage());
    assertTrue(chat.getDataString(), chat.getDataString().startsWith("https://wa.me/+915550123456"));
    // The share-trip card shows that support number.
    ShareTripActivity share = Robolectric.buildActivity(ShareTripActivity.class,
        open(home, R.id.share_button, R.string.home_share_trip)).setup().get();
    assertEquals("5550123456", ((TextView) share.findViewById(R.id.tv_number)).getText().toString());
    // Its share button is shown with a size, and tapping it shares the card's screenshot to WhatsApp.
    View shareButton = share.findViewById(R.id.btn_share);
    assertTrue(shareButton.isShown() && shareButton.getWidth() > 0 && shareButton.getHeight() > 0);
    assertTrue(shareButton.performClick());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    Intent shared = AppTest.nextStarted();
    assertEquals(Intent.ACTION_SEND, shared.getAction());
    assertEquals("com.whatsapp", shared.getPackage());
    assertTrue(shareButton.isShown()); // back once the screenshot is shared

    // The options menu: refresh (the kit's latest record from the server), notifications, settings, a call to support.
    String sync = "GET /simha/" + DEVICE + "/sync/";
    long syncsBefore = server.getRequests().stream().filter(sync::equals).count();
    shadowOf(home).clickMenuItem(R.id.action_refresh);
    assertEquals("loading data", ShadowToast.getTextOfLatestToast());
    AppTest.waitFor(() -> server.getRequests().stream().filter(sync::equals).count() > syncsBefore);
    assertEquals(syncsBefore + 1, server.getRequests().stream().filter(sync::equals).count());
    shadowOf(home).clickMenuItem(R.id.action_notifications);
    assertScreen(NotificationActivity.class, AppTest.nextStarted());
    shadowOf(home).clickMenuItem(R.id.action_settings_screen);
    assertScreen(SettingsActivity.class, AppTest.nextStarted());
    shadowOf(home).clickMenuItem(R.id.action_call);
    Intent call = AppTest.nextStarted();
    assertEquals(Intent.ACTION_DIAL, call.getAction());
    assertEquals("tel:5550123456", call.getDataString());
  }

  @Test
  public void shareTripOfAFreshKitWithNoWorkOpensOnTodayWithAnEmptySummary() throws Exception {
    RentalHomeActivity home = signedInHome(); // the server holds no worked day for the kit: home has no last-work date
    ShareTripActivity share = Robolectric.buildActivity(ShareTripActivity.class,
        open(home, R.id.share_button, R.string.home_share_trip)).setup().get();
    assertNull(share.getIntent().getStringExtra("intent_last_work_done_at"));
    assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date()) + " " + DEVICE, share.getSelectedDate());
    View card = share.findViewById(android.R.id.content);
    assertTrue(shows(card, "--.--") && shows(card, "--:--")); // the day's distance, area and time: nothing yet
    assertTrue(share.findViewById(R.id.btn_share).isShown());
  }

  @Test
  public void deepLinkScreenExtraRoutesToTheNamedScreen() throws Exception {
    signIn(1, 10);
    String[][] routes = {
        {"trips_screen", TripsActivity.class.getName()},
        {"tracking_screen", RealtimeActivity.class.getName()},
        {"accounts_screen", AccountingMainActivity.class.getName()},
        {"wallet_screen", WalletActivity.class.getName()}};
    for (String[] r : routes) {
      DeeplinkUtils.Companion.startHome(app, Uri.parse("https://app.example/" + r[0] + "?tractorid=" + DEVICE));
      Intent toHome = AppTest.nextStarted();
      assertEquals(r[0] + "||" + DEVICE, toHome.getStringExtra("Intent_screen"));
      Robolectric.buildActivity(RentalHomeActivity.class, toHome).setup();
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
      Intent next = AppTest.nextStarted();
      assertEquals(r[0], r[1], next.getComponent().getClassName());
      if (!r[0].equals("wallet_screen")) assertEquals(DEVICE, next.getIntExtra("simha_tractor_id", -1));
    }
  }

  @Test
  public void engineButtonRaisesEngineAndFuelTicketsForTheKit() throws Exception {
    RentalHomeActivity home = signedInHome();
    app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)); // the phone reports its connection
    ShadowLooper.idleMainLooper();

    // "Engine on/off status problems" → confirmation → ticket.
    assertEquals(home.getString(R.string.home_report_problem), text(home, R.id.engine_button));
    home.findViewById(R.id.engine_button).performClick();
    clickQuestion(ShadowDialog.getLatestDialog(), 0);
    TextView confirm = ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive);
    assertEquals(home.getString(R.string.btn_yes), confirm.getText().toString());
    confirm.performClick();
    AppTest.waitFor(() -> server.getState().getTickets().size() == 1);
    JSONObject engine = server.getState().getTickets().get(0);
    assertEquals(DEVICE, engine.getInt("device_id"));
    assertEquals("engine_status", engine.getString("issue"));
    AppTest.waitFor(() -> home.getString(R.string.issue_registered).equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(home.getString(R.string.issue_registered), ShadowToast.getTextOfLatestToast());

    // "Facing issue with fuel" → the fuel level asked → ticket with it.
    home.findViewById(R.id.engine_button).performClick();
    clickQuestion(ShadowDialog.getLatestDialog(), 1);
    Dialog fuel = ShadowDialog.getLatestDialog();
    ((TextView) fuel.findViewById(R.id.name_input)).setText("12");
    fuel.findViewById(R.id.save_button).performClick();
    AppTest.waitFor(() -> server.getState().getTickets().size() == 2);
    JSONObject fuelTicket = server.getState().getTickets().get(1);
    assertEquals("fuel_level", fuelTicket.getString("issue"));
    assertEquals("12", fuelTicket.getJSONObject("details").getString("fuel"));
  }

  private static void clickQuestion(Dialog help, int position) {
    clickItem(help.findViewById(R.id.rv_help_question), position);
  }

  private static void clickItem(RecyclerView list, int position) {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
    list.layout(0, 0, 1080, list.getMeasuredHeight());
    list.findViewHolderForAdapterPosition(position).itemView.performClick();
    ShadowLooper.idleMainLooper();
  }

  /** The push the app server sends for an order request; returns the intent its notification opens. */
  private Intent orderPush(String systemOrderId) throws Exception {
    JSONObject order = new JSONObject().put("system_order_id", systemOrderId).put("farmer_name", "Mohan")
        .put("farmer_phone", "9123456789").put("start_date", "2024-05-02").put("start_time", "2024-05-02 09:00:00")
        .put("duration", 5400).put("bill_amount", 1200).put("farmer_details", new JSONObject().put("village", "Rampur"));
    Bundle data = new Bundle();
    data.putString("category", "Order Alert");
    data.putString("device_id", String.valueOf(DEVICE));
    data.putString("title", "New order");
    data.putString("message", "Ploughing, 2 acres");
    data.putString("time_stamp", "2024-05-01 10:00:00");
    data.putString("order_data", order.toString());
    Robolectric.setupService(FirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
    // The newest push has the highest notification id; each notification opens its own extras.
    StatusBarNotification newest = Collections.max(Arrays.asList(app.getSystemService(NotificationManager.class).getActiveNotifications()),
        Comparator.comparingInt(StatusBarNotification::getId));
    Intent[] opens = shadowOf(newest.getNotification().contentIntent).getSavedIntents();
    return opens[opens.length - 1];
  }

  private static NotificationCenter storedNotification(String backendId) {
    return Realm.getDefaultInstance().where(NotificationCenter.class).equalTo("backendId", backendId).findFirst();
  }

  @Test
  public void orderRequestPushIsAcceptedOrRejectedOnHome() throws Exception {
    signIn(1, 10);
    int userId = server.getState().user(PHONE).getId();

    // Accept: the order details sheet → the tractor picker → the order is added on the server.
    Intent opened = orderPush("77");
    assertScreen(RentalHomeActivity.class, opened);
    assertNotNull(storedNotification("1000000077"));
    org.robolectric.android.controller.ActivityController<RentalHomeActivity> screen =
        Robolectric.buildActivity(RentalHomeActivity.class, opened).setup();
    // The screen is rotated while the sheet shows: the restored sheet is the only one.
    screen.recreate();
    RentalHomeActivity home = screen.get();
    assertEquals(1, home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof OrderDetailsDialog).count());
    DialogFragment sheet = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("OrderDetailsDialog");
    sheet.getDialog().findViewById(R.id.submit_button).performClick();
    ShadowLooper.idleMainLooper();
    DialogFragment accept = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("AcceptOrderDialog");
    accept.getDialog().findViewById(R.id.btn_accept_order).performClick();
    AppTest.waitFor(() -> server.getState().getOrders().containsKey(String.valueOf(userId))
        && !server.getState().getOrders().get(String.valueOf(userId)).isEmpty());
    JSONObject added = server.getState().getOrders().get(String.valueOf(userId)).values().iterator().next();
    assertEquals("77", added.getString("system_order_id"));
    assertEquals(3, added.getInt("tractor_fk_id"));
    AppTest.waitFor(() -> storedNotification("1000000077") == null);
    assertNull(storedNotification("1000000077"));
    // The confirmation names the tractor the order went to.
    AppTest.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.plate_text) != null);
    TextView tractor = ShadowDialog.getLatestDialog().findViewById(R.id.plate_text);
    AppTest.waitFor(() -> tractor.getText().length() > 0);
    assertEquals("41 Blue", tractor.getText().toString());

    // Reject: the sheet's delete drops the request; nothing is sent.
    RentalHomeActivity again = Robolectric.buildActivity(RentalHomeActivity.class, orderPush("78")).setup().get();
    assertNotNull(storedNotification("1000000078"));
    ((DialogFragment) again.getSupportFragmentManager().findFragmentByTag("OrderDetailsDialog"))
        .getDialog().findViewById(R.id.delete_button).performClick();
    ShadowLooper.idleMainLooper();
    assertNull(storedNotification("1000000078"));
    assertEquals(1, server.getState().getOrders().get(String.valueOf(userId)).size());
  }

  @Test
  public void expiredKitAsksForARechargeOnResume() throws Exception {
    RentalHomeActivity home = Robolectric.buildActivity(RentalHomeActivity.class, signIn(3, -2)).setup().get();
    DialogFragment recharge = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("RechargeDialogFragment");
    assertNotNull(recharge);
    assertTrue(recharge.getDialog().isShowing());
    assertEquals(DEVICE, recharge.requireArguments().getLong("DEVICE_ID"));
  }

  @Test
  public void tripCorrectionsOfTheSelectedKitOpenOnHome() throws Exception {
    // Two of the kit's farm requests were reviewed: the dialog sums them up with their count.
    server.getState().getCorrections().put(String.valueOf(DEVICE), new JSONObject().put("p9", new JSONObject()
        .put("correction_accepted", true).put("correction_rejected", false).put("correction_reviewed_at", "2024-05-01")
        .put("correction_status", "reviewed").put("action", "modify")).put("p10", new JSONObject()
        .put("correction_accepted", false).put("correction_rejected", true).put("correction_reviewed_at", "2024-05-01")
        .put("correction_status", "Rejected").put("action", "split")));
    RentalHomeActivity home = signedInHome();
    AppTest.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(CorrectionDialogFragment.class.getName()) != null);
    DialogFragment corrections = (DialogFragment) home.getSupportFragmentManager()
        .findFragmentByTag(CorrectionDialogFragment.class.getName());
    assertNotNull(corrections);
    assertTrue(corrections.getDialog().isShowing());
    assertEquals("2 updates on your farm requests",
        ((TextView) corrections.getDialog().findViewById(R.id.tv_title)).getText().toString());
  }

  @Test
  public void campaignTilesPublishedForTheOwnerShowOnHome() throws Exception {
    RentalHomeActivity home = signedInHome();
    int userId = server.getState().user(PHONE).getId();
    RecyclerView tiles = home.findViewById(R.id.rv_crops);
    assertEquals(0, tiles.getAdapter().getItemCount());
    // A home screen closed before (as on a rotation) no longer follows the owner's campaigns.
    org.robolectric.android.controller.ActivityController<RentalHomeActivity> closed =
        Robolectric.buildActivity(RentalHomeActivity.class, home.getIntent()).setup();
    RecyclerView closedTiles = closed.get().findViewById(R.id.rv_crops);
    closed.pause().stop().destroy();
    // Nor does it keep its location client connected.
    assertFalse(GoogleApiClient.getAllClients().stream().anyMatch(c -> c.getContext() == closed.get() && c.isConnected()));
    // The campaign console publishes two home tiles for this owner in the rewards database: a crop tip and a link
    // to the owner's business card.
    DatabaseReference live = FirebaseDatabase.getInstance("https://app-db.example/").getReference("live_campaigns/" + userId);
    live.child("tile-wheat").setValue(tile("crop", "Wheat", 2, null));
    Map<String, Object> toCard = new HashMap<>();
    toCard.put("type", "business_card");
    live.child("tile-card").setValue(tile("deeplink", "My business card", 1, toCard));
    AppTest.waitFor(() -> tiles.getAdapter().getItemCount() == 2);
    assertEquals(2, tiles.getAdapter().getItemCount());
    assertEquals(0, closedTiles.getAdapter().getItemCount());

    // The card tile opens the business cards: an owner with none yet gets the card designs.
    clickItem(tiles, 0);
    assertScreen(GalleryBusinessCardActivity.class, AppTest.nextStarted());
  }

  @Test
  public void pagingBackFromAKitWithoutFuelShowsTheFuelOfTheKitThatHasIt() throws Exception {
    TelematicsFeeder kit = new TelematicsFeeder();
    kit.getDeviceIds().put(KIT_KEY, DEVICE);
    kit.getDeviceIds().put("kit-key-42", 42);
    kit.sendRealtime(KIT_KEY, 18.52, 73.85, 0, 0.0, true, 27.5, new Date());
    kit.sendRealtime("kit-key-42", 18.52, 73.85, 0, 0.0, true, 0.0, new Date());
    JSONObject noFuelKit = new JSONObject().put("id", 8).put("device_pk", 42).put("name", "KT-42").put("make", "Eicher")
        .put("model", "380").put("fb_key", "kit-key-42").put("feature_enables", kitFeatures)
        .put("app_mask_flags", new JSONObject().put("fuel", 0).put("fuel_consumption", 0))
        .put("subscription", new JSONObject().put("flag", 1).put("is_valid", true).put("due_date", "2099-01-01"));
    RentalHomeActivity home = Robolectric.buildActivity(RentalHomeActivity.class, signIn(1, 10,
        new JSONObject().put("id", 4).put("make", "Eicher").put("model", "380").put("name", "Red").put("simha_tractor", noFuelKit)))
        .setup().get();
    View gaugeLayout = home.findViewById(R.id.fuel_gauge_layout);
    ViewPager pager = home.findViewById(R.id.view_pager_tractors);
    pager.setCurrentItem(1);
    AppTest.waitFor(() -> gaugeLayout.getBackground() != null);
    assertEquals(View.GONE, home.findViewById(R.id.fuel_label).getVisibility());
    // Back to the kit that reports fuel: its caption, figures and gauge are shown again.
    pager.setCurrentItem(0);
    AppTest.waitFor(() -> gaugeLayout.getBackground() == null);
    assertNull(gaugeLayout.getBackground());
    assertNull(home.findViewById(R.id.fuel_gauge).getBackground());
    for (int id : new int[] {R.id.fuel_label, R.id.fuel_level, R.id.fuel_unit, R.id.fuel_percent, R.id.fuel_gauge}) {
      assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
    }
  }

  @Test
  public void glowOfTheUntaggedBadgeStopsWhenTheScreenCloses() throws Exception {
    // The kit worked a patch the owner has not tagged yet, and patch tagging is on for the owner.
    server.getState().putDaySummary(DEVICE, "2026-01-05", new JSONObject().put("patches",
        new org.json.JSONArray().put(new JSONObject().put("tag_available", false))));
    Intent intent = signIn(1, 10);
    server.getState().getPatchTaggingUsers().add(String.valueOf(server.getState().user(PHONE).getId()));
    ShadowChoreographer.setPaused(true); // frames run only as the test moves the clock: the glow repeats while shown
    org.robolectric.android.controller.ActivityController<RentalHomeActivity> screen =
        Robolectric.buildActivity(RentalHomeActivity.class, intent).setup();
    View glow = screen.get().findViewById(R.id.cv_glow);
    AppTest.waitFor(() -> glow.getVisibility() == View.VISIBLE);
    assertEquals("1", text(screen.get(), R.id.tv_notification_count));
    screen.pause().stop().destroy();
    float alpha = glow.getAlpha();
    for (int i = 0; i < 4; i++) {
      ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
      assertEquals(alpha, glow.getAlpha(), 0f);
    }
  }

  /** The phone's geocoder: notes whether it was asked on the main thread. */
  @Implements(Geocoder.class)
  public static class AskedGeocoder {
    static volatile Boolean onMainThread;

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
      onMainThread = Looper.myLooper() == Looper.getMainLooper();
      return new ArrayList<>();
    }
  }

  @Test
  @Config(sdk = 35, shadows = AskedGeocoder.class)
  public void villageOfTheLastLocationIsLookedUpOffTheMainThread() throws Exception {
    Location here = new Location(LocationManager.GPS_PROVIDER);
    here.setLatitude(18.52);
    here.setLongitude(73.85);
    here.setTime(System.currentTimeMillis());
    shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(here);
    Intent intent = signIn(1, 10);
    AskedGeocoder.onMainThread = null;
    Robolectric.buildActivity(RentalHomeActivity.class, intent).setup();
    AppTest.waitFor(() -> AskedGeocoder.onMainThread != null);
    assertEquals(Boolean.FALSE, AskedGeocoder.onMainThread);
  }

  private static Map<String, Object> tile(String type, String title, int position, Map<String, Object> deepLink) {
    Map<String, Object> tile = new HashMap<>();
    tile.put("type", type);
    tile.put("screen", "home");
    tile.put("title", title);
    tile.put("campaign_type", "crop");
    tile.put("campaign_id", "tile-" + position);
    tile.put("visible", true);
    tile.put("item_pos", position);
    if (deepLink != null) tile.put("dl_metadata", deepLink);
    return tile;
  }
}
