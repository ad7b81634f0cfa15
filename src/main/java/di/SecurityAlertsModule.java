package di;

import com.caltalio.krishe.rental.features.security.data.SecurityLocalDataSourceImp_Factory;
import com.caltalio.krishe.rental.features.security.data.local.daos.GeofenceDetailsDao;
import com.caltalio.krishe.rental.features.security.data.local.daos.SecurityAlertsDao;
import com.caltalio.krishe.rental.features.security.domain.SecurityLocalDataSource;

/** Provides the security feature's local data source over its two DAOs. */
public final class SecurityAlertsModule {
  private SecurityAlertsModule() {
  }

  public static SecurityLocalDataSource provideLocalDataSource(SecurityAlertsDao securityAlertsDao,
      GeofenceDetailsDao geofenceDetailsDao) {
    return SecurityLocalDataSourceImp_Factory.newInstance(securityAlertsDao, geofenceDetailsDao);
  }
}
