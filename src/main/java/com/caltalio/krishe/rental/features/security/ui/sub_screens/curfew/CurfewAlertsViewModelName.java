/*
 * Supplies the fully qualified CurfewAlertsViewModel class name that CurfewAlertsViewModelMapKey
 * returns as its key.
 */
package com.caltalio.krishe.rental.features.security.ui.sub_screens.curfew;

public final class CurfewAlertsViewModelName {

  public static String getViewModelClassName() {
    return "com.caltalio.krishe.rental.features.security.ui.sub_screens.curfew.CurfewAlertsViewModel";
  }
}
