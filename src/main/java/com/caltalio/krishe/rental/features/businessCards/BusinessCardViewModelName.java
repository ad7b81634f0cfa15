/*
 * A literal class name, so it must be edited if the view model class moves.
 */
package com.caltalio.krishe.rental.features.businessCards;

public final class BusinessCardViewModelName
{
    public static String className() {
        return "com.caltalio.krishe.rental.features.businessCards.BusinessCardViewModel";
    }
}
