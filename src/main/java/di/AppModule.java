package di;

import android.app.Application;

import com.caltalio.krishe.rental.Utilities.NetworkUtils2;

import okhttp3.OkHttpClient;

/** Provides the app's OkHttp client (session-expiry and logging interceptors included). */
public final class AppModule {
  private AppModule() {
  }

  public static OkHttpClient provideHttpClient(Application application) {
    return NetworkUtils2.INSTANCE.createHttpClient(application, false);
  }
}
