package json

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * The app's JSON helper over Gson: objects to JSON text and back.
 */
class JsonParser {

    private val gson = Gson()

    fun toJson(src: Any?): String = gson.toJson(src)

    fun <T> fromJson(json: String?, classOfT: Class<T>): T = gson.fromJson(json, classOfT)

    fun <T> fromJson(json: String?, typeOfT: Type): T = gson.fromJson(json, typeOfT)

    fun <T> fromJsonArray(json: String?, classOfT: Class<Array<T>>): Array<T>? = gson.fromJson(json, classOfT)

    fun <T> parse(json: String?, classOfT: Class<T>): T = gson.fromJson(json, classOfT)
}
