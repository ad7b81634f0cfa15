package com.caltalio.krishe.rental;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.caltalio.krishe.rental.Utilities.UtilityFunctions;
import com.caltalio.krishe.rental.features.dealer.ui.DealerDashboardActivity;
import com.caltalio.krishe.rental.features.location.ui.LocationMarkerActivityV2;
import com.caltalio.krishe.rental.features.login.ui.PhoneNumberReplacementActivity;
import com.caltalio.krishe.rental.features.login.ui.activities.LoginActivity;
import com.caltalio.krishe.rental.features.login.ui.activities.LoginSignupActivity;
import com.caltalio.krishe.rental.features.login.ui.activities.OtpVerificationActivity;
import com.caltalio.krishe.rental.features.login.ui.activities.SignupActivity;
import com.caltalio.krishe.rental.features.rental_home.ui.RentalHomeActivity;
import com.krishe.rentalpartner.R;

import app.auth.UserPrefs;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Sign-in, sign-up and change of number, through the real screens and the
 * Hilt-built login view model, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LoginFlowTest {
  private AppServer server;
  private Application app;

  @Before
  public void start() throws Exception {
    app = RuntimeEnvironment.getApplication();
    server = AppTest.startServer();
  }

  @After
  public void stop() {
    server.stop();
    AndroidKeyStoreStandIn.uninstall();
  }

  private SharedPreferences userDetails() {
    return app.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE);
  }

  /** Whether a view under root shows the text (a snackbar's message). */
  private static boolean shows(View root, String text) {
    if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return true;
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
      }
    }
    return false;
  }

  private static void typeOtp(OtpVerificationActivity otp, String code) {
    int[] ids = {R.id.digit_1, R.id.digit_2, R.id.digit_3, R.id.digit_4};
    for (int i = 0; i < 4; i++) {
      ((EditText) otp.findViewById(ids[i])).setText(String.valueOf(code.charAt(i)));
    }
  }

  @Test
  public void signInWithOtpSendsAUserWithoutTractorsToTheLocationScreen() throws Exception {
    ServerState.User user = server.getState().addUser("9876543210", "Ravi", "1990-01-01");

    LoginSignupActivity start = Robolectric.buildActivity(LoginSignupActivity.class).setup().get();
    start.findViewById(R.id.register_now_frame).performClick();
    Intent toLogin = AppTest.nextStarted();
    assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

    LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
    EditText phone = login.findViewById(R.id.login_phone_num);
    phone.setText("12345");
    login.findViewById(R.id.btn_login_submit).performClick();
    assertEquals("Invalid Phone Number", ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(app).peekNextStartedActivity());
    // A number without an account is refused with the server's message.
    phone.setText("9000000001");
    login.findViewById(R.id.btn_login_submit).performClick();
    String notRegistered = "This number is not registered. Please sign up.";
    AppTest.waitFor(() -> notRegistered.equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(notRegistered, ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(app).peekNextStartedActivity());

    phone.setText("9876543210");
    login.findViewById(R.id.btn_login_submit).performClick();
    Intent toOtp = AppTest.nextStarted();
    assertEquals(OtpVerificationActivity.class.getName(), toOtp.getComponent().getClassName());
    assertEquals("9876543210", toOtp.getStringExtra("phoneNumber"));
    String code = server.getState().lastOtp("9876543210");
    assertNotNull(code);

    OtpVerificationActivity otp = Robolectric.buildActivity(OtpVerificationActivity.class, toOtp).setup().get();
    // A wrong code is refused: no next screen.
    typeOtp(otp, code.equals("0000") ? "1111" : "0000");
    otp.findViewById(R.id.btn_verify_otp).performClick();
    View content = otp.findViewById(android.R.id.content);
    AppTest.waitFor(() -> shows(content, "Invalid OTP"));
    assertTrue(shows(content, "Invalid OTP"));
    assertNull(shadowOf(app).peekNextStartedActivity());

    typeOtp(otp, code);
    otp.findViewById(R.id.btn_verify_otp).performClick();
    Intent next = AppTest.nextStarted();
    assertEquals(LocationMarkerActivityV2.class.getName(), next.getComponent().getClassName());
    assertEquals(user.getId(), userDetails().getInt("curr_usr_id", -1));
  }

  @Test
  public void aUserWithTractorsIsSavedWithEncryptedKitKeysAndLandsOnHome() throws Exception {
    ServerState.User user = server.getState().addUser("9876543210", "Ravi", "1990-01-01");
    server.getState().addTractor("9876543210", new JSONObject().put("id", 3).put("make", "Sonalika")
        .put("model", "DI 745").put("name", "Blue").put("simha_tractor", new JSONObject().put("id", 7)
            .put("device_pk", 41).put("name", "KT-41").put("fb_key", "kit-key-41")));
    long before = System.currentTimeMillis();

    Intent home = AppTest.signIn(server, "9876543210");

    assertEquals(RentalHomeActivity.class.getName(), home.getComponent().getClassName());
    JSONObject stored = new JSONArray(userDetails().getString("tractor_arr", "[]")).getJSONObject(0);
    assertEquals(3, stored.getInt("id"));
    String key = stored.getJSONObject("simha_tractor").getString("fb_key");
    assertNotEquals("kit-key-41", key);
    assertEquals("kit-key-41", UtilityFunctions.decryptSecureValue(key, app));
    assertEquals(user.getToken(), UserPrefs.getAuthToken(app));
    assertTrue(UserPrefs.getTokenRefreshTime(app) >= before);
    assertEquals(user.getId(), userDetails().getInt("curr_usr_id", -1));
  }

  @Test
  public void aDealerLandsOnTheDealerDashboard() throws Exception {
    ServerState.User dealer = server.getState().addUser("9876500000", "Shyam Agro", "1980-02-02");
    dealer.setDealer(true);

    Intent next = AppTest.signIn(server, "9876500000");

    assertEquals(DealerDashboardActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(userDetails().getBoolean("is_dealer", false));
    assertEquals(dealer.getId(), userDetails().getInt("dealer_id", -1));
    assertEquals(dealer.getToken(), UserPrefs.getAuthToken(app));
  }

  @Test
  public void resendAsksTheServerForANewOtpWhenTheCountdownEnds() throws Exception {
    server.getState().addUser("9876543210", "Ravi", "1990-01-01");
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    ((EditText) login.findViewById(R.id.login_phone_num)).setText("9876543210");
    login.findViewById(R.id.btn_login_submit).performClick();
    OtpVerificationActivity otp =
        Robolectric.buildActivity(OtpVerificationActivity.class, AppTest.nextStarted()).setup().get();
    TextView resend = otp.findViewById(R.id.resend_otp);
    assertFalse(resend.isEnabled());

    ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.MINUTES);
    assertTrue(resend.isEnabled());
    long sent = server.getRequests().stream().filter(r -> r.equals("POST /users/auth/login/")).count();
    resend.performClick();
    AppTest.waitFor(() -> !resend.isEnabled());

    assertEquals(sent + 1, server.getRequests().stream().filter(r -> r.equals("POST /users/auth/login/")).count());
    assertEquals(otp.getString(R.string.otp_resent_successfully), ShadowToast.getTextOfLatestToast());
    typeOtp(otp, server.getState().lastOtp("9876543210"));
    otp.findViewById(R.id.btn_verify_otp).performClick();
    assertEquals(LocationMarkerActivityV2.class.getName(), AppTest.nextStarted().getComponent().getClassName());
  }

  @Test
  public void signUpAsksTheServerForAnOtpAndOpensTheOtpScreenAsNewCustomer() throws Exception {
    LoginSignupActivity start = Robolectric.buildActivity(LoginSignupActivity.class).setup().get();
    start.findViewById(R.id.btn_open_sign_up).performClick();
    SignupActivity signup = Robolectric.buildActivity(SignupActivity.class, AppTest.nextStarted()).setup().get();
    ((EditText) signup.findViewById(R.id.register_name)).setText("Asha");
    ((EditText) signup.findViewById(R.id.register_dob)).setText("1992-05-17");
    ((EditText) signup.findViewById(R.id.register_phone_num)).setText("9123456780");
    signup.findViewById(R.id.check_privacy).performClick();
    signup.findViewById(R.id.btn_register_submit).performClick();

    Intent toOtp = AppTest.nextStarted();
    assertEquals(OtpVerificationActivity.class.getName(), toOtp.getComponent().getClassName());
    assertTrue(toOtp.getBooleanExtra("new_customer", false));
    assertEquals("Asha", toOtp.getStringExtra("name"));
    OtpVerificationActivity otp = Robolectric.buildActivity(OtpVerificationActivity.class, toOtp).setup().get();
    typeOtp(otp, server.getState().lastOtp("9123456780"));
    otp.findViewById(R.id.btn_verify_otp).performClick();

    assertEquals(LocationMarkerActivityV2.class.getName(), AppTest.nextStarted().getComponent().getClassName());
    ServerState.User created = server.getState().user("9123456780");
    assertEquals("Asha", created.getName());
    assertEquals("1992-05-17", created.getDob());
  }

  /** The birth-date picker is open when the sign-up screen is rebuilt (rotation): the date picked in it fills the field. */
  @Test
  public void birthDatePickerOutlivesTheSignUpScreenBeingRecreated() throws Exception {
    LoginSignupActivity start = Robolectric.buildActivity(LoginSignupActivity.class).setup().get();
    start.findViewById(R.id.btn_open_sign_up).performClick();
    ActivityController<SignupActivity> signup = Robolectric.buildActivity(SignupActivity.class, AppTest.nextStarted()).setup();
    signup.get().findViewById(R.id.register_dob).performClick();
    ShadowLooper.idleMainLooper();
    signup.recreate();
    android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ((androidx.fragment.app.DialogFragment)
        signup.get().getSupportFragmentManager().findFragmentByTag("DatePickerFragment")).getDialog();
    picker.updateDate(1992, 4, 17);
    picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals("1992-05-17", ((EditText) signup.get().findViewById(R.id.register_dob)).getText().toString());
  }

  @Test
  public void aChangedNumberIsHandledBySupportOnTheDialer() throws Exception {
    LoginSignupActivity start = Robolectric.buildActivity(LoginSignupActivity.class).setup().get();
    start.findViewById(R.id.tv_number_replacement).performClick();
    Intent toReplacement = AppTest.nextStarted();
    assertEquals(PhoneNumberReplacementActivity.class.getName(), toReplacement.getComponent().getClassName());

    PhoneNumberReplacementActivity screen =
        Robolectric.buildActivity(PhoneNumberReplacementActivity.class, toReplacement).setup().get();
    screen.findViewById(R.id.btn_call_support).performClick();
    Intent dial = AppTest.nextStarted();
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    assertEquals("tel", dial.getData().getScheme());
  }

  @Test
  public void aUserWithTractorsReachesHomeWhenTheAppGoesToTheBackgroundDuringAccountSetup() throws Exception {
    server.getState().addUser("9876543210", "Ravi", "1990-01-01");
    server.getState().addTractor("9876543210", new JSONObject().put("id", 3).put("make", "Sonalika")
        .put("model", "DI 745").put("name", "Blue"));
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    ((EditText) login.findViewById(R.id.login_phone_num)).setText("9876543210");
    login.findViewById(R.id.btn_login_submit).performClick();
    ActivityController<OtpVerificationActivity> controller =
        Robolectric.buildActivity(OtpVerificationActivity.class, AppTest.nextStarted()).setup();
    typeOtp(controller.get(), server.getState().lastOtp("9876543210"));
    controller.get().findViewById(R.id.btn_verify_otp).performClick();
    // The "Setting up your account..." dialog opens; the owner switches to another app.
    for (int i = 0; i < 1000 && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()); i++) {
      if (shadowOf(Looper.getMainLooper()).isIdle()) Thread.sleep(5);
      else shadowOf(Looper.getMainLooper()).runOneTask();
    }
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    assertNull(shadowOf(app).peekNextStartedActivity());
    controller.pause().stop();

    Intent next = AppTest.nextStarted();
    assertNotNull(next);
    assertEquals(RentalHomeActivity.class.getName(), next.getComponent().getClassName());
  }
}
