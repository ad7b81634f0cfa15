package app.gallery

/**
 * Made by PhotoViewModel on creation; the phone's images are read by the view model itself.
 */
class PhotoRepository
