package com.caltalio.krishe.rental.features.security.ui.sub_screens.curfew;

import providers.MapKeyProvider;

import keys.KeyFormatter;

public final class CurfewAlertsViewModelMapKey implements MapKeyProvider {

  /**
   * Key under which this view model is registered; changes if the class name string changes.
   */
  public static String getViewModelKey() {
    return KeyFormatter.format(CurfewAlertsViewModelName.getViewModelClassName());
  }
}
