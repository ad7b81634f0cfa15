package com.caltalio.krishe.rental.features.home.ui;

import fk.a;

import pi.b_2;

public final class RechargeViewModelKey implements a
{
    /**
     * Key derived from the literal class name string.
     */
    public static String key() {
        return b_2.c(RechargeViewModelName.className());
    }
}
