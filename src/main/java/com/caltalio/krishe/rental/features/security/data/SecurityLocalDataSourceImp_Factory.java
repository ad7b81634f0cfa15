/*
 * Builds SecurityLocalDataSourceImp objects for Dagger. get() takes a SecurityAlertsDao and a
 * GeofenceDetailsDao from the two stored providers and passes them to newInstance, which calls the
 * constructor. The factory keeps no instance, so each get() builds a new object unless something
 * outside wraps it in a cache.
 */
package com.caltalio.krishe.rental.features.security.data;

import com.caltalio.krishe.rental.features.security.data.local.daos.GeofenceDetailsDao;
import com.caltalio.krishe.rental.features.security.data.local.daos.SecurityAlertsDao;

import javax.inject.Provider;

public final class SecurityLocalDataSourceImp_Factory implements Provider<SecurityLocalDataSourceImp> {
  /**
   * Stored unresolved; neither DAO is obtained until get() is called.
   */
  private final Provider<SecurityAlertsDao> daoProvider;

  private final Provider<GeofenceDetailsDao> geofenceDaoProvider;

  public SecurityLocalDataSourceImp_Factory(Provider<SecurityAlertsDao> daoProvider,
      Provider<GeofenceDetailsDao> geofenceDaoProvider) {
    this.daoProvider = daoProvider;
    this.geofenceDaoProvider = geofenceDaoProvider;
  }

  @Override
  public SecurityLocalDataSourceImp get() {
    // The providers are queried on every call, the alerts DAO first and then the geofence DAO.
    return newInstance(daoProvider.get(), geofenceDaoProvider.get());
  }

  /**
   * Equivalent to the constructor and, like it, only stores the providers.
   */
  public static SecurityLocalDataSourceImp_Factory create(Provider<SecurityAlertsDao> daoProvider,
      Provider<GeofenceDetailsDao> geofenceDaoProvider) {
    return new SecurityLocalDataSourceImp_Factory(daoProvider, geofenceDaoProvider);
  }

  /**
   * Builds from DAO instances already at hand; get() goes through here, so both paths construct
   * the object the same way.
   */
  public static SecurityLocalDataSourceImp newInstance(SecurityAlertsDao dao,
      GeofenceDetailsDao geofenceDao) {
    return new SecurityLocalDataSourceImp(dao, geofenceDao);
  }
}
