/*
 * Builds SecurityRemoteDataSourceImp objects for Dagger. get() pulls an ApiCalls from the stored
 * provider on each call and passes it to newInstance, which constructs a new data source every
 * time.
 */
package com.caltalio.krishe.rental.features.security.data;

import com.caltalio.krishe.rental.features.security.data.remote.ApiCalls;

import javax.inject.Provider;

public final class SecurityRemoteDataSourceImp_Factory implements Provider<SecurityRemoteDataSourceImp> {
  private final Provider<ApiCalls> apicallsProvider;

  public SecurityRemoteDataSourceImp_Factory(Provider<ApiCalls> apicallsProvider) {
    this.apicallsProvider = apicallsProvider;
  }

  @Override
  public SecurityRemoteDataSourceImp get() {
    // No caching happens here, so two calls give two separate data sources, each holding whatever
    // ApiCalls the provider returned.
    return newInstance(apicallsProvider.get());
  }

  public static SecurityRemoteDataSourceImp_Factory create(Provider<ApiCalls> apicallsProvider) {
    return new SecurityRemoteDataSourceImp_Factory(apicallsProvider);
  }

  public static SecurityRemoteDataSourceImp newInstance(ApiCalls apicalls) {
    return new SecurityRemoteDataSourceImp(apicalls);
  }
}
