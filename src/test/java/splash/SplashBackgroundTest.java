package splash;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;

import com.caltalio.krishe.rental.DBModels.DeletedNotifs;
import com.caltalio.krishe.rental.DBModels.Patches_V3.Detailed.DayRouteDetails;
import com.caltalio.krishe.rental.DBModels.Patches_V3.Summary.DaySummary;
import com.caltalio.krishe.rental.Utilities.UtilityFunctions;
import com.caltalio.krishe.rental.features.rental_home.ui.RentalHomeActivity;
import com.caltalio.krishe.rental.features.splash.ui.SplashActivity;

import app.remote2.UserPreferences;
import appserver.AppServer;
import io.realm.Realm;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import support.AppTest;

/**
 * The splash's work once its root/signature check and the location permission pass: startBackgroundTasks
 * trims the selected tractor's history and old deleted notifications, loads the demo days from R.raw.dummy once,
 * then the splash goes on to the signed-in owner's home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SplashBackgroundTest {
  static final String PHONE = "9876500006";

  @Test
  public void backgroundTasksTrimOldHistoryAndLoadTheDemoDaysOnce() throws Exception {
    AppServer server = AppTest.startServer();
    try {
      Realm realm = Realm.getDefaultInstance();
      realm.executeTransaction(Realm::deleteAll);
      server.getState().addUser(PHONE, "Ravi", "1990-01-01");
      server.getState().addTractor(PHONE, new JSONObject().put("id", 3).put("make", "Sonalika").put("name", "Blue")
          .put("simha_tractor", new JSONObject().put("id", 7).put("device_pk", 41).put("name", "KT-41").put("fb_key", "k6")));
      AppTest.signIn(server, PHONE);
      Context app = RuntimeEnvironment.getApplication();
      int tractor = UserPreferences.Companion.getInstance(app).getInt("selected_tractor", -1);
      // Days stored for the selected tractor as the day replies arrive: one 90 days old, one 5 days old.
      for (int daysAgo : new int[] {90, 5}) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -daysAgo);
        UtilityFunctions.saveDaySummary(new JSONObject().put("device_id", tractor), day);
        UtilityFunctions.saveDayRouteDetails(new JSONObject(), day, tractor);
      }
      // Notifications the user deleted 20 days ago and today.
      realm.executeTransaction(r -> {
        r.createObject(DeletedNotifs.class, "n-old").setDate(new Date(System.currentTimeMillis() - 20 * 86400000L));
        r.createObject(DeletedNotifs.class, "n-new");
      });

      SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
      splash.startBackgroundTasks();
      // The demo load ends by going on with the splash: the signed-in owner's home.
      Intent next = AppTest.nextStarted();
      assertEquals(RentalHomeActivity.class.getName(), next.getComponent().getClassName());
      // The trimming thread ends with the deleted notifications older than 10 days.
      AppTest.waitFor(() -> realm.where(DeletedNotifs.class).equalTo("id", "n-old").findFirst() == null);
      assertNull(realm.where(DeletedNotifs.class).equalTo("id", "n-old").findFirst());

      Date tenDaysAgo = new Date(System.currentTimeMillis() - 10 * 86400000L);
      for (Class<? extends io.realm.RealmModel> table : new Class[] {DaySummary.class, DayRouteDetails.class}) {
        assertEquals(1, realm.where(table).equalTo("device_fk_id", tractor).count());
        assertEquals(1, realm.where(table).equalTo("device_fk_id", tractor).greaterThan("date", tenDaysAgo).count());
        assertEquals(2, realm.where(table).equalTo("device_fk_id", 201).count());
      }
      assertNotNull(realm.where(DeletedNotifs.class).equalTo("id", "n-new").findFirst());
      // The demo home reads the day "2018-08-12 201"; the version loaded is kept across logouts.
      DaySummary demo = realm.where(DaySummary.class).equalTo("dateId", "2018-08-12 201").findFirst();
      assertEquals(18.4, demo.getDistance(), 0.001);
      assertEquals(307L, app.getSharedPreferences("com.caltalio.traclytics.SURVIVE_LOGOUT", Context.MODE_PRIVATE)
          .getLong("last_dummy_data_updated_version", 0));

      // A later start finds the demo days of this version and does not load them again.
      realm.executeTransaction(r -> demo.setDistance(1.0));
      SplashActivity.Companion.loadDummyDataIfNeeded(app);
      assertEquals(1.0, realm.where(DaySummary.class).equalTo("dateId", "2018-08-12 201").findFirst().getDistance(), 0.001);
      realm.close();
    } finally {
      server.stop();
    }
  }
}
