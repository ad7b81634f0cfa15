package di;

import com.caltalio.krishe.rental.features.login.data.api.AuthApi;

import app.login2.AuthApiRepository;
import app.login2.OtpRepository;

/** Provides the login OTP repository over AuthApi. */
public final class AuthRepositoryModule {
  private AuthRepositoryModule() {
  }

  public static OtpRepository provideOtpRepository(AuthApi authApi) {
    return new AuthApiRepository(authApi);
  }
}
