package di;

import com.caltalio.krishe.rental.features.security.data.remote.ApiCalls;

import retrofit2.Retrofit;

/** Provides the security API on the shared Retrofit. */
public final class ApiModule {
  private ApiModule() {
  }

  public static ApiCalls provideApi(Retrofit retrofit) {
    return retrofit.create(ApiCalls.class);
  }
}
