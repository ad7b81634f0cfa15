package com.caltalio.krishe.rental;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.caltalio.krishe.rental.features.language.ui.LanguageSelectionActivity;
import com.caltalio.krishe.rental.features.login.ui.activities.LoginSignupActivity;
import com.caltalio.krishe.rental.features.splash.ui.SplashActivity;
import com.evernote.android.job.JobManager;
import com.krishe.rentalpartner.R;

import app.remote2.LocaleHelper;
import app.remote2.SecurityChecks;

import dagger.hilt.internal.GeneratedComponentManager;

import java.util.List;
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
 * The start of the app: the Application with its Hilt graph and the work it schedules,
 * the launcher's root/signature check, and language selection, reached from the splash when nobody
 * is logged in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StartChainTest {

  @Test
  public void applicationBuildsItsGraphAndSchedulesItsWork() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    assertTrue(app instanceof MyApplication);
    assertSame(app, MyApplication.UpdateHelper.getInstance());
    // Hilt_MyApplication builds AppComponent through dagger.hilt's ApplicationComponentManager.
    Object component = ((GeneratedComponentManager<?>) app).generatedComponent();
    assertTrue(component instanceof AppComponent);
    assertSame(component, ((GeneratedComponentManager<?>) app).generatedComponent());

    NotificationManager notificationManager = app.getSystemService(NotificationManager.class);
    assertNotNull(notificationManager.getNotificationChannel(MyApplication.UpdateHelper.getChannelId()));

    // The daily location capture (MyJobCreator's tag) and the 12-hour accounting sync.
    assertEquals(1, JobManager.instance().getAllJobRequestsForTag("LocationDailyJob").size());
    List<WorkInfo> sync = WorkManager.getInstance(app)
        .getWorkInfosForUniqueWork("accounting_sync_low_freq").get(5, TimeUnit.SECONDS);
    assertEquals(1, sync.size());
    assertTrue(sync.get(0).getTags().contains("accounting_sync_low_freq"));
  }

  @Test
  public void launcherAppliesTheRootAndSignatureCheck() {
    Application app = RuntimeEnvironment.getApplication();
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    assertNotNull(launch);
    assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    boolean rooted = SecurityChecks.INSTANCE.isDeviceRooted();
    boolean trusted = SecurityChecks.INSTANCE.isTrustedSignature(splash);
    if (rooted || !trusted) {
      // The check refuses this machine: a toast, and every activity closes after 3 seconds.
      assertEquals(rooted ? "Phone is rooted" : "APK is corrupt", ShadowToast.getTextOfLatestToast());
      ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
      assertTrue(splash.isFinishing());
    } else {
      // Accepted: the splash asks for the location permission before anything else.
      assertNotNull(shadowOf(splash).getLastRequestedPermission());
    }
  }

  @Test
  public void languageSelectionStoresTheLanguageAndOpensLoginSignup() {
    LanguageSelectionActivity activity =
        Robolectric.buildActivity(LanguageSelectionActivity.class).setup().get();
    RecyclerView languages = activity.findViewById(R.id.rv_language);
    languages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    languages.layout(0, 0, 1080, 1920);

    // Row 1 of the Indian list is Hindi.
    RecyclerView.ViewHolder hindi = languages.findViewHolderForAdapterPosition(1);
    assertNotNull(hindi);
    hindi.itemView.performClick();
    ShadowLooper.idleMainLooper();
    Button confirm = activity.findViewById(R.id.confirm_btn);
    confirm.performClick();

    assertEquals("hi", LocaleHelper.INSTANCE.getSavedLanguage(activity));
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertNotNull(next);
    assertEquals(LoginSignupActivity.class.getName(), next.getComponent().getClassName());
  }
}
