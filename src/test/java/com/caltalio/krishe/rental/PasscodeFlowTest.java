package com.caltalio.krishe.rental;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.caltalio.krishe.rental.Utilities.ScanActivity;
import com.caltalio.krishe.rental.Utilities.UtilityFunctions;
import com.caltalio.krishe.rental.activities.newscreens.AccountingDashboard.AccDashboardActivity;
import com.caltalio.krishe.rental.activities.newscreens.PasscodeVerificationActivity;
import com.caltalio.krishe.rental.activities.newscreens.RegistrationLinkSimhaActivity;
import com.caltalio.krishe.rental.activities.newscreens.ReplaceSuccessActivity;
import com.caltalio.krishe.rental.features.add_tractor.ui.AddTractorActivity;
import com.caltalio.krishe.rental.features.home.ui.HomeActivity;
import com.caltalio.krishe.rental.features.login.ui.activities.LoginActivity;
import com.caltalio.krishe.rental.features.rental_home.ui.RentalHomeActivity;
import com.google.zxing.client.android.Intents;
import com.krishe.rentalpartner.R;

import appserver.AppServer;
import keystore.AndroidKeyStoreStandIn;
import appserver.ServerState;
import support.AppTest;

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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The kit passcode screen: typed or scanned passcodes, linking the kit to a tractor,
 * replacing a device, the demo account and the accounting-only start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PasscodeFlowTest {
  private static final String PHONE = "9876543210";
  private AppServer server;
  private Application app;
  private ServerState.User user;

  @Before
  public void start() throws Exception {
    app = RuntimeEnvironment.getApplication();
    server = AppTest.startServer();
    user = server.getState().addUser(PHONE, "Ravi", "1990-01-01");
    server.getState().addKit("123456789", new JSONObject()
        .put("device_pk", 301).put("make", "Mahindra").put("model", "575 DI").put("fb_key", "kit-key-301"));
  }

  @After
  public void stop() {
    server.stop();
    AndroidKeyStoreStandIn.uninstall();
  }

  private SharedPreferences userDetails() {
    return app.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE);
  }

  private static void typePasscode(PasscodeVerificationActivity screen, String passcode) {
    int[] ids = {R.id.digit_1, R.id.digit_2, R.id.digit_3, R.id.digit_4, R.id.digit_5, R.id.digit_6,
        R.id.digit_7, R.id.digit_8, R.id.digit_9};
    for (int i = 0; i < ids.length; i++) {
      ((EditText) screen.findViewById(ids[i])).setText(i < passcode.length() ? String.valueOf(passcode.charAt(i)) : "");
    }
  }

  /** The button showing the given text (the add-tractor form's buttons carry no id). */
  private static View withText(View v, String text) {
    if (v instanceof Button && text.contentEquals(((Button) v).getText())) return v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View found = withText(((ViewGroup) v).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  private static String screenOf(Intent intent) {
    return intent.getComponent().getClassName();
  }

  @Test
  public void aKitPasscodeAfterRegistrationLinksTheKitToTheChosenTractorAndOpensHome() throws Exception {
    server.getState().addTractor(PHONE, new JSONObject().put("id", 3).put("make", "Sonalika")
        .put("model", "DI 745").put("name", "Blue"));
    AppTest.signIn(server, PHONE);

    RegistrationLinkSimhaActivity link = Robolectric.buildActivity(RegistrationLinkSimhaActivity.class).setup().get();
    AutoCompleteTextView tractors = link.findViewById(R.id.act_tractor);
    tractors.getOnItemClickListener().onItemClick(null, null, 0, 0);
    link.findViewById(R.id.btn_next).performClick();
    Intent toPasscode = AppTest.nextStarted();
    assertEquals(PasscodeVerificationActivity.class.getName(), screenOf(toPasscode));

    PasscodeVerificationActivity screen = Robolectric.buildActivity(PasscodeVerificationActivity.class, toPasscode).setup().get();
    typePasscode(screen, "12345");
    screen.findViewById(R.id.img_btn_verify_passcode).performClick();
    assertEquals(screen.getString(R.string.invalid_passcode), ShadowToast.getTextOfLatestToast());
    typePasscode(screen, "987654321");
    screen.findViewById(R.id.img_btn_verify_passcode).performClick();
    AppTest.waitFor(() -> "Invalid passcode".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals("Invalid passcode", ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(app).peekNextStartedActivity());
    typePasscode(screen, "123456789");
    screen.findViewById(R.id.img_btn_verify_passcode).performClick();
    Intent toAdd = AppTest.nextStarted();
    assertEquals(AddTractorActivity.class.getName(), screenOf(toAdd));
    assertEquals("Mahindra", toAdd.getStringExtra("make"));

    AddTractorActivity add = Robolectric.buildActivity(AddTractorActivity.class, toAdd).setup().get();
    assertEquals("Ravi", ((TextView) add.findViewById(R.id.add_tractor_user_name)).getText().toString());
    View addButton = withText(add.findViewById(R.id.add_tractor_main_container), add.getString(R.string.start_add_tractor));
    EditText engineHours = add.findViewById(R.id.add_tractor_engine_hours);
    // The form is checked before anything is sent.
    addButton.performClick();
    assertEquals(add.getString(R.string.engine_hours_empty_warning), String.valueOf(engineHours.getError()));
    assertFalse(server.getRequests().contains("POST /simha/link_tractor/"));
    engineHours.setText("1200");
    ((EditText) add.findViewById(R.id.add_tractor_year)).setText("2019");
    ((EditText) add.findViewById(R.id.add_tractor_purchase_date)).setText("March 05, 2019");
    ((EditText) add.findViewById(R.id.add_tractor_chassis)).setText("CH-77");
    addButton.performClick();

    assertEquals(RentalHomeActivity.class.getName(), screenOf(AppTest.nextStarted()));
    assertEquals(Integer.valueOf(user.getId()), server.getState().getLinkedKits().get("123456789"));
    JSONObject kit = user.getTractors().getJSONObject(0).getJSONObject("simha_tractor");
    assertEquals("CH-77", kit.getString("chassis"));
    assertEquals("2019-03-05", kit.getString("purchase_date"));
    JSONObject stored = new JSONArray(userDetails().getString("tractor_arr", "")).getJSONObject(0).getJSONObject("simha_tractor");
    assertEquals(301, stored.getInt("device_pk"));
    assertEquals("kit-key-301", UtilityFunctions.decryptSecureValue(stored.getString("fb_key"), app));
  }

  @Test
  public void aScannedPasscodeIsCheckedLikeATypedOne() throws Exception {
    PasscodeVerificationActivity screen = Robolectric.buildActivity(PasscodeVerificationActivity.class).setup().get();
    screen.findViewById(R.id.btn_scan_qr_code).performClick();
    Intent scan = shadowOf(screen).getNextStartedActivityForResult().intent;
    assertEquals(ScanActivity.class.getName(), screenOf(scan));

    shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent(Intents.Scan.ACTION)
        .putExtra(Intents.Scan.RESULT, "123456789-KIT").putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE"));

    Intent next = AppTest.nextStarted();
    assertEquals(AddTractorActivity.class.getName(), screenOf(next));
    assertEquals("123456789", next.getStringExtra("passcode"));
  }

  @Test
  public void replacingADeviceMovesTheTractorToTheNewKitAndAsksForALoginAgain() throws Exception {
    server.getState().addKit("111111111", new JSONObject().put("device_pk", 41).put("make", "Sonalika").put("model", "DI 745"));
    server.getState().addTractor(PHONE, new JSONObject().put("id", 3).put("name", "Blue")
        .put("simha_tractor", new JSONObject().put("id", 7).put("device_pk", 41).put("fb_key", "kit-key-41")));
    server.getState().getLinkedKits().put("111111111", user.getId());

    Intent toPasscode = new Intent(app, PasscodeVerificationActivity.class).putExtra("device_id", 41).putExtra("replaceDevice", true);
    PasscodeVerificationActivity screen = Robolectric.buildActivity(PasscodeVerificationActivity.class, toPasscode).setup().get();
    assertEquals(View.GONE, screen.findViewById(R.id.try_demo_account).getVisibility());
    typePasscode(screen, "123456789");
    screen.findViewById(R.id.img_btn_verify_passcode).performClick();

    Intent done = AppTest.nextStarted();
    assertEquals(ReplaceSuccessActivity.class.getName(), screenOf(done));
    assertEquals(301, user.getTractors().getJSONObject(0).getJSONObject("simha_tractor").getInt("device_pk"));
    assertEquals(Integer.valueOf(user.getId()), server.getState().getLinkedKits().get("123456789"));
    ReplaceSuccessActivity success = Robolectric.buildActivity(ReplaceSuccessActivity.class, done).setup().get();
    success.findViewById(R.id.btn_login_again).performClick();
    assertEquals(LoginActivity.class.getName(), screenOf(AppTest.nextStarted()));
  }

  @Test
  public void theDemoAccountOpensTrackingWithTheDemoTractors() throws Exception {
    server.getState().addTractor(PHONE, new JSONObject().put("id", 3).put("make", "Sonalika").put("model", "DI 745")
        .put("name", "Blue").put("simha_tractor", new JSONObject().put("id", 7).put("device_pk", 41).put("fb_key", "kit-key-41")));
    server.getState().setDemoCode("6145");
    server.getState().setDemoPhone(PHONE);

    PasscodeVerificationActivity screen = Robolectric.buildActivity(PasscodeVerificationActivity.class).setup().get();
    screen.findViewById(R.id.try_demo_account).performClick();

    assertEquals(HomeActivity.class.getName(), screenOf(AppTest.nextStarted()));
    assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("com.caltalio.traclytics.DEMO_USER", false));
    assertEquals(user.getId(), userDetails().getInt("curr_usr_id", -1));
    JSONObject stored = new JSONArray(userDetails().getString("tractor_arr", "")).getJSONObject(0).getJSONObject("simha_tractor");
    assertEquals("kit-key-41", UtilityFunctions.decryptSecureValue(stored.getString("fb_key"), app));
  }

  @Test
  public void skippingTheInstallationStartsAccountingOnly() throws Exception {
    PasscodeVerificationActivity screen = Robolectric.buildActivity(PasscodeVerificationActivity.class).setup().get();
    screen.findViewById(R.id.tv_skip_installation).performClick();

    assertEquals(AccDashboardActivity.class.getName(), screenOf(AppTest.nextStarted()));
    assertTrue(userDetails().getBoolean("IS_ONLY_ACCOUNTING", false));
    assertTrue(userDetails().getBoolean("ACCOUNTING_ENABLED_BYDEFAULT", false));
  }

  @Test
  public void aTractorPickedFromTheFilteredListGetsTheKit() throws Exception {
    server.getState().addTractor(PHONE, new JSONObject().put("id", 3).put("make", "Sonalika")
        .put("model", "DI 745").put("name", "Blue"));
    server.getState().addTractor(PHONE, new JSONObject().put("id", 5).put("make", "Swaraj")
        .put("model", "744 FE").put("name", "Red"));
    AppTest.signIn(server, PHONE);

    RegistrationLinkSimhaActivity link = Robolectric.buildActivity(RegistrationLinkSimhaActivity.class).setup().get();
    AutoCompleteTextView tractors = link.findViewById(R.id.act_tractor);
    tractors.requestFocus();
    tractors.setText("Re");
    AppTest.waitFor(() -> tractors.getAdapter().getCount() == 1);
    tractors.showDropDown();
    ShadowLooper.idleMainLooper();
    tractors.setListSelection(0);
    tractors.performCompletion();
    assertEquals("Red", tractors.getText().toString());
    link.findViewById(R.id.btn_next).performClick();

    PasscodeVerificationActivity screen = Robolectric.buildActivity(PasscodeVerificationActivity.class, AppTest.nextStarted()).setup().get();
    typePasscode(screen, "123456789");
    screen.findViewById(R.id.img_btn_verify_passcode).performClick();
    AddTractorActivity add = Robolectric.buildActivity(AddTractorActivity.class, AppTest.nextStarted()).setup().get();
    ((EditText) add.findViewById(R.id.add_tractor_engine_hours)).setText("1200");
    ((EditText) add.findViewById(R.id.add_tractor_year)).setText("2019");
    ((EditText) add.findViewById(R.id.add_tractor_purchase_date)).setText("March 05, 2019");
    ((EditText) add.findViewById(R.id.add_tractor_chassis)).setText("CH-77");
    withText(add.findViewById(R.id.add_tractor_main_container), add.getString(R.string.start_add_tractor)).performClick();

    assertEquals(RentalHomeActivity.class.getName(), screenOf(AppTest.nextStarted()));
    assertFalse(user.getTractors().getJSONObject(0).has("simha_tractor"));
    assertEquals("CH-77", user.getTractors().getJSONObject(1).getJSONObject("simha_tractor").getString("chassis"));
  }
}
