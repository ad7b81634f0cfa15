package di;

import com.caltalio.krishe.rental.features.login.data.api.AuthApi;

import retrofit2.Retrofit;

/** Provides the login API on the shared Retrofit. */
public final class AuthModule {
  private AuthModule() {
  }

  public static AuthApi provideAuthApi(Retrofit retrofit) {
    return retrofit.create(AuthApi.class);
  }
}
