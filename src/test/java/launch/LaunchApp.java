package launch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltalio.krishe.rental.features.language.ui.LanguageSelectionActivity;
import com.caltalio.krishe.rental.features.splash.ui.SplashActivity;

import app.remote2.AppConstants;
import app.remote2.SecurityChecks;
import appserver.AppServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command (not part of the test run): starts the app from its launcher under Robolectric with the
 * stand-in server, goes on behind the root/signature check where it refuses (at the screen the splash routes a new
 * user to), prints the texts of the screen it reaches and saves a PNG of it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

  @Test
  public void launch() throws Exception {
    AppServer server = AppServer.start();
    AppConstants.BASE_URL = server.getBaseUrl();
    Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    Activity screen = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    boolean refused = SecurityChecks.INSTANCE.isDeviceRooted() || !SecurityChecks.INSTANCE.isTrustedSignature(screen);
    System.out.println("Launcher: " + screen.getClass().getName()
        + (refused ? " (the root/signature check refuses this machine; going on behind it)" : ""));
    if (refused) {
      ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
      screen = Robolectric.buildActivity(LanguageSelectionActivity.class).setup().get();
    }
    ShadowLooper.idleMainLooper();
    View root = screen.getWindow().getDecorView();
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 1920);
    System.out.println("Screen: " + screen.getClass().getName());
    printTexts(root);
    Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File png = new File("target/screen.png");
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Saved " + png.getAbsolutePath());
    server.stop();
  }

  private static void printTexts(View view) {
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("  " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
    }
  }
}
