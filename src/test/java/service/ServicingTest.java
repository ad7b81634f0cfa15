package service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltalio.krishe.rental.Services.FirebaseMessagingService;
import com.caltalio.krishe.rental.features.servicing.ui.ServicingActivity;
import com.caltalio.krishe.rental.features.servicing.ui.ServicingHistory;
import com.caltalio.krishe.rental.features.servicing.ui.dialogs.ServicingInformationDialog;
import com.caltalio.krishe.rental.features.servicing.ui.mahindra_onsite_service.OnsiteServiceDashboard;
import com.caltalio.krishe.rental.features.servicing.ui.mahindra_onsite_service.RegisterOnsiteService;
import com.google.firebase.messaging.RemoteMessage;
import com.krishe.rentalpartner.R;

import appserver.AppServer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import support.AppTest;

/** Servicing from a servicing push and its history, and the onsite service registration by OTP it leads to. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ServicingTest {
  private AppServer server;
  private Application app;

  @Before
  public void start() throws Exception {
    app = RuntimeEnvironment.getApplication();
    server = AppTest.startServer();
    Owner.freshRealm();
    Owner.signIn(server);
    server.getState().getServicing().put(String.valueOf(Owner.KIT_ID), new JSONObject().put("status", new JSONObject()
        .put("service_due_hours", 250).put("running_hours", 180).put("last_servicing", "2026-10-01").put("show_button", true))
        .put("info", new JSONObject().put("Inspection and Maintenance", new JSONArray().put("Check the fan belt").put("Check the brakes"))
            .put("Cleaning", new JSONArray().put("Air filter")).put("Replacement", new JSONArray().put("Engine oil"))));
  }

  @After
  public void stop() {
    server.stop();
  }

  /** The push the server sends when the kit's tractor is due for service; returns the screen its notification opens. */
  private ServicingActivity openFromServicingPush() throws Exception {
    Map<String, String> data = new HashMap<>();
    data.put("category", "Servicing Due Reminder");
    data.put("device_id", String.valueOf(Owner.DEVICE_PK));
    data.put("id", "501");
    data.put("title", "Service due");
    data.put("message", "Your tractor is due for service");
    data.put("time_stamp", "2026-12-14 09:00:00");
    shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
    FirebaseMessagingService push = Robolectric.buildService(FirebaseMessagingService.class).create().get();
    push.onMessageReceived(new RemoteMessage.Builder("fcm").setData(data).build());
    NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    Notification shown = shadowOf(nm).getAllNotifications().get(0);
    Intent[] stack = shadowOf(shown.contentIntent).getSavedIntents();
    Intent toServicing = stack[stack.length - 1];
    assertEquals(ServicingActivity.class.getName(), toServicing.getComponent().getClassName());
    return Robolectric.buildActivity(ServicingActivity.class, toServicing).setup().get();
  }

  @Test
  public void servicingPushShowsHoursToServiceAndMarkingItDoneRecordsTheService() throws Exception {
    ServicingActivity servicing = openFromServicingPush();
    TextView hours = servicing.findViewById(R.id.hours_to_service);
    AppTest.waitFor(() -> "70".contentEquals(hours.getText()));
    assertEquals("70", hours.getText().toString());
    assertEquals("KT-41", ((TextView) servicing.findViewById(R.id.tractor_name)).getText().toString());

    // What the next service covers.
    servicing.findViewById(R.id.servicing_info_button).performClick();
    AppTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ServicingInformationDialog);
    ServicingInformationDialog info = (ServicingInformationDialog) ShadowDialog.getLatestDialog();
    RecyclerView inspection = info.findViewById(R.id.recycler_maintainence);
    AppTest.waitFor(() -> inspection.getAdapter() != null);
    assertEquals(2, inspection.getAdapter().getItemCount());
    info.dismiss();

    servicing.findViewById(R.id.service_complete_button).performClick();
    AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
    confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    AppTest.waitFor(() -> "250".contentEquals(hours.getText()));
    assertEquals("250", hours.getText().toString());
    assertEquals(today, server.getState().getServicingHistory().get(String.valueOf(Owner.KIT_ID))
        .getJSONObject(0).getString("servicing_date"));

    // A second servicing; the history button lists both with their dates.
    servicing.findViewById(R.id.service_complete_button).performClick();
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    AppTest.waitFor(() -> server.getState().getServicingHistory().get(String.valueOf(Owner.KIT_ID)).length() == 2);
    servicing.findViewById(R.id.servicing_history_button).performClick();
    ServicingHistory history = Robolectric.buildActivity(ServicingHistory.class, AppTest.nextStarted()).setup().get();
    RecyclerView rows = history.findViewById(R.id.recycler_view_service_history);
    AppTest.waitFor(() -> rows.getAdapter().getItemCount() == 2);
    assertEquals(2, rows.getAdapter().getItemCount());
    String shown = new SimpleDateFormat("dd MMMM, yyyy", Locale.ENGLISH).format(new Date());
    for (int i = 0; i < 2; i++) assertEquals(shown, ((TextView) Owner.row(rows, i).findViewById(R.id.text)).getText().toString());
  }

  @Test
  public void onsiteServiceRegistersByOtpAndTheNextVisitGoesStraightToTheDashboard() throws Exception {
    ServicingActivity servicing = openFromServicingPush();
    servicing.findViewById(R.id.onsite_service_button).performClick();
    Intent toRegister = AppTest.nextStarted();
    assertEquals(RegisterOnsiteService.class.getName(), toRegister.getComponent().getClassName());

    RegisterOnsiteService register = Robolectric.buildActivity(RegisterOnsiteService.class, toRegister).setup().get();
    assertEquals(Owner.CHASSIS, ((EditText) register.findViewById(R.id.input_serial_number_onsite_reg)).getText().toString());
    Owner.phoneHasPushToken(app);
    ((EditText) register.findViewById(R.id.input_number_onsite_reg)).setText(Owner.PHONE);
    register.findViewById(R.id.register_button).performClick();
    AppTest.waitFor(() -> server.getState().getOnsiteOtps().get(Owner.PHONE) != null && ShadowAlertDialog.getLatestAlertDialog() != null);
    AlertDialog otpDialog = ShadowAlertDialog.getLatestAlertDialog();
    ((EditText) otpDialog.findViewById(R.id.input_otp)).setText(server.getState().getOnsiteOtps().get(Owner.PHONE));
    otpDialog.findViewById(R.id.button_done).performClick();
    Intent toDashboard = AppTest.nextStarted();
    assertEquals(OnsiteServiceDashboard.class.getName(), toDashboard.getComponent().getClassName());
    JSONObject registered = server.getState().getOnsiteUsers().get(Owner.PHONE);
    assertEquals(Owner.CHASSIS, registered.getJSONArray("serials").getString(0));

    // Registered and logged in: the onsite button now opens the dashboard itself.
    servicing.findViewById(R.id.onsite_service_button).performClick();
    Intent again = AppTest.nextStarted();
    assertEquals(OnsiteServiceDashboard.class.getName(), again.getComponent().getClassName());
  }

  @Test
  public void theDemoAccountCannotBookOnsiteService() throws Exception {
    ServicingActivity servicing = openFromServicingPush();
    android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit()
        .putBoolean("com.caltalio.traclytics.DEMO_USER", true).commit();
    servicing.findViewById(R.id.onsite_service_button).performClick();
    String demoMessage = app.getString(R.string.demo_feature_missing);
    AppTest.waitFor(() -> Owner.shows(servicing.getWindow().getDecorView(), demoMessage));
    assertTrue(Owner.shows(servicing.getWindow().getDecorView(), demoMessage));
    assertNull(shadowOf(app).getNextStartedActivity());
    assertTrue(server.getRequests().stream().noneMatch(r -> r.contains("servicing/info")));
  }
}
