package di;

import com.caltalio.krishe.rental.AppDatabase;
import com.caltalio.krishe.rental.features.security.data.local.daos.GeofenceDetailsDao;

/** Provides the geofence details DAO of the app database. */
public final class DaoModule {
  private DaoModule() {
  }

  public static GeofenceDetailsDao provideGeofenceDetailsDao(AppDatabase appDatabase) {
    return appDatabase.geofenceDetailsDao();
  }
}
