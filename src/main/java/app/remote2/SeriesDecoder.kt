/*
 * Decodes compact text encodings of numeric series into lists. It handles base-36 integers closed
 * by an offset marker symbol, base-40 numbers turned into scaled offsets from a reference,
 * comma-ended groups of such series, second-based steps into epoch milliseconds, and run-length
 * status codes. Every decoder reads symbols by their position in a fixed alphabet through indexOf.
 * They share private helpers: decodeBase36 turns collected digits into an Int, toDeltas and
 * relativeToFirst turn a list into differences, and scaleToDoubles divides by 100000.
 */
package app.remote2

import com.caltalio.krishe.rental.Utilities.DateUtils as TimeUtils2
import kotlin.math.pow

object SeriesDecoder {
    /**
     * Subtracts the first element from every element, so [5, 8, 12] becomes [0, 3, 7]. A list of
     * zero or one element is returned unchanged as the same object.
     */
    private fun relativeToFirst(outList: ArrayList<Int>): ArrayList<Int> {
        var outList = outList
        val returnArray: ArrayList<Int>
        if (outList.size > 1) {
            returnArray = ArrayList()
            for (i in outList.indices) {
                returnArray.add(outList[i] - outList[0])
            }
            outList = returnArray
        }
        return outList
    }

    // Symbols below 40 end a base-40 number (earlier symbols are offset by 40);
    // the numbers are deltas from ref, scaled by 1e6.
    private fun decodeSeries(input: String, ref: Double): ArrayList<Double> {
        val list = ArrayList<Int>()
        val idxList = ArrayList<Int>()
        val returnArray = ArrayList<Double>()
        // Each symbol becomes its position in the alphabet: '0'-'9' give 0-9, 'a'-'z' give 10-35,
        // and 'A' gives 36.
        for (i in input.indices) list.add("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ~!@#$%^&*_+|:<>?-=.,/".indexOf(input[i]))
        for (i in list.indices) {
            if (list[i] < 40) {
                idxList.add(i)
            }
        }
        // The -1 sentinel makes the first difference below equal the length of the first number,
        // so terminator positions [0, 2] give lengths [1, 2]. Symbols after the last terminator
        // fall outside every length and are dropped.
        idxList.add(0, -1)
        val deltas: ArrayList<Int> = toDeltas(idxList)
        val splitList = ArrayList<ArrayList<Int>>()
        var start = 0
        for (delta in deltas) {
            val end = start + delta
            val sl = ArrayList(list.subList(start, end))
            // Every symbol of a number except the last carries the +40 offset, which is removed
            // here; the terminator keeps its value.
            for (i in 0 until sl.size - 1) sl[i] = sl[i] - 40
            splitList.add(sl)
            start = end
        }
        repeat(splitList.size) { returnArray.add(0.0) }
        for (i in splitList.indices) {
            val sl: List<Int> = splitList[i]
            var value = 0.0
            for (idx in sl.indices) {
                value += (sl[idx] * 40.0.pow((sl.size - idx - 1).toDouble()))
            }
            returnArray[i] = value
        }
        // Worked trace: input "5F3" with ref 1.5 splits into [5] and [41, 3]. These become 5 and
        // 1*40+3 = 43, then [0, 38] after subtracting the first. millionths becomes [1500000,
        // 1500038], and the result is [1.5, 1.500038].
        val begin = returnArray[0]
        for (i in returnArray.indices) returnArray[i] = returnArray[i] - begin
        val millionths = ArrayList<Int>()
        for (i in 0 until returnArray.size + 1) {
            if (i == 0) {
                // ref times 1e6 goes through toInt, which clamps to the Int range, so only refs
                // with magnitude below about 2147.48 keep their value.
                millionths.add((ref * 1000000).toInt())
            } else {
                millionths.add(0)
            }
        }
        for (i in 1 until returnArray.size) {
            // Each entry adds the current number's offset from the first number onto the previous
            // running total, not onto ref.
            millionths[i] = (millionths[i - 1] + returnArray[i]).toInt()
        }
        // millionths has one extra slot that is never filled, and it is dropped here.
        millionths.removeAt(millionths.size - 1)
        val values = ArrayList<Double>()
        for (i in millionths.indices) {
            values.add(millionths[i] / 1000000.0)
        }
        return values
    }

    private fun scaleToDoubles(outList: ArrayList<Int>): ArrayList<Double> {
        val outListDouble = ArrayList<Double>()
        for (inVal in outList) {
            // Divides by 100000, so 250 becomes 0.0025.
            outListDouble.add(inVal.toDouble() / 100000.0)
        }
        return outListDouble
    }

    /**
     * Returns the differences between neighbours, one fewer than the input, so [-1, 0, 2] gives
     * [1, 2]. A list of zero or one element is returned unchanged as the same object.
     */
    private fun toDeltas(outList: ArrayList<Int>): ArrayList<Int> {
        var outList = outList
        val deltaArray: ArrayList<Int>
        val lenOutList = outList.size
        if (lenOutList > 1) {
            deltaArray = ArrayList<Int>()
            for (i in 1 until lenOutList) {
                deltaArray.add(outList[i] - outList[i - 1])
            }
            outList = deltaArray
        }
        return outList
    }

    // Reverses the list in place and reads it as base-36 digits, least significant first.
    private fun decodeBase36(list: ArrayList<Int>): Int {
        var value = 0
        // The list belongs to the caller and is left reversed; both callers clear it afterwards.
        // Input [1, 0] gives 0*1 + 1*36 = 36, and an empty list gives 0.
        list.reverse()
        for (i in list.indices) {
            value += 36.0.pow(i.toDouble()).toInt() * list[i]
        }
        return value
    }

    private fun splitCommas(s: String): ArrayList<String> {
        val commaLocs = ArrayList<Int>()
        val substrList = ArrayList<String>()
        for (i in s.indices) {
            if (s[i] == ',') {
                commaLocs.add(i)
            }
        }
        // Only text that ends at a comma is returned. "ab,cd," gives ["ab", "cd"], "ab,cd" gives
        // only ["ab"], and a string with no comma gives an empty list.
        commaLocs.add(0, -1)
        for (i in 0 until commaLocs.size - 1) {
            val substr = s.substring(commaLocs[i] + 1, commaLocs[i + 1])
            substrList.add(substr)
        }
        return substrList
    }

    private fun appendRepeated(count: Int, value: Int, list: ArrayList<Int>) {
        repeat(count) { list.add(value) }
    }

    fun decodeTimestamps(ts: String, ref_time: String): ArrayList<Long> {
        // The first decoded value is never read. Each later one is a step in seconds added to the
        // previous timestamp, so steps [x, 5, 10] after ref T give [T, T+5000, T+15000]. The
        // result starts with the parsed ref_time even when nothing decodes.
        val diffArr = decodeValues(ts, 36)
        val timestampArr = ArrayList<Long>()
        timestampArr.add(TimeUtils2.parseDateTimeMillis(ref_time))
        for (i in 1 until diffArr.size) {
            timestampArr.add(timestampArr[i - 1] + diffArr[i] * 1000)
        }
        return timestampArr
    }



    fun decodeSeriesGroups(input_str: String, ref_arr: ArrayList<Double>): ArrayList<ArrayList<Double>> {
        val returnArray = ArrayList<ArrayList<Double>>()
        val substrList: List<String> = splitCommas(input_str)
        for (i in substrList.indices) {
            val substr = substrList[i]
            // ref_arr needs an entry for every comma-ended group, or the indexing throws
            // IndexOutOfBoundsException.
            val ref_val = ref_arr[i]
            returnArray.add(decodeSeries(substr, ref_val))
        }
        return returnArray
    }

    fun decodeCumulative(input_str: String, start: Double): ArrayList<Double> {
        // Worked trace: raw [100, 150, 200] becomes [0, 50, 100] relative to the first, then [0.0,
        // 0.0005, 0.001]. With start 2.0 the result is [2.0, 2.0005, 2.0015]. Index 0 of the
        // scaled list is skipped, so start is always the first entry.
        val rawValues = decodeValues(input_str, 36)
        val outList = relativeToFirst(rawValues)
        val outListDouble = scaleToDoubles(outList)
        val cumArray = ArrayList<Double>()
        cumArray.add(start)
        for (i in 1 until outListDouble.size) {
            cumArray.add(cumArray[i - 1] + outListDouble[i])
        }
        return cumArray
    }

    // A symbol at or above the threshold is the last digit of a number, offset by the threshold.
    fun decodeValues(inputString: String, threshold: Int): ArrayList<Int> {
        val outList = ArrayList<Int>()
        val intList = ArrayList<Int>()
        for (i in inputString.indices) {
            val currInt = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ~!@#\$%^&*_+|:<>?-=.,/".indexOf(inputString.get(i))
            if (currInt < threshold) {
                intList.add(currInt)
            } else {
                // With threshold 36, "1A" reads '1' as a digit, then 'A' (36) ends the number as
                // digit 0. That gives [1, 0] and the value 36. Symbols after the last ending
                // symbol are dropped.
                intList.add(currInt - threshold)
                outList.add(decodeBase36(intList))
                intList.clear()
            }
        }
        return outList
    }

    // A digit starts a new status; the letters after it give its run length in base 36.
    fun decodeRunLength(status: String): ArrayList<Int> {
        val statusList = ArrayList<Int>()
        val currInt = ArrayList<Int>()
        // The string must start with a digit status; an empty string or a leading letter throws.
        var startStatus = Integer.parseInt(status[0].toString())
        for (i in 1 until status.length) {
            if (status[i].isDigit()) {
                appendRepeated(decodeBase36(currInt), startStatus, statusList)
                currInt.clear()
                startStatus = Integer.parseInt(status[i].toString())
            } else {
                // This alphabet has no digits, so 'a' is 0. Positions of 40 or more lose 40 before
                // they are used as base-36 digits.
                val digit = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ~!@#\$%^&*_+|:<>?-=.,/".indexOf(status[i])
                if (digit < 40) {
                    currInt.add(digit)
                } else {
                    currInt.add(digit - 40)
                }
                // A run is written when the next status digit arrives or at the final letter, so
                // "1b0c" gives one 1 and then two 0s, [1, 0, 0]. A status digit at the very end,
                // or one followed directly by another digit, adds no entries.
                if (i == status.length - 1) {
                    appendRepeated(decodeBase36(currInt), startStatus, statusList)
                }
            }
        }
        return statusList
    }
}
