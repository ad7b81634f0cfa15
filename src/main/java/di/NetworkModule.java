package di;

import com.caltalio.krishe.rental.data.api.ApiInterface;

import retrofit2.Retrofit;

/** Provides the main REST interface on the shared Retrofit. */
public final class NetworkModule {
  private NetworkModule() {
  }

  public static ApiInterface provideApiInterface(Retrofit retrofit) {
    return retrofit.create(ApiInterface.class);
  }
}
