/*
 * GalleryBusinessCardActivityBase casts its component to this type to inject the activity.
 */
package com.caltalio.krishe.rental.features.businessCards;

public interface GalleryBusinessCardInjector
{
    void injectGalleryBusinessCardActivity(GalleryBusinessCardActivity galleryBusinessCardActivity);
}
