/*
 * Room converters that store a List<String> as a Gson JSON array string and read it back.
 */
package app.remote2

import androidx.room.TypeConverter

import com.google.gson.Gson

import java.util.Arrays

class StringListConverter {
    @TypeConverter
    fun listToString(list: List<String>?): String {
        val jsonParser = Gson()
        return jsonParser.toJson(list)
    }

    @TypeConverter
    fun stringToList(string: String?): List<String> {
        val jsonParser = Gson()
        // A null string makes Gson return null, which is read back as an empty list.
        return Arrays.asList(*(jsonParser.fromJson(string, Array<String>::class.java) ?: emptyArray<String>()))
    }
}
