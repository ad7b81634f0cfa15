/*
 * Small CameraX helpers: choosing the supported preview aspect ratio for a view size and checking
 * which lenses a camera provider offers.
 */
package app.helpers

import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

object CameraHelper {
    /** Returns the aspect ratio, 4:3 or 16:9, closest to the given dimensions. */
    fun pickAspectRatio(width: Int, height: Int): Int {
        // Dividing the longer side by the shorter makes orientation irrelevant; 1080 by 1920 gives
        // about 1.78, nearer 16:9 than 4:3 (1.33), and a tie goes to 4:3.
        val previewRatio: Double = max(width, height).toDouble() / min(width, height)
        return if (abs(previewRatio - 4.0 / 3.0) <= abs(previewRatio - 16.0 / 9.0)) {
            AspectRatio.RATIO_4_3
        } else {
            AspectRatio.RATIO_16_9
        }
    }

    fun hasBackCamera(cameraProvider: ProcessCameraProvider?): Boolean {
        // A null provider counts as having no camera of either kind.
        return cameraProvider!=null && cameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)
    }

    fun hasFrontCamera(cameraProvider: ProcessCameraProvider?): Boolean {
        return cameraProvider!=null && cameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)
    }
}
