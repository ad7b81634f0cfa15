package di;

import android.content.Context;

import com.caltalio.krishe.rental.AppDatabase;

/** Provides the app's Room database (one instance per process). */
public final class AppDatabaseModule {
  private AppDatabaseModule() {
  }

  public static AppDatabase provideAppDatabase(Context context) {
    return AppDatabase.Companion.getDatabase(context);
  }
}
