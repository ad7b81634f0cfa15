package com.caltalio.krishe.rental;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.caltalio.krishe.rental.Utilities.NetworkUtils2;
import com.caltalio.krishe.rental.activities.newscreens.PasscodeVerificationActivity;
import com.caltalio.krishe.rental.features.add_tractor.ui.AddTractorActivity;
import com.krishe.rentalpartner.R;

import app.remote2.AppConstants;
import appserver.AppServer;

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

/**
 * The kit passcode screen (issue 8 job 4): a typed passcode the server knows leads a user without
 * tractors to AddTractorActivity; an unknown one is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PasscodeFlowTest {
  private AppServer server;
  private Application app;

  @Before
  public void start() throws Exception {
    app = RuntimeEnvironment.getApplication();
    server = AppServer.start();
    AppConstants.BASE_URL = server.getBaseUrl();
    NetworkUtils2.probeHost = "127.0.0.1";
    server.getState().addUser("9876543210", "Ravi", "1990-01-01");
    server.getState().addKit("123456789", new JSONObject()
        .put("device_pk", 301).put("make", "Mahindra").put("model", "575 DI"));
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

  private static void typePasscode(PasscodeVerificationActivity screen, String passcode) {
    int[] ids = {R.id.digit_1, R.id.digit_2, R.id.digit_3, R.id.digit_4, R.id.digit_5, R.id.digit_6,
        R.id.digit_7, R.id.digit_8, R.id.digit_9};
    for (int i = 0; i < ids.length; i++) {
      ((EditText) screen.findViewById(ids[i])).setText(String.valueOf(passcode.charAt(i)));
    }
  }

  @Test
  public void aKnownPasscodeLeadsToAddingTheTractorAndAnUnknownOneIsRefused() throws Exception {
    PasscodeVerificationActivity screen =
        Robolectric.buildActivity(PasscodeVerificationActivity.class).setup().get();

    typePasscode(screen, "987654321");
    screen.findViewById(R.id.img_btn_verify_passcode).performClick();
    waitFor(() -> false);
    assertNull(shadowOf(app).peekNextStartedActivity());

    typePasscode(screen, "123456789");
    screen.findViewById(R.id.img_btn_verify_passcode).performClick();
    waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent next = shadowOf(app).getNextStartedActivity();
    assertNotNull(next);
    assertEquals(AddTractorActivity.class.getName(), next.getComponent().getClassName());
    // No tractor is stored yet, so the screen did not route to home.
    assertEquals("", app.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE)
        .getString("tractor_arr", ""));
  }
}
