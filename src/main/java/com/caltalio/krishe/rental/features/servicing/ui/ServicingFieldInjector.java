/*
 * Assigns the injected presenter straight into ServicingActivity, so that field must stay
 * accessible from this package.
 */
package com.caltalio.krishe.rental.features.servicing.ui;

public final class ServicingFieldInjector {
  public static void injectLoader(ServicingActivity activity,
      ServicingPresenter<ServicingView, ServicingModel> loader) {
    activity.presenter = loader;
  }
}
