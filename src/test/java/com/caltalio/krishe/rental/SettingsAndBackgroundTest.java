package com.caltalio.krishe.rental;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.caltalio.krishe.rental.Services.SessionTimeWorker;
import com.caltalio.krishe.rental.features.language.ui.LanguageSelectionActivity;
import com.caltalio.krishe.rental.features.settings.ui.SettingsActivity;
import com.evernote.android.job.Job;
import com.krishe.rentalpartner.R;

import app.auth.UserPrefs;
import app.remote2.AppConstants;
import app.sync.LocationSyncJob;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Settings and logout from the settings screen, the session timeout worker, and the
 * daily location job's creator.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SettingsAndBackgroundTest {

  @org.junit.Before
  public void dropPreferencesKeptFromAnEarlierTest() throws Exception {
    // UserPreferences is a process-wide singleton; Robolectric makes a new application (with new preference files)
    // for each test, so the one kept from an earlier test is dropped here.
    java.lang.reflect.Field instance = app.remote2.UserPreferences.class.getDeclaredField("instance");
    instance.setAccessible(true);
    instance.set(null, null);
  }

  private static SharedPreferences userDetails(Context context) {
    return context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE);
  }

  @Test
  public void logoutFromSettingsClearsTheSessionAndReturnsToLanguageSelection() {
    Application app = RuntimeEnvironment.getApplication();
    userDetails(app).edit().putInt("curr_usr_id", 42).putInt("selected_tractor", 7).commit();
    AppConstants.selectedIndex = 42;
    // A user without tractors has no push token to unregister, so logout goes straight through.
    AppConstants.recentCampaignIds = new ArrayList<>();

    SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    settings.findViewById(R.id.btn_logout).performClick();
    for (int i = 0; i < 50 && shadowOf(app).peekNextStartedActivity() == null; i++) {
      ShadowLooper.idleMainLooper();
      try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
    }

    Intent next = shadowOf(app).getNextStartedActivity();
    assertNotNull(next);
    assertEquals(LanguageSelectionActivity.class.getName(), next.getComponent().getClassName());
    assertFalse(userDetails(app).contains("curr_usr_id"));
    assertEquals(-1, AppConstants.selectedIndex);
    assertFalse(SettingsActivity.logoutStatus);
  }

  /** An owner with two kits signs in through the app; with a token, the phone registers it for each kit. */
  private static appserver.ServerState.User ownerWithTwoKits(appserver.AppServer server, String token) throws Exception {
    appserver.ServerState.User owner = server.getState().addUser("9876543210", "Ravi", "1990-01-01");
    for (int kit = 41; kit <= 42; kit++) {
      server.getState().addTractor("9876543210", new org.json.JSONObject().put("id", kit - 38).put("name", "Tractor " + kit)
          .put("simha_tractor", new org.json.JSONObject().put("id", kit).put("device_pk", kit).put("name", "KT-" + kit)
              .put("fb_key", "kit-" + kit).put("subscription", new org.json.JSONObject().put("flag", 1).put("is_valid", true)
                  .put("due_date", "2099-01-01"))));
    }
    support.AppTest.signIn(server, "9876543210");
    if (token != null) {
      Robolectric.buildService(com.caltalio.krishe.rental.Services.FirebaseMessagingService.class).create().get().onNewToken(token);
      support.AppTest.waitFor(() -> owner.getFcmTokens().containsKey(token) && owner.getFcmTokens().get(token).size() == 2);
      assertEquals(2, owner.getFcmTokens().get(token).size());
    }
    return owner;
  }

  /** Logout from settings unregisters the token once per kit and ends at language selection. */
  private static void logOutToLanguageSelection() throws Exception {
    SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    settings.findViewById(R.id.btn_logout).performClick();
    Intent next = support.AppTest.nextStarted();
    assertNotNull(ShadowToast.getTextOfLatestToast(), next);
    assertEquals(LanguageSelectionActivity.class.getName(), next.getComponent().getClassName());
    assertFalse(userDetails(RuntimeEnvironment.getApplication()).contains("curr_usr_id"));
  }

  @Test
  public void anOwnerWithTwoKitsLogsOutAndTheTokenIsUnregisteredFromBoth() throws Exception {
    appserver.AppServer server = support.AppTest.startServer();
    try {
      appserver.ServerState.User owner = ownerWithTwoKits(server, "tok-2");
      logOutToLanguageSelection();
      assertFalse(String.valueOf(owner.getFcmTokens()), owner.getFcmTokens().containsKey("tok-2"));
    } finally {
      server.stop();
    }
  }

  @Test
  public void anOwnerWhoseTokenNeverReachedTheServerStillLogsOut() throws Exception {
    appserver.AppServer server = support.AppTest.startServer();
    try {
      ownerWithTwoKits(server, null);
      logOutToLanguageSelection();
    } finally {
      server.stop();
    }
  }

  @Test
  public void theDemoAccountCannotChangeItsAlertSettings() {
    Application app = RuntimeEnvironment.getApplication();
    PreferenceManager.getDefaultSharedPreferences(app).edit()
        .putBoolean("com.caltalio.traclytics.DEMO_USER", true).commit();
    SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    settings.findViewById(R.id.btn_save_settings).performClick();
    assertEquals(app.getString(R.string.start_not_in_demo), ShadowToast.getTextOfLatestToast());
    assertFalse(SettingsActivity.saving);
  }

  @Test
  public void alertSettingsAreSavedToTheServerAndKeptInRealm() throws Exception {
    appserver.AppServer server = support.AppTest.startServer();
    try {
      // The selected tractor (the home screen's tractor repository sets it).
      AppConstants.defaultSpanCount = 41;
      SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
      androidx.appcompat.widget.SwitchCompat overspeeding = settings.findViewById(R.id.switch_overspeeding_alert);
      // The server's settings arrive (all alerts on for a new tractor).
      support.AppTest.waitFor(overspeeding::isChecked);
      assertTrue(overspeeding.isChecked());

      overspeeding.setChecked(false);
      settings.findViewById(R.id.btn_save_settings).performClick();
      ShadowLooper.idleMainLooper();
      androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
      confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
      support.AppTest.waitFor(settings::isFinishing);
      assertTrue(settings.isFinishing());
      assertFalse(server.getState().getAlertSettings().get("41").getBoolean("overspeeding_alert"));
      assertFalse(SettingsActivity.Companion.findAlertSettingsFor(null, 41).getOverspeeding_alert());
    } finally {
      server.stop();
    }
  }

  @Test
  public void theDailyLocationTagMakesTheLocationSyncJob() {
    Job job = new MyJobCreator().create("LocationDailyJob");
    assertTrue(job instanceof LocationSyncJob);
    assertNull(new MyJobCreator().create("SomethingElse"));
  }
}
