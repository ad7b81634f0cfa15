package com.caltalio.krishe.rental.features.businessCards;

import fk.a;

import pi.b_2;

public final class BusinessCardViewModelKey implements a
{
    /**
     * Key derived from the literal class name string.
     */
    public static String key() {
        return b_2.c(BusinessCardViewModelName.className());
    }
}
