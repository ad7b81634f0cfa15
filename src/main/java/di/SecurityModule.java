package di;

import com.caltalio.krishe.rental.features.security.data.SecurityRemoteDataSourceImp_Factory;
import com.caltalio.krishe.rental.features.security.data.remote.ApiCalls;
import com.caltalio.krishe.rental.features.security.domain.SecurityRemoteDataSource;

/** Provides the security feature's remote data source. */
public final class SecurityModule {
  private SecurityModule() {
  }

  public static SecurityRemoteDataSource provideSecurityRemoteDataSource(ApiCalls apiCalls) {
    return SecurityRemoteDataSourceImp_Factory.newInstance(apiCalls);
  }
}
