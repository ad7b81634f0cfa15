/*
 * Represents one byte string whose bytes are spread over several arrays, reading them in place
 * instead of joining them. The directory maps a logical position to a segment and to the start of
 * that segment's bytes in its array. Each reader walks the segments in order and carries the
 * previous cumulative end forward. A segment's length is its end minus the previous end. Reads
 * that need one contiguous array go through asByteString, which copies everything first.
 */
package app.bytes

import java.security.MessageDigest
import lookup.SegmentIndex

/**
 * The superclass gets the empty array, so the methods below read segments and directory instead of
 * the inherited array. For example, two segments covering 3 and 4 bytes, starting at array indexes
 * 0 and 2, give directory [3, 7, 0, 2].
 */
internal class SegmentedByteString(
    // The first half of the directory holds the cumulative end offset of each segment,
    // the second half holds the start position of each segment inside its array.
    @Transient val segments: Array<ByteArray>,
    @Transient val directory: IntArray
) : ByteString(ByteString.EMPTY.internalArray()) {

    override fun size(): Int {
        // The last cumulative end is the total length, 7 in the class example.
        return directory[segments.size - 1]
    }

    /**
     * Makes a contiguous copy for toLowerCaseAscii, base64, hex and toString, which work on the
     * flattened bytes.
     */
    private fun asByteString(): ByteString {
        return ByteString(toByteArray())
    }

    override fun toLowerCaseAscii(): ByteString {
        return asByteString().toLowerCaseAscii()
    }

    override fun toByteArray(): ByteArray {
        val result = ByteArray(size())
        val segCount = segments.size
        var offset = 0
        var s = 0
        var prevEnd = 0
        while (s < segCount) {
            val start = directory[segCount + s]
            val end = directory[s]
            val segment = segments[s]
            // The segment's length is its cumulative end minus the previous one: 7 - 3 = 4 for the
            // second segment of the class example.
            val size = end - prevEnd
            segment.copyInto(result, offset, start, start + size)
            offset += size
            s++
            prevEnd = end
        }
        return result
    }

    override fun write(buffer: Buffer2, offset: Int, byteCount: Int) {
        // The new buffer segments share the arrays of this byte string instead of copying them.
        var pos = offset
        val limit = offset + byteCount
        // The result of SegmentIndex.find is used as the segment to start from, and t then
        // advances one segment per loop pass.
        var t = SegmentIndex.find(this, offset)
        while (pos < limit) {
            val segOffset = if (t == 0) 0 else directory[t - 1]
            val segSize = directory[t] - segOffset
            // The part ends at whichever comes first, the requested limit or the segment's end.
            // With limit 6, segment end 7 and pos 3, the part is 3 bytes.
            val s = minOf(limit, segSize + segOffset) - pos
            val partSize = s
            // This converts the logical position into an index in the segment's own array by
            // adding the segment's start from the second half of the directory.
            val partPos = directory[segments.size + t] + (pos - segOffset)
            val data = segments[t]

            val newPart =
                Segment(data, partPos, partPos + partSize, true, false)
            // An empty buffer gets a one-element ring pointing to itself. Otherwise the part is
            // pushed on head.prev, the last node of the circular list, so parts stay in order.
            if (buffer.head == null) {
                newPart.prev = newPart
                newPart.next = newPart
                buffer.head = newPart
            } else {
                buffer.head!!.prev!!.push(newPart)
            }
            pos += partSize
            t++
        }
        // The buffer's size grows by the whole count once, after all parts are linked.
        buffer.size += byteCount
    }

    override fun base64(): String {
        return asByteString().base64()
    }

    override fun digest(algorithm: String): ByteString {
        val result = MessageDigest.getInstance(algorithm)
        val segCount = segments.size
        var s = 0
        var prevEnd = 0
        while (s < segCount) {
            val start = directory[segCount + s]
            val end = directory[s]
            val segLen = end - prevEnd
            // Each segment is fed to the digest from its own start index, so no combined copy is
            // made.
            result.update(segments[s], start, segLen)
            s++
            prevEnd = end
        }

        return ByteString(result.digest())
    }

    override fun equals(other: Any?): Boolean {
        return if (other === this) {
            true
        } else if (other is ByteString && other.size() == size() &&
            rangeEquals(0, other, 0, size())
        ) {
            true
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // Zero means no cached value, so a string whose computed hash is 0 is recomputed on every
        // call.
        var result = cachedHashCode()
        if (result != 0) return result
        result = 1
        val segCount = segments.size
        var s = 0
        var prevEnd = 0
        while (s < segCount) {
            val start = directory[segCount + s]
            val end = directory[s]
            val data = segments[s]
            var i = start
            val limit = end - prevEnd + start
            while (i < limit) {
                // The hash is result * 31 + byte over the logical byte order, starting at 1, with
                // bytes taken as signed values.
                result = result * 31 + data[i]
                i++
            }
            s++
            prevEnd = end
        }
        setHashCode(result)
        return result
    }

    override fun hex(): String {
        return asByteString().hex()
    }

    override fun internalArray(): ByteArray {
        return toByteArray()
    }

    override fun getByte(pos: Int): Byte {
        // The position is checked against the total length before the segment lookup. With the
        // class example, pos 5 falls in segment 1, at offset 5 - 3 = 2 into it, so the array index
        // is 2 + 2 = 4.
        Util.checkOffsetAndCount(
            directory[segments.size - 1].toLong(),
            pos.toLong(),
            1
        )
        val segment = SegmentIndex.find(this, pos)
        val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
        val segmentPos = directory[segments.size + segment] + (pos - segmentOffset)
        return segments[segment][segmentPos]
    }

    override fun rangeEquals(
        offset: Int,
        other: ByteString,
        otherOffset: Int,
        byteCount: Int
    ): Boolean {
        // Out-of-range input returns false instead of throwing. A byteCount of 0 with a valid
        // offset returns true without comparing anything.
        if (offset < 0 || offset > size() - byteCount) return false
        val limit = offset + byteCount
        var pos = offset
        var otherPos = otherOffset
        var seg = SegmentIndex.find(this, offset)
        while (pos < limit) {
            val segOffset = if (seg == 0) 0 else directory[seg - 1]
            val segSize = directory[seg] - segOffset
            val s = minOf(limit, segSize + segOffset) - pos
            val partSize = s
            val segmentPos = directory[segments.size + seg] + (pos - segOffset)
            // Each part is compared by the other string's own array-based rangeEquals, so both
            // sides are walked without flattening.
            if (!other.rangeEquals(otherPos, segments[seg], segmentPos, partSize)) {
                return false
            }
            otherPos += partSize
            pos += partSize
            seg++
        }
        return true
    }

    override fun toString(): String {
        return asByteString().toString()
    }

    override fun rangeEquals(
        offset: Int,
        other: ByteArray,
        otherOffset: Int,
        byteCount: Int
    ): Boolean {
        // Both ranges are bounds-checked here, so the loop below can index the segments and the
        // other array directly.
        if (offset < 0 || offset > size() - byteCount || otherOffset < 0 || otherOffset > other.size - byteCount) return false
        val limit = offset + byteCount
        var pos = offset
        var otherPos = otherOffset
        var seg = SegmentIndex.find(this, offset)
        while (pos < limit) {
            val segOffset = if (seg == 0) 0 else directory[seg - 1]
            val segSize = directory[seg] - segOffset
            val s = minOf(limit, segSize + segOffset) - pos
            val partSize = s
            val segmentPos = directory[segments.size + seg] + (pos - segOffset)
            if (!Util.arrayRangeEquals(segments[seg], segmentPos, other, otherPos, partSize)) {
                return false
            }
            otherPos += partSize
            pos += partSize
            seg++
        }
        return true
    }

}
