package common

import java.util.Locale

/** Each word with its first letter in upper case ("tractor speed" → "Tractor Speed"). */
fun String.capitalizeWords(): String =
    split(" ").joinToString(" ") { word -> word.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() } }
