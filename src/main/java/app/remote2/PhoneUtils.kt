/*
 * Normalizes phone numbers to digit form with or without an Indian country code. It also looks up
 * how a number is stored in the device contacts and opens the dialer. The text helpers check for
 * digits and symbols and build initials. normalizeNumber and stripCountryCode go opposite ways:
 * the first adds 91 to 10-digit numbers, the second drops the digits before the last 10.
 */
package app.remote2

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.Logger
import kotlin.math.min

object PhoneUtils {
    // Strips non-digits and prefixes country code 91 to 10-digit numbers.
    @JvmStatic
    fun normalizeNumber(number: String): Long {
        var number = number
        // Non-digits other than dots are removed. The round trip through Long drops leading zeros,
        // so "09876543210" becomes 9876543210. A leftover dot, an empty result or a number too
        // large for a Long throws NumberFormatException.
        number = Regex("[^\\d.]").replace(number, "").toLong().toString()
        // E.g. "98765 43210" becomes 919876543210, while "+91 98765 43210" already has 12 digits
        // and passes through as the same value.
        if (number.length == 10) {
            number = "91" + number
        }
        return number.toLong()
    }

    /** The number as digits with the country code; the same as normalizeNumber. */
    @JvmStatic
    fun toNumeric(number: String?): Long = normalizeNumber(number!!)

    @JvmStatic
    fun dial(context: Context, number: String) = dialNumber(context, number)

    @JvmStatic
    fun lookupContactNumber(context: Context, searchNumber: Long): String {
        Logger.log("getActualNumberByNumber() called with: number = [" + searchNumber + "]")
        val numberInString = searchNumber.toString()
        var phoneNumber = numberInString
        // Only the last 10 digits are searched, so 919876543210 is looked up as "9876543210".
        if (numberInString.length > 10) {
            phoneNumber = phoneNumber.substring(phoneNumber.length - 10)
        }
        var resultNumber = ""
        var cursor: Cursor? = null
        try {
            val uri: Uri = Uri.withAppendedPath(
                ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(phoneNumber)
            )
            cursor = context.contentResolver.query(
                uri,
                arrayOf<String>(
                    ContactsContract.CommonDataKinds.Phone._ID,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.PhoneLookup.NUMBER
                ), null, null, null
            )
            // Only the first matching row is used, and the number is returned as the contact
            // stores it. "" means no match or an exception, which is recorded to Crashlytics.
            if (cursor != null && cursor.count > 0) {
                cursor.moveToNext()
                val contact_name = cursor.getString(
                    cursor.getColumnIndex(
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
                    )
                )
                val contact_id = cursor.getString(
                    cursor.getColumnIndex(
                        ContactsContract.CommonDataKinds.Phone._ID
                    )
                )
                val contact_phone: String = cursor.getString(
                    cursor.getColumnIndex(
                        ContactsContract.PhoneLookup.NUMBER
                    )
                )
                resultNumber = contact_phone
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return resultNumber
    }

    @JvmStatic
    fun dialNumber(context: Context, number: String) {
        // ACTION_DIAL opens the dialer with the number filled in and places no call.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$number")
        context.startActivity(intent)
    }

    fun stripCountryCode(phoneNumberWithCountryCode: String?): String {
        if (phoneNumberWithCountryCode == null || phoneNumberWithCountryCode.isEmpty()) {
            return ""
        }
        var result: String = Regex("[^\\d.]").replace(phoneNumberWithCountryCode, "")
        // Drops the first 1, 2 or 3 digits for 11-, 12- and 13-digit results, e.g. "+91 98765
        // 43210" gives "9876543210"; other lengths are returned with only the non-digits removed.
        if (result.length == 11) {
            result = result.substring(1)
        } else if (result.length == 12) {
            result = result.substring(2)
        } else if (result.length == 13) {
            result = result.substring(3)
        }
        return result
    }

    fun containsDigitOrSymbol(text: String): Boolean {
        // True at the first digit or listed symbol; letters, whitespace and characters outside the
        // list never match.
        for (ch in text.toCharArray()) {
            if (Character.isDigit(ch)) return true
            if ("!@#$%&*()'+,-./:;<=>?[]^_`{|}".contains(ch.toString() + ""))
                return true
        }
        return false
    }

    fun containsSymbol(text: String): Boolean {
        // Uses the same symbol list as containsDigitOrSymbol, but digits do not count.
        for (ch in text.toCharArray()) {
            if ("!@#$%&*()'+,-./:;<=>?[]^_`{|}".contains(ch.toString() + ""))
                return true
        }
        return false
    }

    // First letter of each of the first two words.
    fun getInitials(name: String): String {
        // Blank input splits to a single empty word, which the isEmpty check skips, giving "";
        // "Alpha Beta Gamma" gives "AB".
        val arr = Regex("\\s+").split(name.trim { it <= ' ' }, 0)
        val sb: java.lang.StringBuilder = java.lang.StringBuilder()
        for (word in arr.subList(0, min(2.0, arr.size.toDouble()).toInt())) {
            val s: String = word.trim { it <= ' ' }
            if (!s.isEmpty()) sb.append(s, 0, 1)
        }
        return sb.toString()
    }
}
