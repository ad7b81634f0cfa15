package di;

import com.caltalio.krishe.rental.data.api.ApiInterface;

import tractor.remote.TractorsRemoteDataSource;

/** Provides the rental tractors' remote data source. */
public final class RealtimeApiModule {
  private RealtimeApiModule() {
  }

  public static TractorsRemoteDataSource provideTractorsRemoteDataSource(ApiInterface apiInterface) {
    return new TractorsRemoteDataSource(apiInterface);
  }
}
