/*
 * Kind of picker entry being drawn; FOLDER selects the folder placeholders.
 */
package app.imageloading

enum class ImageType {
    FOLDER, GALLERY
}
