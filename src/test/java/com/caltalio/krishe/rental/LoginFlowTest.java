package com.caltalio.krishe.rental;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.caltalio.krishe.rental.Utilities.NetworkUtils2;
import com.caltalio.krishe.rental.features.location.ui.LocationMarkerActivityV2;
import com.caltalio.krishe.rental.features.login.ui.activities.LoginActivity;
import com.caltalio.krishe.rental.features.login.ui.activities.LoginSignupActivity;
import com.caltalio.krishe.rental.features.login.ui.activities.OtpVerificationActivity;
import com.caltalio.krishe.rental.features.login.ui.activities.SignupActivity;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.krishe.rentalpartner.R;

import app.remote2.AppConstants;
import appserver.AppServer;
import appserver.ServerState;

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

import static org.robolectric.Shadows.shadowOf;

/**
 * Sign-in and sign-up (issue 8 jobs 1 and 2), through the real screens and the Hilt-built login view
 * model, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LoginFlowTest {
  private AppServer server;
  private Application app;

  @Before
  public void start() throws Exception {
    app = RuntimeEnvironment.getApplication();
    // UserPreferences is a process-wide singleton; Robolectric makes a new application (with new preference files)
    // for each test, so the one kept from an earlier test is dropped here.
    java.lang.reflect.Field instance = app.remote2.UserPreferences.class.getDeclaredField("instance");
    instance.setAccessible(true);
    instance.set(null, null);
    server = AppServer.start();
    AppConstants.BASE_URL = server.getBaseUrl();
    NetworkUtils2.probeHost = "127.0.0.1";
    // The OTP screen asks Firebase Messaging for the push token after a login.
    if (FirebaseApp.getApps(app).isEmpty()) {
      FirebaseApp.initializeApp(app, new FirebaseOptions.Builder()
          .setApplicationId("1:1:android:1").setProjectId("stand-in").setApiKey("stand-in").build());
    }
  }

  @After
  public void stop() {
    server.stop();
  }

  interface Cond { boolean ok(); }

  private static void waitFor(Cond c) throws Exception {
    for (int i = 0; i < 200 && !c.ok(); i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(25);
    }
    ShadowLooper.idleMainLooper();
  }

  private Intent nextStarted() throws Exception {
    waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
    return shadowOf(app).getNextStartedActivity();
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
    Intent toLogin = nextStarted();
    assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

    LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
    EditText phone = login.findViewById(R.id.login_phone_num);
    phone.setText("12345");
    login.findViewById(R.id.btn_login_submit).performClick();
    assertEquals("Invalid Phone Number", ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(app).peekNextStartedActivity());

    phone.setText("9876543210");
    login.findViewById(R.id.btn_login_submit).performClick();
    Intent toOtp = nextStarted();
    assertEquals(OtpVerificationActivity.class.getName(), toOtp.getComponent().getClassName());
    assertEquals("9876543210", toOtp.getStringExtra("phoneNumber"));
    String code = server.getState().lastOtp("9876543210");
    assertNotNull(code);

    OtpVerificationActivity otp = Robolectric.buildActivity(OtpVerificationActivity.class, toOtp).setup().get();
    // A wrong code is refused: no next screen.
    typeOtp(otp, code.equals("0000") ? "1111" : "0000");
    otp.findViewById(R.id.btn_verify_otp).performClick();
    waitFor(() -> false);
    assertNull(shadowOf(app).peekNextStartedActivity());

    typeOtp(otp, code);
    otp.findViewById(R.id.btn_verify_otp).performClick();
    Intent next = nextStarted();
    assertEquals(LocationMarkerActivityV2.class.getName(), next.getComponent().getClassName());
    assertEquals(user.getId(), app.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE)
        .getInt("curr_usr_id", -1));
  }

  @Test
  public void signUpAsksTheServerForAnOtpAndOpensTheOtpScreenAsNewCustomer() throws Exception {
    SignupActivity signup = Robolectric.buildActivity(SignupActivity.class).setup().get();
    ((EditText) signup.findViewById(R.id.register_name)).setText("Asha");
    ((EditText) signup.findViewById(R.id.register_dob)).setText("1992-05-17");
    ((EditText) signup.findViewById(R.id.register_phone_num)).setText("9123456780");
    signup.findViewById(R.id.check_privacy).performClick();
    signup.findViewById(R.id.btn_register_submit).performClick();

    Intent toOtp = nextStarted();
    assertEquals(OtpVerificationActivity.class.getName(), toOtp.getComponent().getClassName());
    assertTrue(toOtp.getBooleanExtra("new_customer", false));
    assertEquals("Asha", toOtp.getStringExtra("name"));
    assertNotNull(server.getState().lastOtp("9123456780"));
  }
}
