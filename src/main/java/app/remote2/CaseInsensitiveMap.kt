package app.remote2

import java.util.Locale

// Keys are stored lower-cased; get() lower-cases the key before the lookup.
class CaseInsensitiveMap : HashMap<String, Array<String>>() {

    /**
     * Both get and put lower-case with the default locale, so a lookup only matches keys stored
     * under the same locale.
     */
    override operator fun get(key: String): Array<String>? {
        return super.get(key.lowercase(Locale.getDefault()))
    }

    override fun put(key: String, value: Array<String>): Array<String>? {

        return super.put(key.lowercase(Locale.getDefault()), value)
    }
}
