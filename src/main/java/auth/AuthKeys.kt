package auth

/**
 * Keys the app passes to outside SDKs. The Places key is a placeholder: a real build puts its own
 * key here.
 */
object AuthKeys {
    const val placesApiKey: String = "YOUR_PLACES_API_KEY"
}
