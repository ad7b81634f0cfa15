/*
 * Declares the camera and image-loading components that any component set must supply.
 */
package app.components

import app.camera.CameraComponent
import app.imageloading.ImageLoadingComponent

interface Components {
    val cameraComponent: CameraComponent
    val imageLoadingComponent: ImageLoadingComponent
}
