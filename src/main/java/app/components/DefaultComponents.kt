/*
 * Builds each component on first access through a Kotlin lazy wrapping a small factory, so nothing
 * is constructed until its getter is read and later reads reuse the same instance. Subclasses can
 * override the getters, because the class is open.
 */
package app.components

import android.content.Context
import app.camera.CameraComponent
import app.camera.DefaultCameraComponent
import app.imagefiles.ImageFileComponent
import app.imageloading.DefaultImageLoadingComponent
import app.imageloading.ImageLoadingComponent

open class DefaultComponents(context: Context) : Components {

    /**
     * lazy with only an initializer uses synchronized mode, so concurrent first reads still
     * produce a single instance.
     */
    private val lazyImageLoadingComponent = lazy(ImageLoadingComponentFactory)
    private val lazyContextComponent = lazy(ContextComponentFactory(context.applicationContext))
    private val lazyCameraComponent = lazy(CameraComponentFactory)

    override val cameraComponent: CameraComponent
        get() = lazyCameraComponent.value

    override val imageLoadingComponent: ImageLoadingComponent
        get() = lazyImageLoadingComponent.value

    /**
     * Factories are function objects passed straight to lazy, so each one runs at most once.
     */
    private object CameraComponentFactory : () -> DefaultCameraComponent {
        override fun invoke() = DefaultCameraComponent()
    }

    private class ContextComponentFactory(private val context: Context) : () -> ImageFileComponent {
        override fun invoke() = ImageFileComponent(context.applicationContext)
    }

    private object ImageLoadingComponentFactory : () -> DefaultImageLoadingComponent {
        override fun invoke() = DefaultImageLoadingComponent()
    }
}
