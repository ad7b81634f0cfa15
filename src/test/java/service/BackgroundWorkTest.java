package service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.caltalio.krishe.rental.DBModels.LocationTrackerModel;
import com.caltalio.krishe.rental.features.login.ui.activities.LoginActivity;
import com.caltalio.krishe.rental.features.rental_home.ui.RentalHomeActivity;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import app.remote2.PresenceManager;
import appserver.AppServer;

import io.realm.Realm;

import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import support.AppTest;

/** Background work: the daily location job and presence. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BackgroundWorkTest {
  private AppServer server;
  private Application app;

  @Before
  public void start() throws Exception {
    app = RuntimeEnvironment.getApplication();
    server = AppTest.startServer();
    Owner.freshRealm();
    // Presence is process-wide: an earlier test's session is ended as a logout would.
    PresenceManager.INSTANCE.flush();
  }

  @After
  public void stop() {
    com.google.firebase.remoteconfig.FirebaseRemoteConfig.clearServerValues();
    PresenceManager.INSTANCE.flush();
    server.stop();
  }

  @Test
  public void theDailyLocationJobTheAppSchedulesStoresThePhonesPosition() throws Exception {
    Set<JobRequest> scheduled = JobManager.instance().getAllJobRequestsForTag("LocationDailyJob");
    assertEquals(1, scheduled.size());
    JobRequest daily = scheduled.iterator().next();
    assertTrue(daily.isPeriodic());
    assertEquals(TimeUnit.DAYS.toMillis(1), daily.getIntervalMs());

    // The job's next run, as the platform job service does it when the scheduler fires (a run at the app's start,
    // before the phone had a position, may have just finished: the job is handed out again once it has).
    JobProxy.Common common = new JobProxy.Common(app, new JobCat("LocationDailyJob"), daily.getJobId());
    JobRequest pending = common.getPendingRequest(true, true);
    for (int i = 0; i < 50 && pending == null; i++) {
      Thread.sleep(100);
      pending = common.getPendingRequest(true, true);
    }
    assertNotNull(pending);
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    Location here = new Location(LocationManager.GPS_PROVIDER);
    here.setLatitude(18.52);
    here.setLongitude(73.85);
    here.setTime(System.currentTimeMillis());
    shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    assertEquals(Job.Result.SUCCESS, common.executeJobRequest(pending, null));

    AppTest.waitFor(() -> Realm.getDefaultInstance().where(LocationTrackerModel.class).equalTo("latitude", 18.52).count() > 0);
    List<LocationTrackerModel> rows = Realm.getDefaultInstance().where(LocationTrackerModel.class).equalTo("latitude", 18.52).findAll();
    assertEquals(1, rows.size());
    assertEquals(73.85, rows.get(0).getLongitude(), 1e-9);
  }

  private static Object valueOf(DatabaseReference ref) throws Exception {
    Object[] out = {null};
    boolean[] done = {false};
    ref.addListenerForSingleValueEvent(new ValueEventListener() {
      @Override public void onDataChange(DataSnapshot snapshot) { out[0] = snapshot.getValue(); done[0] = true; }
      @Override public void onCancelled(DatabaseError error) { done[0] = true; }
    });
    AppTest.waitFor(() -> done[0]);
    return out[0];
  }

  @Test
  public void presenceFollowsTheAppToTheBackgroundAndBackAndEndsAtTheLoginScreen() throws Exception {
    // What the home screen reads on its way: the location allowed at sign-up, the app's in-app update rule.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    com.google.firebase.remoteconfig.FirebaseRemoteConfig.setServerValue("app_update",
        "{\"latestVersionCode\":307,\"minVersionCode\":300,\"checkForUpdateCount\":5}");
    Intent home = Owner.signIn(server);
    assertEquals(RentalHomeActivity.class.getName(), home.getComponent().getClassName());
    Robolectric.buildActivity(RentalHomeActivity.class, home).setup();
    AppTest.waitFor(() -> PresenceManager.INSTANCE.isStarted() && !PresenceManager.INSTANCE.getPresenceRefs().isEmpty());
    assertTrue(PresenceManager.INSTANCE.isStarted());
    DatabaseReference status = PresenceManager.INSTANCE.getPresenceRefs().get(0);
    assertEquals(Owner.KIT_KEY, status.getKey());
    AppTest.waitFor(() -> Long.valueOf(1L).equals(valueOf(status)));
    assertEquals(1L, ((Number) valueOf(status)).longValue());

    // The app goes to the background (the process lifecycle the app observes): the tractor's presence goes offline.
    androidx.lifecycle.LifecycleRegistry process =
        (androidx.lifecycle.LifecycleRegistry) androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle();
    process.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
    process.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
    AppTest.waitFor(() -> Boolean.FALSE.equals(PresenceManager.INSTANCE.getConnectedSubject().getValue()));
    assertEquals(Boolean.FALSE, PresenceManager.INSTANCE.getConnectedSubject().getValue());

    // Back in the foreground: online again.
    process.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START);
    process.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_RESUME);
    AppTest.waitFor(() -> Boolean.TRUE.equals(PresenceManager.INSTANCE.getConnectedSubject().getValue()));
    assertEquals(Boolean.TRUE, PresenceManager.INSTANCE.getConnectedSubject().getValue());
    assertEquals(1L, ((Number) valueOf(status)).longValue());

    // The login screen ends the presence session.
    Robolectric.buildActivity(LoginActivity.class).create();
    assertFalse(PresenceManager.INSTANCE.isStarted());
  }
}
