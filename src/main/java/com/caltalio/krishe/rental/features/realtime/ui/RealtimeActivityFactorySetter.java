/*
 * Passes the given RealtimeMvpPresenter to the activity through setRealtimePresenter and does no
 * other work.
 */
package com.caltalio.krishe.rental.features.realtime.ui;

public final class RealtimeActivityFactorySetter {
  public static void setViewModelFactory(RealtimeActivity realtimeActivity,
      RealtimeMvpPresenter<RealtimeMvpView, RealtimeInteractor> viewModel) {
    realtimeActivity.setRealtimePresenter(viewModel);
  }
}
