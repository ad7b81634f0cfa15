package components;

import com.caltalio.krishe.rental.MyApplication;

/**
 * Injection entry point for MyApplication, reached through the component cast in Hilt_MyApplication.
 */
public interface MyApplicationInjector {
  void injectMyApplication(MyApplication myApplication);
}
