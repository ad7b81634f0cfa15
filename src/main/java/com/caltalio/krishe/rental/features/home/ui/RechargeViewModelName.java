/*
 * A literal class name that must change if the class moves.
 */
package com.caltalio.krishe.rental.features.home.ui;

public final class RechargeViewModelName
{
    public static String className() {
        return "com.caltalio.krishe.rental.features.home.ui.RechargeViewModel";
    }
}
