package config

/**
 * Keys of outside services the app is built with (placeholders in this copy, like the static map
 * key in AllPatchTaggingResponseKt).
 */
object ApiKeys {
    const val PLACES_API_KEY = "YOUR_GOOGLE_PLACES_API_KEY"
}
