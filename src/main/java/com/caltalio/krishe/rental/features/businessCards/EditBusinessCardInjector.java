/*
 * Injection contract that EditBusinessCardActivityBase casts its component to.
 */
package com.caltalio.krishe.rental.features.businessCards;

public interface EditBusinessCardInjector
{
    public void injectEditBusinessCardActivity(EditBusinessCardActivity editBusinessCardActivity);
}
