package di;

import android.app.Application;

import com.caltalio.krishe.rental.Utilities.NetworkUtils;

import okhttp3.OkHttpClient;

/** Provides the app's OkHttp client (session-expiry and logging interceptors included). */
public final class AppModule {
  private AppModule() {
  }

  public static OkHttpClient provideHttpClient(Application application) {
    return NetworkUtils.INSTANCE.createHttpClient(application, false);
  }
}
