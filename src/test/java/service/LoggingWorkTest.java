package service;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.caltalio.krishe.rental.features.home.ui.HomeActivity;

import appserver.AppServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import support.AppTest;

/** The parameter refresh worker, scheduled by the home screen and run by WorkManager's test driver. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LoggingWorkTest {
  private AppServer server;
  private Application app;

  @Before
  public void start() throws Exception {
    app = RuntimeEnvironment.getApplication();
    server = AppTest.startServer();
    Owner.freshRealm();
    WorkManagerTestInitHelper.initializeTestWorkManager(app,
        new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
  }

  @After
  public void stop() {
    server.stop();
  }

  @Test
  public void theHomeScreensWorkerRefreshesTheStoredTractors() throws Exception {
    Owner.signIn(server);
    // Location was allowed when the app asked at its start.
    org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
    // The owner renames the tractor elsewhere: the server has the new name, the phone the old one.
    server.getState().user(Owner.PHONE).getTractors().getJSONObject(0).put("name", "Red");

    Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup();
    List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("jobTag").get();
    assertEquals(1, work.size());
    WorkManagerTestInitHelper.getTestDriver(app).setPeriodDelayMet(work.get(0).getId());

    String[] stored = {""};
    AppTest.waitFor(() -> (stored[0] = app.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE)
        .getString("tractor_arr", "")).contains("\"Red\""));
    assertTrue(stored[0], stored[0].contains("\"name\":\"Red\""));
  }
}
