package subscription;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.caltalio.krishe.rental.Services.SessionTimeWorker;
import com.caltalio.krishe.rental.features.settings.ui.SettingsActivity;
import com.caltalio.krishe.rental.features.splash.ui.SplashActivity;

import app.auth.UserPrefs;
import appserver.AppServer;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.AppTest;

/**
 * The session: the session-timeout worker, the silent token refresh of every screen once the token is
 * older than three hours, and the server's "session: expired" answer sending the app back to the splash.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest {
  static final String PHONE = "9876543210";
  private AppServer server;
  private Application app;

  @Before
  public void start() throws Exception {
    server = AppTest.startServer();
    app = RuntimeEnvironment.getApplication();
  }

  @After
  public void stop() {
    server.stop();
  }

  @Test
  public void sessionTimeWorkerMarksTheTokenForRefreshAtTheNextStart() throws Exception {
    assertFalse(UserPrefs.isTokenRefreshPending(app));
    // WorkManager's test driver runs the work as WorkManager does, on the calling thread.
    WorkManagerTestInitHelper.initializeTestWorkManager(app);
    OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(SessionTimeWorker.class).build();
    WorkManager workManager = WorkManager.getInstance(app);
    workManager.enqueue(request).getResult().get(5, TimeUnit.SECONDS);
    assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(request.getId()).get().getState());
    assertTrue(UserPrefs.isTokenRefreshPending(app));
  }

  @Test
  public void anOldTokenIsRefreshedOnResumeAndAnExpiredSessionRestartsFromTheSplash() throws Exception {
    server.getState().addUser(PHONE, "Ravi", "1990-01-01");
    AppTest.signIn(server, PHONE);
    String token = UserPrefs.getAuthToken(app);
    assertNotNull(token);

    // Four hours later, any screen refreshes the token silently.
    UserPrefs.saveLoginTime(app, System.currentTimeMillis() - 4 * 3600_000L);
    Robolectric.buildActivity(SettingsActivity.class).setup();
    AppTest.waitFor(() -> !token.equals(UserPrefs.getAuthToken(app)));
    assertEquals(server.getState().user(PHONE).getToken(), UserPrefs.getAuthToken(app));

    // The server has dropped the session: its answer sends the app back to the splash.
    server.getState().user(PHONE).setToken("dropped");
    UserPrefs.saveLoginTime(app, System.currentTimeMillis() - 4 * 3600_000L);
    org.robolectric.Shadows.shadowOf(app).clearNextStartedActivities();
    Robolectric.buildActivity(SettingsActivity.class).setup();
    Intent next = AppTest.nextStarted();
    assertNotNull(next);
    assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(UserPrefs.isTokenRefreshPending(app));
  }
}
