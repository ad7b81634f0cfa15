/*
 * Builds SecurityRepository objects for Dagger from three providers: an Android Context, a
 * SecurityRemoteDataSource and a SecurityLocalDataSource. get() resolves all three, in that order,
 * and passes them to newInstance, which calls the repository constructor. The providers are typed
 * to the domain interfaces, so whichever implementations the component binds are the ones that
 * reach the repository. The factory caches nothing, so each get() builds a new repository.
 */
package com.caltalio.krishe.rental.features.security.data;

import android.content.Context;

import com.caltalio.krishe.rental.features.security.domain.SecurityRemoteDataSource;

import com.caltalio.krishe.rental.features.security.domain.SecurityLocalDataSource;

import javax.inject.Provider;

public final class SecurityRepository_Factory implements Provider<SecurityRepository> {
  /**
   * Which Context this provider supplies is decided by the component that creates the factory.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SecurityRemoteDataSource> securityRemoteDataSourceProvider;

  private final Provider<SecurityLocalDataSource> securityLocalDataSourceProvider;

  public SecurityRepository_Factory(Provider<Context> contextProvider,
      Provider<SecurityRemoteDataSource> securityRemoteDataSourceProvider,
      Provider<SecurityLocalDataSource> securityLocalDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.securityRemoteDataSourceProvider = securityRemoteDataSourceProvider;
    this.securityLocalDataSourceProvider = securityLocalDataSourceProvider;
  }

  @Override
  public SecurityRepository get() {
    // The three providers are resolved in argument order, context first, every time get() runs; if
    // one of them throws, no repository is built.
    return newInstance(contextProvider.get(), securityRemoteDataSourceProvider.get(), securityLocalDataSourceProvider.get());
  }

  public static SecurityRepository_Factory create(Provider<Context> contextProvider,
      Provider<SecurityRemoteDataSource> securityRemoteDataSourceProvider,
      Provider<SecurityLocalDataSource> securityLocalDataSourceProvider) {
    // Does the same as the constructor: it stores the providers without calling them.
    return new SecurityRepository_Factory(contextProvider, securityRemoteDataSourceProvider, securityLocalDataSourceProvider);
  }

  public static SecurityRepository newInstance(Context context,
      SecurityRemoteDataSource securityRemoteDataSource,
      SecurityLocalDataSource securityLocalDataSource) {
    // Takes ready dependencies and skips the providers, so callers holding the instances can build
    // a repository directly.
    return new SecurityRepository(context, securityRemoteDataSource, securityLocalDataSource);
  }
}
