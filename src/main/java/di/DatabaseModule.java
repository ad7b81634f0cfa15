package di;

import com.caltalio.krishe.rental.AppDatabase;
import com.caltalio.krishe.rental.features.security.data.local.daos.SecurityAlertsDao;

/** Provides the security alerts DAO of the app database. */
public final class DatabaseModule {
  private DatabaseModule() {
  }

  public static SecurityAlertsDao provideSecurityAlertsDao(AppDatabase appDatabase) {
    return appDatabase.securityAlertsDao();
  }
}
