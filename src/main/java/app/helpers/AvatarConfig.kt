/*
 * Shared avatar settings plus preference keys for gallery and camera permissions.
 */
package app.helpers

object AvatarConfig {

    val style = 1
    val size = 700

    var version = 1

    var galleryPermissionKey = "gallery_permission"

    var cameraPermissionKey = "camera_permission"
}
