package notifications;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltalio.krishe.rental.DBModels.NotificationCenter;
import com.caltalio.krishe.rental.Services.FirebaseMessagingService;
import com.caltalio.krishe.rental.features.language.ui.LanguageSelectionActivity;
import com.caltalio.krishe.rental.features.notifications.ui.NotificationActivity;
import com.caltalio.krishe.rental.features.rental_home.ui.RentalHomeActivity;
import com.caltalio.krishe.rental.features.splash.ui.SplashActivity;
import com.caltalio.krishe.rental.features.subscription.ui.SubscriptionDetailsActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.krishe.rentalpartner.R;

import app.deeplink.DeeplinkHandler;
import appserver.AppServer;
import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import support.AppTest;

/** The notification centre, push messages and deep links. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class NotificationsFlowTest {
  static final String PHONE = "9876500017";
  static final int DEVICE = 41;
  private AppServer server;
  private appserver.ServerState.User user;
  private ActivityController<NotificationActivity> centreScreen;

  @Before
  public void start() throws Exception {
    server = AppTest.startServer();
    // The owner granted location at sign-up; the project's Remote Config holds the in-app update rule home reads.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
    com.google.firebase.remoteconfig.FirebaseRemoteConfig.setServerValue("app_update",
        "{\"latestVersionCode\":307,\"minVersionCode\":300,\"checkForUpdateCount\":5}");
    Realm.getDefaultInstance().executeTransaction(Realm::deleteAll);
    user = server.getState().addUser(PHONE, "Ravi", "1990-01-01");
    server.getState().addTractor(PHONE, new JSONObject().put("id", 3).put("make", "Sonalika").put("model", "DI 745")
        .put("name", "Blue").put("simha_tractor", new JSONObject().put("id", 7).put("device_pk", DEVICE).put("name", "KT-41")
            .put("fb_key", "kit-key-17").put("feature_enables", 0)));
  }

  @After
  public void stop() {
    com.google.firebase.remoteconfig.FirebaseRemoteConfig.clearServerValues();
    server.stop();
  }

  static String now() {
    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
  }

  static TextView badge(NotificationActivity centre, int category) {
    return ((View) centre.findViewById(category)).findViewById(R.id.notification_category_count);
  }

  static RecyclerView list(NotificationActivity centre, int category) {
    return ((View) centre.findViewById(category)).findViewById(R.id.notification_recycler_view_category);
  }

  /** Signs in and opens the notification centre from home's menu. */
  private NotificationActivity openCentre() throws Exception {
    Intent home = AppTest.signIn(server, PHONE);
    RentalHomeActivity homeScreen = Robolectric.buildActivity(RentalHomeActivity.class, home).setup().get();
    shadowOf(homeScreen).clickMenuItem(R.id.action_notifications);
    Intent toCentre = AppTest.nextStarted();
    assertEquals(NotificationActivity.class.getName(), toCentre.getComponent().getClassName());
    return (centreScreen = Robolectric.buildActivity(NotificationActivity.class, toCentre).setup()).get();
  }

  @Test
  public void centreShowsTheTractorsAlertsAndOrdersByCategory() throws Exception {
    // The centre asks for the alerts of its tractor (the kit's tractor id); each alert names the kit's device.
    server.getState().getAlerts().put("7", new JSONArray().put(new JSONObject().put("id", "801")
        .put("category", "High Engine Temp Alert").put("title", "Engine hot").put("message", "Engine at 110 C")
        .put("time_stamp", now()).put("hash", "h801").put("latitude", 18.5).put("longitude", 73.8).put("device_id", DEVICE)));
    LinkedHashMap<Long, JSONObject> orders = new LinkedHashMap<>();
    orders.put(11L, new JSONObject().put("id", 11).put("system_order_id", "501").put("tid", 3).put("start_date", now().substring(0, 10)).put("start_time", now())
        .put("farmer_name", "Suresh").put("farmer_phone", "9000000001").put("paid", false).put("completed", false)
        .put("cancelled", false).put("updated_at", now()));
    server.getState().getOrders().put(String.valueOf(user.getId()), orders);

    NotificationActivity centre = openCentre();
    TextView health = badge(centre, R.id.notification_category_health);
    TextView order = badge(centre, R.id.notification_category_order);
    AppTest.waitFor(() -> "1".contentEquals(health.getText()) && "1".contentEquals(order.getText()));
    assertEquals("1", health.getText().toString());
    assertEquals("1", order.getText().toString());

    // The order's row opens its details.
    centre.findViewById(R.id.notification_category_order).performClick();
    RecyclerView orderList = list(centre, R.id.notification_category_order);
    AppTest.waitFor(() -> orderList.getAdapter() != null && orderList.getAdapter().getItemCount() == 1);
    orderList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    orderList.layout(0, 0, 1080, 1920);
    orderList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container_notification_text).performClick();
    AppTest.waitFor(() -> centre.getSupportFragmentManager().findFragmentByTag("OrderDetailsDialog") != null);
    assertNotNull(centre.getSupportFragmentManager().findFragmentByTag("OrderDetailsDialog"));

    // Rebuilt (rotation) while open, the sheet comes back with the same order.
    String date = ((TextView) centre.getSupportFragmentManager().findFragmentByTag("OrderDetailsDialog").requireView().findViewById(R.id.date_text)).getText().toString();
    centreScreen.recreate();
    View sheet = centreScreen.get().getSupportFragmentManager().findFragmentByTag("OrderDetailsDialog").requireView();
    assertFalse(date.isEmpty());
    assertEquals(date, ((TextView) sheet.findViewById(R.id.date_text)).getText().toString());
  }

  @Test
  public void pushIsStoredInTheCentreAndItsTapOpensTheScreenItNames() throws Exception {
    AppTest.signIn(server, PHONE);
    RemoteMessage message = new RemoteMessage.Builder("sender@fcm.googleapis.com")
        .addData("id", "7001").addData("category", "Subscription Alert").addData("device_id", String.valueOf(DEVICE))
        .addData("title", "Renew the kit").addData("message", "Plan ends in 3 days").addData("time_stamp", now())
        .addData("hash", "h7001").addData("latitude", "18.5").addData("longitude", "73.8").build();
    Robolectric.buildService(FirebaseMessagingService.class).create().get().onMessageReceived(message);

    NotificationCenter stored = Realm.getDefaultInstance().where(NotificationCenter.class).equalTo("backendId", "7001").findFirst();
    assertEquals("3", stored.getCategory());
    NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    Notification shown = shadowOf(manager).getNotification(7001);
    assertEquals("Renew the kit", shadowOf(shown).getContentTitle().toString());
    Intent[] tap = shadowOf(shown.contentIntent).getSavedIntents();
    assertEquals(SplashActivity.class.getName(), tap[0].getComponent().getClassName());
    assertEquals(SubscriptionDetailsActivity.class.getName(), tap[tap.length - 1].getComponent().getClassName());
  }

  @Test
  public void eachPushTapOpensItsOwnNotificationAndALinkPushItsOwnLink() throws Exception {
    AppTest.signIn(server, PHONE);
    FirebaseMessagingService service = Robolectric.buildService(FirebaseMessagingService.class).create().get();
    for (String[] push : new String[][] {{"7001", "Plan ends in 3 days"}, {"7002", "Plan ends in 2 days"}}) {
      service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
          .addData("id", push[0]).addData("category", "Subscription Alert").addData("device_id", String.valueOf(DEVICE))
          .addData("title", "Renew the kit").addData("message", push[1]).addData("time_stamp", now())
          .addData("hash", "h" + push[0]).addData("latitude", "18.5").addData("longitude", "73.8").build());
    }
    NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    // Tapping the older push opens its own details, not the newer one's.
    Intent[] older = shadowOf(shadowOf(manager).getNotification(7001).contentIntent).getSavedIntents();
    Intent[] newer = shadowOf(shadowOf(manager).getNotification(7002).contentIntent).getSavedIntents();
    assertEquals("7001", older[older.length - 1].getStringExtra("NOTIFICATION_ID"));
    assertEquals("7002", newer[newer.length - 1].getStringExtra("NOTIFICATION_ID"));

    // A second link push replaces the first one's notification; its tap opens the second link.
    for (String link : new String[] {"https://app.example/trips_screen?tractorid=3", "https://app.example/orders_screen"}) {
      service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("link", link).build());
    }
    Intent tap = shadowOf(shadowOf(manager).getNotification(10).contentIntent).getSavedIntent();
    assertEquals("https://app.example/orders_screen", tap.getStringExtra("link"));
  }

  @Test
  public void linkPushOpensTheNamedTabAndLanguageSelectionWhenNobodyIsSignedIn() throws Exception {
    RemoteMessage message = new RemoteMessage.Builder("sender@fcm.googleapis.com")
        .addData("link", "https://app.example/trips_screen?tractorid=3").build();
    FirebaseMessagingService service = Robolectric.buildService(FirebaseMessagingService.class).create().get();
    service.onMessageReceived(message);
    NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    Intent tap = shadowOf(shadowOf(manager).getNotification(10).contentIntent).getSavedIntent();
    assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
    Application app = RuntimeEnvironment.getApplication();

    // Nobody signed in: language selection.
    DeeplinkHandler.INSTANCE.handleFcmIntent(tap, app, null);
    assertEquals(LanguageSelectionActivity.class.getName(), AppTest.nextStarted().getComponent().getClassName());

    AppTest.signIn(server, PHONE);
    DeeplinkHandler.INSTANCE.handleFcmIntent(tap, app, null);
    Intent home = AppTest.nextStarted();
    assertEquals(RentalHomeActivity.class.getName(), home.getComponent().getClassName());
    assertEquals("trips_screen||3", home.getStringExtra("Intent_screen"));
  }

  @Test
  public void newPushTokenIsKeptAndRegisteredForTheOwnersTractor() throws Exception {
    AppTest.signIn(server, PHONE);
    Robolectric.buildService(FirebaseMessagingService.class).create().get().onNewToken("tok-17");
    assertEquals("tok-17", RuntimeEnvironment.getApplication().getSharedPreferences("COM_CARNOT_FCM_TOKEN", Context.MODE_PRIVATE)
        .getString("token", null));
    AppTest.waitFor(() -> user.getFcmTokens().containsKey("tok-17"));
    assertTrue(user.getFcmTokens().containsKey("tok-17"));
  }
}
