/*
 * Static pass-throughs that forward a code point, or a char with its Locale, to
 * CharConversionHelper and return its result unchanged.
 */
package app.text;

import java.util.Locale;

public final class CharConverter extends FirebaseValueListener{

    public static int convertCodePoint(int codePoint) {
        return CharConversionHelper.convert(codePoint);
    }

    public static String localizedCharString(char ch, Locale locale) {
        return CharConversionHelper.toLocalizedString(ch, locale);
    }
}
