/*
 * Process-wide holder that forwards each component getter to the Components set installed through
 * setComponents, which must run before any getter is read.
 */
package app.components

import app.camera.CameraComponent
import app.imageloading.ImageLoadingComponent

object ComponentRegistry : Components {

    /**
     * Reading this before setComponents is called throws UninitializedPropertyAccessException.
     */
    private lateinit var internalComponents: Components

    override val cameraComponent: CameraComponent
        get() = internalComponents.cameraComponent

    override val imageLoadingComponent: ImageLoadingComponent
        get() = internalComponents.imageLoadingComponent


    fun setComponents(components: Components) {
        this.internalComponents = components
    }
}
